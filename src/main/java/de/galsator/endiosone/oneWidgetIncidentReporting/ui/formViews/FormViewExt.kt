/*
 * Checks a list of form views for errors and moves them into one container that shares a
 * value-change callback.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews

import android.view.View
import android.view.ViewGroup

internal fun List<BaseFormView>.hasErrors(): Boolean {
    return any { it.hasInputError }
}

internal fun List<BaseFormView>.addToView(
    container: ViewGroup,
    onValueChange: (String) -> Unit
) {
    forEach {
        (it as View).parent.let { parent ->
            (parent as? ViewGroup)?.removeView(it)
        }
        container.addView(it)
        it.onValueChangeLister = onValueChange
    }
}
