/*
 * Base class whose toString renders the instance as JSON through GsonUtils.
 */
package com.cytalix.uselib.bianjava

import com.blankj.utilcode.util.GsonUtils

open class BaseEntity {

    override fun toString(): String {
        return GsonUtils.toJson(this)
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
