package app.coroutine

/**
 * The background tasks' holder; its class is the lock under which BackgroundScope.scope is created
 * once (UIApplication.setStartTime). Nothing else is called on it.
 */
object BackgroundTasks
