/*
 * Stand-in (stubs/) for the account API the app's LoginAPI, ExternalLoginAPI and ProfileDeletionApi
 * call (foundation/user, foundation/auth, endionsone oneUiProfileDeletion). A plain sign-in
 * stand-in: it checks the users it holds (seeded from data/account-users.json; tests may change
 * [users]) and issues tokens, nothing more. The device is the one of the call's bearer token.
 * - POST v1/auth: {email, password, ...} of a user whose e-mail is confirmed signs the device in
 *   (401 {error} for an unknown user, a wrong password or an unconfirmed e-mail; 409 when the
 *   device is signed in as another user), or {code, codeVerifier} exchanges a web login code
 *   (PKCE S256). Answers {token, userId, isErp}; the new token is the device's signed-in token.
 * - GET/POST /oauth/authorize: the web login page (the config's login URL names it); its form
 *   POST with the right password redirects to redirect_uri?code=<one-time code>.
 * - POST v1/enroll/mobile: registers a user from the register fields (email, password required;
 *   400 {errors:[{code: "msg.username.taken"}]} for a known e-mail), mails a confirmation link
 *   (MailValidationHandler) and answers {token, userId, isErp: false} without signing in.
 * - POST v1/forgetPassword?email=: mails a six-digit code ([recoveryCodes]) to a confirmed user;
 *   answers {emailVerified, emailSent}. POST v1/changePassword?code= {password} sets it once:
 *   {result, error}; without a code, {oldPassword, password} changes the signed-in user's password.
 * - POST v1/logout: signs the device out; answers a new token {token, loggedIn: false}.
 * - GET / PATCH / DELETE v1/profile: the signed-in user's profile (OneUser fields); PATCH stores the
 *   non-null fields sent; DELETE removes the user, signs the device out and answers {token}.
 *   401 without a signed-in user.
 * - v2/connect?to=erpConnector&process=passwordRecovery: the ERP password recovery (mode
 *   LOAD_AUTHENTICATION -> the form fields; SUBMIT_AUTHENTICATION with customer number and zip code
 *   of an ERP customer -> objectHash, and a short-term access key mailed ([accessKeys]);
 *   RECOVER_PASSWORD with both -> the user's new password).
 */
package de.galsator.stub

import com.google.gson.JsonObject
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

internal class AccountHandler(private val backend: StubBackend) {

    /** An ERP customer account linked to a user: what the ERP password recovery asks for. */
    data class ErpCustomer(val customerNumber: String, val zipCode: String)

    class User(
        val userId: Int,
        val email: String,
        var password: String,
        var confirmed: Boolean = false,
        val profile: JsonObject = JsonObject(),
        val erp: ErpCustomer? = null,
    )

    /** Users by e-mail address (lower case). */
    val users: MutableMap<String, User> = ConcurrentHashMap()

    /** The signed-in user's e-mail of each device, by deviceIdentifier. */
    val sessions: MutableMap<String, String> = ConcurrentHashMap()

    /** Password reset codes mailed and not used yet, to the e-mail address they were sent to. */
    val recoveryCodes: MutableMap<String, String> = ConcurrentHashMap()

    /** Short-term access keys the ERP mailed, by the objectHash of the recovery they belong to. */
    val accessKeys: MutableMap<String, String> = ConcurrentHashMap()

    private val recoveries: MutableMap<String, String> = ConcurrentHashMap() // objectHash -> e-mail
    private val webCodes: MutableMap<String, Pair<String, String>> = ConcurrentHashMap() // code -> (e-mail, challenge)
    private val nextUserId = AtomicInteger(1000)
    private val random = SecureRandom()

    init {
        File(backend.dataDir, "account-users.json").takeIf { it.isFile }?.let { file ->
            backend.gson.fromJson(file.readText(), Array<JsonObject>::class.java).forEach { seed ->
                val email = seed.get("email").asString
                val profile = seed.deepCopy().apply { remove("password"); remove("confirmed"); remove("erp") }
                users[email.lowercase()] = User(
                    seed.get("userId").asInt, email, seed.get("password").asString, seed.get("confirmed")?.asBoolean ?: true,
                    profile, seed.getAsJsonObject("erp")?.let { backend.gson.fromJson(it, ErpCustomer::class.java) },
                )
            }
        }
        handlers[backend] = this
    }

    /** The endpoints, each a route of the server. */
    val routes: Array<StubHandler> = arrayOf(
        route("/v1/auth") { call -> post(call) { login(call) } },
        route("/oauth/authorize") { call -> webLogin(call) },
        route("/v1/enroll/mobile") { call -> post(call) { enroll(call) } },
        route("/v1/forgetPassword") { call -> post(call) { forgotPassword(call) } },
        route("/v1/changePassword") { call -> post(call) { changePassword(call) } },
        route("/v1/logout") { call -> post(call) { logout(call) } },
        route("/v1/profile") { call -> profile(call) },
    )

    /** The ERP password recovery, served through v2/connect. */
    val passwordRecovery: ConnectService = object : ConnectService {
        override val service = "erpConnector/passwordRecovery"
        override fun handle(call: Call) = post(call) { recoverErpPassword(call) }
    }

    private fun route(path: String, handle: (Call) -> Unit) = object : StubHandler {
        override val path = path
        override fun handle(call: Call) =
            if (call.path.trimEnd('/') != path) call.error(404, "No endpoint ${call.path}") else handle(call)
    }

    private fun post(call: Call, handle: () -> Unit) =
        if (call.method != "POST") call.error(405, "Method ${call.method} not allowed") else handle()

    private fun login(call: Call) {
        val device = backend.deviceOf(call) ?: return call.error(401, "Unknown or missing bearer token")
        val body = call.json() as? JsonObject ?: return call.error(400, "Body must be a JSON object")
        val user = if (body.has("code")) {
            val (email, challenge) = webCodes.remove(body.string("code")) ?: return loginError(call)
            if (challenge != s256(body.string("codeVerifier").orEmpty())) return loginError(call)
            users[email.lowercase()]
        } else {
            users[body.string("email")?.lowercase()]?.takeIf { it.password == body.string("password") }
        }
        if (user == null || !isConfirmed(user)) return loginError(call)
        sessions[device.deviceIdentifier]?.takeIf { !it.equals(user.email, true) }
            ?.let { return call.error(409, "Device is signed in as another user") }
        sessions[device.deviceIdentifier] = user.email
        val token = reissue(device, loggedIn = true)
        call.respond(200, mapOf("token" to token, "userId" to user.userId, "isErp" to (user.erp != null)))
    }

    private fun loginError(call: Call) = call.respond(401, mapOf("error" to "E-Mail-Adresse oder Passwort ist falsch."))

    private fun isConfirmed(user: User) = user.confirmed || user.email in backend.confirmedEmails

    /** The web login page, and its form's answer: a redirect to redirect_uri with a one-time code. */
    private fun webLogin(call: Call) {
        if (call.method == "GET") {
            val hidden = listOf("redirect_uri", "code_challenge").joinToString("") {
                """<input type="hidden" name="$it" value="${call.query[it].orEmpty()}">"""
            }
            return call.respondText(200, "text/html; charset=utf-8",
                """<html><body><form method="post">$hidden<input name="email"><input name="password" type="password"><button>Anmelden</button></form></body></html>""")
        }
        val form = call.body.split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val user = users[form["email"]?.lowercase()]?.takeIf { it.password == form["password"] && isConfirmed(it) }
        val redirect = form["redirect_uri"]
        when {
            redirect.isNullOrBlank() || form["code_challenge"].isNullOrBlank() -> call.error(400, "redirect_uri and code_challenge are required")
            user == null -> call.respondText(401, "text/html; charset=utf-8", "<html><body>Anmeldung fehlgeschlagen</body></html>")
            else -> {
                val code = UUID.randomUUID().toString()
                webCodes[code] = user.email to form.getValue("code_challenge")
                val location = redirect + (if ('?' in redirect) "&" else "?") + "code=" + URLEncoder.encode(code, "UTF-8")
                call.respondText(302, "text/html", "", mapOf("Location" to location))
            }
        }
    }

    private fun enroll(call: Call) {
        val device = backend.deviceOf(call) ?: return call.error(401, "Unknown or missing bearer token")
        val body = call.json() as? JsonObject ?: return call.error(400, "Body must be a JSON object")
        val email = body.string("email")
        val password = body.string("password")
        when {
            email.isNullOrBlank() || password.isNullOrBlank() -> call.respond(400, badRequest(
                "msg.field.required", "email", "Angaben fehlen", "E-Mail-Adresse und Passwort sind erforderlich.",
            ))
            users.containsKey(email.lowercase()) -> call.respond(400, badRequest(
                "msg.username.taken", "email", "Bereits registriert", "Zu dieser E-Mail-Adresse gibt es schon ein Konto.",
            ))
            else -> {
                val profile = JsonObject()
                body.entrySet().filter { (key, value) -> key !in setOf("password", "password_repeat") && value.isJsonPrimitive }
                    .forEach { (key, value) -> profile.add(key, value) }
                body.string("lastname")?.let { profile.addProperty("lastName", it) }
                val user = User(nextUserId.incrementAndGet(), email, password, confirmed = false, profile = profile)
                profile.addProperty("userId", user.userId)
                users[email.lowercase()] = user
                backend.confirmationLink(email)
                call.respond(200, mapOf("token" to device.token, "userId" to user.userId, "isErp" to false))
            }
        }
    }

    private fun badRequest(code: String, field: String, subject: String, body: String) = mapOf(
        "message" to body,
        "errors" to listOf(mapOf("code" to code, "codes" to listOf(code), "field" to field, "defaultMessage" to body,
            "objectName" to "enrollment", "subject" to subject, "body" to body)),
    )

    private fun forgotPassword(call: Call) {
        val user = users[call.query["email"]?.lowercase()]?.takeIf { isConfirmed(it) }
        if (user != null) recoveryCodes[(0 until 6).joinToString("") { random.nextInt(10).toString() }] = user.email
        call.respond(200, mapOf("emailVerified" to (user != null), "emailSent" to (user != null)))
    }

    private fun changePassword(call: Call) {
        val body = call.json() as? JsonObject
        val password = body?.string("password")
        if (call.query["code"] == null && body?.has("oldPassword") == true) return changeOwnPassword(call, body)
        val email = call.query["code"]?.let { recoveryCodes[it] }
        when {
            email == null -> call.respond(200, mapOf("result" to "Der Code ist ungültig oder abgelaufen.", "error" to true))
            password.isNullOrBlank() -> call.respond(200, mapOf("result" to "Das Passwort fehlt.", "error" to true))
            else -> {
                recoveryCodes.remove(call.query["code"])
                users[email.lowercase()]?.password = password
                call.respond(200, mapOf("result" to "Das Passwort wurde geändert.", "error" to false))
            }
        }
    }

    /** The signed-in user's change: {oldPassword, password}; 400 {result} for a wrong old password. */
    private fun changeOwnPassword(call: Call, body: JsonObject) {
        val device = backend.deviceOf(call) ?: return call.error(401, "Unknown or missing bearer token")
        val user = sessions[device.deviceIdentifier]?.let { users[it.lowercase()] }
            ?: return call.error(401, "No user signed in on this device")
        val password = body.string("password")
        when {
            user.password != body.string("oldPassword") -> call.respond(400, mapOf("result" to "Das alte Passwort ist falsch."))
            password.isNullOrBlank() -> call.respond(400, mapOf("result" to "Das neue Passwort fehlt."))
            else -> {
                user.password = password
                call.respond(200, mapOf("result" to "Das Passwort wurde geändert."))
            }
        }
    }

    private fun logout(call: Call) {
        val device = backend.deviceOf(call) ?: return call.error(401, "Unknown or missing bearer token")
        sessions.remove(device.deviceIdentifier)
        call.respond(200, mapOf("token" to reissue(device, loggedIn = false), "loggedIn" to false, "isErp" to false))
    }

    private fun profile(call: Call) {
        val device = backend.deviceOf(call) ?: return call.error(401, "Unknown or missing bearer token")
        val user = sessions[device.deviceIdentifier]?.let { users[it.lowercase()] }
            ?: return call.error(401, "No user signed in on this device")
        when (call.method) {
            "GET" -> call.respondJson(200, backend.gson.toJson(user.profile))
            "PATCH" -> {
                val changes = call.json() as? JsonObject ?: return call.error(400, "Body must be a JSON object")
                changes.entrySet().filter { (key, value) -> !value.isJsonNull && key !in setOf("userId", "email") }
                    .forEach { (key, value) -> user.profile.add(key, value) }
                call.respondJson(200, backend.gson.toJson(user.profile))
            }
            "DELETE" -> {
                users.remove(user.email.lowercase())
                sessions.remove(device.deviceIdentifier)
                call.respond(200, mapOf("token" to reissue(device, loggedIn = false)))
            }
            else -> call.error(405, "Method ${call.method} not allowed")
        }
    }

    private fun recoverErpPassword(call: Call) {
        val body = call.json() as? JsonObject ?: return call.error(400, "Body must be a JSON object")
        when (body.string("mode")) {
            "LOAD_AUTHENTICATION" -> call.respond(200, mapOf("objectHash" to UUID.randomUUID().toString(), "formFields" to listOf(
                formField("customerNumber", "Kundennummer", 1), formField("zipCode", "Postleitzahl", 2),
            )))
            "SUBMIT_AUTHENTICATION" -> {
                val values = body.getAsJsonArray("formFields")?.map { it.asJsonObject }.orEmpty()
                    .associate { it.string("key") to fieldValue(it) }
                val user = users.values.firstOrNull { user ->
                    user.erp != null && user.erp.customerNumber == values["customerNumber"] && user.erp.zipCode == values["zipCode"]
                } ?: return call.error(404, "No customer with this customer number and zip code")
                val objectHash = UUID.randomUUID().toString()
                recoveries[objectHash] = user.email
                accessKeys[objectHash] = (0 until 8).joinToString("") { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)].toString() }
                call.respond(200, mapOf("objectHash" to objectHash))
            }
            "RECOVER_PASSWORD" -> {
                val objectHash = body.string("objectHash")
                val email = objectHash?.let { recoveries[it] }
                val password = body.string("newPassword")
                if (email == null || password.isNullOrBlank() || accessKeys[objectHash] != body.string("shortTermAccessKey")) {
                    return call.error(400, "Unknown recovery or wrong short-term access key")
                }
                recoveries.remove(objectHash)
                accessKeys.remove(objectHash)
                users[email.lowercase()]?.password = password
                call.respond(200, mapOf("objectHash" to objectHash))
            }
            else -> call.error(400, "Unknown mode ${body.string("mode")}")
        }
    }

    private fun formField(key: String, label: String, order: Int) = mapOf(
        "key" to key, "type" to "TEXT_BOX", "label" to label, "order" to order, "optional" to false, "masked" to false, "readOnly" to false,
    )

    private fun fieldValue(field: JsonObject): String? =
        field.getAsJsonArray("formFieldValues")?.firstOrNull()?.asJsonObject?.string("value") ?: field.string("value")

    /** A new token for [device], with its signed-in flag. */
    private fun reissue(device: StubBackend.Device, loggedIn: Boolean): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val payload = backend.gson.toJson(mapOf("sub" to device.deviceIdentifier, "loggedIn" to loggedIn, "jti" to UUID.randomUUID().toString()))
        val token = encoder.encodeToString("""{"alg":"none"}""".toByteArray()) + "." +
            encoder.encodeToString(payload.toByteArray()) + "." + encoder.encodeToString(ByteArray(16).also(random::nextBytes))
        backend.tokens[token] = device.deviceIdentifier
        backend.devices[device.deviceIdentifier] = device.copy(token = token, loggedIn = loggedIn)
        return token
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, AccountHandler>())

        /** The account API of [backend], for tests that read mails or change users. */
        fun of(backend: StubBackend): AccountHandler = handlers.getValue(backend)

        /** The PKCE S256 code challenge of [verifier]. */
        fun s256(verifier: String): String = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
    }
}
