/*
 * Builds the bottom-sheet background: a gradient from the app background colors with rounded top
 * corners, whose radius comes from the view-group theme or from a fixed grid dimension.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.extensions

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable

import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.gradientFromColors

fun OneAttributes.getBottomSheetGradientDrawable(resources: Resources): GradientDrawable {
    val gradientDrawable = gradientFromColors(app.background.gradient.ensureTwoColors())
    // A theme radius, when present, is converted with toPx, and otherwise the two_grid_unit
    // dimension is read already in pixels.
    val corner = viewGroup.dimens?.corner?.radius?.toPx() ?: resources.getDimensionPixelSize(R.dimen.two_grid_unit)
    // Only the top corners are rounded
    gradientDrawable.cornerRadii = floatArrayOf(
        corner.toFloat(),
        corner.toFloat(),
        corner.toFloat(),
        corner.toFloat(),
        0f,
        0f,
        0f,
        0f
    )
    return gradientDrawable
}

// A single color is doubled so the gradient has two colors
private fun List<Int>.ensureTwoColors() = when (this.size) {
    // Two or more colors, and also an empty list, are passed through unchanged.
    1 -> listOf(this.first(), this.first())
    else -> this
}
