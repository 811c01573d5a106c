/*
 * Turns a reading reason into a confirm view state with a fixed reason icon, using the reason's
 * value as the message. A null title or value becomes an empty string, and the click listener is
 * optional.
 */
@file:JvmName("CssMeterAddressesResponseKt")

package de.galsator.oneWidgetCssMeter.data.network.response

import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.models.ConfirmViewState

fun Reason.toConfirmViewState(title: String?, listener: (() -> Unit)? = null): ConfirmViewState {
	return ConfirmViewState(
		iconRes = R.drawable.css_meter_ic_reading_reason,
		title = title ?: run { "" },
		subtitle = value ?: run { "" },
		listener = listener
	)
}
