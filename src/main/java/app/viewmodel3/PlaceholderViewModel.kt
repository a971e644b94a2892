/*
 * Declares a view model that adds nothing to BaseViewModel's behaviour.
 */
package app.viewmodel3

import app.base.model.BaseViewModel

class PlaceholderViewModel : BaseViewModel()
