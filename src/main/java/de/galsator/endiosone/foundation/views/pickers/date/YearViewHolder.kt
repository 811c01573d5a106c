/*
 * Shows one year in a picker row, using a highlighted style with the theme's secondary color when
 * selected and a plain style with a color contrasting the app background otherwise.
 */
package de.galsator.endiosone.foundation.views.pickers.date

import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.views.OneTextView
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class YearViewHolder(private val textView: OneTextView) : RecyclerView.ViewHolder(textView) {
    // Lazily resolved from the root scope of the global Koin context
    private val colors: Colors.Common by GlobalContext.get().let { koin ->
        val mode = KoinPlatformTools.defaultLazyMode()
        // GlobalContext.get() runs when the holder is constructed, so Koin must already be started
        // then; Colors.Common itself is only fetched when bind first reads it.
        koin.scopeRegistry.rootScope.inject<Colors.Common>(mode = mode)
    }

    fun bind(year: Int, selected: Boolean) {
        textView.setText(year.toString())

        if (selected) {
            textView.setTextStyle(1)
            textView.setTextColor(colors.secondary)
        } else {
            textView.setTextStyle(6)
            textView.setTextColor(getContrastingColorForAppBackground())
        }
    }
}
