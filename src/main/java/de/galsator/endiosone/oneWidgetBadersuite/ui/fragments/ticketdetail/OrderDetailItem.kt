/*
 * Holds one ticket detail row: optional header text, subheader string resource and icon drawable.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.ticketdetail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OrderDetailItem(val header: String? = null, @StringRes val subHeader: Int, @DrawableRes val icon: Int)
