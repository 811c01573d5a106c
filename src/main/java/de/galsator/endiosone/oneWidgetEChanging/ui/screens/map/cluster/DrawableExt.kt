package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.cluster

import android.graphics.drawable.Drawable

/**
 * Getting copy of the Drawable.
 */
fun Drawable.copy(): Drawable? = constantState?.newDrawable()?.mutate()
