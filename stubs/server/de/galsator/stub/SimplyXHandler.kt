/*
 * Stand-in (stubs/) for the ERP connector's loyalty points processes, which the SimplyX town bonus card
 * widget calls through SimplyXConnectApi on v2/connect?to=erpConnector&version=1 (served through
 * ConnectHandler):
 * - POST process=loyaltyPointsLogin with {email, password}: for a known customer whose password matches,
 *   {success: true, customerNumber}; otherwise {success: false, errors, customerNumber: ""}.
 * - GET  process=loyaltyPointsCustomerData&customerNumber=: the customer's cards
 *   {id, customerNumber, cards: [{rfid, name, cardNumber, bonusPoints}], totalPoints (the cards' sum)};
 *   404 for an unknown customer number.
 * Customers (e-mail, password, customer number, cards) are seeded from data/simplyx-customers.json.
 */
package de.galsator.stub

import java.io.File
import java.util.concurrent.ConcurrentHashMap

internal class SimplyXHandler(private val backend: StubBackend) : ConnectService {
    override val service = "erpConnector/loyaltyPointsLogin"

    data class Card(val rfid: String?, val name: String?, val cardNumber: String, val bonusPoints: Int)

    data class Customer(val id: String, val email: String, val password: String, val customerNumber: String, val cards: List<Card>)

    /** Customers by customer number; tests may add, change or remove them. */
    val customers: MutableMap<String, Customer> = ConcurrentHashMap()

    /** Both processes, for ConnectHandler. */
    val services: Array<ConnectService> get() = arrayOf(this, customerData)

    private val customerData = object : ConnectService {
        override val service = "erpConnector/loyaltyPointsCustomerData"
        override fun handle(call: Call) = customerData(call)
    }

    private data class LoginAnswer(val success: Boolean, val errors: String?, val customerNumber: String)

    private data class PointsAnswer(val id: String, val customerNumber: String, val cards: List<Card>, val totalPoints: Int)

    init {
        File(backend.dataDir, "simplyx-customers.json").takeIf { it.isFile }?.let { file ->
            backend.gson.fromJson(file.readText(), Array<Customer>::class.java).forEach { customers[it.customerNumber] = it }
        }
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val body = call.json()?.takeIf { it.isJsonObject }?.asJsonObject ?: return call.error(400, "No login body")
        val email = body.get("email")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val password = body.get("password")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val customer = customers.values.firstOrNull { it.email.equals(email, ignoreCase = true) && it.password == password }
        call.respond(200, customer?.let { LoginAnswer(true, null, it.customerNumber) }
            ?: LoginAnswer(false, "E-Mail-Adresse oder Passwort ist falsch.", ""))
    }

    private fun customerData(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val customer = customers[call.query["customerNumber"].orEmpty()]
            ?: return call.error(404, "No customer ${call.query["customerNumber"]}")
        call.respond(200, PointsAnswer(customer.id, customer.customerNumber, customer.cards, customer.cards.sumOf { it.bonusPoints }))
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, SimplyXHandler>())

        /** The loyalty points service of [backend], for tests that change its customers. */
        fun of(backend: StubBackend): SimplyXHandler = handlers.getValue(backend)
    }
}
