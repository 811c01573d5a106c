/*
 * Models a contract as read by Gson, with underscore-prefixed fields holding the raw, possibly
 * null JSON values. Public properties wrap those fields so callers get an empty list or a blank
 * Address instead of null. The two var wrappers write back into their backing fields. The display
 * name joins the type name with the contract number.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

import com.google.gson.annotations.SerializedName
import de.galsator.one.erpconnector.responses.BankData
import de.galsator.one.erpconnector.responses.Invoice
import de.galsator.one.erpconnector.responses.Pdf
import de.galsator.one.erpconnector.responses.Tariff

/**
 * Representing a contract in the CSS system.
 */
data class Contract(
    val id: String ?= null,
    val bankData: BankData ?= null,
    @SerializedName("billingAddress")
    val _billingAddress: Address ?= null,
    val budgetBilling: BudgetBilling ?= null,
    val contractDetailsList: ContractDetailsList ?= null,
    val contractInterface: String ?= null,
    @SerializedName("contractFiles")
    private var _contractFiles: List<Pdf>?= null,
    val contractNumber: String ?= "",
    val contractPdf: Pdf ?= null,
    @SerializedName("invoices")
    val _invoices: List<Invoice> ?= null,
    @SerializedName("meters")
    var _meters: List<CssMeter> ?= null,
    val objectHash: String = "",
    val paidConsumption: Double ?= null,
    val partPayment: Double ?= null,
    @SerializedName("priceList")
    val _priceList: List<ContractPrice> ?= null,
    val readingUnit: String ?= null,
    val tariff: Tariff ?= null,
    val type: String ?= null,
    val subtype: String ?= null,
    val label: String ?= null
) {


    val tariffName: String ?
        get() = tariff?.name

    val billingAddress: Address
        get() = _billingAddress ?: Address()

    var contractFiles: List<Pdf>
        get() = _contractFiles ?: emptyList()
        set(value) {
            _contractFiles = value
        }

    /**
     * Reads through the contractFiles getter, so a null list counts as empty and gives false; only
     * exactly one file gives true.
     */
    fun isSingleContractsPdf(): Boolean {
        return contractFiles.size == 1
    }

    val invoice: List<Invoice>
        get() = _invoices ?: emptyList()

    var meters: List<CssMeter>
        get() = _meters ?: emptyList()
        set(value) {
            _meters = value
        }

    val priceList: List<ContractPrice>
        get() = _priceList ?: emptyList()

    /**
     * listOfNotNull drops a null contract number and the filter drops empty strings, so type name
     * "Gas" with number "123" gives "Gas · 123", while an empty number gives just "Gas" with no
     * dangling separator.
     */
    fun getFormattedContractTypeName(shouldShowNumber: Boolean): String {
        return if (shouldShowNumber) {
            listOfNotNull(typeName, contractNumber)
                .filter { it.isNotEmpty() }
                .joinToString(SEPARATOR)
        } else {
            typeName
        }
    }

    companion object {
        /**
         * A middle dot with a space on each side, placed between name parts.
         */
        const val SEPARATOR: String = " \u00b7 "
    }
}
