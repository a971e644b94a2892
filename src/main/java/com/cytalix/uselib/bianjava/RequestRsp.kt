package com.cytalix.uselib.bianjava

/**
 * Envelope of every server response: retCode 0 means success and data holds the payload.
 */
class RequestRsp<T> : TopData() {

    /**
     * 返回码，0 为成功
     */
    var retCode = -1

    /**
     * 服务端信息
     */
    var message: String? = null

    /**
     * 数据
     */
    var data: T? = null

    fun isSuccess(): Boolean = retCode == 0

    @JvmName("getRetCodeValue")
    fun getRetCode(): Int = retCode

    override fun toString(): String {
        return "RequestRsp(retCode=$retCode, message=$message, data=$data)"
    }
}
