/*
 * Stand-in (stubs/) for the parking sensors' backend (the widget's SIGFOX_URL host, pointed here by
 * the app's host setting), which the smart parking widget asks through OneWidgetSmartParkingSigfoxAPI:
 * GET sigfox/devices/<deviceId>/occupancy answers the sensor's last message {id, time (epoch ms),
 * occupied (1 = occupied, 0 = free)}; an unknown device is answered with 404. Sensor states are
 * seeded from data/smart-parking-sensors.json; tests change them with [report], as a sensor's next
 * message would.
 */
package de.galsator.stub

import java.io.File
import java.util.concurrent.ConcurrentHashMap

internal class SigfoxHandler(backend: StubBackend) : StubHandler {
    override val path = "/sigfox/"

    data class Message(val id: String, val time: Long, val occupied: Int)

    /** The last message of each sensor, by device id. */
    val sensors: MutableMap<String, Message> = ConcurrentHashMap(
        File(backend.dataDir, "smart-parking-sensors.json").takeIf { it.isFile }
            ?.let { backend.gson.fromJson(it.readText(), Array<Message>::class.java).associateBy { m -> m.id } }
            .orEmpty()
    )

    init {
        handlers[backend] = this
    }

    /** A new message of sensor [deviceId]: occupied or free, now. */
    fun report(deviceId: String, occupied: Boolean) {
        sensors[deviceId] = Message(deviceId, System.currentTimeMillis(), if (occupied) 1 else 0)
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val deviceId = Regex("/sigfox/devices/([^/]+)/occupancy/?").matchEntire(call.path)?.groupValues?.get(1)
            ?: return call.error(404, "No endpoint ${call.path}")
        val message = sensors[deviceId] ?: return call.error(404, "No sensor $deviceId")
        call.respond(200, message)
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, SigfoxHandler>())

        /** The sensor backend of [backend], for tests that change sensor states. */
        fun of(backend: StubBackend): SigfoxHandler = handlers.getValue(backend)
    }
}
