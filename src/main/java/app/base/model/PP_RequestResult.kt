package app.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this fails unless data's runtime value is serializable too.
 */
data class PP_RequestResult<out T>(
    // 是否成功
    @SerializedName("success")
    var success: Boolean,
    // 数据
    @SerializedName("data")
    val data: T,
    // 编码
    @SerializedName("errorCode")
    val errorCode: Int = -1,
    // 错误信息
    @SerializedName("message")
    val message: String? = ""
) : Serializable {
    /** errorCode under the name the room screen reads it by. */
    val code: Int
        get() = errorCode

    /** success under the name the settings screen reads it by. */
    val isSucceed: Boolean
        get() = success
    /** success under the name the profile screen reads it by. */
    val isSuccess: Boolean
        get() = success
}
