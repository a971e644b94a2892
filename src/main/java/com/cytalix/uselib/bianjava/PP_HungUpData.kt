package com.cytalix.uselib.bianjava

/** Push that the other side hung up a call. */
class PP_HungUpData : TopData()
