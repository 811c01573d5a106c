/*
 * Stand-in (stubs/) for the offer world service of the galsator API, on the connector endpoint
 * v1/connect?name=offerWorld (served through ConnectHandler), which the large offers widget calls
 * with {requestOperation, <operation>PostRequest}. It keeps the redemptions and each card owner's
 * dependent users and enforces the limits:
 * - REDEEM {redemptionPostRequest: {offerId, userId?, code?}} records a redemption of a content hub
 *   offer by the main user (userId) or a dependent (invitation code); an offer with no redemptions
 *   left, or one this user (or dependent) has redeemed already, is refused (success false);
 * - CHECK {checkPostRequest: {offerIds}} answers offerChecks [{offerId, almostGone, left, redemptions}]
 *   (left -1: unlimited; almostGone: at most a tenth of the redemptions left);
 * - GETHISTORY {historyPostRequest: {userId?, limit, offerId?, code?}}: the redemptions of the
 *   dependent of that code, else of that main user, newest first, as historyItems
 *   [{offerId, title, saving, savingsType, date}];
 * - GETDEPENDENTUSER {getDependentUserPostRequest: {userId}}, CREATEDEPENDENTUSER
 *   {createDependentUserPostRequest: {userId, name}} (a blank name, or more than maxDependents, is
 *   refused with 400; a new dependent gets an invitation code), DELETEDEPENDENTUSER
 *   {deleteDependentUserPostRequest: {code, deletedBy}}, LOGINDEPENDENTUSER
 *   {loginDependentUserPostRequest: {code}} (an unknown code is refused).
 * [paperCard] serves DELETE v2/connect?to=erpConnector&process=paperCard (through the v2
 * ConnectHandler): it records that the signed-in user's paper card was given up after a redemption.
 * Seeded from data/offerworld.json: {maxDependents, limits: [{offerId, maxRedemptions, redemptions}]}
 * (offers without a limit are unlimited); offer names and savings come from the content hub's
 * offers (OffersHandler).
 */
package de.galsator.stub

import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class OfferWorldHandler(private val backend: StubBackend) : ConnectService {
    override val service = "offerWorld"

    data class Limit(val offerId: Int, val maxRedemptions: Int, val redemptions: Int = 0)
    data class Redemption(val offerId: Int, val userId: Int?, val code: String?, val date: Long)
    data class Dependent(val name: String, val code: String)
    private data class Seed(val maxDependents: Int = 5, val limits: List<Limit> = emptyList())

    private val seed: Seed = File(backend.dataDir, "offerworld.json").takeIf { it.isFile }
        ?.let { backend.gson.fromJson(it.readText(), Seed::class.java) } ?: Seed()

    /** Redemption limits by offer id; tests may change them. */
    val limits: MutableMap<Int, Limit> = ConcurrentHashMap(seed.limits.associateBy { it.offerId })

    /** Every redemption recorded, in order. */
    val redemptions: MutableList<Redemption> = CopyOnWriteArrayList()

    /** Each card owner's dependents, by the owner's user id. */
    val dependents: MutableMap<Int, MutableList<Dependent>> = ConcurrentHashMap()

    /** The devices whose signed-in user gave up the paper card. */
    val paperCardsDeleted: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private var nextCode = 4711

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val body = call.json() as? JsonObject ?: return call.error(400, "Body must be a JSON object")
        fun request(name: String) = body.getAsJsonObject(name) ?: JsonObject()
        when (body.get("requestOperation")?.asString) {
            "REDEEM" -> redeem(call, request("redemptionPostRequest"))
            "CHECK" -> call.respond(200, answer(true, "OK", "offerChecks" to
                request("checkPostRequest").getAsJsonArray("offerIds")?.map { check(it.asInt) }.orEmpty()))
            "GETHISTORY" -> history(call, request("historyPostRequest"))
            "GETDEPENDENTUSER" -> call.respond(200, answer(true, "OK", "dependentUsers" to
                dependents[request("getDependentUserPostRequest").int("userId")].orEmpty()))
            "CREATEDEPENDENTUSER" -> create(call, request("createDependentUserPostRequest"))
            "DELETEDEPENDENTUSER" -> {
                val code = request("deleteDependentUserPostRequest").string("code")
                val removed = dependents.values.any { list -> list.removeIf { it.code == code } }
                call.respond(200, if (removed) answer(true, "Nutzer entfernt") else answer(false, "Unbekannter Code"))
            }
            "LOGINDEPENDENTUSER" -> {
                val code = request("loginDependentUserPostRequest").string("code")
                call.respond(200, if (ownerOf(code) != null) answer(true, "Angemeldet") else answer(false, "Der Code ist ungültig."))
            }
            else -> call.error(400, "Unknown requestOperation ${body.get("requestOperation")}")
        }
    }

    /** DELETE v2/connect?to=erpConnector&process=paperCard: the signed-in user gives up the paper card. */
    val paperCard = object : ConnectService {
        override val service = "erpConnector/paperCard"
        override fun handle(call: Call) {
            if (call.method != "DELETE") return call.error(405, "Method ${call.method} not allowed")
            val device = backend.deviceOf(call)?.takeIf { it.loggedIn } ?: return call.error(401, "No user signed in")
            paperCardsDeleted += device.deviceIdentifier
            call.respond(200, "Papierkarte gelöscht")
        }
    }

    private fun redeem(call: Call, request: JsonObject) {
        val offerId = request.int("offerId") ?: return call.error(400, "offerId missing")
        val userId = request.int("userId")
        val code = request.string("code")?.takeIf { it.isNotEmpty() }
        val check = check(offerId)
        val answer = when {
            offer(offerId) == null -> answer(false, "Unbekanntes Angebot")
            code != null && ownerOf(code) == null -> answer(false, "Der Code ist ungültig.")
            check["left"] == 0 -> answer(false, "Dieses Angebot ist vergriffen.")
            (userId != null || code != null) && redemptions.any { it.offerId == offerId && redeemer(it) == (code ?: userId) } ->
                answer(false, "Dieses Angebot wurde bereits eingelöst.")
            else -> Redemption(offerId, userId.takeIf { code == null }, code, System.currentTimeMillis()).let {
                redemptions += it
                answer(true, "Angebot eingelöst", "redeemedOn" to it.date)
            }
        }
        call.respond(200, answer)
    }

    private fun history(call: Call, request: JsonObject) {
        val code = request.string("code")?.takeIf { it.isNotEmpty() }
        val redeemer: Any? = code ?: request.int("userId")
        val offerId = request.int("offerId")
        val items = redemptions.filter { redeemer != null && redeemer(it) == redeemer && (offerId == null || it.offerId == offerId) }
            .sortedByDescending { it.date }.take(request.int("limit") ?: 100)
            .map { redemption ->
                val saving = offer(redemption.offerId)?.getAsJsonObject("saving")
                mapOf(
                    "offerId" to redemption.offerId,
                    "title" to offer(redemption.offerId)?.string("name"),
                    "saving" to (saving?.string("savingValue")?.toFloatOrNull() ?: 0f),
                    "savingsType" to saving?.string("savingText").orEmpty(),
                    "date" to redemption.date,
                )
            }
        call.respond(200, answer(true, "OK", "historyItems" to items))
    }

    private fun create(call: Call, request: JsonObject) {
        val userId = request.int("userId") ?: return call.error(400, "userId missing")
        val name = request.string("name").orEmpty().trim()
        val list = dependents.getOrPut(userId) { CopyOnWriteArrayList() }
        when {
            name.isEmpty() -> call.respond(400, answer(false, "Der Name fehlt."))
            list.size >= seed.maxDependents -> call.respond(400, answer(false, "Die maximale Anzahl an Nutzern ist erreicht."))
            else -> synchronized(this) { Dependent(name, "OW-${nextCode++}") }.let {
                list += it
                call.respond(200, answer(true, "Nutzer angelegt", "dependentUser" to it))
            }
        }
    }

    private fun check(offerId: Int): Map<String, Any> {
        val limit = limits[offerId]
        val redeemed = (limit?.redemptions ?: 0) + redemptions.count { it.offerId == offerId }
        val left = limit?.let { maxOf(0, it.maxRedemptions - redeemed) } ?: -1
        return mapOf("offerId" to offerId, "almostGone" to (limit != null && left > 0 && left * 10 <= limit.maxRedemptions),
            "left" to left, "redemptions" to redeemed)
    }

    private fun redeemer(redemption: Redemption): Any? = redemption.code ?: redemption.userId

    private fun ownerOf(code: String?): Int? = dependents.entries.firstOrNull { (_, list) -> list.any { it.code == code } }?.key

    private fun offer(id: Int): JsonObject? = OffersHandler.of(backend).offers.firstOrNull { it.get("id")?.asInt == id }

    private fun answer(success: Boolean, message: String, vararg more: Pair<String, Any?>): Map<String, Any?> =
        mapOf("success" to success, "message" to message, "error" to (if (success) null else message)) + more

    private fun JsonObject.int(key: String): Int? = get(key)?.takeIf { it.isJsonPrimitive }?.asInt
    private fun JsonObject.string(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, OfferWorldHandler>())

        /** The offer world service of [backend], for tests that read or change its data. */
        fun of(backend: StubBackend): OfferWorldHandler = handlers.getValue(backend)
    }
}
