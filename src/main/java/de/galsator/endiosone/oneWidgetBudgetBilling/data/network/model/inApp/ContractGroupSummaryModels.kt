/*
 * Converts a server response into the summary model for one contract group. Each server contract
 * becomes a display row. An extension picks the icon for each row from its contract type and
 * subtype.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp

import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.ServerContract
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.ServerResponse

/**
 * Builds the description from the label and adds a middle dot and the contract number only when
 * showContract is true and the number is non-empty; for example, label Main with number 42 gives
 * "Main · 42", and without the number it gives "Main".
 */
fun ServerContract.toGroupSummaryContract(showContract: Boolean): GroupSummaryContract =
  GroupSummaryContract(
    contractLabel = "${label.orEmpty()}${if (contractNumber.isNullOrEmpty() || !showContract) "" else " \u00B7 $contractNumber"}",
    tariffName = tariff?.name.orEmpty(),
    contractType = ContractType.getContractTypeFromServerName(type),
    contractSubtype = ContractSubtype.fromValue(subtype)
  )

// Water contracts show their subtype icon when one is known
val GroupSummaryContract.getContractIconTypeResourceId: Int
    get() = when (contractType) {
        // The plain water icon is the fallback when the subtype is null.
        ContractType.Water -> contractSubtype?.drawableRes ?: contractType.iconRes
        else -> contractType.iconRes
    }

/**
 * Uses the first group whose id equals contractGroupId, so duplicate ids resolve to the earliest
 * one. A null id, null groups or no match fall back to the dummy model. A null readOnly is treated
 * as read-only.
 */
fun ServerResponse.toContractGroupSummaryModel(contractGroupId: String?, showContract: Boolean): ContractGroupSummaryModel =
    groups?.takeIf { contractGroupId != null }
        ?.firstOrNull { it.id == contractGroupId }
        ?.let {
            ContractGroupSummaryModel(
                groupId = it.id.orEmpty(),
                customerNumber = customerNumber.orEmpty(),
                pageTitle = it.label.orEmpty(),
                contracts = it.contracts?.map { contract -> contract.toGroupSummaryContract(showContract) }.orEmpty(),
                currentPayment = it.currentPayment,
                readOnly = it.readOnly ?: true,
                nextPaymentDate = it.nextPaymentDate,
                possibleDateOfAdjustment = it.possibleDateOfAdjustment,
                plan = it.plan
            )
        }
        ?: ContractGroupSummaryModel.dummySummaryModel(customerNumber)
