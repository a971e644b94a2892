// Stand-in for the Facebook SDK's LoggingBehavior (com.facebook): the log categories FacebookSdk can turn on.
package com.facebook

enum class LoggingBehavior {
    REQUESTS, INCLUDE_ACCESS_TOKENS, INCLUDE_RAW_RESPONSES, CACHE, APP_EVENTS, DEVELOPER_ERRORS,
    GRAPH_API_DEBUG_WARNING, GRAPH_API_DEBUG_INFO
}
