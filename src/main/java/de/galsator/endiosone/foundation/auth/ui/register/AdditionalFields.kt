/*
 * Carries four registration strings: meter, customer and contract numbers, plus zip code.
 */
package de.galsator.endiosone.foundation.auth.ui.register

data class AdditionalFields(
    val meterNumber: String,
    val customerNumber: String,
    val contractNumber: String,
    val zipCode: String,
)
