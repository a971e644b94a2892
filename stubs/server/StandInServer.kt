// Stands in for the app's server (the one behind PP_Api and the event stream): a small HTTP server on this machine.
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Listens on 127.0.0.1 under /api/ (the path of NetProperty.BASE_URL), keeps in memory what the app sends
 * ([Store]) and answers from it in the envelope the app parses into RequestRsp: {retCode, message, data},
 * retCode 0 for success. Paths without a handler get HTTP 404.
 *
 * Seed data only through the functions here (addHost, addAccount, setAppStatus ...).
 * Start with [start]; point the app at it with System property qifei.server = "http://127.0.0.1:PORT"
 * before NetProperty is first read.
 */
class StandInServer {

    internal val store = Store()
    internal val gson = GsonBuilder().create()
    internal val lists get() = store.lists
    internal val live get() = store.live
    private val routes: Map<String, (Call) -> Any> = startRoutes(this) + accountRoutes(this) + hostRoutes(this) + meRoutes(this) + listRoutes(this) + chatRoutes(this) + giftRoutes(this) + alarmRoutes(this) + payRoutes(this) + momentRoutes(this) + liveRoutes(this) + callRoutes(this)
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null
    private val events = EventStreams()

    /** Starts listening on 127.0.0.1:[port] (0 picks a free port) and returns the port. */
    fun start(port: Int = 0): Int {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        // Cached threads: every open event stream holds one.
        val threads = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        server.executor = threads
        server.createContext("/api/") { exchange -> handle(exchange) }
        server.start()
        http = server
        pool = threads
        return server.address.port
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
        pool?.awaitTermination(2, TimeUnit.SECONDS)
        http = null
        pool = null
    }

    // ---- Helpers for tests and the start command ----

    /** Adds a host (userType 1) and returns its accountId. */
    fun addHost(nickName: String, age: Int = 0, gender: String? = null, avatar: String? = null, mood: String? = null): Int =
        synchronized(store) {
            store.newAccount(userType = 1).also {
                it.nickName = nickName; it.age = age; it.gender = gender; it.avatar = avatar; it.mood = mood
            }.accountId
        }

    /** Adds an e-mail account; [password] as the app sends it (LoginRegisterViewModel sends the password's hash). */
    fun addAccount(email: String, password: String, nickName: String? = null): Int =
        synchronized(store) {
            store.newAccount(userType = 0).also {
                it.email = email; it.password = password; it.nickName = nickName
            }.accountId
        }

    /** Makes [fromAccountId] follow [toAccountId], as if it had followed through the app. */
    fun follow(fromAccountId: Int, toAccountId: Int) = synchronized(store) { store.account(fromAccountId).following.add(toAccountId) }

    /** Makes [fromAccountId] block [toAccountId], as if it had blocked through the app. */
    fun block(fromAccountId: Int, toAccountId: Int) = synchronized(store) { store.account(fromAccountId).blacklist.add(toAccountId) }

    /** Sets the host's line status, as its own app would report it (0 and 1 online, 2 busy, others offline). */
    fun setLineStatus(accountId: Int, status: Int) = synchronized(store) { store.account(accountId).lineStatus = status }

    /** Gives the account [coins] to spend, as if it had recharged them. */
    fun setCoins(accountId: Int, coins: Int) = synchronized(store) { store.account(accountId).coins = coins }

    /** Coins the account has left. */
    fun coinsOf(accountId: Int): Int = synchronized(store) { store.account(accountId).coins }

    /** Makes the account an SVIP member (or not). */
    fun setSvip(accountId: Int, svip: Boolean = true) = synchronized(store) { store.account(accountId).svip = svip }

    /** Makes the host a free-chat host (or not). */
    fun setFreeChatHost(hostId: Int, free: Boolean = true) = synchronized(store) { store.account(hostId).freeChatHost = free }

    /** The last code "mailed" to [email] (registration or password reset), or null. */
    fun lastMailedCode(email: String): String? = synchronized(store) { store.mailedCodes[email.lowercase()] }

    /** The account a session belongs to, or null. */
    fun accountIdOf(session: String): Int? = synchronized(store) { store.sessions[session] }

    /** Sessions currently open for [accountId]. */
    fun sessionsOf(accountId: Int): List<String> =
        synchronized(store) { store.sessions.filterValues { it == accountId }.keys.toList() }

    /** The account registered with [email], or null. */
    fun accountIdByEmail(email: String): Int? = synchronized(store) { store.byEmail(email)?.accountId }

    /** Reports made against [accountId]: reporter's id and what the app sent (query fields and body). */
    fun reportsAgainst(accountId: Int): List<Report> = synchronized(store) { store.reports.filter { it.target == accountId } }

    /** Everything the app sent to [path] (relative to /api/, e.g. "login"), oldest first: the query and body fields. */
    fun received(path: String): List<Map<String, String>> = synchronized(store) { store.received.filter { it.first == path }.map { it.second } }

    /** What the start's app status call answers (AppStatus fields, e.g. versionStatus, downloadAddr, appVerStr). */
    fun setAppStatus(json: String) = synchronized(store) { store.appStatus = JsonParser.parseString(json).asJsonObject }

    /** What get/global/config answers (PP_GlobalConfigData fields). */
    fun setGlobalConfig(json: String) = synchronized(store) { store.globalConfig = JsonParser.parseString(json).asJsonObject }

    /** What the big spenders' offer config answers (LargeUserConfig fields, e.g. showUserCenterDialog). */
    fun setLargeUserConfig(json: String) = synchronized(store) { store.largeUserConfig = JsonParser.parseString(json).asJsonObject }

    /** What the alarm path answers (PP_AlarmPushBean fields: localNotification with hour, minute and the texts). */
    fun setAlarmConfig(json: String) = synchronized(store) { store.alarmConfig = JsonParser.parseString(json).asJsonObject }

    /** What checkupdate answers (PP_UpdataInfoData fields). */
    fun setUpdateInfo(json: String) = synchronized(store) { store.updateInfo = JsonParser.parseString(json).asJsonObject }

    /** What translating [text] into [language] (a code such as "en") answers. */
    fun addTranslation(text: String, language: String, translation: String) =
        synchronized(store) { store.translations[text to language] = translation }

    /** What the conversations' game center row shows (FullScreenGamePrivateEntrance fields: icon, desc, memberCount); null: no row. */
    fun setGameEntrance(json: String?) = synchronized(store) { store.gameEntrance = json?.let { JsonParser.parseString(it).asJsonObject } }

    /**
     * Posts an event to [accountId]'s event stream (NetProperty.URL_SSE): one `data:` line holding the
     * PP_PushRsp the app parses, {opCode, subCode, retCode, message, data}. Events wait until the user connects.
     */
    fun postEvent(accountId: Int, opCode: Int, subCode: Int, data: Any? = null, retCode: Int = 0, message: String? = null) {
        val push = JsonObject()
        push.addProperty("opCode", opCode)
        push.addProperty("subCode", subCode)
        push.addProperty("retCode", retCode)
        if (message != null) push.addProperty("message", message)
        if (data != null) push.add("data", if (data is JsonElement) data else gson.toJsonTree(data))
        events.post(accountId, gson.toJson(push))
    }

    // ---- HTTP ----

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.removePrefix("/api/").trimEnd('/')
            val call = readCall(exchange, path)
            if (path == "sse") {
                streamEvents(exchange, call)
                return
            }
            val route = routes[path]
            if (route == null) {
                System.err.println("stand-in server: no handler for $path")
                send(exchange, 404, gson.toJson(Reply(-1, "stand-in server: no handler for $path")))
                return
            }
            val reply: Any = synchronized(store) {
                store.received.add(path to call.params)
                try {
                    route(call)
                } catch (f: Fail) {
                    Reply(f.code, f.message)
                }
            }
            if (reply is ByteArray) sendBytes(exchange, reply) else send(exchange, 200, gson.toJson(reply))
        } catch (e: Exception) {
            runCatching { send(exchange, 500, gson.toJson(Reply(-1, e.toString()))) }
        } finally {
            exchange.close()
        }
    }

    /** Query fields and the body's fields (JSON object or form) in one map; the body wins on a clash. */
    private fun readCall(exchange: HttpExchange, path: String): Call {
        val params = LinkedHashMap<String, String>()
        parseForm(exchange.requestURI.rawQuery, params)
        val raw = exchange.requestBody.readBytes()
        val text = raw.toString(Charsets.UTF_8)
        var body: JsonElement? = null
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        if (text.isNotBlank()) {
            if (type.contains("x-www-form-urlencoded")) {
                parseForm(text, params)
            } else {
                body = runCatching { JsonParser.parseString(text) }.getOrNull()
                if (body != null && body.isJsonObject) {
                    for ((k, v) in body.asJsonObject.entrySet()) {
                        params[k] = if (v.isJsonPrimitive) v.asString else v.toString()
                    }
                }
            }
        }
        return Call(path, params, body, raw, "http://" + exchange.requestHeaders.getFirst("Host"))
    }

    private fun parseForm(raw: String?, into: MutableMap<String, String>) {
        if (raw.isNullOrEmpty()) return
        for (pair in raw.split('&')) {
            if (pair.isEmpty()) continue
            val i = pair.indexOf('=')
            val key = if (i < 0) pair else pair.substring(0, i)
            val value = if (i < 0) "" else pair.substring(i + 1)
            into[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
    }

    private fun send(exchange: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A file's bytes (a route that answers a ByteArray, e.g. a stored picture). */
    private fun sendBytes(exchange: HttpExchange, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", "image/jpeg")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** GET sse?session=...: a text/event-stream of the events posted for the session's user. */
    private fun streamEvents(exchange: HttpExchange, call: Call) {
        val accountId = synchronized(store) { store.sessions[call.params["session"] ?: ""] }
        if (accountId == null) {
            send(exchange, 401, gson.toJson(Reply(Codes.SESSION_INVALID, "unknown session")))
            return
        }
        exchange.responseHeaders.set("Content-Type", "text/event-stream; charset=utf-8")
        exchange.responseHeaders.set("Cache-Control", "no-cache")
        exchange.sendResponseHeaders(200, 0)
        val out = exchange.responseBody
        out.write(": connected\n\n".toByteArray())
        out.flush()
        events.stream(accountId) { id, data ->
            // A null event is the idle heartbeat; a failed write ends the stream.
            val text = if (data == null) ": ping\n\n" else "id: $id\ndata: $data\n\n"
            out.write(text.toByteArray(Charsets.UTF_8))
            out.flush()
        }
    }
}

/**
 * One request: the query and body fields, the body as parsed when it was JSON, the body's [bytes] as sent and
 * the [origin] ("http://host:port") it was sent to.
 */
class Call(val path: String, val params: Map<String, String>, val body: JsonElement?, val bytes: ByteArray = ByteArray(0), val origin: String = "") {

    /** The first of [names] that was sent, or null. */
    fun str(vararg names: String): String? = names.firstNotNullOfOrNull { params[it] }

    fun need(vararg names: String): String =
        str(*names) ?: throw Fail(Codes.BAD_REQUEST, "missing ${names.first()}")

    fun int(name: String): Int? = params[name]?.toIntOrNull()

    fun needInt(name: String): Int = int(name) ?: throw Fail(Codes.BAD_REQUEST, "missing $name")
}

/** The envelope the app parses into RequestRsp. */
class Reply(val retCode: Int, val message: String? = null, val data: Any? = null)

/** A call that answers nothing in particular gets an empty string as its data, as the app's void calls read it. */
fun ok(data: Any? = "") = Reply(Codes.OK, "success", data)

/** Thrown by a handler to answer with an error code. */
class Fail(val code: Int, override val message: String) : RuntimeException(message)

/** retCodes the app's callers test for (the comments name where). */
object Codes {
    const val OK = 0
    const val BAD_REQUEST = -1
    /** Not enough coins (MessageChatFragment opens the recharge dialog on -25). */
    const val NOT_ENOUGH_COINS = -25
    /** Stand-in's own: login with a known e-mail and a wrong password (the app shows the message). */
    const val WRONG_PASSWORD = -30
    /** ForgotPwdActivity, ChangePasswordFragment: "This account does not exist." */
    const val NO_ACCOUNT = -31
    /** Target has blocked the user (FollowUserCase, FollowStatusHandler). */
    const val BLOCKED_BY_TARGET = -45
    /** Target is already in the user's blacklist (BlockTipLambda, FollowUserCase). */
    const val IN_BLACKLIST = -46
    /** Not following (FollowUserCase, FollowResultHandler). */
    const val NOT_FOLLOWED = -52
    /** Already following (PHBFragmentVM "已经关注了", DLEndFragmentVM). */
    const val ALREADY_FOLLOWED = -53
    /** Session unknown or ended: HttpRequestDelegate logs in again on -83/-84/-85. */
    const val SESSION_INVALID = -83
    /** Wrong verification code (ZCFragment, ForgotPwdActivity). */
    const val WRONG_CODE = -97
    /** E-mail already registered (ZCFragment: tips_email_exists). */
    const val EMAIL_EXISTS = -167
    /** Old password rejected (ChangePasswordFragment). */
    const val OLD_PASSWORD_WRONG = -172
}
