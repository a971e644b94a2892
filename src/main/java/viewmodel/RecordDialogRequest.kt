package viewmodel

import com.cytalix.uselib.bianjava.LargeUserConfig
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main screen's last start request: the large-user config, the record of which large-user
 * dialogs the user is still to be shown (its "don't remind me" is CloseLargeUserDialogSuccess, in
 * this package). RecordDialogSuccess keeps it, RecordDialogError logs a failure.
 */
class RecordDialogRequest(
    @JvmField val arity: Int,
    @JvmField val completion: Continuation<*>?
) : suspend (CoroutineScope) -> RequestRsp<LargeUserConfig> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<LargeUserConfig> =
        PP_NetManager.getApi().getLargeUserConfig()
}
