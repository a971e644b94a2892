package app.viewmodel3

import app.lime.audience.ChatMessageAdapter
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/** The room's chat list adapter, under the name the translate click reads it by. */
val LiMeMultiOpFragment.adapter: ChatMessageAdapter?
    get() = chatAdapter
