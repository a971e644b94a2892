/*
 * Declares no fields of its own and adds nothing to the Serializable TopData base.
 */
package com.cytalix.uselib.bianjava

class PP_UpdataInfoData : TopData()
