/*
 * Maps payment config values to an info-screen view state in which isSuccessfulState picks the
 * success or error headline, image and description together, and buttonText passes through
 * unchanged. The remaining content arguments are always null and false.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.extensions

import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetDipkoPool.config.PaymentConfigValues

fun PaymentConfigValues.toViewState(isSuccessfulState: Boolean, buttonText: String): OneInfoViewState =
    OneInfoViewState(
        OneHeaderViewState(
            if (isSuccessfulState) successHeadline else errorHeadline
        ),
        OneInfoContentViewState(
            null,
            if (isSuccessfulState) successImage else errorImage,
            false,
            if (isSuccessfulState) successDescription else errorDescription
        ),
        buttonText
    )
