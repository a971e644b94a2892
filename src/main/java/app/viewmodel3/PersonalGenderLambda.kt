/*
 * Stores the given gender in the current user's settings when invoked, then posts it as a success.
 */
package app.viewmodel3

import app.actions.UserSession
import app.base.model.ResultFactory
import com.cytalix.uselib.bianjava.PersonalSettings

class PersonalGenderLambda(private val gender: Int, private val owner: IntEventViewModel): (String?) -> Unit {

	override fun invoke(param: String?) {
		(UserSession.currentUser()?.personalSettings ?: PersonalSettings()).copy(gender = gender).let {
			UserSession.currentUser()?.personalSettings = it
		}
		owner.successCountEvents.setValue(ResultFactory.success(gender))
	}
}
