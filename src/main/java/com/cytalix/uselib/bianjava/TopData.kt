package com.cytalix.uselib.bianjava

import java.io.Serializable

/**
 * Base of the server beans. Serializable so beans can travel in Bundles and Intents.
 */
open class TopData : Serializable
