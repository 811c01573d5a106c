/*
 * Renders one contract price section as a vertical LinearLayout. An inflated layout supplies the
 * headline and subline text views. Assigning rows appends one child per DetailPriceRow through
 * binding.root. The headline and subline setters write text straight into the bound views. The
 * rows setter first prunes children beyond PERMANENT_VIEWS, then builds a divider bar, a
 * description/value pair or a lone description for each row. It queues each child's addition with
 * post, so new children appear on a later pass of the UI thread. Theme colours are computed lazily
 * on first use, and the group background style is applied once at construction.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.databinding.CssContractsViewDetailPriceBinding
import org.koin.core.context.GlobalContext

internal class DetailPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Resolved lazily from Koin's global container on first access, which happens in init, so Koin
     * must already be started when this view is constructed.
     */
    private val styles: OneStyles by GlobalContext.get().inject()
    /**
     * With attachToParent true the inflated layout is added to this view at once; binding.root is
     * the parent that row children are added to and removed from.
     */
    private val binding =
        CssContractsViewDetailPriceBinding.inflate(LayoutInflater.from(context), this, true)

    var headline: String? = null
        set(value) {
            field = value
            binding.cssContractsViewDetailPriceHeadline.text = field
        }
    var subline: String? = null
        set(value) {
            field = value
            binding.cssContractsViewDetailPriceSubline.text = field
        }

    var rows: List<DetailPriceRow> = emptyList()
        set(value) {
            field = value
            // Pruning only runs once binding.root reports at least PERMANENT_VIEWS children, and
            // indexes below PERMANENT_VIEWS in binding.root are never removed.
            post {
                if (binding.root.childCount >= PERMANENT_VIEWS) {
                    binding.root.removeViews(
                        PERMANENT_VIEWS,
                        binding.root.childCount - PERMANENT_VIEWS
                    )
                }
            }

            // Iterates the newly assigned list; each row yields at most one child.
            rows.forEach {
                var view: View? = null
                val height: Int

                // Dividers get a fixed pixel height and a plain coloured View, ignoring
                // description and value.
                if (it.divider) {
                    height = dividerHeight
                    view = View(context).apply {
                        setBackgroundColor(dividerColor)
                    }
                } else {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // A non-divider row without a description leaves view null and adds nothing,
                    // even if it has a value.
                    if(it.description!=null){
                        if(it.value!=null){
                            // Zero width with weight 1 lets the description take all space left
                            // after the value text, which wraps its content at the end of the
                            // line.
                            view = LinearLayout(context).apply {
                                orientation = HORIZONTAL
                                addView(
                                    getDescriptionTextView(it),
                                    LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1F
                                    )
                                )
                                addView(
                                    OneTextView(context).apply {
                                        text = it.value
                                        setTextStyle(7)
                                        dynamicColor = OneTextView.DynamicColor.BOX
                                    },
                                )
                            }
                        }
                        else{
                            view = getDescriptionTextView(it)
                        }
                    }

                }
                // Each addition is posted to the message queue, so children appear after this
                // setter returns; posts run in order, keeping the row order, and each row gets one
                // grid unit of top margin.
                view?.let { withView ->
                    post{
                        binding.root.addView(withView,
                            LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                height
                            ).apply {
                                setMargins(0, margin, 0, 0)
                            })}
                }
            }
        }

    private fun getDescriptionTextView(row: DetailPriceRow): OneTextView {
        return OneTextView(context).apply {
            setTextStyle(7)
            // Headline rows use the dimmed transparentTextColor, all others the full contrasting
            // text colour.
            setTextColor(if (row.headline) transparentTextColor else textColor)
            text = row.description
        }
    }

    private val dividerHeight = resources.getDimensionPixelSize(
        R.dimen.css_contracts_detail_price_divider_height
    )
    private val margin = resources.getDimensionPixelSize(
        de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit
    )
    /**
     * Lazy, so the theme colour is only looked up when the first description row is built.
     */
    private val textColor by lazy { getContrastingColorForAppBackground() }
    private val dividerColor by lazy {
        (getViewGroupBackgroundSolidColor() ?: Color.BLACK).toSemiTransparentColor()}
    private val transparentTextColor by lazy {
        textColor.withAlpha(HEADLINE_TRANSPARENCY)
    }

    init {
        // Runs after the property initializers above, applying the theme's group background to
        // this view once.
        styles.view.groupBackgroundStyle.applyTo(this)
    }

    companion object {
        private const val HEADLINE_TRANSPARENCY = 128
        /**
         * Number of leading children in binding.root that the rows setter never removes.
         */
        private const val PERMANENT_VIEWS = 2
    }
}
