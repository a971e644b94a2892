package app.moment2

// 两参回调转三参回调，第三个参数固定为 0

class TripleCallbackAdapterLambda(
    private val callback: (Int, Boolean, Int) -> Unit
) : (Int, Boolean) -> Unit { override fun invoke(p1: Int, p2: Boolean) { callback.invoke(p1, p2, 0) } }
