/*
 * Holds one server push: a module code, a method code within that module, a status code, an
 * optional message and an optional JSON payload.
 */
package com.cytalix.uselib.net.push

import com.google.gson.JsonElement

/**
 * SSE 通知
 */
class PP_PushRsp(
    var opCode: Int,// 模块
    var subCode: Int, // 模块下方法ID
    var retCode: Int, // 返回的状态码
    var message: String?,// 错误信息
    var data: JsonElement?, //返回的数据，不一定有
) {
    override fun toString(): String {
        return "PP_PushRsp(opCode=$opCode, subCode=$subCode, retCode=$retCode, message=$message, data=$data)"
    }
}
