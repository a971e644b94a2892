package server

import java.net.URI
import jm.NetProperty

/** One server stand-in for the test run, on the port the build gives qifei.server. */
object TestServer {
    val server: StandInServer by lazy {
        StandInServer().also { it.start(URI(NetProperty.SERVER).port) }
    }
}
