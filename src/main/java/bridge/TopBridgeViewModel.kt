package bridge

import app.base.model.BaseViewModel

/** View model of screens that need only the shared loading state and requests of BaseViewModel. */
class TopBridgeViewModel : BaseViewModel()
