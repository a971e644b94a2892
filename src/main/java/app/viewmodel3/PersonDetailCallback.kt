package app.viewmodel3

import app.base.model.RequestResult
import app.base.model.success
import app.dialog.ChoiceDialog
import com.cytalix.uselib.bianjava.PP_PersonData
import kotlin.jvm.internal.Lambda

// Shared callback: mode 0 posts the loaded person, any other mode closes the dialog
// and passes the text to its listener.
internal class PersonDetailCallback(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        // Mode 0 accepts a null person, and other modes need a non-null String and a ChoiceDialog
        // target.
        when (mode) {
            0 -> {
                val person = data as PP_PersonData?
                @Suppress("UNCHECKED_CAST")
                (target as PersonDetailViewModel).personDetailLiveData.setValue(success(person) as RequestResult<PP_PersonData>)
            }
            else -> {
                val text = data as String
                val dialog = target as ChoiceDialog
                // Dismissed before the listener runs.
                dialog.dismiss()
                dialog.onSelected.invoke(text)
            }
        }
    }
}
