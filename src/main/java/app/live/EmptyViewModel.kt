package app.live

import app.loading.BaseViewModel

/**
 * 空ViewModel
 */
class EmptyViewModel : BaseViewModel()
