/*
 * Runs a gift fountain view that counts gift combos per gift, loads a larger gift image once a
 * combo reaches 5, and draws physics bodies from a JboxImpl world as rotating bitmaps. addGift and
 * the self-reposting timingRunnable pick which gift entry leads, and both share map, maxCombo and
 * timingHandler. Loaded bitmaps enter through applyBitmap and are stored under sequential indices,
 * and startFountain submits a FountainTicker that spawns bodies using the latest index.
 * onSizeChanged must run before drawing because it sets the world size and the pixel scale that
 * onDraw uses.
 */
package com.example.fountain

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.View
import bean.ComboCount
import bean.GiftFountainBean
import collision.WorldListener
import com.bumptech.glide.Glide
import effect.BitmapTarget
import app.fountain.timer.FountainTicker
import physics.BodyType
import com.cytalix.uilib.R

class JboxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var position = 0
    val defaultBitmap = run {
        val options = BitmapFactory.Options()
        options.outWidth = 45
        options.outHeight = 45
        val build = R.mipmap.fountain_default
        BitmapFactory.decodeResource(resources, build, options)
    }
    var maxCombo = 0
    var overallIsMy = false
    var myGiftFountainBean: GiftFountainBean? = null
    val jboxImpl: JboxImpl by lazy {
        JboxImpl()
    }
    var bitmapWidth = 0
    var bitmapHeight = 0

    /**
     * Keys are assigned by setBitmap as 0, 1, 2 and so on, and onDraw looks them up through each
     * body's Int userData.
     */
    private val bitmaps = mutableMapOf<Int, Bitmap>()
    /**
     * Holds the accumulated combo count per gift, so a gift bean equal to an existing key adds to
     * that key's count instead of making a new entry.
     */
    val map = mutableMapOf<GiftFountainBean, ComboCount>()
    val timingHandler: Handler = TimingHandler()
    private var scale: Float = 1F
    private val paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = Color.RED
        }
    }
    /**
     * Each run picks the leading entry, reposts itself after 3000 ms and so keeps repeating while
     * an entry exists. In "my" mode it searches every entry for the own gift, not the
     * first-then-rest search that addGift uses.
     */
    val timingRunnable: Runnable = Runnable {
        val entry = if (overallIsMy) {
            map.entries.find {
                myGiftFountainBean == it.key
            }
        } else {
            map.maxByOrNull {
                it.value.count
            }
        }

        entry?.let {
            if (overallIsMy || maxCombo < it.value.count) {
                timingHandler.removeCallbacks(timingRunnable)
            }
            maxCombo = it.value.count
            timingHandler.postDelayed(timingRunnable, 3000)
            // For example, a count of 5 or more with size 60 sets a 60 by 60 target before the
            // load starts.
            if (it.value.count >= 5) { //综合计数达到5，大图出动
                bitmapWidth = it.key.size
                bitmapHeight = it.key.size
                Glide.with(this@JboxView)
                    .asBitmap().load(it.key.url)
                    .into(
                        BitmapTarget(
                            this@JboxView,
                            it,
                            bitmapWidth,
                            bitmapHeight
                        )
                    )
            }
        }
    }

    /**
     * The new bitmap gets the next free index, and position keeps that index for the next
     * startFountain call. A null bitmap throws a NullPointerException at the !! operator.
     */
    private fun setBitmap(bitmap: Bitmap?) {
        position = bitmaps.size
        bitmaps[position] = bitmap!!
    }

    /**
     * Makes the view visible and records the own gift when isMy is set. It then adds count to the
     * gift's combo total, chooses the leading entry and schedules the next tick.
     */
    fun addGift(fountainId: Int, giftId: Int, url: String, size: Int, isMy: Boolean, count: Int) {
        if (this.visibility == View.GONE) {
            this.visibility = View.VISIBLE
        }
        if (isMy) {
            overallIsMy = true
            // Only the fountainId and giftId are set here, so the later comparison against map
            // keys depends on how GiftFountainBean equality treats those fields.
            GiftFountainBean().apply {
                this.fountainId = fountainId
                this.giftId = giftId
            }.also {
                myGiftFountainBean = it
            }
        }

        val giftFountainBean = GiftFountainBean().apply {
            this.fountainId = fountainId
            this.giftId = giftId
            this.url = url
            this.size = size
        }

        if (map.containsKey(giftFountainBean)) {
            // Adds to the stored count and refreshes the timestamp. For example, a stored count of
            // 3 plus a count of 2 stores 5.
            map[giftFountainBean] = ComboCount(
                (map[giftFountainBean]?.count ?: 1) + count,
                System.currentTimeMillis()
            )
        } else {
            map[giftFountainBean] = ComboCount(
                count,
                System.currentTimeMillis()
            )

        }

        val entry = if (overallIsMy) {
            // 在首个之后的条目中查找自己的礼物，找不到时取首个
            val iterator = map.entries.iterator()
            if (iterator.hasNext()) {
                val first = iterator.next()
                var found: MutableMap.MutableEntry<GiftFountainBean, ComboCount>? = null
                while (found == null && iterator.hasNext()) {
                    val next = iterator.next()
                    if (myGiftFountainBean == next.key) {
                        found = next
                    }
                }
                found ?: first
            } else {
                null
            }
        } else {
            map.maxByOrNull {
                it.value.count
            }
        }



        entry?.let {
            // Pending ticks are cleared before re-posting, so only one tick stays queued.
            if (maxCombo < it.value.count) {
                timingHandler.removeCallbacks(timingRunnable)
            }
            maxCombo = it.value.count
            timingHandler.removeCallbacks(timingRunnable)
            timingHandler.postDelayed(timingRunnable, 3000)
            if (it.value.count >= 5) { //综合计数达到5，大图出动
                bitmapWidth = it.key.size
                bitmapHeight = it.key.size
                Glide.with(this@JboxView)
                    .asBitmap().load(it.key.url)
                    .into(
                        BitmapTarget(
                            this@JboxView,
                            it,
                            bitmapWidth,
                            bitmapHeight
                        )
                    )
            }
        }

    }

    /** Same as [addGift]: a combo message plays the fountain like a sent gift. */
    fun playCombo(fountainId: Int, giftId: Int, url: String, size: Int, isMy: Boolean, count: Int) =
        addGift(fountainId, giftId, url, size, isMy, count)

    /**
     * Stops the tick and the running ticker, then removes world bodies. Every exception is
     * swallowed, so release returns without throwing.
     */
    fun release() {
        timingHandler.removeCallbacks(timingRunnable)
        try {
            with(jboxImpl) {
                try {
                    future?.cancel(true)
                } catch (e: Exception) {
                }
            }

            var body = jboxImpl.world.bodyList
            while (body != null) {
                jboxImpl.world.destroyBody(body)
                body = body.next
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Spawn settings grow with the combo count but are capped. For example, a count of 10 gives
     * amount 13, duration 13 and repeat 13 / 3 = 4, while a count of 100 gives amount 103,
     * duration 36 and repeat 80 / 3 = 26.
     */
    fun startFountain(count: Int) {
        val max = 36
        val maxEveryTime = 80
        val amount = count + 3
        with(jboxImpl) {
            listener = object : JboxImpl.OnSuccessListener {
                override fun onSuccess() {
                    this@JboxView.invalidate()
                }
            }
            val duration = if (max > amount) amount else max
            val repeat = (if (maxEveryTime > amount) amount else maxEveryTime) / 3
            // Cancelling the previous future before submitting the new one leaves only one ticker
            // feeding the world.
            try {
                future?.cancel(true)
            } catch (e: Exception) {
            }

            future = executor.submit(
                FountainTicker(
                    duration,
                    jboxImpl,
                    repeat,
                    position
                )
            )
            update()
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var body = jboxImpl.world.bodyList
        while (body != null) {
            if (body.type == BodyType.DYNAMIC) {
                val vecX1 = body.fixture.position
                val vecX = vecX1.x - 0.5F
                val vecY = vecX1.y - 0.5F
                // With scale = w / 10, the world is 10 units across. The 0.5 offset moves the
                // point from a body's center toward its top-left corner.
                val translationX = scale * vecX
                val translationY = scale * vecY
                val index = body.userData

                if (index is Int) {
                    val bitmap = bitmaps[index]
                    bitmap?.let {
                        val matrix = Matrix()
                        matrix.postTranslate(translationX, translationY)
                        // Rotation depends on horizontal pixel position: 360° at x = 0, 0° at
                        // mid-width and -360° at the right edge. The pivot is the bitmap center.
                        matrix.postRotate(
                            (720 * (0.5f - (translationX / jboxImpl.width))),
                            bitmapWidth / 2 + translationX,
                            bitmapHeight / 2 + translationY
                        )
                        canvas.drawBitmap(bitmap, matrix, paint)
                    }
                }

                // A body is removed once it is a full unit past the left edge, past the right
                // edge, or below the bottom.
                if (translationX + 1.0F * scale < 0 || translationX > jboxImpl.width || translationY > jboxImpl.height) {
                    Log.e("JboxImpl----", "destroyBody")
                    jboxImpl.world.destroyBody(body)
                }
            }
            body = body.next
        }

        // Steps the world and redraws only while bodies exist, so the animation loop ends by
        // itself when the world empties.
        if (jboxImpl.world.bodyCount > 0) {
            jboxImpl.update()
            invalidate()
        }
    }

    /**
     * For example, w = 1080 gives scale 108 pixels per world unit, and ratio holds the height
     * divided by the width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        with(jboxImpl) {
            width = w.toFloat()
            height = h
            ratio = h / width
        }
        Log.e("JboxImpl----", "onSizeChanged")
        jboxImpl.world.callbacks.listener = WorldListener()
        scale = w / 10F
    }

    /**
     * Handler() with no arguments binds to the Looper of the thread that constructs the view,
     * which is where timingRunnable runs.
     */
    class TimingHandler : Handler()

    companion object {
        const val DEFAULT_COUNT = 0

        /**
         * Static entry point that appends a bitmap to the view's indexed store.
         */
        @JvmStatic
        fun applyBitmap(jBoxView: JboxView, bitmap: Bitmap?) {
            jBoxView.setBitmap(bitmap)
        }
    }
}
