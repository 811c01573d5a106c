/*
 * Stand-in (stubs/) for the incident reporting connector, v2/connect?to=reportConnector&version=1&process=<op>
 * (served through ConnectHandler). It holds the city's incidents, categories, states, forms and domain bounds
 * (seeded from data/incidentreporting-incidents.json) and answers:
 * - GET reportCheckDomain (latitude, longitude): {coordinatesValid, alternativeUrl, alternativeUrlLabel}, valid
 *   inside the domain bounds;
 * - GET reportIncidentList: with incidentsOnly=false {filter: {category, states}} only; else {incidents} that
 *   match: userIdList (ids), top/left/bottom/right (bounds), filterCategory (category ids), filterStates (status
 *   texts), filterAddress and filterText (contained, any case); allMatches=false lets any one given filter do;
 *   sortingDates / sortingCategories (ASC, DESC) order by report date or category;
 * - GET reportIncidentDetail (incidentId): the incident, 404 if unknown;
 * - GET reportDuplicates (latitude, longitude, categoryId?): {duplicates} within 300 m, of that category if given;
 * - GET reportIncidentInputFieldList (categoryId): {formFields} of the category, else the default form;
 * - POST reportIncidentImageUpload {filename, image (Base64)} (bundleId?) and DELETE reportIncidentImageUploadDelete
 *   (bundleId, imageId): {success, bundleId, images: [{imageId, filename, url}]}, the bundle's images;
 * - POST reportIncidentCreation {formFields: [{id, key, formFieldValues: [{key, value}]}]}: a new open incident from
 *   lat, lon, categoryId, title, description and bundleId, answered as its detail.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.cos
import kotlin.math.sqrt

internal class IncidentReportingHandler(private val backend: StubBackend) : ConnectService {
    override val service = "reportConnector"

    private val seed: JsonObject =
        File(backend.dataDir, "incidentreporting-incidents.json").takeIf { it.isFile }?.let { JsonParser.parseString(it.readText()).asJsonObject } ?: JsonObject()

    /** The incidents held; tests may change them. */
    val incidents: MutableList<JsonObject> = CopyOnWriteArrayList(seed.getAsJsonArray("incidents")?.map { it.asJsonObject }.orEmpty())

    /** Uploaded images by bundle id, each {imageId, filename, url}. */
    val bundles: MutableMap<String, MutableList<JsonObject>> = ConcurrentHashMap()

    private val nextId = AtomicInteger((incidents.maxOfOrNull { it.get("id").asInt } ?: 500) + 1)
    private val nextImageId = AtomicInteger(1)

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        when (call.query["process"]) {
            "reportCheckDomain" -> checkDomain(call)
            "reportIncidentList" -> list(call)
            "reportIncidentDetail" -> {
                val id = call.query["incidentId"]?.toIntOrNull() ?: return call.error(400, "incidentId is required")
                incidents.firstOrNull { it.get("id").asInt == id }?.let { call.respond(200, it) } ?: call.error(404, "No incident $id")
            }
            "reportDuplicates" -> duplicates(call)
            "reportIncidentInputFieldList" -> {
                val forms = seed.getAsJsonObject("forms") ?: JsonObject()
                val fields = forms.get(call.query["categoryId"].orEmpty()) ?: forms.get("default") ?: JsonArray()
                call.respond(200, JsonObject().apply { add("formFields", fields) })
            }
            "reportIncidentImageUpload" -> upload(call)
            "reportIncidentImageUploadDelete" -> {
                if (call.method != "DELETE") return call.error(405, "Method ${call.method} not allowed")
                val bundleId = call.query["bundleId"]
                val images = bundleId?.let { bundles[it] } ?: return call.error(404, "No bundle $bundleId")
                val imageId = call.query["imageId"]?.toIntOrNull() ?: return call.error(400, "imageId is required")
                if (!images.removeIf { it.get("imageId").asInt == imageId }) return call.error(404, "No image $imageId")
                call.respond(200, bundleAnswer(bundleId, images))
            }
            "reportIncidentCreation" -> create(call)
            else -> call.error(404, "No process ${call.query["process"]}")
        }
    }

    private fun checkDomain(call: Call) {
        val latitude = call.query["latitude"]?.toDoubleOrNull()
        val longitude = call.query["longitude"]?.toDoubleOrNull()
        if (latitude == null || longitude == null) return call.error(400, "latitude and longitude are required")
        val domain = seed.getAsJsonObject("domain") ?: JsonObject()
        val valid = latitude <= domain.get("top").asDouble && latitude >= domain.get("bottom").asDouble &&
            longitude >= domain.get("left").asDouble && longitude <= domain.get("right").asDouble
        call.respond(200, mapOf(
            "coordinatesValid" to valid,
            "alternativeUrl" to if (valid) "" else domain.get("alternativeUrl").asString,
            "alternativeUrlLabel" to if (valid) "" else domain.get("alternativeUrlLabel").asString,
        ))
    }

    private fun list(call: Call) {
        if (call.query["incidentsOnly"] == "false") {
            val filter = JsonObject().apply { add("category", seed.get("categories")); add("states", seed.get("states")) }
            return call.respond(200, JsonObject().apply { add("incidents", JsonNull.INSTANCE); add("filter", filter) })
        }
        val q = call.query
        val bounds = listOf("top", "left", "bottom", "right").map { q[it]?.toDoubleOrNull() }
        fun csv(name: String) = q[name]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        val checks = listOfNotNull<(JsonObject) -> Boolean>(
            csv("userIdList").takeIf { it.isNotEmpty() }?.let { ids -> { it.get("id").asString in ids } },
            csv("filterCategory").takeIf { it.isNotEmpty() }?.let { ids -> { it.get("categoryId").asString in ids } },
            csv("filterStates").takeIf { it.isNotEmpty() }?.let { states -> { it.get("statusText").asString in states } },
            q["filterAddress"]?.takeIf { it.isNotBlank() }?.let { text -> { it.get("address").asString.contains(text, true) } },
            q["filterText"]?.takeIf { it.isNotBlank() }?.let { text ->
                { it.get("title").asString.contains(text, true) || it.get("description").asString.contains(text, true) }
            },
        )
        val all = q["allMatches"] != "false"
        var found = incidents.filter { incident ->
            val inBounds = bounds.any { it == null } || incident.get("lat").asDouble.let { it <= bounds[0]!! && it >= bounds[2]!! } &&
                incident.get("lon").asDouble.let { it >= bounds[1]!! && it <= bounds[3]!! }
            inBounds && (checks.isEmpty() || if (all) checks.all { it(incident) } else checks.any { it(incident) })
        }
        q["sortingDates"]?.takeIf { it.isNotBlank() }?.let { order ->
            found = found.sortedBy { it.get("reportedOn").asLong }.let { if (order == "DESC") it.reversed() else it }
        }
        q["sortingCategories"]?.takeIf { it.isNotBlank() }?.let { order ->
            found = found.sortedBy { it.get("category").asString }.let { if (order == "DESC") it.reversed() else it }
        }
        call.respond(200, JsonObject().apply { add("incidents", JsonArray().apply { found.forEach { add(summary(it)) } }); add("filter", JsonNull.INSTANCE) })
    }

    private fun duplicates(call: Call) {
        val latitude = call.query["latitude"]?.toDoubleOrNull()
        val longitude = call.query["longitude"]?.toDoubleOrNull()
        if (latitude == null || longitude == null) return call.error(400, "latitude and longitude are required")
        val category = call.query["categoryId"]?.takeIf { it.isNotBlank() }
        val near = incidents.filter { distance(latitude, longitude, it.get("lat").asDouble, it.get("lon").asDouble) <= DUPLICATE_METRES }
            .filter { category == null || it.get("categoryId").asString == category }
        call.respond(200, JsonObject().apply { add("duplicates", JsonArray().apply { near.forEach { add(summary(it)) } }) })
    }

    private fun upload(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val body = call.json() as? JsonObject ?: return call.error(400, "Body must be {filename, image}")
        val image = body.get("image")?.takeIf { it.isJsonPrimitive }?.asString ?: return call.error(400, "image is required")
        val bytes = runCatching { Base64.getMimeDecoder().decode(image) }.getOrNull()?.takeIf { it.isNotEmpty() }
            ?: return call.error(400, "image is not Base64")
        val bundleId = call.query["bundleId"]?.takeIf { it.isNotBlank() } ?: "bundle-${nextImageId.get()}-${bytes.size}"
        val images = bundles.getOrPut(bundleId) { CopyOnWriteArrayList() }
        val imageId = nextImageId.getAndIncrement()
        images.add(JsonObject().apply {
            addProperty("imageId", imageId)
            addProperty("filename", body.get("filename")?.asString.orEmpty())
            addProperty("url", "${backend.url}/media/incident-$imageId.jpeg")
        })
        call.respond(200, bundleAnswer(bundleId, images))
    }

    private fun bundleAnswer(bundleId: String, images: List<JsonObject>) = JsonObject().apply {
        addProperty("success", true)
        addProperty("bundleId", bundleId)
        add("images", JsonArray().apply { images.forEach { add(it) } })
    }

    private fun create(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val fields = (call.json() as? JsonObject)?.getAsJsonArray("formFields") ?: return call.error(400, "Body must be {formFields}")
        val values = fields.mapNotNull { it as? JsonObject }.associate { field ->
            field.get("key")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty() to
                field.getAsJsonArray("formFieldValues")?.firstOrNull()?.asJsonObject?.get("value")?.takeIf { !it.isJsonNull }
        }
        val lat = values["lat"]?.asDouble
        val lon = values["lon"]?.asDouble
        val categoryId = values["categoryId"]?.asInt
        if (lat == null || lon == null || categoryId == null) return call.error(400, "lat, lon and categoryId are required")
        val category = categoryName(categoryId) ?: return call.error(400, "No category $categoryId")
        val now = System.currentTimeMillis()
        val incident = JsonObject().apply {
            addProperty("id", nextId.getAndIncrement())
            addProperty("lat", lat)
            addProperty("lon", lon)
            addProperty("address", "")
            addProperty("title", values["title"]?.asString ?: category.first)
            addProperty("category", category.first)
            addProperty("categoryId", categoryId)
            addProperty("description", values["description"]?.asString.orEmpty())
            addProperty("iconURL", category.second)
            addProperty("pinColor", "#C0392B")
            addProperty("reportedOn", now)
            addProperty("statusText", "Offen")
            add("attachments", JsonArray().apply {
                values["bundleId"]?.asString?.let { bundles[it] }?.forEach { image ->
                    add(JsonObject().apply { add("url", image.get("url")); addProperty("content_type", "image/jpeg") })
                }
            })
            add("history", JsonArray().apply {
                add(JsonObject().apply { addProperty("text", "Meldung eingegangen"); addProperty("reporter", "Bürgerservice"); addProperty("date", now) })
            })
        }
        incidents.add(incident)
        call.respond(200, incident)
    }

    /** The name and icon of the category or sub category [id]. */
    private fun categoryName(id: Int): Pair<String, String>? =
        seed.getAsJsonArray("categories")?.flatMap { c -> listOf(c) + (c.asJsonObject.getAsJsonArray("subCategory")?.toList().orEmpty()) }
            ?.map { it.asJsonObject }?.firstOrNull { it.get("id")?.takeIf { id -> !id.isJsonNull }?.asInt == id }
            ?.let { it.get("name").asString to it.get("iconUrl").asString }

    private fun summary(incident: JsonObject): JsonElement = JsonObject().apply {
        listOf("address", "category", "categoryId", "description", "iconURL", "id", "lat", "lon", "pinColor", "statusText", "title")
            .forEach { add(it, incident.get(it)) }
    }

    companion object {
        private const val DUPLICATE_METRES = 300.0

        /** The handler of each running backend, for tests. */
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, IncidentReportingHandler>())

        fun of(backend: StubBackend): IncidentReportingHandler = handlers.getValue(backend)

        fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dy = (lat2 - lat1) * 111_320.0
            val dx = (lon2 - lon1) * 111_320.0 * cos(Math.toRadians((lat1 + lat2) / 2))
            return sqrt(dx * dx + dy * dy)
        }
    }
}
