package gift

import com.cytalix.uselib.bianjava.PP_GiftConfigData

/** What a gift page calls with its page index and the gift the user picked there. */
typealias GiftSelectHandler = (Int, PP_GiftConfigData) -> Unit
