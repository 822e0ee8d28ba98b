/*
 * Stand-in: part of the stand-in servers of stubs/ (see StubServer). It loads the seed data file
 * stub-data.json and holds the sign-in logins of its accounts, shared by the BFF stand-in server
 * and the Cognito sign-in stand-in, with the access tokens the one hands out and the other checks.
 */
package com.rennolin.capsule.stub.server

import com.squareup.moshi.Moshi
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

/** JSON through Moshi's Map/List adapter, keyed by the field names of the app's BFF adapters. */
object StubJson {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)

    fun write(value: Any?): String = adapter.serializeNulls().toJson(value)
}

/** Finds and reads the seed data file; every call gives a fresh copy. */
object StubData {
    /** System property naming the data file; by default the one beside this class under stubs/. */
    const val DATA_SETTING = "capsule.stub.data"
    private const val RELATIVE_PATH = "com/rennolin/capsule/stub/server/stub-data.json"

    @Suppress("UNCHECKED_CAST")
    fun load(): Map<String, Any?> = StubJson.parse(read()) as Map<String, Any?>

    private fun read(): String {
        System.getProperty(DATA_SETTING)?.let { return File(it).readText() }
        StubData::class.java.classLoader?.getResource(RELATIVE_PATH)?.let { return it.readText() }
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val file = File(dir, "stubs/$RELATIVE_PATH")
            if (file.isFile) return file.readText()
            dir = dir.parentFile
        }
        error("stub-data.json not found: set -D$DATA_SETTING=<path>")
    }
}

/**
 * The logins of the data file's accounts (email, password, phone, SMS MFA), and of the accounts
 * the BFF stand-in creates during onboarding. An access token names its login's email and carries
 * a digest of the login, so it stops working once the password or email changes.
 */
object StubAccounts {
    class Login(
        var email: String,
        var password: String,
        val phone: String?,
        val smsMfa: Boolean,
        val passwordResetRequired: Boolean,
        val accountId: String,
        val userId: String,
    )

    private val logins = CopyOnWriteArrayList<Login>()

    init {
        reset()
    }

    /** Back to the data file's logins; the BFF stand-in calls this when it starts. */
    @Synchronized
    fun reset(seed: Map<String, Any?> = StubData.load()) {
        logins.clear()
        (seed["accounts"] as List<*>).map { it as Map<*, *> }
            .filter { (it["email"] as? String).orEmpty().isNotEmpty() }
            .forEach {
                logins += Login(
                    email = it["email"] as String,
                    password = it["password"] as String,
                    phone = it["phone"] as? String,
                    smsMfa = it["smsMfa"] == true,
                    passwordResetRequired = it["passwordResetRequired"] == true,
                    accountId = it["id"] as String,
                    userId = it["userId"] as String,
                )
            }
    }

    val all: List<Login> get() = logins.toList()

    fun find(email: String?): Login? = logins.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }

    fun forAccount(accountId: String): Login? = logins.firstOrNull { it.accountId == accountId }

    /** The login when email and password match, else null. */
    fun signIn(email: String?, password: String?): Login? = find(email)?.takeIf { it.password == password }

    fun accessToken(login: Login): String =
        "stub." + Base64.getUrlEncoder().withoutPadding().encodeToString(login.email.toByteArray()) + "." + digest(login)

    /** The login an access token belongs to; null for anything else. */
    fun loginForToken(token: String?): Login? {
        val parts = token?.removePrefix("Bearer ")?.trim()?.split('.') ?: return null
        if (parts.size != 3 || parts[0] != "stub") return null
        val email = runCatching { String(Base64.getUrlDecoder().decode(parts[1])) }.getOrNull() ?: return null
        return find(email)?.takeIf { digest(it) == parts[2] }
    }

    internal fun add(login: Login) {
        logins += login
    }

    private fun digest(login: Login): String =
        MessageDigest.getInstance("SHA-256")
            .digest("${login.email.lowercase()}|${login.password}|${login.accountId}".toByteArray())
            .take(12).joinToString("") { "%02x".format(it) }
}
