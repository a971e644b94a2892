/*
 * A TopData subclass that declares no fields or methods of its own.
 */
package com.cytalix.uselib.bianjava

class AnchorLiveStatus : TopData()
