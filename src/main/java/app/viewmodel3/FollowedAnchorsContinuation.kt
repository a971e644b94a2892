/*
 * Passes the given id list to AVIMManager.scope through setValue without making any request.
 */
package app.viewmodel3

import app.avim.sync.AVIMManager

// ── getAnchorListFollowed  from QFMainActivityVM ──────────────
suspend fun getAnchorListFollowed(list: List<Int>) {
    AVIMManager.scope.setValue(list)
}
