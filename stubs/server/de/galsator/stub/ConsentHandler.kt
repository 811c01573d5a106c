/*
 * Stand-in (stubs/) for the consent API the app calls through BackendAPI.getConsent and the
 * consent widget's ConsentAPI, on v1/consents for the device whose bearer token the call carries
 * (401 without a known one):
 * - GET answers the device's stored consents [{consentId, consentValue, timeStamp}] ([] before any);
 * - POST takes [{consentId, consentValue}], stores each value with the time it was set (replacing
 *   the earlier value of the same id) and answers the device's whole stored list;
 * - v1/consents/{id} (the DynamicTariffs price alerts): PUT {consentValue} stores that one consent the
 *   same way, GET answers {consentValue} of it ({} before any).
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class ConsentHandler(private val backend: StubBackend) : StubHandler {
    override val path = "/v1/consents"

    override fun handle(call: Call) {
        val id = call.path.trimEnd('/').removePrefix(path)
        if (id.isNotEmpty() && id.removePrefix("/").toLongOrNull() == null) return call.error(404, "No endpoint ${call.path}")
        val device = backend.deviceOf(call) ?: return call.error(401, "Unknown or missing bearer token")
        if (id.isNotEmpty()) return single(call, device.deviceIdentifier, id.removePrefix("/").toLong())
        when (call.method) {
            "GET" -> call.respond(200, backend.consents[device.deviceIdentifier].orEmpty())
            "POST" -> update(call, device.deviceIdentifier)
            else -> call.error(405, "Method ${call.method} not allowed")
        }
    }

    private fun update(call: Call, deviceId: String) {
        val items = (call.json() as? JsonArray)?.map { it as? JsonObject }
        val now = System.currentTimeMillis()
        val updates = items?.mapNotNull { item ->
            val id = item?.get("consentId")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asLong
            val value = item?.get("consentValue")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
            if (id != null && value != null) StubBackend.Consent(id, value, now) else null
        }
        if (items == null || updates == null || updates.size != items.size) {
            return call.error(400, "Body must be a list of {consentId: number, consentValue: boolean}")
        }
        val stored = backend.consents[deviceId].orEmpty().associateBy { it.consentId } + updates.associateBy { it.consentId }
        backend.consents[deviceId] = stored.values.sortedBy { it.consentId }
        call.respond(200, backend.consents.getValue(deviceId))
    }

    private fun single(call: Call, deviceId: String, consentId: Long) {
        when (call.method) {
            "GET" -> Unit
            "PUT" -> {
                val value = (call.json() as? JsonObject)?.get("consentValue")
                    ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
                    ?: return call.error(400, "Body must be {consentValue: boolean}")
                val others = backend.consents[deviceId].orEmpty().filter { it.consentId != consentId }
                backend.consents[deviceId] = (others + StubBackend.Consent(consentId, value, System.currentTimeMillis())).sortedBy { it.consentId }
            }
            else -> return call.error(405, "Method ${call.method} not allowed")
        }
        val consent = backend.consents[deviceId].orEmpty().firstOrNull { it.consentId == consentId }
        call.respond(200, consent?.let { mapOf("consentValue" to it.consentValue) } ?: emptyMap<String, Any>())
    }
}
