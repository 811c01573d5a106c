/*
 * Stand-in (stubs/) for the content hub's entries and categories that the content widget queries
 * through graphql (served through GraphqlHandler): root field "categories" (where: {widget: {EQ: id},
 * parent: {EQ: id} | {IS_NULL: true}}) answers {select: [category]}, each category with its direct
 * subcategories (the categories whose parent it is); root field "Informations" (where: {widget,
 * category: {id}, id}, page, pageSize) answers {select: [entry]}, the entries that match, one page of
 * them. Categories and entries are seeded from data/content-categories.json ({id, parent, widget: [ids],
 * name, subTitle, image, icon}) and data/content-informations.json (entries as the content hub holds
 * them, with widget: [ids] and category); tests may change [categories] and [entries].
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

internal class ContentHandler(private val backend: StubBackend) : GraphqlService {
    override val fields = setOf("categories", "Informations")

    val categories: MutableList<JsonObject> = CopyOnWriteArrayList(read("content-categories.json"))
    val entries: MutableList<JsonObject> = CopyOnWriteArrayList(read("content-informations.json"))

    init {
        handlers[backend] = this
    }

    override fun resolve(field: String, args: JsonObject, body: JsonObject): JsonElement {
        val where = args.get("where") as? JsonObject
        val select = when (field) {
            "categories" -> categories.filter { GraphqlHandler.matches(it, where) }.map { category ->
                category.deepCopy().apply {
                    add("subCategories", JsonArray().apply {
                        categories.filter { it.get("parent")?.takeUnless { p -> p.isJsonNull } == category.get("id") }.forEach { add(it) }
                    })
                }
            }
            else -> GraphqlHandler.page(entries.filter { GraphqlHandler.matches(it, where) }, args)
        }
        return JsonObject().apply { add("select", JsonArray().apply { select.forEach { add(it) } }) }
    }

    private fun read(name: String): List<JsonObject> =
        File(backend.dataDir, name).takeIf { it.isFile }?.let { file ->
            JsonParser.parseString(file.readText()).asJsonArray.map { it.asJsonObject }
        }.orEmpty()

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, ContentHandler>())

        /** The handler serving [backend], for tests that change or read its data. */
        fun of(backend: StubBackend): ContentHandler = handlers.getValue(backend)
    }
}
