/*
 * Stand-in (stubs/) for the content hub's help (FAQ) sections that widgets query through graphql
 * (served through GraphqlHandler): root field "FAQses" (where, page, pageSize) answers
 * {select: [section]} with the sections matching the where (e.g. where: {widgetId: {EQ: <id>}}),
 * each {id, widgetCoreType, widgetId, name, questions: [{id, title, icon {url}, answer {id, title,
 * subTitle, description, media [{mediaType, url}]}}]}. Seeded from data/faq-sections.json; tests may
 * change [sections].
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

internal class FaqHandler(backend: StubBackend) : GraphqlService {
    override val fields = setOf("FAQses")

    val sections: MutableList<JsonObject> = CopyOnWriteArrayList(
        File(backend.dataDir, "faq-sections.json").takeIf { it.isFile }
            ?.let { JsonParser.parseString(it.readText()).asJsonObject.getAsJsonArray("sections") }
            ?.map { it.asJsonObject }.orEmpty()
    )

    init {
        handlers[backend] = this
    }

    override fun resolve(field: String, args: JsonObject, body: JsonObject): JsonElement {
        val where = args.get("where") as? JsonObject
        val select = GraphqlHandler.page(sections.filter { GraphqlHandler.matches(it, where) }, args)
        return JsonObject().apply { add("select", JsonArray().apply { select.forEach { add(it) } }) }
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, FaqHandler>())

        /** The handler serving [backend], for tests that change its data. */
        fun of(backend: StubBackend): FaqHandler = handlers.getValue(backend)
    }
}
