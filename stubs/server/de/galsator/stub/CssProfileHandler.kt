/*
 * Stand-in (stubs/) for the ERP connector's customer profile and contract registration, which the
 * CssProfile widget calls through the galsator API (ConnectHandler services, see [services]):
 * - "erpConnector/profile": GET v2/connect?to=erpConnector&process=profile&version=2 answers the
 *   signed-in customer's form {objectHash, formFields}; PATCH with {objectHash, formFields} stores
 *   the values of the editable fields sent (a field sent without values keeps its value, but a
 *   check box field so sent has none checked): text and
 *   date fields their first value, radio / combo fields the option whose key (or text) was sent (its
 *   text becomes the field's defaultValues, which the app shows as the choice), check boxes their
 *   checked options. A required text field left blank or a value not matching the field's
 *   validation is refused with 400 {message}; nothing is stored then. Answers the stored form.
 * - "erpConnector/registerContractFields": GET ...&process=registerContractFields&version=1 answers
 *   {registerFields}.
 * - "erpConnector/registerContract": POST ...&process=registerContract&version=2 {formFields} checks
 *   the required register fields (non-blank, matching their validation; a combo value must be one
 *   of its options) and adds the contract to the customer's contracts: {id, objectHash,
 *   additionalFields, result}. 400 {message} for invalid fields, 409 for a contract number the
 *   customer has already registered.
 * Profiles and contracts are kept per signed-in user (AccountHandler's session of the bearer token's
 * device); the profile starts from data/cssprofile-erp.json with the values the user's account holds
 * (names, e-mail, customer number, salutation). No signed-in user: 401. mock=true answers the seed.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

internal class CssProfileHandler(private val backend: StubBackend) {

    /** The profile form {objectHash, formFields} of each user, by e-mail (lower case). */
    val profiles: MutableMap<String, JsonObject> = ConcurrentHashMap()

    /** The contracts each user registered (the field values sent, by key), by e-mail (lower case). */
    val contracts: MutableMap<String, MutableList<Map<String, String>>> = ConcurrentHashMap()

    private val seed: JsonObject = File(backend.dataDir, "cssprofile-erp.json").takeIf { it.isFile }
        ?.let { backend.gson.fromJson(it.readText(), JsonObject::class.java) } ?: JsonObject()
    private val nextId = AtomicLong(7001)

    val services: Array<ConnectService> = arrayOf(
        service("erpConnector/profile") { call, email -> profile(call, email) },
        service("erpConnector/registerContractFields") { call, _ ->
            if (call.method != "GET") return@service call.error(405, "Method ${call.method} not allowed")
            call.respond(200, mapOf("registerFields" to registerFields()))
        },
        service("erpConnector/registerContract") { call, email ->
            if (call.method != "POST") return@service call.error(405, "Method ${call.method} not allowed")
            registerContract(call, email)
        },
    )

    init {
        handlers[backend] = this
    }

    /** A service that answers only a signed-in user (or a mock call, with a null e-mail). */
    private fun service(name: String, handle: (Call, String?) -> Unit) = object : ConnectService {
        override val service = name
        override fun handle(call: Call) {
            if (call.query["mock"] == "true") return handle(call, null)
            val device = backend.deviceOf(call) ?: return call.error(401, "No customer session")
            val email = AccountHandler.of(backend).sessions[device.deviceIdentifier]?.lowercase()
                ?: return call.error(401, "No customer session")
            handle(call, email)
        }
    }

    private fun profile(call: Call, email: String?) {
        val profile = if (email == null) sampleProfile(null) else profiles.getOrPut(email) { sampleProfile(email) }
        when (call.method) {
            "GET" -> Unit
            "PATCH" -> {
                val sent = (call.json() as? JsonObject)?.getAsJsonArray("formFields")?.map { it.asJsonObject }
                    ?: return call.error(400, "Body must hold formFields")
                val fields = profile.getAsJsonArray("formFields").map { it.asJsonObject }.associateBy { it.text("key") }
                val changes = mutableListOf<() -> Unit>()
                for (field in sent) {
                    val stored = fields[field.text("key")]?.takeUnless { it.flag("readOnly") } ?: continue
                    val values = field.getAsJsonArray("formFieldValues")?.map { it.asJsonObject }.orEmpty()
                    if (values.isEmpty() && stored.text("type") != "CHECK_BOX") continue
                    when (stored.text("type")) {
                        "RADIO", "COMBO" -> {
                            val option = option(stored, values.first().text("value"))
                                ?: return call.error(400, "${stored.text("label")}: unknown choice")
                            changes += { stored.add("defaultValues", JsonArray().apply { add(option.text("value")) }) }
                        }
                        "CHECK_BOX" -> {
                            val checked = values.filter { !it.text("value").isNullOrBlank() }.mapNotNull { option(stored, it.text("key")) }
                            changes += { stored.add("defaultValues", JsonArray().apply { checked.forEach { add(it.text("value")) } }) }
                        }
                        else -> {
                            val value = values.first().text("value").orEmpty()
                            invalid(stored, value)?.let { return call.error(400, it) }
                            changes += { stored.add("formFieldValues", JsonArray().apply { add(valueOf(null, value)) }) }
                        }
                    }
                }
                changes.forEach { it() }
                profile.addProperty("objectHash", UUID.randomUUID().toString())
            }
            else -> return call.error(405, "Method ${call.method} not allowed")
        }
        call.respondJson(200, backend.gson.toJson(profile))
    }

    private fun registerContract(call: Call, email: String?) {
        val sent = (call.json() as? JsonObject)?.getAsJsonArray("formFields")?.map { it.asJsonObject }
            ?: return call.error(400, "Body must hold formFields")
        val values = sent.associate { field ->
            field.text("key").orEmpty() to field.getAsJsonArray("formFieldValues")?.map { it.asJsonObject }?.firstOrNull()?.text("value").orEmpty()
        }
        val contract = mutableMapOf<String, String>()
        for (field in registerFields().map { it.asJsonObject }.filter { !it.text("key").isNullOrBlank() && !it.flag("readOnly") }) {
            val key = field.text("key")!!
            val value = values[key].orEmpty()
            if (field.text("type") == "COMBO") {
                val option = option(field, value)
                if (option == null && (value.isNotBlank() || !field.flag("optional"))) return call.error(400, "${field.text("label")}: unknown choice")
                option?.let { contract[key] = it.text("key").orEmpty() }
            } else {
                invalid(field, value)?.let { return call.error(400, it) }
                if (value.isNotBlank()) contract[key] = value
            }
        }
        val mine = if (email == null) mutableListOf() else contracts.getOrPut(email) { mutableListOf() }
        if (mine.any { it["contractNumber"] == contract["contractNumber"] }) return call.error(409, "Contract already registered")
        mine += contract
        call.respond(200, mapOf(
            "id" to nextId.getAndIncrement(), "objectHash" to UUID.randomUUID().toString(),
            "additionalFields" to contract, "result" to "Der Vertrag wurde hinzugefügt.",
        ))
    }

    /** Why [value] is refused for the text or date [field], or null when it fits. */
    private fun invalid(field: JsonObject, value: String): String? {
        val validation = field.text("validation")
        return when {
            value.isBlank() && !field.flag("optional") -> "${field.text("label")}: required"
            value.isNotBlank() && !validation.isNullOrBlank() && !Regex(validation).matches(value) ->
                field.text("validationDescription") ?: "${field.text("label")}: invalid"
            else -> null
        }
    }

    /** The option of [field] whose key or text is [keyOrText]. */
    private fun option(field: JsonObject, keyOrText: String?): JsonObject? =
        field.getAsJsonArray("formFieldValues")?.map { it.asJsonObject }
            ?.firstOrNull { keyOrText != null && (it.text("key") == keyOrText || it.text("value").equals(keyOrText, ignoreCase = true)) }

    private fun registerFields(): JsonArray = seed.getAsJsonArray("registerFields")?.deepCopy() ?: JsonArray()

    /** The seed form, with the values [email]'s account holds. */
    private fun sampleProfile(email: String?): JsonObject {
        val account = email?.let { AccountHandler.of(backend).users[it] }
        val fields = seed.getAsJsonArray("profile")?.deepCopy() ?: JsonArray()
        fields.map { it.asJsonObject }.forEach { field ->
            val known = when (val key = field.text("key")) {
                "email" -> account?.email
                else -> account?.profile?.get(key)?.takeIf { it.isJsonPrimitive }?.asString
            } ?: return@forEach
            if (field.text("type") == "RADIO") {
                field.add("defaultValues", JsonArray().apply { add(known) })
            } else {
                field.add("formFieldValues", JsonArray().apply { add(valueOf(null, known)) })
            }
        }
        return JsonObject().apply {
            addProperty("objectHash", UUID.randomUUID().toString())
            add("formFields", fields)
        }
    }

    private fun valueOf(key: String?, value: String) = JsonObject().apply {
        add("key", key?.let { JsonPrimitive(it) } ?: com.google.gson.JsonNull.INSTANCE)
        addProperty("value", value)
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless(JsonElement::isJsonNull)?.asString
    private fun JsonObject.flag(name: String): Boolean = get(name)?.takeUnless(JsonElement::isJsonNull)?.asBoolean ?: false

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, CssProfileHandler>())

        /** The profile / contract registration of [backend], for tests. */
        fun of(backend: StubBackend): CssProfileHandler = handlers.getValue(backend)
    }
}
