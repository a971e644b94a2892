/*
 * Has no fields, so it holds no state beyond its TopData base.
 */
package com.cytalix.uselib.bianjava

class TabBar : TopData()
