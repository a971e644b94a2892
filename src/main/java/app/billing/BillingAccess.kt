package app.billing

/** The shared billing feature (GPayManager.getManager()), as a top-level call. */
fun getManager(): BillingFeature = GPayManager.getManager()
