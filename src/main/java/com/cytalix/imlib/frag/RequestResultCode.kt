package com.cytalix.imlib.frag

import app.base.model.PP_RequestResult

/** A result's error code, under the name the chat screen reads it by. */
val PP_RequestResult<*>.code: Int
    get() = errorCode
