/*
 * Converts theme dimensions, given in dp, to pixels. A missing dimension converts to 0. The corner
 * radius comes back as a Float for drawables' corner radii; spacing and stroke as whole pixels.
 */
package de.galsator.endiosone.foundation.theme.domain.attr.dimen

import de.galsator.endiosone.foundation.theme.utils.toPx as intToPx

fun Dimensions.Corner?.toPx(): Float = this?.radius.intToPx().toFloat()

fun Dimensions.Spacing?.toPx(): Int = this?.value.intToPx()

fun Dimensions.Stroke?.toPx(): Int = this?.width.intToPx()

@JvmName("cornerToPx")
fun toPx(corner: Dimensions.Corner?): Float = corner.toPx()

@JvmName("spacingToPx")
fun toPx(spacing: Dimensions.Spacing?): Int = spacing.toPx()

@JvmName("strokeToPx")
fun toPx(stroke: Dimensions.Stroke?): Int = stroke.toPx()
