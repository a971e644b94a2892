package com.example.fountain

import android.os.Handler
import android.os.Looper
import android.os.Message
import org.jbox2d.callbacks.ContactListener
import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlin.random.Random

/**
 * The physics world behind [JboxView]. The view is WORLD_WIDTH units wide (scale = width / 10
 * pixels per unit) and y grows downwards as on screen. Each message the [uiHandler] gets (sent by
 * FountainTicker) shoots arg1 gift bodies, drawn with bitmap arg2, up from the bottom centre;
 * gravity brings them back down and the view destroys those that leave it.
 */
class JboxImpl {
    interface OnSuccessListener {
        fun onSuccess()
    }

    val world: World = World(Vec2(0f, GRAVITY))
    var width: Float = 0f
    var height: Int = 0
    /** height / width of the view. */
    var ratio: Float = 0f
    var listener: OnSuccessListener? = null
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var future: Future<*>? = null

    /** The running FountainTicker (same as [future]). */
    var task: Future<*>?
        get() = future
        set(value) {
            future = value
        }

    val uiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            repeat(msg.arg1.coerceAtLeast(1)) { createBody(msg.arg2) }
            listener?.onSuccess()
        }
    }

    /** Shoots one gift body up from the bottom centre; its user data is the bitmap index. */
    fun createBody(bitmapIndex: Int): Body {
        val bottom = WORLD_WIDTH * ratio
        val def = BodyDef().apply {
            type = BodyType.DYNAMIC
            position.set(WORLD_WIDTH / 2 + Random.nextFloat() - 0.5f, bottom)
            linearVelocity.set((Random.nextFloat() - 0.5f) * 6f, -(8f + Random.nextFloat() * 6f))
            angularVelocity = (Random.nextFloat() - 0.5f) * 4f
            userData = bitmapIndex
        }
        val body = world.createBody(def)
        val shape = CircleShape().apply { m_radius = 0.5f }
        body.createFixture(FixtureDef().apply {
            this.shape = shape
            density = 1f
            friction = 0.3f
            restitution = 0.5f
            // Gift bodies never collide with one another.
            filter.maskBits = 0
        })
        return body
    }

    /** Advances the world by one frame. */
    fun update() {
        if (!world.isLocked) {
            world.step(TIME_STEP, 8, 3)
        }
    }

    companion object {
        const val WORLD_WIDTH = 10f
        const val GRAVITY = 10f
        const val TIME_STEP = 1f / 60f
    }
}

/** The body itself, whose position is the fountain drawing's anchor. */
val Body.fixture: Body get() = this

/** World callbacks settable as properties (world.callbacks.listener = ...). */
class WorldCallbacks(private val world: World) {
    var listener: ContactListener?
        get() = listeners[world]
        set(value) {
            if (value != null) listeners[world] = value else listeners.remove(world)
            world.setContactListener(value)
        }

    private companion object {
        val listeners = java.util.WeakHashMap<World, ContactListener>()
    }
}

val World.callbacks: WorldCallbacks get() = WorldCallbacks(this)
