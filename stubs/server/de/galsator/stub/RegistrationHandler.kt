/*
 * Stand-in (stubs/) for the device registration API the app's BackendAPI calls, both on
 * POST v1/register/mobile:
 * - with ?appIdentifier=<bundle id> and a RegistrationInfo body: registers (or re-registers) the
 *   device by its deviceIdentifier, issues a new token and answers it as the app's JWSToken
 *   {token, loggedIn, isErp};
 * - without appIdentifier and with a {pushNotificationToken} body: the push token update of the
 *   device whose bearer token the call carries (401 without a known one); answers its JWSToken.
 * Tokens are compact JWS strings (base64url header.payload.HMAC-SHA256 signature).
 */
package de.galsator.stub

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal class RegistrationHandler(private val backend: StubBackend) : StubHandler {
    override val path = "/v1/register/mobile"

    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val issued = AtomicLong()

    override fun handle(call: Call) {
        val body = call.json() as? JsonObject
        when {
            call.path.trimEnd('/') != path -> call.error(404, "No endpoint ${call.path}")
            call.method != "POST" -> call.error(405, "Method ${call.method} not allowed")
            body == null -> call.error(400, "Body must be a JSON object")
            call.query.containsKey("appIdentifier") -> register(call, call.query.getValue("appIdentifier"), body)
            else -> updatePushToken(call, body)
        }
    }

    private fun register(call: Call, appIdentifier: String, body: JsonObject) {
        val deviceId = body.string("deviceIdentifier")
        if (deviceId.isNullOrBlank() || appIdentifier.isBlank()) {
            call.error(400, "deviceIdentifier and appIdentifier are required")
            return
        }
        val configId = body.string("activeConfigurationId")
        val device = StubBackend.Device(
            deviceIdentifier = deviceId,
            appIdentifier = appIdentifier,
            platform = body.string("platform"),
            osInfo = body.string("osInfo"),
            deviceInfo = body.string("deviceInfo"),
            pushNotificationToken = body.string("pushNotificationToken"),
            activeConfigurationId = configId,
            token = issueToken(deviceId, appIdentifier, configId),
            loggedIn = backend.devices[deviceId]?.loggedIn ?: false,
        )
        backend.devices[deviceId] = device
        backend.tokens[device.token] = deviceId
        call.respond(200, device.jwsToken())
    }

    private fun updatePushToken(call: Call, body: JsonObject) {
        val device = backend.deviceOf(call)
        val pushToken = body.string("pushNotificationToken")
        when {
            device == null -> call.error(401, "Unknown or missing bearer token")
            pushToken.isNullOrBlank() -> call.error(400, "pushNotificationToken is required")
            else -> {
                val updated = device.copy(pushNotificationToken = pushToken)
                backend.devices[device.deviceIdentifier] = updated
                call.respond(200, updated.jwsToken())
            }
        }
    }

    private fun StubBackend.Device.jwsToken() = mapOf("token" to token, "loggedIn" to loggedIn, "isErp" to false)

    private fun issueToken(deviceId: String, appIdentifier: String, configId: String?): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = mapOf(
            "sub" to deviceId,
            "aud" to appIdentifier,
            "cfg" to configId,
            "iat" to System.currentTimeMillis() / 1000,
            "jti" to issued.incrementAndGet(),
        )
        val payload = encoder.encodeToString(backend.gson.toJson(claims).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return "$header.$payload." + encoder.encodeToString(mac.doFinal("$header.$payload".toByteArray()))
    }
}

internal fun JsonObject.string(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
