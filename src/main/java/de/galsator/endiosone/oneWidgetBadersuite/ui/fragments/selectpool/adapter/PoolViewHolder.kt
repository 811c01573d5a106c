/*
 * Renders one pool in a OneItemInfoRowView: the provider name as header, a formatted address as
 * subheader, a pool icon on the left and a chevron on the right. The drawable, colors and chevron
 * view are created once per holder and reused by each bind call.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectpool.adapter

import android.content.res.ColorStateList
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuitePool

import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class PoolViewHolder(
    private val infoRowView: OneItemInfoRowView
) : RecyclerView.ViewHolder(infoRowView) {

    /**
     * Loaded once per holder, so every bind of this holder uses the same drawable instance.
     */
    private val iconDrawable = ContextCompat.getDrawable(
        infoRowView.context,
        R.drawable.badersuite_ic_pool
    )
    /**
     * Resolved lazily from Koin's root scope on first access. That access happens when imageView
     * is built just below.
     */
    private val colors: Colors.Common by GlobalContext.get().scopeRegistry.rootScope.inject(
        mode = KoinPlatformTools.defaultLazyMode()
    )
    /**
     * The chevron is tinted with the common secondary color.
     */
    private val imageView = ImageView(infoRowView.context).apply {
        setImageResource(R.drawable.badersuite_chevron_right)
        imageTintList = ColorStateList.valueOf(colors.secondary)
    }

    fun bind(pool: BadersuitePool, isLast: Boolean) {
        // The subheader string resource takes street, house number, zip and city as its format
        // arguments, in that order. The bottom divider shows for every row except the last.
        infoRowView.setup(viewState = OneItemInfoRowViewState(headerState = OneHeaderViewState(pool.providerName,
            infoRowView.context.getString(R.string.badersuite_pool_adapter_subheader,pool.street,pool.houseNo,pool.zip,pool.city)),
            iconViewState = OneItemInfoIconViewState(
                iconDrawable = iconDrawable
            ),
            hasDivider = !isLast
        )
        )
        // The right-hand placeholder is made visible and gets this holder's chevron view.
        infoRowView.placeholderRight.apply {
            visible()
            addView(imageView)
        }
    }

}
