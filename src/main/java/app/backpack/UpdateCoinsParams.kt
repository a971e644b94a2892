/*
 * Parsed JSON argument for updateCoins(); coins is passed to UserSession.updateCoins.
 */
package app.backpack

data class UpdateCoinsParams(val coins: Int)
