/*
 * Turns a contract into one flat list of overview rows in three groups: prices (with the current
 * budget-billing payment), contract details and files. Each group is built on its own and then
 * joined. removeGroups keeps each group title only on that group's first row, so the list shows
 * one header per group. Texts come from OverviewModelStrings and icons from drawable resources.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.extensions

import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.Contract
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.ContractDetailsList
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractoverview.adapter.ContractOverviewModel

import java.text.SimpleDateFormat
import java.util.Locale

fun Contract.toOverviewModels(
    strings: OverviewModelStrings,
    budgetBillingAvailable: Boolean
): List<ContractOverviewModel> {
    // Price entries with a null or empty display price are dropped. The info icon appears only
    // when price components or time slices can be shown. The list is mutable so the payment row
    // can be added last in the price group.
    val priceModels = priceList
        .mapNotNull {
            with(it) {
                val value = displayPrice
                if (value.isNullOrEmpty()) {
                    null
                } else {
                    ContractOverviewModel(
                            title = value,
                            subtitle = label.orEmpty(),
                            group = strings.groupTitlePriceList,
                            startIconRes = R.drawable.css_contracts_ic_price,
                            endIconRes = if (showPriceComponents || showTimeSlices) R.drawable.css_contracts_ic_info else null
                    )
                }
            }
        }
        .toMutableList()

    // The payment row is added only when budget billing exists and has a current payment.
    // Locale.GERMAN makes decimal formats use a comma, so with a "%.2f %s" format the values 12.5
    // and € give "12,50 €". The edit icon shows only when budgetBillingAvailable is true.
    budgetBilling?.let { budgetBilling ->
        val currentPayment = budgetBilling.currentPayment?.let { payment ->
            String.format(
                    Locale.GERMAN,
                    strings.currentPaymentStringFormat,
                    payment,
                    budgetBilling.unit
            )
        }.orEmpty()

        if (currentPayment.isNotEmpty()) {
            priceModels.add(
                    ContractOverviewModel(
                            title = currentPayment,
                            subtitle = strings.budgetBillingLabel,
                            group = strings.groupTitlePriceList,
                            startIconRes = R.drawable.css_contracts_ic_price,
                            endIconRes = if (budgetBillingAvailable) R.drawable.css_contracts_ic_edit else null
                    )
            )
        }
    }

    val detailsModels = contractDetailsList?.toOverviewModels(
            groupTitle = strings.groupTitleDetailList
    )
                    ?: listOf()

    // Adds one row per contract file and stores the file id in info, so a selected row can name
    // its document. A null file list gives no rows.
    val fileModels = contractFiles
            ?.map {
                ContractOverviewModel(
                        title = strings.fileTitle,
                        subtitle = strings.fileLabel,
                        group = strings.groupTitleFileList,
                        startIconRes = R.drawable.css_contracts_ic_pdf,
                        endIconRes = R.drawable.css_contracts_ic_chevron_right,
                        id = it.id
                )
            }
            .orEmpty()

    // The groups are joined in a fixed order: prices, then details, then files. An empty group
    // adds nothing and no header.
    return priceModels.removeGroups() +
            detailsModels.removeGroups() +
            fileModels.removeGroups()
}

/**
 * Collects only the filled fields, in a fixed order, as a value, a label and an icon. Null or
 * empty strings are skipped, and so is a start date of 0.
 */
fun ContractDetailsList.toOverviewModels(groupTitle: String): List<ContractOverviewModel> {
    val details = mutableListOf<Triple<String, String, Int>>()

    billingAddress?.takeIf { it.isNotEmpty() }?.let {
        details += Triple(it, billingAddressLabel.orEmpty(), R.drawable.css_contracts_ic_invoice)
    }

    // startDate is treated as epoch milliseconds and formatted as dd.MM.yyyy in the device's
    // default time zone.
    startDate?.takeIf { it != 0L }?.let {
        details += Triple(
                SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN).format(it),
                startDateLabel.orEmpty(),
                R.drawable.css_contracts_ic_date
        )
    }

    endOfTerm?.takeIf { it.isNotEmpty() }?.let {
        details += Triple(it, endOfTermLabel.orEmpty(), R.drawable.css_contracts_ic_run_time)
    }

    termination?.takeIf { it.isNotEmpty() }?.let {
        details += Triple(it, terminationLabel.orEmpty(), R.drawable.css_contracts_ic_alarm)
    }

    extension?.takeIf { it.isNotEmpty() }?.let {
        details += Triple(it, extensionLabel.orEmpty(), R.drawable.css_contracts_ic_run_time)
    }

    priceGuarantee?.takeIf { it.isNotEmpty() }?.let {
        details += Triple(it, priceGuaranteeLabel.orEmpty(), R.drawable.css_contracts_ic_run_time)
    }

    // The detail label is shown as title and the value as label
    return details.map { (title, label, icon) ->
        ContractOverviewModel(
                title = label,
                subtitle = title,
                group = groupTitle,
                startIconRes = icon
        )
    }
}

// Keeps the group title only on the first entry of a group
fun List<ContractOverviewModel>.removeGroups(): List<ContractOverviewModel> {
    if (isEmpty()) {
        return listOf()
    }

    // For the rows [a, b, c] the result is [a, b', c'], where b' and c' are copies with groupTitle
    // set to null. The input rows are left unchanged.
    return subList(0, 1) + subList(1, size).map { it.copy(group = null) }
}
