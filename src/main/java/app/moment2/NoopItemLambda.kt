package app.moment2

import app.loading.ErrorInfo2

/** 空回调 */
val NoopItemLambda: (ErrorInfo2) -> Unit = { }
