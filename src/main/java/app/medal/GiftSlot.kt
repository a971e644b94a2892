/*
 * Pairs a slot number with one gift configuration entry.
 */
package app.medal

import com.cytalix.uselib.bianjava.PP_GiftConfigData

class GiftSlot(val slot: Int, val gift: PP_GiftConfigData)
