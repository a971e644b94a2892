package app.loading

/**
 * 自定义异常类，用于封装 状态码不为0 时的接口数据异常
 */

class ApiException(val code: Int, val errorMessage: String?) : Throwable() {
}
