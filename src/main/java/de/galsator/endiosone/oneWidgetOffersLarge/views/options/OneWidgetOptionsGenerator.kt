/*
 * Gives OneItemInfoRowView a one-call setup for option rows. It feeds a header, a foreground icon
 * and a divider flag into the row's view state, then fills the right-hand placeholder with a
 * single forward arrow and shows it.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.views.options

import androidx.core.content.res.ResourcesCompat
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible

/**
 * The private constructor leaves the companion as the only entry point, so setupOptionView is
 * imported and called on a row.
 */
class OneWidgetOptionsGenerator private constructor() {
   companion object {

      fun OneItemInfoRowView.setupOptionView(headerText: String, icIcon: Int, hasDivider: Boolean = false) {
         setup(OneItemInfoRowViewState( headerState = OneHeaderViewState(headerText),
                                        iconViewState = OneItemInfoIconViewState(iconDrawable = ResourcesCompat.getDrawable(resources, icIcon, null), tintIconBackground = true),
                                        hasDivider = hasDivider))

         // Clearing first stops repeated setup calls on the same row from stacking several arrows.
         placeholderRight.removeAllViews()
         placeholderRight.addView(OneInfoRowImageForwardView(placeholderRight.context))
         placeholderRight.visible()
      }
   }
}
