/*
 * Everything the result screen shows; an empty string or a null listener leaves that part unset.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.sendresult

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
