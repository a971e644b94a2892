/*
 * A TopData subclass that adds no fields or methods.
 */
package com.cytalix.uselib.bianjava

class PP_PayConfigData : TopData()
