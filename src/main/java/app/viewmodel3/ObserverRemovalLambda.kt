package app.viewmodel3

import com.cytalix.uselib.bianjava.HuntRandomEntity
import java.lang.ref.WeakReference

/**
 * Kind 0 publishes the random entity list; any other kind tells whether a weak reference
 * is cleared or points at [owner].
 */
class ObserverRemovalLambda(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as List<HuntRandomEntity>
                (owner as HuntRandomViewModel).randomEntityList.value = list
                // The return type is Any, so this branch returns Unit explicitly.
                Unit
            }
            else -> {
                val ref = o as WeakReference<*>
                // True when the referent was collected or is owner itself; owner must be a
                // Function2 here or the cast throws.
                ref.get() == null || ref.get() === (owner as Function2<*, *, *>)
            }
        }
    }
}
