/*
 * Stand-in (stubs/) for the web pages that web view widgets open (Webview, SmartWebView, and any
 * widget whose config names a page on contenthub.galsator.one): GET /pages/<...> answers the page
 * of that path from data/webview-pages.json as HTML. A page may ask for HTTP basic auth (user,
 * password: 401 with a Basic challenge until the Authorization header matches) and for cookies
 * and query parameters (400 naming the first one missing). The page lists the query parameters and
 * cookies it received, so a caller can see what the app sent. Unknown paths get 404.
 */
package de.galsator.stub

import java.io.File
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

internal class WebviewHandler(private val backend: StubBackend) : StubHandler {
    override val path = "/pages/"

    data class Page(
        val path: String,
        val title: String,
        val body: String,
        val user: String? = null,
        val password: String? = null,
        val requiredCookies: List<String>? = null,
        val requiredParameters: List<String>? = null,
    )

    /** Pages by path; tests may add or replace entries. */
    val pages: MutableMap<String, Page> = ConcurrentHashMap()

    init {
        File(backend.dataDir, "webview-pages.json").takeIf { it.isFile }?.let { file ->
            backend.gson.fromJson(file.readText(), Array<Page>::class.java).forEach { pages[it.path] = it }
        }
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val page = pages[call.path] ?: return call.error(404, "No page ${call.path}")
        if (page.user != null && call.basicAuth() != page.user to page.password) {
            return call.respondText(401, HTML, html("Anmeldung erforderlich", ""), mapOf("WWW-Authenticate" to "Basic realm=\"${page.title}\""))
        }
        val cookies = call.cookies()
        page.requiredCookies.orEmpty().firstOrNull { it !in cookies }?.let { return call.error(400, "Missing cookie $it") }
        page.requiredParameters.orEmpty().firstOrNull { it !in call.query }?.let { return call.error(400, "Missing parameter $it") }
        val received = (call.query.map { (k, v) -> "<li class=\"parameter\">${k.esc()}=${v.esc()}</li>" } +
            cookies.map { (k, v) -> "<li class=\"cookie\">${k.esc()}=${v.esc()}</li>" }).joinToString("")
        call.respondText(200, HTML, html(page.title, "<p>${page.body.esc()}</p><ul>$received</ul>"))
    }

    private fun Call.basicAuth(): Pair<String, String?>? =
        header("Authorization")?.takeIf { it.startsWith("Basic ", ignoreCase = true) }?.let { header ->
            String(Base64.getDecoder().decode(header.substring(6).trim()), Charsets.UTF_8)
                .split(':', limit = 2).let { it[0] to it.getOrNull(1) }
        }

    private fun Call.cookies(): Map<String, String> =
        header("Cookie").orEmpty().split(';').map { it.trim() }.filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }

    private fun html(title: String, content: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${title.esc()}</title></head>" +
            "<body><h1>${title.esc()}</h1>$content</body></html>"

    private fun String.esc() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    companion object {
        private const val HTML = "text/html; charset=utf-8"
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, WebviewHandler>())

        /** The pages of [backend], for tests that add or change pages. */
        fun of(backend: StubBackend): WebviewHandler = handlers.getValue(backend)
    }
}
