/*
 * A ConstraintLayout row that shows a header, a sub-header, an icon and a divider, and holds
 * caller-supplied views in five placeholder frames. On construction it reads the header,
 * sub-header and icon from XML attributes. setup then re-applies everything from a view state. It
 * applies header, divider and icon first, then empties every placeholder before moving the state's
 * action views in, so calling setup again replaces earlier views instead of stacking them. The
 * public getters expose the bound children for callers that fill or style them directly.
 */
package de.galsator.endiosone.foundation.views.row

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.image.loadCenteredImage
import de.galsator.endiosone.foundation.image.loadDrawable
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.RoundImageView
import de.galsator.endiosone.foundation.views.info.R
import de.galsator.endiosone.foundation.views.info.databinding.OneViewItemInfoRowBinding
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoActionViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.setBackgroundColorFilter
import de.galsator.endiosone.foundation.views.utils.setTextOrGone
import de.galsator.endiosone.foundation.views.utils.visible
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools
import de.galsator.endiosone.foundation.views.utils.R as oneR

class OneItemInfoRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent false; the root is added as this view's single child in init.
     */
    private val binding = OneViewItemInfoRowBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        // With null attrs no values are found, so header and sub-header fall back to empty strings
        // through orEmpty and the icon drawable is null.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.OneItemInfoRowView, 0, 0)
        try {
            val header = typedArray.getString(R.styleable.OneItemInfoRowView_header).orEmpty()
            val subHeader = typedArray.getString(R.styleable.OneItemInfoRowView_sub_header).orEmpty()
            // Passing a null drawable to setImageDrawable leaves the icon without an image.
            val iconDrawable = typedArray.getDrawable(R.styleable.OneItemInfoRowView_icon)

            binding.setHeader(
                OneHeaderViewState(
                    header = header,
                    subHeader = subHeader
                )
            )
            binding.oneViewItemInfoRowIcon.setImageDrawable(iconDrawable)
        } finally {
            // The finally block releases the typed array even if binding the header or icon
            // throws.
            typedArray.recycle()
        }
    }

    val headerView: OneTextView
        get() = binding.oneViewItemInfoRowHeader

    val subHeaderView: OneTextView
        get() = binding.oneViewItemInfoRowSubHeader

    val placeholderTop: FrameLayout
        get() = binding.oneViewItemInfoRowPlaceholderTop
    val placeholderRight: FrameLayout
        get() = binding.oneViewItemInfoRowPlaceholderRight
    val placeholderContent: FrameLayout
        get() = binding.oneViewItemInfoRowPlaceholderContent
    val placeholderBottom: FrameLayout
        get() = binding.oneViewItemInfoRowPlaceholderBottom
    val placeholderLeft: FrameLayout
        get() = binding.oneViewItemInfoRowPlaceholderLeft
    val divider: View
        get() = binding.oneViewItemInfoRowDivider
    val iconView: RoundImageView
        get() = binding.oneViewItemInfoRowIcon

    /**
     * Order matters: the placeholders are cleared before setPlaceholders, and the left frame is
     * hidden afterwards, overriding the visible() that addToPlaceholder applied to it.
     */
    fun setup(viewState: OneItemInfoRowViewState) {
        binding.run {
            setHeader(viewState.headerState)
            setDivider(viewState.hasDivider)
            setIcon(viewState.iconViewState)

            clearPlaceholders()

            setPlaceholders(viewState.actionView)

            oneViewItemInfoRowPlaceholderLeft.gone()
        }
    }

    /**
     * The divider takes a semi-transparent form of the row's solid background color when
     * getViewGroupBackgroundSolidColor returns one; otherwise its current background is kept.
     */
    private fun OneViewItemInfoRowBinding.setDivider(hasDivider: Boolean) {
        oneViewItemInfoRowDivider.apply {
            getViewGroupBackgroundSolidColor()?.let { backgroundColor ->
                setBackgroundColor(backgroundColor.toSemiTransparentColor())
            }
            visibility = when (hasDivider) {
                true -> VISIBLE
                else -> GONE
            }
        }
    }

    /**
     * A null icon state hides the icon view; otherwise the image is loaded and optional tints are
     * applied from the common color set.
     */
    private fun OneViewItemInfoRowBinding.setIcon(iconViewState: OneItemInfoIconViewState?) {
        oneViewItemInfoRowIcon.apply {
            iconViewState?.let {
                // An empty or null URL becomes null through takeIf, so for example an iconUrl of
                // "" falls back to loading iconDrawable.
                when (val iconUrl = it.iconUrl.takeIf { url -> !url.isNullOrEmpty() }) {
                    null -> loadDrawable(it.iconDrawable, null)
                    else -> loadCenteredImage(iconUrl)
                }
                // Colors come from the Koin root scope; the lazy delegate resolves immediately
                // because secondary is read on the next statement.
                val rootScope = GlobalContext.get().scopeRegistry.rootScope
                val colors: Colors.Common by lazy(KoinPlatformTools.defaultLazyMode()) {
                    rootScope.get<Colors.Common>()
                }
                val secondaryColor = colors.secondary
                if (it.tintIconBackground) {
                    setBackgroundColorFilter(secondaryColor)
                }
                if (it.tintIcon) {
                    // The icon is tinted with a color contrasting the secondary color, keeping it
                    // readable on a background tinted with tintIconBackground.
                    val contrastingColor = secondaryColor.getContrastingColor()
                    imageTintList = ColorStateList.valueOf(contrastingColor)
                }
            } ?: run {
                gone()
            }
        }
    }

    /**
     * Each non-null view in the action state goes to its matching frame. The right view may first
     * be wrapped with a separator line.
     */
    private fun OneViewItemInfoRowBinding.setPlaceholders(actionView: OneItemInfoActionViewState?) {
        actionView?.also {
            it.leftView?.let { view ->
                addToPlaceholder(view, oneViewItemInfoRowPlaceholderLeft)
            }
            it.topView?.let { view ->
                addToPlaceholder(view, oneViewItemInfoRowPlaceholderTop)
            }
            it.rightView?.let { view ->
                getSeparatedOrOriginal(view, it.separated)?.let { separatedView ->
                    addToPlaceholder(separatedView, oneViewItemInfoRowPlaceholderRight)
                }
            }
            it.bottomView?.let { view ->
                addToPlaceholder(view, oneViewItemInfoRowPlaceholderBottom)
            }
            it.contentView?.let { view ->
                addToPlaceholder(view, oneViewItemInfoRowPlaceholderContent)
            }
        }
    }

    /**
     * A View can have only one parent, so it is detached first; adding an attached view would
     * throw IllegalStateException.
     */
    private fun addToPlaceholder(
        view: View,
        placeholder: FrameLayout
    ) {
        view.parent?.also { (it as ViewGroup).removeView(view) }
        placeholder.addView(view)
        // Only frames that received a view are made visible here.
        placeholder.visible()
    }

    /**
     * Returns a separator wrapper when separated is true. Otherwise the null branch falls through
     * the elvis to the original view, so the result is never null.
     */
    private fun getSeparatedOrOriginal(
        view: View,
        separated: Boolean
    ): View {
        return when (separated) {
            true -> getSeparatedView(view)
            else -> null
        } ?: view
    }

    /**
     * Builds a horizontal LinearLayout holding a full-height line one quarter grid unit wide, with
     * a one grid unit end margin, followed by the anchor view.
     */
    private fun getSeparatedView(anchor: View): LinearLayout {
        return LinearLayout(anchor.context).apply {
            orientation = LinearLayout.HORIZONTAL

            View(context).also {
                it.layoutParams = LinearLayout.LayoutParams(
                    anchor.resources.getDimensionPixelSize(oneR.dimen.quarter_grid_unit),
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    marginEnd = anchor.resources.getDimensionPixelSize(oneR.dimen.one_grid_unit)
                }
                it.setBackgroundColor(ContextCompat.getColor(it.context, R.color.infoRowActionSeparator))
            }.also {
                addView(it)
            }

            // The original view follows the separator line
            (anchor.parent as? ViewGroup)?.removeView(anchor)
            addView(anchor)
        }
    }

    /**
     * Shared by init and setup so attribute values and view-state values are applied the same way.
     */
    private fun OneViewItemInfoRowBinding.setHeader(state: OneHeaderViewState) {
        oneViewItemInfoRowHeader.setTextOrGone(state.header)
        oneViewItemInfoRowSubHeader.setTextOrGone(state.subHeader)
    }

    /**
     * Only children are removed; frames made visible by an earlier setup keep their visibility
     * while empty.
     */
    private fun OneViewItemInfoRowBinding.clearPlaceholders() {
        oneViewItemInfoRowPlaceholderLeft.removeAllViews()
        oneViewItemInfoRowPlaceholderTop.removeAllViews()
        oneViewItemInfoRowPlaceholderRight.removeAllViews()
        oneViewItemInfoRowPlaceholderBottom.removeAllViews()
        oneViewItemInfoRowPlaceholderContent.removeAllViews()
    }
}
