/*
 * Stand-in (stubs/) for the lottery connector the code generator widget calls through
 * CodeGeneratorConnectApi: GET v2/connect?to=lotteryService&version=1 with codeDonationWidgetId,
 * codeDonationUserId and process = "checkCode" | "getCode" (served through ConnectHandler).
 * Each campaign (seeded from data/codegenerator-campaigns.json, by widget id) holds a pool of codes,
 * an interval length with a limit for all participants and one per participant, and a daily
 * participation time. The campaign window is the widget's own campaignStart/campaignEnd in the
 * config this backend serves, so app and server agree on it.
 * - checkCode answers {codeAvailable: true} when a code may be issued now to this participant, else
 *   {codeAvailable: false, errorEnum} with NOT_STARTED, FINISHED, OUT_OF_TIME, CODE_LIMIT,
 *   INTERVAL_CODE_LIMIT or INTERVAL_CODE_LIMIT_USER (checked in that order);
 * - getCode checks the same, then takes the next code from the pool, records it for the participant
 *   and answers {code, codeAvailable: true, codeUrl}.
 * The participant is the user id sent, or, when it is empty, the device of the bearer token.
 * An unknown widget id is answered with 404, a missing or unknown process with 400.
 */
package de.galsator.stub

import com.google.gson.JsonParser
import java.io.File
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class CodeGeneratorHandler(private val backend: StubBackend) : ConnectService {
    override val service = "lotteryService"

    data class Campaign(
        val widgetId: Long,
        val codes: List<String>,
        val codeUrl: String? = null,
        val intervalMillis: Long = 86_400_000,
        val intervalCodeLimit: Int = Int.MAX_VALUE,
        val intervalCodeLimitUser: Int = Int.MAX_VALUE,
        val participationFrom: String = "00:00",
        val participationUntil: String = "24:00",
        val timeZone: String = "Europe/Berlin",
    )

    data class IssuedCode(val widgetId: Long, val code: String, val participant: String, val time: Long)

    /** Campaigns by widget id; tests may replace entries. */
    val campaigns: MutableMap<Long, Campaign> = ConcurrentHashMap()

    /** Every code issued, in order. */
    val issued: MutableList<IssuedCode> = CopyOnWriteArrayList()

    /** The server's clock; tests may set it. */
    var now: () -> Long = System::currentTimeMillis

    private data class CodeAnswer(val code: String?, val codeAvailable: Boolean, val codeUrl: String?, val errorEnum: String?)

    init {
        File(backend.dataDir, "codegenerator-campaigns.json").takeIf { it.isFile }?.let { file ->
            backend.gson.fromJson(file.readText(), Array<Campaign>::class.java).forEach { campaigns[it.widgetId] = it }
        }
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val widgetId = call.query["codeDonationWidgetId"]?.toLongOrNull()
        val campaign = widgetId?.let { campaigns[it] } ?: return call.error(404, "No campaign for widget $widgetId")
        val window = campaignWindow(campaign.widgetId) ?: return call.error(404, "Widget $widgetId has no campaign window")
        val participant = call.query["codeDonationUserId"].orEmpty().ifEmpty { null }?.let { "user:$it" }
            ?: backend.deviceOf(call)?.let { "device:${it.deviceIdentifier}" } ?: "anonymous"
        when (call.query["process"]) {
            "checkCode" -> synchronized(this) {
                call.respond(200, refusal(campaign, window, participant)?.let(::refused) ?: CodeAnswer(null, true, null, null))
            }
            "getCode" -> synchronized(this) {
                refusal(campaign, window, participant)?.let { return call.respond(200, refused(it)) }
                val code = campaign.codes.first { code -> issued.none { it.widgetId == campaign.widgetId && it.code == code } }
                issued += IssuedCode(campaign.widgetId, code, participant, now())
                call.respond(200, CodeAnswer(code, true, campaign.codeUrl?.replace("{code}", code), null))
            }
            else -> call.error(400, "Unknown process ${call.query["process"]}")
        }
    }

    private fun refused(errorEnum: String) = CodeAnswer(null, false, null, errorEnum)

    /** Why no code may be issued to [participant] now, or null when one may. */
    private fun refusal(campaign: Campaign, window: LongRange, participant: String): String? {
        val time = now()
        val ofCampaign = issued.filter { it.widgetId == campaign.widgetId }
        val interval = (time - window.first) / campaign.intervalMillis
        val inInterval = ofCampaign.filter { (it.time - window.first) / campaign.intervalMillis == interval }
        return when {
            time < window.first -> "NOT_STARTED"
            time > window.last -> "FINISHED"
            !participationTime(campaign, time) -> "OUT_OF_TIME"
            ofCampaign.size >= campaign.codes.size -> "CODE_LIMIT"
            inInterval.size >= campaign.intervalCodeLimit -> "INTERVAL_CODE_LIMIT"
            inInterval.count { it.participant == participant } >= campaign.intervalCodeLimitUser -> "INTERVAL_CODE_LIMIT_USER"
            else -> null
        }
    }

    /** Whether [time] lies in the daily participation time (from inclusive, until exclusive; "24:00" is the day's end). */
    private fun participationTime(campaign: Campaign, time: Long): Boolean {
        val minute = Instant.ofEpochMilli(time).atZone(ZoneId.of(campaign.timeZone)).toLocalTime().let { it.hour * 60 + it.minute }
        val from = minutes(campaign.participationFrom)
        val until = minutes(campaign.participationUntil)
        return if (from <= until) minute in from until until else minute >= from || minute < until
    }

    private fun minutes(hhmm: String): Int =
        if (hhmm == "24:00") 24 * 60 else LocalTime.parse(hhmm).let { it.hour * 60 + it.minute }

    /** campaignStart..campaignEnd (epoch ms) of the widget in the configs this backend serves. */
    private fun campaignWindow(widgetId: Long): LongRange? =
        backend.configs.values.asSequence().mapNotNull { config ->
            val widget = JsonParser.parseString(config).asJsonObject.getAsJsonArray("pages")
                ?.flatMap { it.asJsonObject.getAsJsonArray("widgets") ?: emptyList() }
                ?.map { it.asJsonObject }?.firstOrNull { it.get("id")?.asLong == widgetId } ?: return@mapNotNull null
            val values = widget.getAsJsonArray("configValues")?.map { it.asJsonObject }.orEmpty()
            fun value(key: String) = values.firstOrNull { it.get("key")?.asString == key }?.get("value")?.asString?.toLongOrNull()
            val start = value("campaignStart") ?: return@mapNotNull null
            val end = value("campaignEnd") ?: return@mapNotNull null
            start..end
        }.firstOrNull()

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, CodeGeneratorHandler>())

        /** The lottery service of [backend], for tests that set its campaigns or clock. */
        fun of(backend: StubBackend): CodeGeneratorHandler = handlers.getValue(backend)
    }
}
