/*
 * A TopData subclass; the class body declares nothing at all.
 */
package com.cytalix.uselib.bianjava

class MallGoods : TopData()
