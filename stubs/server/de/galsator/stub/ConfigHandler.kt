/*
 * Stand-in (stubs/) for the config API the app's AppConfigAPI calls:
 * GET v1/configuration/{configId} answers the stored config JSON of that id (seeded from
 * stubs/server/data/config-<id>.json), or 404 for an id the server does not hold.
 */
package de.galsator.stub

internal class ConfigHandler(private val backend: StubBackend) : StubHandler {
    override val path = "/v1/configuration/"

    override fun handle(call: Call) {
        val configId = call.path.removePrefix(path).trimEnd('/')
        when {
            call.method != "GET" -> call.error(405, "Method ${call.method} not allowed")
            configId.isEmpty() || '/' in configId -> call.error(404, "No endpoint ${call.path}")
            else -> backend.configs[configId]?.let { call.respondJson(200, it) }
                ?: call.error(404, "No configuration with id $configId")
        }
    }
}
