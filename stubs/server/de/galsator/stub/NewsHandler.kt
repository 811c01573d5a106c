/*
 * Stand-in (stubs/) for the news service the news widget calls through NewsAPI: POST
 * v1/connect?name=news (served through ConnectHandler) with {operation: "PROC", getNewsPostRequest:
 * {widgetId, maxNewsCount}}. It answers {entries, lastBuildDate, requestDate}: the widget's entries
 * combined from the RSS 2.0 feeds it is given (data/news-rss-*.xml, parsed on each call; feedType
 * "rss_2.0", one entry per <item> with the channel's title, image and link) and its manual articles
 * (feedType "manual"), newest first, at most maxNewsCount of them. Which feeds and articles belong
 * to which widget comes from data/news-widgets.json ({widgetIds, rss, manual}); tests may change
 * [widgets]. A widget without news gets no entries; a body without operation "PROC" or a widget id
 * is answered with 400.
 */
package de.galsator.stub

import com.google.gson.JsonObject
import org.w3c.dom.Element
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.xml.parsers.DocumentBuilderFactory

internal class NewsHandler(private val backend: StubBackend) : ConnectService {
    override val service = "news"

    data class WidgetNews(val widgetIds: List<Long>, val rss: List<String> = emptyList(), val manual: List<JsonObject> = emptyList())

    /** The news of each widget, by widget id. */
    val widgets: MutableMap<Long, WidgetNews> = ConcurrentHashMap()

    init {
        File(backend.dataDir, "news-widgets.json").takeIf { it.isFile }?.let { file ->
            backend.gson.fromJson(file.readText(), Array<WidgetNews>::class.java).forEach { news ->
                news.widgetIds.forEach { widgets[it] = news }
            }
        }
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val body = call.json() as? JsonObject
        val request = body?.getAsJsonObject("getNewsPostRequest")
        val widgetId = request?.get("widgetId")?.takeIf { it.isJsonPrimitive }?.asLong
        if (body?.get("operation")?.asString != "PROC" || widgetId == null) {
            return call.error(400, "Body must be {operation: \"PROC\", getNewsPostRequest: {widgetId, maxNewsCount}}")
        }
        val limit = request.get("maxNewsCount")?.takeIf { it.isJsonPrimitive }?.asInt ?: Int.MAX_VALUE
        val news = widgets[widgetId]
        val entries = news?.rss.orEmpty().flatMap { rssEntries(File(backend.dataDir, it)) } +
            news?.manual.orEmpty().map { it.deepCopy().apply { addProperty("feedType", "manual") } }
        val newest = entries.sortedByDescending { it.get("pubDate")?.asLong ?: 0L }.take(limit)
        val now = rfc822().format(System.currentTimeMillis())
        call.respondJson(200, backend.gson.toJson(mapOf("entries" to newest, "lastBuildDate" to now, "requestDate" to now)))
    }

    private fun rfc822() = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)

    /** The items of one RSS 2.0 file as entries of the news service. */
    private fun rssEntries(file: File): List<JsonObject> {
        val channel = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
            .documentElement.getElementsByTagName("channel").item(0) as Element
        fun Element.text(tag: String) = childElements(tag).firstOrNull()?.textContent
        val feedTitle = channel.text("title")
        val feedLink = channel.text("link")
        val feedImage = channel.childElements("image").firstOrNull()?.text("url")
        return channel.childElements("item").map { item ->
            JsonObject().apply {
                addProperty("title", item.text("title"))
                addProperty("description", item.text("description"))
                addProperty("link", item.text("link"))
                item.text("pubDate")?.let { addProperty("pubDate", rfc822().parse(it).time) }
                addProperty("feedTitle", feedTitle)
                addProperty("feedImage", feedImage)
                addProperty("feedLink", feedLink)
                addProperty("feedType", "rss_2.0")
                add("enclosures", backend.gson.toJsonTree(item.childElements("enclosure").map {
                    mapOf("url" to it.getAttribute("url"), "type" to it.getAttribute("type"))
                }))
            }
        }
    }

    private fun Element.childElements(tag: String): List<Element> =
        (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>().filter { it.tagName == tag }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, NewsHandler>())

        /** The news service of [backend], for tests that change its widgets. */
        fun of(backend: StubBackend): NewsHandler = handlers.getValue(backend)
    }
}
