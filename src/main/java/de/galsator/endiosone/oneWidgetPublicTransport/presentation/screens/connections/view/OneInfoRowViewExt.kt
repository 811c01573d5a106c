/*
 * Extension helpers that build row view states: a string becomes a header state titled with it,
 * and a drawable resource id becomes an icon state with tinting switched on.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.view

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState

fun String.toHeaderState(): OneHeaderViewState {
    return OneHeaderViewState(header = this)
}

fun Int.toIconViewState(resources: Resources): OneItemInfoIconViewState {
    return OneItemInfoIconViewState(
        iconDrawable = ResourcesCompat.getDrawable(resources, this, null),
    ).apply { tintIcon = true }
}
