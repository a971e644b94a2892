/*
 * Helpers for moment screens: linkify rewrites a TextView's text so each detected URL shows as a
 * clickable [Link] marker, and the profile helpers build a PP_PersonData from a comment or moment
 * and start a chat fragment on the activity. The singleton also holds process-wide mutable state:
 * the nullable currentComment and currentMoment slots and the sayHiRecords map.
 */
package app.ui2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView
import app.analytics.EventTracker2
import app.chat.ChatFragmentFactory
import com.cytalix.uselib.bianjava.CommentEntity
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.PP_PersonData
import java.util.HashMap
import java.util.regex.Pattern
import me.yokeyword.fragmentation.SupportActivity

object MomentHelper {
    var currentComment: CommentEntity? = null
    var currentMoment: MomentEntity? = null
    fun linkify(view: TextView?) {
        view?.apply {
            val url = text.toString()
            val spannableString = SpannableString.valueOf(url)
            // The pattern matches hosts with or without a scheme, plus bare www hosts; with an
            // empty scheme each span's url stays the matched text, so it can be found in the
            // original string.
            Linkify.addLinks(spannableString,
                    Pattern.compile("(((http[s]?|ftp?|file?)://)?[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#$%^&*+?:_/=<>]*)?)" + "|(www.[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#$%^&*+?:_/=<>]*)?)"), "")
            val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
            var urlR = spannableString.toString();
            (urlSpans).forEach { it -> urlR = urlR.replace(it.url, "[Link]", false) }
            val spannableStringBuilder = SpannableStringBuilder(urlR)
            spannableStringBuilder.clearSpans()
            // Starting at -6 makes the first search begin at index 0, and each later search starts
            // just past the previous marker, so markers are paired with spans in order.
            var last = -6
            (urlSpans).forEach { it ->
                if (url.contains(it.url)) {
                    try {
                        // If no marker is left, indexOf returns -1, setSpan throws, and the catch
                        // skips that span.
                        last = urlR.indexOf("[Link]", last + 6)
                        spannableStringBuilder.setSpan(LinkSpan(it.url), last, last + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    } catch (e: Exception) {
                    }
                }
            }
            text = spannableStringBuilder
        }
    }

    fun openSenderProfile(context: Context, item: CommentEntity) {
        openProfile(context, item, false)
    }

    fun openProfile(context: Context, item: CommentEntity, isBeePlus: Boolean) {
        // When isBeePlus is set the receiver side of the comment is used, otherwise the sender
        // side.
        val accountId = if (isBeePlus) item.receiverAccountId else item.senderAccountId
        val roleType = if (isBeePlus) item.receiverRoleType else item.senderRoleType
        EventTracker2.trackEvent("enter_profile_from_moment", null)
        val activity = context as SupportActivity
        val p_data = PP_PersonData()
        p_data.accountId = accountId
        // A role type of 2 maps to chat role 0, and any other value maps to 1.
        activity.startRootFragment(ChatFragmentFactory.newInstance(p_data, if (roleType == 2) 0 else 1))
    }

    val sayHiRecords: HashMap<String, Boolean> = HashMap()
    fun markSayHi(accountId: Int) {
        // Keys are the account id followed by SayHi, e.g. 42 becomes "42SayHi"; marking the same
        // account again just overwrites true.
        sayHiRecords.put("${accountId}SayHi", true)
    }

    /**
     * Opens the profile of a moment's author (chatUserRole 0 anchor, 1 user); with stayIn the
     * moments list stays shown beneath it.
     */
    fun openContent(context: Context, item: MomentEntity, chatUserRole: Int, stayIn: Boolean, from: String) {
        EventTracker2.trackEvent("enter_profile_from_moment", null)
        val activity = context as SupportActivity
        val person = PP_PersonData()
        person.accountId = item.accountId
        person.nickName = item.nickName
        person.avatar = item.avatar
        person.gender = item.gender
        person.age = item.age
        // Only the id, nickname, avatar, gender and age are taken from the moment for the chat
        // fragment.
        val fragment = ChatFragmentFactory.create(person, chatUserRole, from = from)
        if (stayIn) activity.startRootFragmentWithoutHide(fragment) else activity.startRootFragment(fragment)
    }
}
