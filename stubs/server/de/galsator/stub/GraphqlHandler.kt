/*
 * Stand-in (stubs/) for the content hub's GraphQL endpoint, which several widgets share: POST graphql
 * (on contentHubUrl) with the body {query: "<GraphQL document>", ...}. It parses the document (root
 * fields, their arguments, their selection sets), hands each root field to the service that serves it,
 * and answers {data: {<field>: <value>}} with each value cut down to the fields the query selects, as
 * a GraphQL server does. The services are the arguments it is built with in StubBackend.start():
 * GraphqlHandler(ContentHandler(backend), <further services>); a service names its root fields
 * ("Informations", "categories", ...). A body that is not such a document is answered with 400; a root
 * field that no service serves with {errors: [{message}]}. [matches] and [page] are the filtering
 * ("where: {field: {EQ: x}}", IS_NULL, IN, GTE, LTE, nested fields) and paging (page, pageSize; pages
 * count from 1) that the services share.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** One content-hub service behind graphql, chosen by the root fields of the query. */
internal interface GraphqlService {
    val fields: Set<String>

    /** The value of root [field], given its [args] (JSON values) and the request [body]. */
    fun resolve(field: String, args: JsonObject, body: JsonObject): JsonElement
}

internal class GraphqlHandler(vararg services: GraphqlService, override val path: String = "/graphql") : StubHandler {

    private val byField = services.flatMap { service -> service.fields.map { it to service } }.toMap()

    /** A root field of a query: its name, arguments and selection set (null for a leaf). */
    data class Field(val name: String, val args: JsonObject, val selection: List<Field>?)

    override fun handle(call: Call) {
        if (call.path.trimEnd('/') != path) return call.error(404, "No endpoint ${call.path}")
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val body = call.json() as? JsonObject
        val query = body?.get("query")?.takeIf { it.isJsonPrimitive }?.asString
            ?: return call.error(400, "Body must be {query: \"<GraphQL document>\"}")
        val fields = try {
            Parser(query).document()
        } catch (e: IllegalArgumentException) {
            return call.error(400, "Syntax error: ${e.message}")
        }
        val unknown = fields.filter { it.name !in byField }
        if (unknown.isNotEmpty()) {
            val errors = unknown.map { mapOf("message" to "Cannot query field \"${it.name}\" on type \"Query\"") }
            return call.respond(200, mapOf("errors" to errors, "data" to null))
        }
        val data = JsonObject()
        fields.forEach { field -> data.add(field.name, project(byField.getValue(field.name).resolve(field.name, field.args, body), field.selection)) }
        call.respondJson(200, JsonObject().apply { add("data", data) }.toString())
    }

    /** [value] with only the fields of [selection], through objects and lists. */
    private fun project(value: JsonElement, selection: List<Field>?): JsonElement = when {
        selection == null -> value
        value.isJsonArray -> JsonArray().apply { value.asJsonArray.forEach { add(project(it, selection)) } }
        value.isJsonObject -> JsonObject().apply {
            selection.forEach { add(it.name, project(value.asJsonObject.get(it.name) ?: JsonNull.INSTANCE, it.selection)) }
        }
        else -> value
    }

    /** A reader of the part of GraphQL the app sends: one query operation, fields, arguments, selection sets. */
    private class Parser(private val text: String) {
        private var at = 0

        fun document(): List<Field> {
            skip()
            if (text.startsWith("query", at)) {
                at += "query".length
                skip()
                if (peek().isLetter()) name()
            }
            val fields = selectionSet()
            skip()
            require(at == text.length) { "unexpected '${text.substring(at).take(20)}'" }
            return fields
        }

        private fun selectionSet(): List<Field> {
            expect('{')
            val fields = mutableListOf<Field>()
            while (true) {
                skip()
                if (peek() == '}') break
                var name = name()
                skip()
                if (peek() == ':') { // an alias: the name after it is the field
                    at++
                    skip()
                    name = name()
                    skip()
                }
                val args = if (peek() == '(') arguments() else JsonObject()
                skip()
                val selection = if (peek() == '{') selectionSet() else null
                fields += Field(name, args, selection)
            }
            expect('}')
            require(fields.isNotEmpty()) { "empty selection set" }
            return fields
        }

        private fun arguments(): JsonObject = JsonObject().apply {
            expect('(')
            while (true) {
                skip()
                if (peek() == ')') break
                val key = name()
                expect(':')
                add(key, value())
            }
            expect(')')
        }

        private fun value(): JsonElement {
            skip()
            val c = peek()
            return when {
                c == '{' -> JsonObject().apply {
                    at++
                    while (true) {
                        skip()
                        if (peek() == '}') break
                        val key = name()
                        expect(':')
                        add(key, value())
                    }
                    at++
                }
                c == '[' -> JsonArray().apply {
                    at++
                    while (true) {
                        skip()
                        if (peek() == ']') break
                        add(value())
                    }
                    at++
                }
                c == '"' -> JsonPrimitive(string())
                c == '-' || c.isDigit() -> {
                    val start = at++
                    while (at < text.length && (text[at].isDigit() || text[at] in ".eE+-")) at++
                    val number = text.substring(start, at)
                    JsonPrimitive(number.toLongOrNull() ?: number.toDoubleOrNull() ?: throw IllegalArgumentException("bad number $number"))
                }
                c.isLetter() || c == '_' -> when (val word = name()) {
                    "true" -> JsonPrimitive(true)
                    "false" -> JsonPrimitive(false)
                    "null" -> JsonNull.INSTANCE
                    else -> JsonPrimitive(word) // an enum value
                }
                else -> throw IllegalArgumentException("unexpected '$c' at $at")
            }
        }

        private fun string(): String {
            expect('"')
            val out = StringBuilder()
            while (peek() != '"') {
                val c = text[at++]
                if (c == '\\') {
                    when (val e = text[at++]) {
                        'n' -> out.append('\n')
                        't' -> out.append('\t')
                        'u' -> out.append(text.substring(at, at + 4).toInt(16).toChar()).also { at += 4 }
                        else -> out.append(e)
                    }
                } else out.append(c)
            }
            at++
            return out.toString()
        }

        private fun name(): String {
            skip()
            val start = at
            while (at < text.length && (text[at].isLetterOrDigit() || text[at] == '_')) at++
            require(at > start) { "name expected at $start" }
            return text.substring(start, at)
        }

        private fun expect(c: Char) {
            skip()
            require(peek() == c) { "'$c' expected at $at" }
            at++
        }

        private fun peek(): Char = if (at < text.length) text[at] else throw IllegalArgumentException("unexpected end")

        /** Skips white space, commas (insignificant in GraphQL) and # comments. */
        private fun skip() {
            while (at < text.length) {
                when {
                    text[at].isWhitespace() || text[at] == ',' -> at++
                    text[at] == '#' -> while (at < text.length && text[at] != '\n') at++
                    else -> return
                }
            }
        }
    }

    companion object {
        /** Whether [record] (or, for a list, one of its elements) meets [where]: per field an operator object ({EQ: x}, {IS_NULL: b}, {IN: [..]}, {GTE: x}, {LTE: x}) or the filter of a nested object. EQ on a list means "contains". */
        fun matches(record: JsonElement?, where: JsonObject?): Boolean = if (record?.isJsonArray == true) {
            record.asJsonArray.any { matches(it, where) }
        } else where == null || where.entrySet().all { (key, condition) ->
            val value = (record as? JsonObject)?.get(key)?.takeUnless { it.isJsonNull }
            val c = condition as? JsonObject ?: return@all false
            c.entrySet().all { (op, operand) ->
                when (op) {
                    "EQ" -> if (value?.isJsonArray == true) value.asJsonArray.any { same(it, operand) } else same(value, operand)
                    "IS_NULL" -> (value == null) == operand.asBoolean
                    "IN" -> operand.asJsonArray.any { same(value, it) }
                    "GTE" -> value != null && compare(value, operand) >= 0
                    "LTE" -> value != null && compare(value, operand) <= 0
                    else -> matches(value, JsonObject().apply { add(op, operand) })
                }
            }
        }

        private fun same(a: JsonElement?, b: JsonElement?): Boolean =
            if (a?.isJsonPrimitive == true && b?.isJsonPrimitive == true && a.asJsonPrimitive.isNumber && b.asJsonPrimitive.isNumber) {
                a.asDouble == b.asDouble
            } else a?.toString() == b?.toString()

        private fun compare(a: JsonElement, b: JsonElement): Int =
            if (a.asJsonPrimitive.isNumber && b.asJsonPrimitive.isNumber) a.asDouble.compareTo(b.asDouble) else a.asString.compareTo(b.asString)

        /** Page [args].page (from 1) of [pageSize][args] records; all of them without a pageSize. */
        fun <T> page(records: List<T>, args: JsonObject): List<T> {
            val size = args.get("pageSize")?.takeIf { it.isJsonPrimitive }?.asInt ?: return records
            val page = args.get("page")?.takeIf { it.isJsonPrimitive }?.asInt ?: 1
            return records.drop((page - 1).coerceAtLeast(0) * size).take(size)
        }
    }
}
