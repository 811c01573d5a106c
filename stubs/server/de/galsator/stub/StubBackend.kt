/*
 * Stand-in (stubs/) for the servers the app talks to: its config/registration API (configUrl) and
 * the content hub (contentHubUrl). One small HTTP server on 127.0.0.1, built on the JDK's
 * com.sun.net.httpserver and Gson, with one handler per API the app calls and only the endpoints
 * the app's Retrofit interfaces name. The handlers keep what the app sends in the maps below and
 * answer from them; configs are seeded from stubs/server/data. A test starts it with
 * StubBackend.start(), points the app at it with pointAppHere() (the system property
 * galsator.backend that the app's NetworkProvider reads), and stops it with stop().
 */
package de.galsator.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class StubBackend private constructor(private val server: HttpServer, val dataDir: File) {

    /** Base URL of this server, the value of the app's setting [SETTING]. */
    val url: String = "http://127.0.0.1:${server.address.port}"

    /** Config JSON by config id, seeded from dataDir/config-<id>.json; tests may replace entries. */
    val configs: MutableMap<String, String> = ConcurrentHashMap()

    /** Registered devices by their deviceIdentifier. */
    val devices: MutableMap<String, Device> = ConcurrentHashMap()

    /** Every token issued, to the deviceIdentifier it was issued for. */
    val tokens: MutableMap<String, String> = ConcurrentHashMap()

    /** Stored consents by deviceIdentifier. */
    val consents: MutableMap<String, List<Consent>> = ConcurrentHashMap()

    /** Mail confirmation codes not used yet, to the e-mail address they confirm. */
    val pendingConfirmations: MutableMap<String, String> = ConcurrentHashMap()

    /** E-mail addresses confirmed through the mail link. */
    val confirmedEmails: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Every request received, in order of arrival. */
    val requests: MutableList<RecordedRequest> = CopyOnWriteArrayList()

    internal val gson: Gson = GsonBuilder().serializeNulls().create()

    data class Device(
        val deviceIdentifier: String,
        val appIdentifier: String,
        val platform: String?,
        val osInfo: String?,
        val deviceInfo: String?,
        val pushNotificationToken: String?,
        val activeConfigurationId: String?,
        val token: String,
        val loggedIn: Boolean = false,
    )

    /** Field names as the app's ConsentResponseItem reads them. */
    data class Consent(val consentId: Long, val consentValue: Boolean, val timeStamp: Long)

    data class RecordedRequest(
        val method: String,
        val path: String,
        val query: String?,
        val authorization: String?,
        val body: String,
    )

    /** Sets the app's setting to this server, so the app's next OkHttpClient sends its calls here. */
    fun pointAppHere(): StubBackend = apply { System.setProperty(SETTING, url) }

    /** The device whose token the request carries as "Authorization: Bearer <token>", if any. */
    internal fun deviceOf(call: Call): Device? =
        call.bearerToken()?.let { tokens[it] }?.let { devices[it] }

    fun stop() {
        server.stop(0)
        if (System.getProperty(SETTING) == url) System.clearProperty(SETTING)
    }

    private fun route(handler: StubHandler) {
        server.createContext(handler.path) { exchange ->
            val call = Call(exchange, exchange.requestBody.readBytes().toString(Charsets.UTF_8), gson)
            requests += RecordedRequest(call.method, call.path, exchange.requestURI.rawQuery, call.header("Authorization"), call.body)
            try {
                handler.handle(call)
            } catch (e: Exception) {
                call.error(500, e.toString())
            } finally {
                exchange.close()
            }
        }
    }

    private fun loadData() {
        dataDir.listFiles()?.forEach { file ->
            Regex("config-(.+)\\.json").matchEntire(file.name)?.let { configs[it.groupValues[1]] = file.readText() }
        }
    }

    companion object {
        /** The app's setting (a system property) that points its hosts at a stand-in backend. */
        const val SETTING = "galsator.backend"

        /** stubs/server/data below the working directory (the project root under Maven), unless galsator.stub.data says otherwise. */
        fun defaultDataDir(): File = File(System.getProperty("galsator.stub.data") ?: "stubs/server/data")

        /** Starts a server on a free port of 127.0.0.1 (or on [port]). */
        fun start(dataDir: File = defaultDataDir(), port: Int = 0): StubBackend {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val backend = StubBackend(server, dataDir)
            backend.loadData()
            listOf(
                NotFoundHandler(),
                ConfigHandler(backend),
                ImageHandler(backend),
                RegistrationHandler(backend),
                ConsentHandler(backend),
                AppRatingHandler(backend),
                MailValidationHandler(backend),
                WebviewHandler(backend),
                SmartWebViewHandler(backend),
                SyrconHandler(backend),
                WindAndSurfHandler(backend),
                GarbageCalendarHandler(backend),
                GarbageCalendarHandler.of(backend).notifications,
                *AccountHandler(backend).routes,
                ConnectHandler(CodeGeneratorHandler(backend), SmartLoyaltyHandler(backend), DipkoPoolHandler(backend), *SimplyXHandler(backend).services, *LotteryHandler(backend).services, DonationPlatformHandler(backend), MessagesHandler(backend), AccountHandler.of(backend).passwordRecovery, WeatherHandler(backend), InvoicesHandler(backend), ContextSwitchHandler(backend), CssContractsHandler(backend), BudgetBillingHandler(backend), ParkingHandler(backend), PharmaciesHandler(backend), CinemaHandler(backend), *CssProfileHandler(backend).services, EChargingHandler(backend), GeocodingHandler(backend), AnylineHandler(backend), AnalyticsHandler(backend), *BadersuiteHandler(backend).services, BankDataHandler(backend), OfferWorldHandler(backend).paperCard, IncidentReportingHandler(backend), *DipkoParkingHandler(backend).services, ConsumptionHandler(backend), *DynamicTariffsHandler(backend).services, EnergyPriceCapHandler(backend), *AnonMeterHandler(backend).services, CssMeterHandler(backend)),
                ConnectHandler(NewsHandler(backend), PushHistoryHandler(backend), PublicTransportHandler(backend), OfferWorldHandler.of(backend), path = "/v1/connect", selector = "name"),
                GraphqlHandler(ContentHandler(backend), SmartParkingHandler(backend), EventsHandler(backend), PharmaciesHandler.of(backend), CityGuideHandler(backend), OffersHandler(backend), PublicTransportContentHandler(backend), FaqHandler(backend)),
                DirectionsHandler(backend),
                WidgetSettingsHandler(backend),
                SigfoxHandler(backend),
                PlacesHandler(backend),
            ).forEach(backend::route)
            server.start()
            return backend
        }
    }
}

/** One API of the backend, served under [path] (a prefix; the handler checks the rest). */
internal interface StubHandler {
    val path: String
    fun handle(call: Call)
}

/** Answers every path that no API serves. */
internal class NotFoundHandler : StubHandler {
    override val path = "/"
    override fun handle(call: Call) = call.error(404, "No endpoint ${call.method} ${call.path}")
}

/** One request with its body already read, and the ways to answer it. */
internal class Call(private val exchange: HttpExchange, val body: String, private val gson: Gson) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.path

    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { part ->
            URLDecoder.decode(part.substringBefore('='), "UTF-8") to URLDecoder.decode(part.substringAfter('=', ""), "UTF-8")
        }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun bearerToken(): String? =
        header("Authorization")?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()

    /** The body as JSON, or null when it is empty or not JSON. */
    fun json(): JsonElement? = try {
        body.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }
    } catch (e: Exception) {
        null
    }

    fun respondJson(code: Int, json: String) {
        val bytes = json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    fun respond(code: Int, body: Any) = respondJson(code, gson.toJson(body))

    fun respondBytes(code: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    fun respondEmpty(code: Int) = exchange.sendResponseHeaders(code, -1)

    /** Answers [text] as [contentType] (e.g. an HTML page), with extra response [headers]. */
    fun respondText(code: Int, contentType: String, text: String, headers: Map<String, String> = emptyMap()) {
        headers.forEach { (name, value) -> exchange.responseHeaders.set(name, value) }
        exchange.responseHeaders.set("Content-Type", contentType)
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    fun error(code: Int, message: String) = respond(code, mapOf("status" to code, "message" to message))
}
