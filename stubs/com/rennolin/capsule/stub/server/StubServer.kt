/*
 * Stand-in for the app's servers, which can't be had here: the BFF API (BFFModuleRetrofitAPI), the
 * receipt API (ReceiptRetrofitApi), the file storage that the chat's signed upload URLs point at
 * (FileStorageRetrofitAPI), the chat websocket the app opens with its ticket and Branch's API
 * (BranchApi, over TLS on the same port). One okhttp3
 * MockWebServer on loopback, at the address of the setting the app's Environment reads
 * (-Dcapsule.server, else CAPSULE_SERVER, else http://127.0.0.1:8480), with in-memory state seeded
 * from stub-data.json (BffState; -Dcapsule.stub.data=<path> names another) and worked on by
 * BffBackend. -Dcapsule.stub.maintenance=true and -Dcapsule.stub.minVersion=<version> make it
 * answer with the maintenance and upgrade-required errors.
 *
 * Starts from tests (StubServer.start()/stop()), from the README's start command, and by itself:
 *   java -cp <classpath> com.rennolin.capsule.stub.server.StubServer [port]
 */
package com.rennolin.capsule.stub.server

import java.net.InetAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

object StubServer {
    /** The same setting as com.module.bff.models.environment.Environment's. */
    const val SERVER_SETTING = "capsule.server"
    const val DEFAULT_SERVER = "http://127.0.0.1:8480"

    /** "true": every BFF call answers 500 with the maintenance error code (666). */
    const val MAINTENANCE_SETTING = "capsule.stub.maintenance"

    /** A version such as "5.0.0": older app versions get 500 with the upgrade-required code (99). */
    const val MIN_VERSION_SETTING = "capsule.stub.minVersion"

    /** BFF path prefixes such as "api/v2/orders", comma-separated: calls to them answer 500, for the app's error paths. */
    const val FAIL_SETTING = "capsule.stub.fail"

    private var server: MockWebServer? = null
    private var backend: BffBackend? = null
    private var files: FileStore? = null

    /** The base URL while running, e.g. http://127.0.0.1:8480. */
    val url: String get() = server?.let { "http://${URI(configured()).host}:${it.port}" } ?: configured()

    val isRunning: Boolean get() = server != null

    private fun configured() = (System.getProperty(SERVER_SETTING) ?: System.getenv("CAPSULE_SERVER") ?: DEFAULT_SERVER).trimEnd('/')

    /**
     * Starts on [port] (the configured one by default; 0 picks a free one) with fresh state from the
     * data file, and points the setting at it so the app in this JVM finds it. Returns the base URL.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = URI(configured()).port.takeIf { it > 0 } ?: 80): String {
        stop()
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        val seed = StubData.load()
        StubAccounts.reset(seed)
        val store = FileStore { url }
        val state = BffState(seed)
        state.accounts.flatMap { it.chat }.mapNotNull { it.attachment }.forEach { store.put(it, StubDocuments.png(it, 320, 240), "image/png") }
        val api = BffBackend(state, { url }, store)
        val mock = MockWebServer()
        mock.serverSocketFactory = BranchApi.plainOrTls(URI(configured()).host ?: "127.0.0.1")
        mock.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                while (mock.takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit
                return serve(request, api, store)
            }
        }
        mock.start(InetAddress.getByName(URI(configured()).host ?: "127.0.0.1"), port)
        server = mock
        backend = api
        files = store
        System.setProperty(SERVER_SETTING, url)
        return url
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.shutdown()
        server = null
        backend = null
        files = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val base = args.firstOrNull()?.toInt()?.let { start(it) } ?: start()
        Runtime.getRuntime().addShutdownHook(Thread { stop() })
        println("Stand-in servers (BFF, receipts, file storage, chat websocket, Branch) at $base")
        StubAccounts.all.forEach { println("  sign in: ${it.email} / ${it.password}${if (it.smsMfa) "  (SMS MFA)" else ""}") }
        Thread.currentThread().join()
    }

    private fun serve(request: RecordedRequest, api: BffBackend, store: FileStore): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        val query = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
        val body = request.body.readByteArray()
        val reply = when {
            request.getHeader("Upgrade").equals("websocket", ignoreCase = true) && segments.firstOrNull() == "chat" ->
                return chatSocket(url, segments, api)
            segments.firstOrNull() == "storage" ->
                store.handle(request.method.orEmpty(), segments.drop(1).joinToString("/"), query, body, request.getHeader("Content-Type"))
            segments.firstOrNull() == "branch" -> BranchApi.handle(
                "${this.url.replaceFirst("http:", "https:")}/branch/", segments.drop(1).joinToString("/"),
                runCatching { StubJson.parse(String(body)) as? Map<*, *> }.getOrNull().orEmpty(),
            )
            segments.firstOrNull() == "images" && segments.size == 3 -> {
                val width = query["maxwidth"]?.toIntOrNull()?.coerceIn(16, 1600) ?: 300
                Reply(200, bytes = StubDocuments.png(segments.joinToString("/"), width, width * 3 / 4), contentType = "image/png")
            }
            else -> refusal(request) ?: api.handle(
                Call(
                    request.method.orEmpty(), segments, query, request.headers, body,
                    request.headers.values("Authorization").firstNotNullOfOrNull { StubAccounts.loginForToken(it) },
                ),
            ) ?: Reply(404, HttpError(404, "Not found", "No such endpoint: ${url.encodedPath}").body)
        }
        val response = MockResponse().setResponseCode(reply.status)
        return when {
            reply.bytes != null -> response.setHeader("Content-Type", reply.contentType).setBody(Buffer().write(reply.bytes))
            reply.json != null -> response.setHeader("Content-Type", "application/json").setBody(StubJson.write(reply.json))
            else -> response.setBody("")
        }
    }

    /** Maintenance and outdated app versions, answered as the app's CapsuleResponseInterceptor reads them. */
    private fun refusal(request: RecordedRequest): Reply? {
        if (System.getProperty(MAINTENANCE_SETTING) == "true") {
            return Reply(500, HttpError(500, "Down for maintenance", "We'll be back shortly.", "666").body)
        }
        val path = request.requestUrl?.encodedPath.orEmpty().trim('/')
        System.getProperty(FAIL_SETTING).orEmpty().split(',').map { it.trim().trim('/') }
            .firstOrNull { it.isNotEmpty() && path.startsWith(it) }
            ?.let { return Reply(500, HttpError(500, "Something went wrong", "The stand-in was set to fail /$it.").body) }
        val minimum = System.getProperty(MIN_VERSION_SETTING) ?: return null
        val version = request.getHeader("Capsule-Client-Version") ?: return null
        val parts = { v: String -> v.split('.', '-').map { it.toIntOrNull() ?: 0 } }
        val (have, need) = parts(version) to parts(minimum)
        val older = (0 until maxOf(have.size, need.size)).map { have.getOrElse(it) { 0 } - need.getOrElse(it) { 0 } }
            .firstOrNull { it != 0 }?.let { it < 0 } ?: false
        return if (older) Reply(500, HttpError(500, "Update required", "Please update the app to continue.", "99").body) else null
    }

    /** Opens the chat socket of the account whose ticket the URL carries (query or path). */
    private fun chatSocket(url: HttpUrl, segments: List<String>, api: BffBackend): MockResponse {
        val accountId = (url.queryParameterNames.flatMap { url.queryParameterValues(it) }.filterNotNull() + segments)
            .firstNotNullOfOrNull { api.accountForTicket(it) }
            ?: return MockResponse().setResponseCode(401).setBody(StubJson.write(HttpError(401, "Unauthorized").body))
        return MockResponse().withWebSocketUpgrade(ChatSocket(accountId, api))
    }

    /** The pharmacy's side of the chat: keeps what the patient sends and answers each message. */
    private class ChatSocket(private val accountId: String, private val api: BffBackend) : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = runCatching { StubJson.parse(text) as? Map<*, *> }.getOrNull()
            val data = frame?.get("data") as? Map<*, *>
            val id = frame?.str("id") ?: data?.str("id") ?: newId("msg")
            val message = data?.str("message")?.trim().orEmpty()
            val attachment = data?.maps("attachments")?.firstOrNull()?.str("filepath")
            val channel = frame?.str("channel") ?: "/chat/$accountId"
            val problem = when {
                frame == null -> "invalid_message" to "The message could not be read."
                channel != "/chat/$accountId" -> "forbidden" to "This chat channel isn't yours."
                message.isEmpty() && attachment == null -> "empty_message" to "The message is empty."
                else -> null
            }
            if (problem != null) {
                webSocket.send(StubJson.write(mapOf("event" to "error", "data" to mapOf("event_id" to id, "error" to problem.first, "detail" to problem.second))))
                return
            }
            val reply = api.receiveChat(accountId, id, message, attachment)
            val sentAt = reply.at.atOffset(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
            webSocket.send(
                StubJson.write(
                    mapOf(
                        "channel" to channel, "id" to reply.id, "event" to "chat_comm",
                        "data" to mapOf(
                            "id" to reply.id, "event" to "chat_comm", "sentAt" to sentAt, "correlation_id" to id,
                            "message" to reply.text, "attachments" to emptyList<Any>(),
                        ),
                    ),
                ),
            )
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) = Unit
    }
}
