/*
 * Funnels contains and remove through the containsEntry and removeEntry hooks that subclasses
 * override.
 */
package app.collections

abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : kotlin.collections.f_2<E>() {

    abstract fun containsEntry(entry: Map.Entry<K, V>): Boolean

    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    @Suppress("UNCHECKED_CAST")
    open fun removeEntry(entry: Map.Entry<*, *>): Boolean {
        // Generic erasure means this cast is never checked at runtime.
        return super.remove(entry as E)
    }

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }
}
