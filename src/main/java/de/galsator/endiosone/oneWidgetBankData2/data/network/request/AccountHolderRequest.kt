/*
 * Carries an account holder's name, postal address, display flags and extra form fields as one
 * request payload.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.request

import de.galsator.endiosone.oneWidgetBankData2.domain.models.FormField

data class AccountHolderRequest(
    val visible: Boolean,
    val readOnly: Boolean,
    val firstName: String,
    val lastName: String,
    val address: AddressRequest,
    val accountHolderFields: List<FormField>
)
