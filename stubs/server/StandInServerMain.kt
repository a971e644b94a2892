// Stands in for the app's server: starts StandInServer for the README's start command.
package server

import java.net.URI
import jm.NetProperty

/**
 * java -cp ... server.StandInServerMain [port] [--host=NICKNAME ...]
 * Without a port it listens on NetProperty's (the port of qifei.server if set, else 18080).
 * Each --host adds a host through StandInServer.addHost. Runs until killed.
 */
object StandInServerMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull { it.toIntOrNull() != null }?.toInt()
            ?: URI(NetProperty.SERVER).port.takeIf { it > 0 }
            ?: NetProperty.SERVER_PORT
        val server = StandInServer()
        for (arg in args) {
            if (arg.startsWith("--host=")) {
                val id = server.addHost(arg.removePrefix("--host="))
                println("host ${arg.removePrefix("--host=")}: accountId $id")
            }
        }
        val bound = server.start(port)
        println("stand-in server listening on http://127.0.0.1:$bound/api/")
        Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
        Thread.currentThread().join()
    }
}
