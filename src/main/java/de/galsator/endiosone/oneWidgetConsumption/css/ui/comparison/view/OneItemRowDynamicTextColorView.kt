/*
 * Extension that recolours an info row's header and subheader text so it suits the app background.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.view

import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView

internal fun OneItemInfoRowView.applyDynamicTextColor() {
    headerView.setTextColorForAppBackground()
    subHeaderView.setTextColorForAppBackground()
}
