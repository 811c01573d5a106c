/*
 * Fills an info view's top placeholder from an OneInfoPlaceholderTopState. It inflates a container
 * into the placeholder, shows the optional header, builds one row view per item in list order,
 * then shows the optional additional text. Each item's row state is changed in place (divider
 * flag, action view) before its row is set up. Only enabled rows send clicks to the caller's
 * listener, which gets the row's index.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.info.ext

import android.graphics.PorterDuff
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoActionViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.InfoViewPlaceholderTopContainerBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.view.applyDynamicTextColor
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.OneInfoPlaceholderTopState
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.OneItemInfoModel

fun OneInfoView.setupPlaceholderTop(
    state: OneInfoPlaceholderTopState,
    oneStyles: OneStyles,
    onClickListener: ((Int, OneItemInfoRowViewState) -> Unit)
) {
    with(placeholderTop) {
        // Passing true attaches the inflated container to placeholderTop right away, so nothing
        // adds it later.
        val viewBinding =
            InfoViewPlaceholderTopContainerBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.run {
            tvHeader.run {
                text = state.header
                // Null and empty both hide the header.
                isVisible = state.header.isNullOrEmpty().not()
            }
            with(llContainer) {
                // Every row except the last gets a divider: with three items, rows 0 and 1 have
                // one and row 2 has none. An empty list adds no rows.
                state.itemsListState.forEachIndexed { index, oneItemInfoModel ->
                    oneItemInfoModel.rowViewState.hasDivider =
                        index != state.itemsListState.lastIndex
                    // With no drawable id, rows keep any action view their state already had. With
                    // one, disabled rows get an action state whose view is null.
                    state.actionViewDrawableId?.let { drawableId ->
                        // Only enabled rows get the tinted action icon
                        val actionView = if (oneItemInfoModel.isEnabled) {
                            AppCompatImageView(context).apply {
                                setImageResource(drawableId)
                                // SRC_IN paints the drawable's visible pixels in the theme's
                                // secondary colour.
                                setColorFilter(
                                    ThemeComponent.commonColors.secondary,
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                        } else {
                            null
                        }
                        oneItemInfoModel.rowViewState.actionView =
                            OneItemInfoActionViewState(
                                rightView = actionView
                            )
                    }
                    val rowView = OneItemInfoRowView(context).apply {
                        // Runs after the divider flag and action view were written into the state,
                        // so the row shows both.
                        setup(oneItemInfoModel.rowViewState)
                        if (oneItemInfoModel.isEnabled) {
                            setOnClickListener {
                                println("onClickListener index: $index")
                                onClickListener.invoke(index, oneItemInfoModel.rowViewState)
                            }
                        }
                        applyDynamicTextColor()
                    }
                    addView(rowView)
                }
                // Applied after the rows are added, and also when the list is empty.
                oneStyles.view.groupBackgroundStyle.applyTo(this)
            }
            tvAdditionalText.run {
                // Unlike the header, only null hides this text, so an empty string stays visible.
                isVisible = state.additionalText != null
                text = state.additionalText
            }
        }
        isVisible = true
    }
}
