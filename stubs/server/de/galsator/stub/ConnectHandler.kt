/*
 * Stand-in (stubs/) for the galsator API's connector endpoint v2/connect, which several widgets call
 * with the connector service named in the query ("to=lotteryService", "to=parkingConnector", ...).
 * It hands each call to the service of that name; the services are the arguments it is built with
 * in StubBackend.start(): ConnectHandler(CodeGeneratorHandler(backend), <further services>).
 * An unknown or missing "to" is answered with 404.
 */
package de.galsator.stub

/** One connector service behind v2/connect, chosen by the query parameter "to". */
internal interface ConnectService {
    val service: String
    fun handle(call: Call)
}

internal class ConnectHandler(vararg services: ConnectService) : StubHandler {
    override val path = "/v2/connect"

    private val byName = services.associateBy { it.service }

    override fun handle(call: Call) {
        if (call.path.trimEnd('/') != path) return call.error(404, "No endpoint ${call.path}")
        val service = byName[call.query["to"]] ?: return call.error(404, "No connector service ${call.query["to"]}")
        service.handle(call)
    }
}
