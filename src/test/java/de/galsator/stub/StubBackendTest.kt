/*
 * Each test gets its own StubBackend through the field initialiser, because JUnit 4 makes a new
 * instance per test, and @After stops it, so devices, consents and recorded requests never carry
 * over between tests. Requests go over real HTTP with OkHttp to stub.url. register obtains the
 * token that the guarded endpoints need as a Bearer header. Each test checks both the HTTP answer
 * and the state the stub records: devices, confirmedEmails and requests.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stand-in backend answers the app's calls from what it holds and stores what it is sent. */
class StubBackendTest {

    private val stub = StubBackend.start()
    private val client = OkHttpClient()
    private val json = "application/json".toMediaType()

    @After
    fun stop() = stub.stop()

    /**
     * A null body sends the method with no request body, as the GETs here do. A non-null token
     * adds the Authorization header. use closes the response once its status and body text have
     * been read.
     */
    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, String> {
        val request = Request.Builder().url(stub.url + path)
            .method(method, body?.toRequestBody(json))
            .apply { token?.let { header("Authorization", "Bearer $it") } }
            .build()
        return client.newCall(request).execute().use { it.code to it.body!!.string() }
    }

    /**
     * This sends no token. It asserts 200 and returns the "token" field of the answer, which later
     * calls pass back.
     */
    private fun register(deviceId: String): String {
        val (code, body) = call(
            "POST", "/v1/register/mobile?appIdentifier=de.galsator.endiosone",
            """{"platform":"ANDROID","osInfo":"15","deviceInfo":"Pixel Google","deviceIdentifier":"$deviceId","pushNotificationToken":null,"activeConfigurationId":"119"}""",
        )
        assertEquals(200, code)
        return JsonParser.parseString(body).asJsonObject["token"].asString
    }

    @Test
    fun servesTheConfigOfId119FromItsData() {
        val (code, body) = call("GET", "/v1/configuration/119")
        assertEquals(200, code)
        val config = JsonParser.parseString(body).asJsonObject
        assertEquals(119, config["id"].asInt)
        assertEquals(2, config["pages"].asJsonArray.size())
        assertEquals(404, call("GET", "/v1/configuration/4711").first)
    }

    @Test
    fun registrationIssuesAJwsTokenAndRemembersTheDevice() {
        val token = register("device-1")
        // Three dot-separated parts are the header, payload and signature of a JWS in compact
        // form.
        assertEquals(3, token.split('.').size)
        assertEquals("device-1", stub.devices.getValue("device-1").deviceIdentifier)
        assertEquals("de.galsator.endiosone", stub.devices.getValue("device-1").appIdentifier)

        // Registering again with the token updates the same device and returns the same token.
        // Without a token the call is refused with 401.
        val (code, body) = call("POST", "/v1/register/mobile", """{"pushNotificationToken":"push-1"}""", token)
        assertEquals(200, code)
        assertEquals(token, JsonParser.parseString(body).asJsonObject["token"].asString)
        assertEquals("push-1", stub.devices.getValue("device-1").pushNotificationToken)
        assertEquals(401, call("POST", "/v1/register/mobile", """{"pushNotificationToken":"push-2"}""").first)
    }

    @Test
    fun consentsAreStoredPerDevice() {
        val token = register("device-2")
        assertEquals(200 to "[]", call("GET", "/v1/consents", token = token))

        val (code, body) = call("POST", "/v1/consents", """[{"consentId":1,"consentValue":true},{"consentId":2,"consentValue":false}]""", token)
        assertEquals(200, code)
        assertEquals(2, JsonParser.parseString(body).asJsonArray.size())
        // This changes consent 2 to true. The read below still lists two entries, one per
        // consentId, so a repeated id replaces its value.
        call("POST", "/v1/consents", """[{"consentId":2,"consentValue":true}]""", token)

        val stored = JsonParser.parseString(call("GET", "/v1/consents", token = token).second) as JsonArray
        assertEquals(listOf(1L to true, 2L to true), stored.map { (it as JsonObject).let { c -> c["consentId"].asLong to c["consentValue"].asBoolean } })
        assertEquals(401, call("GET", "/v1/consents").first)
    }

    @Test
    fun aMailLinkConfirmsItsAddressOnce() {
        val link = stub.confirmationLink("kim@example.org")
        // Only the path is kept, so the call goes to the local server at stub.url.
        val path = link.substringAfter("https://api.galsator.one")
        assertEquals(200, call("GET", path).first)
        assertTrue("kim@example.org" in stub.confirmedEmails)
        // The same link answers 404 the second time, so each address is confirmed through it once.
        assertEquals(404, call("GET", path).first)
    }

    @Test
    fun pathsTheAppDoesNotCallAreNotServed() {
        assertEquals(404, call("GET", "/v1/unknown").first)
        // A served path with a method it does not take gives 405, and an unknown path gives 404.
        // Both are still recorded, in call order.
        assertEquals(405, call("DELETE", "/v1/configuration/119").first)
        assertEquals(listOf("GET /v1/unknown", "DELETE /v1/configuration/119"), stub.requests.map { "${it.method} ${it.path}" })
    }
}
