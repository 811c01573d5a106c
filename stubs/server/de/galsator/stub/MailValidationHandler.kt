/*
 * Stand-in (stubs/) for the mail confirmation link the app opens through BackendAPI.confirmEmail
 * (a GET on the whole link, which names /v1/validate/mobile). The server hands out links with
 * confirmationLink(email); GET /v1/validate/mobile?token=<code> (or /v1/validate/mobile/<code>)
 * confirms that address once and answers 200 with no body; an unknown or used code gives 404.
 */
package de.galsator.stub

import java.util.UUID

internal class MailValidationHandler(private val backend: StubBackend) : StubHandler {
    override val path = "/v1/validate/mobile"

    override fun handle(call: Call) {
        val code = call.query["token"] ?: call.path.removePrefix(path).trim('/').takeIf { it.isNotEmpty() && '/' !in it }
        when {
            call.method != "GET" -> call.error(405, "Method ${call.method} not allowed")
            code == null -> call.error(400, "No confirmation code")
            else -> backend.pendingConfirmations.remove(code)?.let { email ->
                backend.confirmedEmails += email
                call.respondEmpty(200)
            } ?: call.error(404, "Unknown or already used confirmation code")
        }
    }
}

/**
 * A new confirmation link for [email], as the backend would mail it: on the app's API host
 * ([baseUrl]), which the app's setting sends to this server.
 */
fun StubBackend.confirmationLink(email: String, baseUrl: String = "https://api.galsator.one"): String {
    val code = UUID.randomUUID().toString()
    pendingConfirmations[code] = email
    return "$baseUrl/v1/validate/mobile?token=$code"
}
