/*
 * A TopData subclass with an empty body and no members.
 */
package com.cytalix.uselib.bianjava

class PP_CheckEmailData : TopData()
