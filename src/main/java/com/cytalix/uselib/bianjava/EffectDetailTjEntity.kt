package com.cytalix.uselib.bianjava

/** Tracking data a web page sends through the JS bridge; logged as a whole. */
class EffectDetailTjEntity : TopData()
