/*
 * Shows a fixed list of contract models as grouped, card-like rows. On bind, each row works out
 * whether it opens or closes a group and gets a semi-transparent background rounded to match.
 * Colour and corner size are read once, lazily, from the OneStyles theme through Koin.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractoverview.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.oneWidgetCssContracts.ui.views.CssContractsListItemView
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class ContractOverviewAdapter(
    private val contracts: List<ContractOverviewModel>,
    private val listener: (ContractOverviewModel) -> Unit
) : RecyclerView.Adapter<ContractOverviewAdapter.ContractViewHolder>() {

    inner class ContractViewHolder(private val listItemView: CssContractsListItemView) :
        RecyclerView.ViewHolder(listItemView) {


        fun bind(overviewModel: ContractOverviewModel, isLast: Boolean) {

            // A row with a group header opens a card, so it gets rounded top corners. For example,
            // a theme radius of 8 gives 16 on both top corners.
            val topR = if (overviewModel.group != null) cornerRadius * 2 else 0f
            val bottomR = if (isLast) cornerRadius * 2 else 0f

            listItemView.setBackground(getBackground(topR, bottomR))

            listItemView.headerTitle = overviewModel.group
            listItemView.title = overviewModel.title
            listItemView.subTitle = overviewModel.subtitle
            listItemView.icon = overviewModel.startIconRes
            listItemView.showDivider = !isLast

            // Only rows with an end icon get that icon and a click listener that passes the model
            // back.
            listItemView.setOnClickListener(null)
            listItemView.isClickable = false
            listItemView.placeholderRight.removeAllViews()
            overviewModel.endIconRes?.let { endIconRes ->
                listItemView.endIcon = endIconRes

                listItemView.setOnClickListener {
                    listener(overviewModel)
                }
            }
        }
    }


    /**
     * Theme values come from the global Koin root scope, so Koin must be started before the first
     * bind reads them.
     */
    private val koin = GlobalContext.get()
    private val mode = KoinPlatformTools.defaultLazyMode()
    private val rootScope = koin.scopeRegistry.rootScope
    private val styles: OneStyles by lazy(mode) {
        rootScope.get<OneStyles>()
    }
    private val attributes: ViewAttributes by lazy { styles.view.groupBackgroundStyle.attributes }

    private val backgroundColor by lazy {
        // With no solid colour in the theme, black is used and then made semi-transparent in
        // getBackground.
        attributes.colorsBackground?.solid ?: Color.BLACK
    }

    private val cornerRadius by lazy { attributes.dimens?.corner?.radius?.toFloat() ?: 0f }

    private fun getBackground(topRadii: Float, bottomRadii: Float): GradientDrawable {
        return GradientDrawable().apply {
            setColor(ColorStateList.valueOf(backgroundColor.toSemiTransparentColor()))
            // The eight values are x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners.
            cornerRadii = floatArrayOf(
                topRadii, topRadii,
                topRadii, topRadii,
                bottomRadii, bottomRadii,
                bottomRadii, bottomRadii,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractViewHolder {
        val listItemView = CssContractsListItemView(parent.context)
        listItemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ContractViewHolder(listItemView)
    }

    override fun onBindViewHolder(holder: ContractViewHolder, position: Int) {
        val model = contracts[position]
        // An item closes its group when there is no next item or the next item starts a new group
        val isLast = contracts.getOrNull(position + 1).let { it == null || it.group != null }

        holder.bind(model, isLast)
    }

    override fun getItemCount(): Int = contracts.size
}
