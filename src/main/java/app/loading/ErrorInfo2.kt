package app.loading

/**
 * 失败信息
 *
 * @param errorCode 错误编码
 * @param errorMsg 错误信息
 */
data class ErrorInfo2(
    val errorCode: Int = 1,
    val errorMsg: String? = ""
) {
    /**
     * Prints the name ErrorInfo, not ErrorInfo2, so log lines keep that label.
     */
    override fun toString(): String = "ErrorInfo(errorCode=$errorCode, errorMsg=$errorMsg)"
}
