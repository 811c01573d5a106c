package de.galsator.endiosone.oneWidgetCinema.utils

import android.graphics.Color

import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes

/**
 * Falls back to transparent when the theme defines no solid item background.
 */
internal fun OneAttributes.getViewItemsBackground(): Int =
    viewItem.colorsBackground?.solid ?: Color.TRANSPARENT
