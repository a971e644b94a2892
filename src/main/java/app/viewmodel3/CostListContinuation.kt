package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

// ── getCostList  from XFJLFragmentVM ───────────────────────────────
suspend fun getCostList() =
    PP_NetManager.getApi().getCostList()
