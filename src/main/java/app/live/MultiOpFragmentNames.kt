package app.live

import app.lime.audience.ChatMessageAdapter
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/** Opens the info card of a room member: roleType 0 the anchor's, any other the user's. */
fun LiMeMultiOpFragment.showMemberInfo(roomId: Int, roleType: Int, accountId: Int) =
    showUserInfo(roomId, roleType, accountId)

/** A member picked from the member list: their info card opens. */
fun LiMeMultiOpFragment.onMemberSelected(roomId: Int, roleType: Int, accountId: Int) =
    showUserInfo(roomId, roleType, accountId)

/** The room's chat messages. */
val LiMeMultiOpFragment.mData: ChatMessageAdapter?
    get() = chatAdapter

/** The chat row whose translation is under way (kept by the fragment as selectedPosition). */
val LiMeMultiOpFragment.position: Int
    get() = selectedPosition
