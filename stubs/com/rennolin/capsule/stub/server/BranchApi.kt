/*
 * Stand-in: part of the stand-in servers of stubs/ (see StubServer). Branch's API server, which the
 * served Branch SDK (io.branch.sdk.android:library) calls for its session (v1/install, v1/open) and
 * for short links (v1/url); the app points the SDK at /branch/ of the stand-in's address. The SDK
 * speaks only https, so the stand-in also takes TLS on its port, with a certificate made at each
 * start that this JVM, where the app runs, trusts: as a test device with that certificate installed.
 */
package com.rennolin.capsule.stub.server

import java.io.InputStream
import java.io.PushbackInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import javax.net.ServerSocketFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocket
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

internal object BranchApi {
    /** Answers [path] (after /branch/) as Branch does, from the request's JSON [body]; links start with [base]. */
    fun handle(base: String, path: String, body: Map<*, *>): Reply = when (path) {
        "v1/install", "v1/open" -> {
            val identity = body.str("identity_id") ?: newId("identity")
            Reply(
                json = mapOf(
                    "session_id" to newId("session"), "identity_id" to identity,
                    "device_fingerprint_id" to (body.str("device_fingerprint_id") ?: newId("device")),
                    "link" to "${base}a/$identity",
                    "data" to StubJson.write(mapOf("+clicked_branch_link" to false, "+is_first_session" to (path == "v1/install"))),
                ),
            )
        }
        "v1/url" -> {
            // The link's data (the app's control parameters) comes as an object or as its JSON text.
            val data = body["data"] as? Map<*, *> ?: (body["data"] as? String)?.let { StubJson.parse(it) as? Map<*, *> }.orEmpty()
            Reply(json = mapOf("url" to base + "l/" + listOfNotNull(body.str("feature"), data.str("\$account_id")).joinToString("/")))
        }
        else -> Reply(404, HttpError(404, "Not found", "No such Branch endpoint: /$path").body)
    }

    /**
     * Listening sockets that take plain HTTP and TLS alike: a connection that opens with a TLS
     * handshake record is answered over TLS with a new certificate for [host], which this JVM's
     * HttpsURLConnection (the SDK's client) is set to trust.
     */
    fun plainOrTls(host: String): ServerSocketFactory {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName(host).build()
        val tls = HandshakeCertificates.Builder().heldCertificate(certificate).addTrustedCertificate(certificate.certificate).build()
            .sslSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(tls)
        return object : ServerSocketFactory() {
            override fun createServerSocket(): ServerSocket = object : ServerSocket() {
                override fun accept(): Socket {
                    val socket = PeekSocket()
                    implAccept(socket)
                    if (socket.peek() != TLS_HANDSHAKE) return socket
                    return (tls.createSocket(socket, socket.inetAddress.hostAddress, socket.port, true) as SSLSocket).apply { useClientMode = false }
                }
            }

            override fun createServerSocket(port: Int) = throw UnsupportedOperationException()
            override fun createServerSocket(port: Int, backlog: Int) = throw UnsupportedOperationException()
            override fun createServerSocket(port: Int, backlog: Int, address: InetAddress?) = throw UnsupportedOperationException()
        }
    }

    private const val TLS_HANDSHAKE = 0x16

    /** A socket whose first byte can be looked at and left to read. */
    private class PeekSocket : Socket() {
        private var input: PushbackInputStream? = null

        override fun getInputStream(): InputStream = input ?: PushbackInputStream(super.getInputStream()).also { input = it }

        /** The first byte the client sends (clients speak first), or -1 if none comes within 2 s. */
        fun peek(): Int {
            val first = runCatching { soTimeout = 2_000; getInputStream().read() }.getOrDefault(-1)
            runCatching { soTimeout = 0 }
            if (first >= 0) input!!.unread(first)
            return first
        }
    }
}
