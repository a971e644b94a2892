package app.viewmodel3

import app.loading.ErrorInfo2
import kotlin.jvm.internal.Lambda

// Error callback that ignores the error.
internal object NoOpConsumer : Lambda<Unit>(1), Function1<ErrorInfo2, Unit> {
    /**
     * The body is empty, so errors passed here change no state.
     */
    override fun invoke(it: ErrorInfo2) {
    }
}
