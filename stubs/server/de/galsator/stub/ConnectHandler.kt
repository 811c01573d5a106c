/*
 * Stand-in (stubs/) for the galsator API's connector endpoints, which several widgets share: v2/connect
 * names the connector service in the query parameter "to" ("to=lotteryService", "to=parkingConnector",
 * ...), v1/connect in "name" ("name=news", "name=publicTransportation", ...). It hands each call to the
 * service of that name; the services are the arguments it is built with in StubBackend.start():
 * ConnectHandler(CodeGeneratorHandler(backend), <further services>) for v2/connect and
 * ConnectHandler(NewsHandler(backend), <further services>, path = "/v1/connect", selector = "name").
 * A service that serves one process of a shared connector names both ("erpConnector/message"); it
 * wins over a service named by the connector alone. An unknown or missing service is answered with 404.
 */
package de.galsator.stub

/** One connector service behind v2/connect or v1/connect, chosen by its name in the query. */
internal interface ConnectService {
    val service: String
    fun handle(call: Call)
}

internal class ConnectHandler(
    vararg services: ConnectService,
    override val path: String = "/v2/connect",
    private val selector: String = "to",
) : StubHandler {

    private val byName = services.associateBy { it.service }

    override fun handle(call: Call) {
        if (call.path.trimEnd('/') != path) return call.error(404, "No endpoint ${call.path}")
        val name = call.query[selector]
        val service = byName["$name/${call.query["process"]}"] ?: byName[name]
            ?: return call.error(404, "No connector service $name (process ${call.query["process"]})")
        service.handle(call)
    }
}
