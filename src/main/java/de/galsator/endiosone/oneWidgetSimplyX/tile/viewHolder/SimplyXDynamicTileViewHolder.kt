/*
 * Shows a tile with either a login prompt or the signed-in user's point total. requestData decides
 * which path to take. When the user is logged in, it enqueues a points request for this widget and
 * the answer later arrives in bind. Otherwise it declines the request and draws the login prompt
 * at once. bind switches the progress bar, reports errors and fills the points layout on success.
 * The two layouts share one tile and are swapped with invisible/visible, and the theme gradient
 * colours are cached lazily for both the background and the contrasting text colour.
 */
package de.galsator.endiosone.oneWidgetSimplyX.tile.viewHolder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.widget.ProgressBar
import androidx.core.view.isVisible
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetSimplyX.R
import de.galsator.endiosone.oneWidgetSimplyX.config.SimplyXConfigValues
import de.galsator.endiosone.oneWidgetSimplyX.data.models.points.SimplyXCustomerPointsResponse
import de.galsator.endiosone.oneWidgetSimplyX.data.network.points.SimplyXTotalPointRequest
import de.galsator.endiosone.oneWidgetSimplyX.data.repository.login.SimplyXUserAccountRepository
import de.galsator.endiosone.oneWidgetSimplyX.databinding.OneWidgetSimplyXTileDynamicBinding
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

//init viewHolder component that specify what happens inside the tile view
//tile specific logic here

class SimplyXDynamicTileViewHolder(
        tileData: TileData,
        private val binding: OneWidgetSimplyXTileDynamicBinding,
        private val onTileClick: () -> Unit
) : TileViewHolder(binding.root, tileData) {

    /**
     * Resolved lazily from Koin, with the widget id passed as the injection parameter.
     */
    private val userAccountRepository: SimplyXUserAccountRepository by KoinJavaComponent.inject(
            SimplyXUserAccountRepository::class.java
    ) { parametersOf(tileData.widgetId) }

    private val configValues: SimplyXConfigValues by lazy { SimplyXConfigValues(tileData) }

    /**
     * Null when the theme defines no background colours, in which case both the background and the
     * contrast colour fall back to the primary colour.
     */
    private val tileGradientColors by lazy {
        ThemeComponent.attributes.tile.colorsBackground?.gradient
    }

    /**
     * Fades from the shadow colour at the top to transparent at the bottom, so only the top of the
     * login title is darkened.
     */
    private val titleTitleBackground by lazy {
        GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            shape = GradientDrawable.RECTANGLE
            colors =
                    intArrayOf(
                            ThemeComponent.commonColors.shadow,
                            Color.TRANSPARENT,
                    )
        }
    }

    /**
     * Built once on the first logged-in bind and reused by every later rebind.
     */
    private val gradientDrawable by lazy { createGradientBackground() }
    private val context by lazy { binding.root.context }

    //request type in here
    override fun requestData(requester: DataRequester) {
        if (userAccountRepository.isUserLoggedIn()) {
            requester.enqueue(SimplyXTotalPointRequest(tileData.widgetId))
        } else {
            // No request is enqueued, so no result will reach bind and the login prompt must be
            // drawn here.
            requester.doNotRequestData()
            bindNotLoggedInView()
        }
    }

    override fun bind(context: Context, result: RequestResult) {
        // The listener is set again on every bind, so it always calls the current onTileClick.
        binding.root.setOnClickListener { onTileClick() }
        // The bar is shown only for Loading, so any other result hides it.
        changeProgressVisibilityState(result is RequestResult.Loading)
        when (result) {
            is RequestResult.Error -> {
                val errorText = context.getString(R.string.message_generic_error)
                // Only the error text changes, and the visible layout stays whatever was shown
                // before.
                this.errorText = errorText
            }
            is RequestResult.Success -> {
                // Login is checked again because it may have changed since the request; a Success
                // for a logged-out user is ignored. The cast expects the points request's response
                // type, and any other type throws ClassCastException.
                if (userAccountRepository.isUserLoggedIn()) {
                    val data = result.data as SimplyXCustomerPointsResponse
                    bindLoggedInView(data.totalPoints)
                }
            }
            else -> {}
        }
    }

    //here is how to change progress visibility
    private fun changeProgressVisibilityState(visible: Boolean) {
        // The bar comes from the shared tile layout and may be absent, which is why the calls
        // below are null-safe.
        val bar =
                itemView.findViewById<ProgressBar>(
                        de.galsator.endiosone.foundation.views.tile.R.id.item_tile_progress,
                )
        bar?.let {
            // Raising the elevation lets the bar draw above sibling views with lower elevation.
            it.elevation = it.context.resources.getDimension(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit)
            it.isVisible = visible
        }
    }

    private fun bindNotLoggedInView() {
        binding.simplyXLoggedInParentLayout.invisible()
        binding.simplyXNotLoggedInParentLayout.visible()
        // apply returns the same TextView, so setBackground is chained onto the title itself.
        binding.simplyXTileTitle
                .apply {
                    // The tile title fills the string's format argument.
                    val loginLabelResId: Int = R.string.simply_x_tile_login
                    val loginLabelWithTileTitle: String =
                            context.resources.getString(loginLabelResId, configValues.tileTitle)
                    text = loginLabelWithTileTitle
                }
                .setBackground(titleTitleBackground)
        binding.simplyXTileImageBackground.load(configValues.tileImage)
    }

    private fun bindLoggedInView(totalPoint: Int) {
        binding.simplyXNotLoggedInParentLayout.invisible()
        binding.simplyXLoggedInParentLayout.visible()
        binding.simplyXPointsTileTitle.text = configValues.tileTitle
        binding.simplyXPointsBackgroundView.apply { background = gradientDrawable }
        binding.simplyXTileBonusPoints.text = totalPoint.toString()

        // Because the gradient runs top to bottom, the first colour is the top one. It decides the
        // contrast for the icon and both point texts.
        val contrastingColor =
                getContrastingColor(
                        tileGradientColors?.first() ?: ThemeComponent.commonColors.primary
                )
        binding.simplyXTileProfileImageView.setColorFilter(contrastingColor)
        binding.simplyXTileBonusPoints.setTextColor(contrastingColor)
        binding.simplyXTileBonusPointsTextView.setTextColor(contrastingColor)
    }

    private fun createGradientBackground(): RippleDrawable {
        // Without theme colours, the background fades from the primary colour to
        // GRADIENT_END_COLOR.
        val colorValues = tileGradientColors?.toIntArray()
                ?: intArrayOf(ThemeComponent.commonColors.primary, GRADIENT_END_COLOR)
        val gradient =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorValues).apply {
                    cornerRadius =
                            context.resources.getDimension(
                                    de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit,
                            )
                }
        // transparent ripple, gradient doubles as the mask
        val rippleColor =
                ColorStateList(arrayOf(intArrayOf()), intArrayOf(GRADIENT_END_COLOR))
        // The gradient is both the content and the mask, so the ripple is clipped to the rounded
        // shape.
        return RippleDrawable(rippleColor, gradient, gradient)
    }

    private companion object {
        /**
         * An ARGB value whose alpha is zero, which makes it fully transparent for both the
         * gradient end and the ripple.
         */
        private const val GRADIENT_END_COLOR = 0x00000000
    }
}
