/*
 * Provides a shorthand for declaring the marker popup delegate inside a fragment.
 */
@file:JvmName("MarkerInfoPopupWindowKt")

package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment

import androidx.fragment.app.Fragment
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideStation

/**
 * The receiver fragment becomes the owner whose lifecycle the delegate observes.
 */
fun Fragment.infoPopUpDelegate(
    navigationClickListener: (CityGuideStation) -> Unit,
    infoClickListener: (CityGuideStation) -> Unit,
): MarkerInfoPopupWindowDelegate = MarkerInfoPopupWindowDelegate(this, navigationClickListener, infoClickListener)
