package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

// ── cancelFollow  from PHBFragmentVM ───────────────────────────────
suspend fun cancelFollow(anchorId: Int): Any =
    PP_NetManager.getApi().cancelFollow(anchorId = anchorId)
