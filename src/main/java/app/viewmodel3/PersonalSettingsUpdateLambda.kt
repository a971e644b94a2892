/*
 * As a string callback, it applies a push-switch value locally: it copies the current person's
 * personal settings with both private-chat notice fields set to index, stores the copy, and emits
 * index as a success result on the view model's retryCountEvents.
 */
package app.viewmodel3

import com.cytalix.uselib.bianjava.PersonalSettings
import app.actions.UserSession
import app.base.model.ResultFactory

class PersonalSettingsUpdateLambda(
    private val index: Int,
    private val viewModel: IntEventViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {

        // With no current person, the copy built from default settings is never stored, but the
        // success result is still emitted.
        val currentSettings = UserSession.currentPerson()?.personalSettings ?: PersonalSettings()
        val updatedElement = currentSettings.copy(
            noticePrivateChatMessageStatus = index,
            noticePrivateChatGiftStatus = index
        )
        val person = UserSession.currentPerson()
        person?.personalSettings = updatedElement
        val viewModelInstance = viewModel
        val liveDataInstance = viewModelInstance.retryCountEvents
        val successResult = ResultFactory.success(index)
        // setValue must be called on the main thread.
        liveDataInstance.setValue(successResult)
    }
}
