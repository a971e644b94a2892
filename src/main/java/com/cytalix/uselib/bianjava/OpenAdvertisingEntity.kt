/*
 * A TopData subclass carrying no members declared in this class.
 */
package com.cytalix.uselib.bianjava

class OpenAdvertisingEntity : TopData()
