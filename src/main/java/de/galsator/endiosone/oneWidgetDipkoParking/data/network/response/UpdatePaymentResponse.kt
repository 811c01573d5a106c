/*
 * Wraps the redirectUrl string returned in a payment update response.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

data class UpdatePaymentResponse(
    val redirectUrl: String,
) {
    /**
     * True only when redirectUrl equals ALREADY_RECURRING exactly, compared case-sensitively.
     */
    val isAlreadyRecurring: Boolean
        get() = redirectUrl == ALREADY_RECURRING

    companion object {
        private const val ALREADY_RECURRING = "already recurring"
    }
}
