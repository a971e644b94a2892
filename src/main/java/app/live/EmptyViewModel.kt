package app.live

import app.base.model.BaseViewModel

/**
 * 空ViewModel
 */
class EmptyViewModel : BaseViewModel()
