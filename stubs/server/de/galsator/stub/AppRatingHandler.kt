/*
 * Stand-in (stubs/) for the written-feedback mail the app's rating screen sends through AppRatingAPI:
 * POST v1/email/appRating with {"emailBody": text}, from a registered device (bearer token; 401
 * without one). The backend mails the text to the operator; here it keeps each accepted feedback in
 * [feedbacks] and answers 200 with no body. A missing or blank text, or one longer than the
 * feedbackCharacterLimit of the app rating in the config it serves (config 119), is refused with 400.
 */
package de.galsator.stub

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList

internal class AppRatingHandler(private val backend: StubBackend) : StubHandler {
    override val path = "/v1/email/appRating"

    data class Feedback(val deviceIdentifier: String, val text: String)

    /** The feedback mails received, oldest first. */
    val feedbacks: MutableList<Feedback> = CopyOnWriteArrayList()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.path.trimEnd('/') != path) return call.error(404, "No endpoint ${call.path}")
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val device = backend.deviceOf(call) ?: return call.error(401, "Unknown or missing bearer token")
        val text = (call.json() as? JsonObject)?.get("emailBody")?.takeIf { it.isJsonPrimitive }?.asString
        val limit = characterLimit()
        when {
            text.isNullOrBlank() -> call.error(400, "emailBody must hold the feedback text")
            limit != null && text.length > limit -> call.error(400, "emailBody is longer than $limit characters")
            else -> {
                feedbacks += Feedback(device.deviceIdentifier, text)
                call.respondEmpty(200)
            }
        }
    }

    private fun characterLimit(): Int? = backend.configs["119"]?.let { config ->
        JsonParser.parseString(config).asJsonObject.getAsJsonObject("appRating")?.get("feedbackCharacterLimit")
            ?.takeIf { it.isJsonPrimitive }?.asInt
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, AppRatingHandler>())

        /** The feedback mailbox of [backend], for tests. */
        fun of(backend: StubBackend): AppRatingHandler = handlers.getValue(backend)
    }
}
