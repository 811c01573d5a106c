/*
 * Extension that gives any Fragment a MarkerInfoPopupWindowDelegate bound to itself.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan

import androidx.fragment.app.Fragment

internal fun Fragment.infoPopUpDelegate() = MarkerInfoPopupWindowDelegate(this)
