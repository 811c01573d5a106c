/*
 * Holds one confirmation-list row: icon, title, subtitle, optional tints and an optional tap
 * listener.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.confirm.models

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * View state model for the confirmation view list
 */
data class ConfirmViewState(@DrawableRes val iconRes: Int, @ColorInt val iconTint: Int? = null, val title: String, var subtitle: String, @ColorInt val subtitleTint: Int? = null, var listener: (() -> Unit)? = null) {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it.
     */
    var editable = true
}
