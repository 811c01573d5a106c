/*
 * Shows a toolbar whose title is a separate single-line, end-ellipsized text view, added as a
 * child the first time a non-empty title is set. Outside edit mode the toolbar takes its colors
 * and style from Koin's global context, and icons get the secondary color as their default tint.
 * In edit mode nothing is injected, and the preview shows a fixed title on black. The start margin
 * read in init is applied to the custom title in each measure pass, but only while no navigation
 * icon is set.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.TintTypedArray
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.domain.style.toolbar.ToolbarStyle
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentToolbar
import org.koin.core.context.GlobalContext

open class OneToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.toolbarStyle
) : OneViewComponentToolbar(
    context,
    attrs,
    defStyleAttr
) {

    private var titleTextView: TextView? = null
    private val titleParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private val tag: String = OneToolbar::class.java.simpleName
    /**
     * Holds the tint for overflow and navigation icons; 0 means icons are passed to the base class
     * untinted.
     */
    private var tintColor: Int = 0
    /**
     * Holds the title color, 0 meaning unset, so that a title view created later still receives a
     * color set earlier.
     */
    private var textColor: Int = 0

    /**
     * Holds the title start margin in pixels, taken from the Toolbar titleMarginStart attribute
     * with two_grid_unit as the fallback.
     */
    private val mTitleMarginStart: Int

    init {
        val toolbarStyle = TintTypedArray.obtainStyledAttributes(
            context, attrs, androidx.appcompat.R.styleable.Toolbar, defStyleAttr, 0
        )
        mTitleMarginStart = toolbarStyle.getDimensionPixelOffset(
            androidx.appcompat.R.styleable.Toolbar_titleMarginStart,
            resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)
        )
        // The base constructor's setTitle came before this class's fields existed; set it again.
        toolbarStyle.getText(androidx.appcompat.R.styleable.Toolbar_title)?.let { title = it }
        if (isInEditMode) {
            title = "One Toolbar"
            setBackgroundColor(Color.BLACK)
        } else {
            // Resolved from Koin's global context, so Koin must be started before this view is
            // inflated outside edit mode.
            val colors: Colors.Common by GlobalContext.get().inject()
            tintColor = colors.secondary
            setStyle()
        }
    }

    private fun setStyle() {
        val styles: OneStyles by GlobalContext.get().inject()
        styles.toolbar.applyTo(this)
    }

    /**
     * Creates the title view only on the first non-empty title; later calls just replace its text.
     * A null or empty title before then creates nothing and is dropped, and after creation it
     * clears the text but keeps the view.
     */
    override fun setTitle(title: CharSequence?) {
        // Called by the base constructor for a layout's title, before titleParams is set; init
        // sets that title again.
        @Suppress("SENSELESS_COMPARISON")
        if (titleParams == null) return
        if (title?.isNotEmpty() == true && titleTextView == null) {
            if (isInEditMode) {
                titleTextView = AppCompatTextView(context).apply {
                    setTextColor(Color.WHITE)
                }
            } else {
                titleTextView = OneTextView(context).apply {
                    setTextStyle(2)
                }
            }
            if (textColor != 0) {
                titleTextView?.setTextColor(textColor)
            }
            titleTextView?.apply {
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                layoutParams = titleParams
            }
            addView(titleTextView)
        }

        titleTextView?.text = title
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        titleTextView?.run {
            // Only the start margin changes; the shared titleParams instance is reassigned so the
            // new margin takes effect.
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            // With a navigation icon present the margin is 0, for example 0 instead of two grid
            // units.
            lp.marginStart = if (navigationIcon == null) mTitleMarginStart else 0
            layoutParams = lp

            if (!isInEditMode) {
                // Reapplies the injected toolbar style on every measure pass, but only when a
                // title view exists.
                setStyle()
            }

        }
    }

    /**
     * Stores the color before applying it, because the title view may not exist yet.
     */
    override fun setTitleTextColor(color: Int) {
        textColor = color
        titleTextView?.setTextColor(color)
    }

    /**
     * Affects only icons set after this call, since already set icons are not retinted; passing 0
     * turns tinting off.
     */
    fun setOverflowButtonColor(color: Int){
        this.tintColor = color
    }

    override fun setOverflowIcon(icon: Drawable?) {
        Log.d(tag, "setOverflowIcon: $icon")

        // The icon is tinted only when it is non-null and a tint color is set; otherwise it goes
        // to the base class unchanged.
        if (icon != null && tintColor != 0) {
            val styles: OneStyles by GlobalContext.get().inject()
            val toolbarStyle: ToolbarStyle = styles.toolbar
            super.setOverflowIcon(toolbarStyle.getTintedIcon(context, tintColor, icon))
        } else {
            super.setOverflowIcon(icon)
        }
    }


    override fun setNavigationIcon(icon: Drawable?) {
        Log.d(tag, "setNavigationIcon: $icon")

        if (icon != null && tintColor != 0) {
            val styles: OneStyles by GlobalContext.get().inject()
            val toolbarStyle: ToolbarStyle = styles.toolbar
            super.setNavigationIcon(toolbarStyle.getTintedIcon(context, tintColor, icon))
        } else {
            super.setNavigationIcon(icon)
        }
    }
}
