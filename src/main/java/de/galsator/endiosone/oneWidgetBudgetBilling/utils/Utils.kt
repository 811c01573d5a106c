/*
 * Formatting and view helpers for the budget billing widget. Amounts are formatted as currency,
 * German by default. Info view images are given the design's fixed height.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.utils

import android.widget.ImageView
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.oneWidgetBudgetBilling.R

import java.text.NumberFormat
import java.util.Locale

fun Float.formatToCurrency(
    locale: Locale = Locale.GERMANY,
    minFractionDigits: Int = 2,
    maxFractionDigits: Int = 2
): String {
    // With the defaults, 12.5f formats as "12,50 €". The fraction settings override the locale's
    // own digit count.
    val formatter = NumberFormat.getCurrencyInstance(locale).apply {
        minimumFractionDigits = minFractionDigits
        maximumFractionDigits = maxFractionDigits
    }

    return formatter.format(this)
}

fun OneInfoView.resizeImageToMatchDesign() {
    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
    imageView.apply {
        // Reassigning the layout params, rather than only mutating them, makes the view apply the
        // new height.
        layoutParams = layoutParams.apply {
            this.height =
                context.resources.getDimensionPixelSize(R.dimen.one_widget_budget_billing_one_info_view_image_height)
        }
    }
}
