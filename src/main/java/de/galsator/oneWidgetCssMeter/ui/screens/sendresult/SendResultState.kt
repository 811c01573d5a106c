/*
 * Carries the result screen's texts, image and button action. All fields except success default to
 * empty strings or no listener.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.sendresult

import de.galsator.endiosone.foundation.views.OneButton

data class SendResultState(
    val success: Boolean,
    val nav: String = "",
    val headline: String = "",
    val image: String = "",
    val description: String = "",
    val buttonText: String = "",
    val listener: ((OneButton) -> Unit)? = null
)
