package com.module.bff.models.environment

/**
 * The servers the app talks to. No real host is named here: every URL is built from the setting
 * [SERVER_SETTING] (a system property, else the environment variable CAPSULE_SERVER), which points
 * at this machine, where the stand-in servers of stubs/ run. It is read on each access, so a run
 * can set it before the networking modules are first resolved. The three environments share the
 * server and differ in their Cognito pool and client.
 */
enum class Environment(private val key: String) {
    DEVELOPMENT("development"),
    STAGING("staging"),
    PRODUCTION("production");

    val bffBaseURL: String get() = "${server()}/"
    val pharmakonBaseURL: String get() = "${server()}/proxy/"
    val receiptBaseURL: String get() = "${server()}/"
    val webBaseUrl: String get() = "${server()}/web/"

    /** The chat websocket; the ticket from ChatAuthRepository is added as a query parameter. */
    val chatWebSocketURL: String get() = "${server().replaceFirst("http", "ws")}/chat"

    /** Branch's API: its SDK speaks only https, which the stand-in answers on the same address. */
    val branchAPIURL: String get() = "${server().replaceFirst("http:", "https:")}/branch/"

    val cognitoURL: String get() = "${server()}/cognito"
    val cognitoRegion: String get() = "us-east-1"
    val cognitoPoolId: String get() = "us-east-1_capsule$key"
    val cognitoClientId: String get() = "capsule-android-$key"

    companion object {
        const val SERVER_SETTING = "capsule.server"
        const val DEFAULT_SERVER = "http://127.0.0.1:8480"

        private fun server(): String =
            (System.getProperty(SERVER_SETTING) ?: System.getenv("CAPSULE_SERVER") ?: DEFAULT_SERVER)
                .trimEnd('/')
    }
}
