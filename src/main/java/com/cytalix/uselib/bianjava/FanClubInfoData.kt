/*
 * A TopData subclass with no fields or methods declared in it.
 */
package com.cytalix.uselib.bianjava

class FanClubInfoData : TopData()
