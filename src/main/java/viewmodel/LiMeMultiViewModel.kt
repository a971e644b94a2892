package viewmodel

import app.base.model.BaseViewModel

/** View model of the multi-beam seat screen; its requests go through manager.MultiRequests. */
class LiMeMultiViewModel : BaseViewModel()
