/*
 * Finds gift configs by id in the session's global config or gift list, and maps a URL to its
 * expected cache file.
 */
package app.download

import app.actions.UserSession
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import java.io.File

fun findMessageGift(giftId: Int): PP_GiftConfigData? {
    // A missing config or an empty record list returns null before any search.
    if (UserSession.getGlobalConfig()?.messageGiftConfigs?.recoreds.isNullOrEmpty()) {
        return null
    }
    // Scans the records in order and returns the first gift whose id matches.
    return UserSession.getGlobalConfig()?.messageGiftConfigs?.recoreds!!.firstNotNullOfOrNull {
        it.gifts?.find { gift ->
            gift.giftId == giftId
        }
    }
}

fun findGiftInList(giftId: Int): PP_GiftConfigData? {
    return UserSession.getGiftConfigList()?.find {
        it.giftId == giftId
    }
}


fun getCacheFile(url: String): File{
    val cacheDir = FileDownloadManager.cacheDir
    // The task is never enqueued. It only reuses Task's naming rule, with useUrlPath set to true,
    // to predict where downloadWithUrlPath saves the file.
    val task = FileDownloadManager.Task(url, cacheDir.absolutePath, true)
    return File(cacheDir.absolutePath,task.fileName())
}

fun findVideoChatGift(giftId: Int):PP_GiftConfigData?{
    val config1 = UserSession
        .globalConfig()
        ?.videoChatRoomConfig
        ?.videoChatRoomGiftConfigs
        ?.giftConfig
        ?.find {
            it.giftId == giftId
        }
    // 未找到时再从替换礼物配置中查找
    if(config1==null){
        val config2 = UserSession
            .globalConfig()
            ?.videoChatRoomConfig
            ?.videoChatRoomReplacedGiftConfigs
            ?.giftConfig
            ?.find {
                it.giftId == giftId
            }
        return config2
    }
    return config1
}
