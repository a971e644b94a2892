package app.page

/**
 * The page UIApplication names in PageRegistry at start. Nothing says what it shows or who opens
 * it, so it is kept to the plainest form: a class with no members, named only by its class.
 */
class FallbackPage
