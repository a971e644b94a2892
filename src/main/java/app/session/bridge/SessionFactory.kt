/*
 * Bridges callbacks to plain helpers. As a listener, each accepted item is cast to TaskEntry and
 * executed, and any other type throws ClassCastException. The static create builds a
 * ViewModelAccessor from the store, factory and extras, then checks the key.
 */
package app.session.bridge

import androidx.lifecycle.b1_2
import androidx.lifecycle.e1_2
import callbacks.ProgressListener
import dispatcher.TaskEntry
import kotlin.jvm.internal.Intrinsics
import viewmodel.ViewModelAccessor
import viewmodel.ViewModelCreationExtras

class SessionFactory : ProgressListener<Any?> {
    override fun accept(item: Any?) {
        (item as TaskEntry).execute()
    }

    companion object {
        @JvmStatic
        fun create(store: e1_2, factory: b1_2, extras: ViewModelCreationExtras, key: String?, description: String): ViewModelAccessor {
            // The accessor is built before the key check, so a null key throws only after
            // construction.
            val accessor = ViewModelAccessor(store, factory, extras)
            // Fails with the given description when the key is null
            Intrinsics.checkNotNullParameter(key, description)
            return accessor
        }
    }
}
