/*
 * Builds a Material tab layout whose tabs get custom views tinted from a per-instance style (0 or
 * 1) read from XML, with colors, text size and typeface pushed in by the theme's tab-layout style
 * through the overridden setters. The init block reads the style and sets default colors before
 * the theme style is applied, so the setters always see a known style. Each tab added through
 * addTab gets a custom text view, a ripple background for style 1, and zeroed padding. Color
 * changes re-tint the custom views of existing tabs; size changes re-style their text views.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import com.google.android.material.tabs.TabLayout
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.internal.style.tablayout.getTabTextViews
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentTabLayout
import de.galsator.endiosone.foundation.views.databinding.OneTabLayoutCustomViewBinding
import de.galsator.endiosone.foundation.views.editmode.setStyleForEditMode
import org.koin.core.context.GlobalContext

class OneTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : OneViewComponentTabLayout(context, attrs, defStyleAttr) {

    /**
     * Explicit text color; 0 means none was set, and setTextTint then falls back to the style
     * colors.
     */
    private var textColor: Int = 0
    private var textSizeSp: Float = 0f
    private var typeFace: Typeface? = null

    /**
     * Style read from the one_tab_layout_style attribute; only 0 and 1 change behavior.
     */
    private var tabLayoutStyle = 0
    private var activeColor: Int = 0
    private var inactiveColor: Int = 0
    private val rippleColorStateList = ColorStateList(
        arrayOf(intArrayOf()),
        intArrayOf(ContextCompat.getColor(context, de.galsator.endiosone.foundation.views.utils.R.color.white_transparent))
    )
    /**
     * Built fresh on each access so it always uses the current colors. The first matching state
     * wins: unselected gives inactiveColor and selected gives activeColor. The empty fallback also
     * gives activeColor.
     */
    private val colorStateList: ColorStateList
        get() = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ),
            intArrayOf(inactiveColor, activeColor, activeColor)
        )

    /**
     * Same states as colorStateList with the two colors swapped, so an unselected tab shows
     * activeColor.
     */
    private val invertedColorStateList: ColorStateList
        get() = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ),
            intArrayOf(activeColor, inactiveColor, inactiveColor)
        )

    /**
     * Snapshot of the tabs present now, skipping positions where getTabAt returns null.
     */
    private val tabs: List<TabLayout.Tab>
        get() {
            val tabs = mutableListOf<TabLayout.Tab>()
            for (i in 0 until tabCount) {
                getTabAt(i)?.let { tab -> tabs += tab }
            }
            return tabs
        }

    init {
        tabLayoutStyle = getTabStyle(attrs)
        // Style 1 starts with white for selected and grey for unselected; style 0 starts at 0
        // until the theme style sets colors.
        activeColor = if (tabLayoutStyle == 1) Color.WHITE else 0
        inactiveColor = if (tabLayoutStyle == 1) ContextCompat.getColor(
            context,
            de.galsator.endiosone.foundation.views.utils.R.color.grey_transparent
        ) else 0
        if (this.isInEditMode) {
            setStyleForEditMode()
        } else {
            setStyle()
        }
    }

    private fun getTabStyle(attrs: AttributeSet?): Int {
        // Unset attribute or no attrs falls back to style 0; the TypedArray is recycled before
        // returning.
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.OneTabLayout, 0, 0)
        val oneTabLayoutStyle = styledAttributes.getInt(R.styleable.OneTabLayout_one_tab_layout_style, 0)
        styledAttributes.recycle()
        return oneTabLayoutStyle
    }

    fun setStyle() {
        // The lazy Koin delegate resolves OneStyles on the next line; the style registered for
        // this style number then calls the setters below.
        val oneStyles: OneStyles by GlobalContext.get().inject()
        oneStyles.tabLayout.findStyle(tabLayoutStyle).applyTo(this)
    }

    override fun setBackgroundColor(color: Int) {
        // Background color is only applied for tab layout style 0
        if (tabLayoutStyle == 0)
            super.setBackgroundColor(color)
    }

    /**
     * Style 0 shows the indicator in the active color. Style 1 removes the indicator, because the
     * colored tab background marks the selection instead.
     */
    override fun setActiveColor(activeColor: Int) {
        this@OneTabLayout.activeColor = activeColor
        setTabIconColors()
        when (tabLayoutStyle) {
            0 -> {
                setSelectedTabIndicatorColor(this@OneTabLayout.activeColor)
            }
            1 -> {
                setSelectedTabIndicator(null)
            }
        }
    }

    override fun setInactiveColor(inactiveColor: Int) {
        this@OneTabLayout.inactiveColor = inactiveColor
        setTabIconColors()
        when (tabLayoutStyle) {
            1 -> {
                setSelectedTabIndicator(null)
            }
        }
    }

    private fun setTabIconColors() {
        // Only tabs with a custom view are re-tinted. The text view keeps the tab's own selected
        // state so its state list picks the right color.
        tabs.forEach { tab ->
            tab.customView?.let {
                setIconTint()
                it.findViewById<TabTextView>(android.R.id.text1)?.apply {
                    setTextTint(this)
                    isSelected = tab.isSelected
                }
            }
        }
    }

    override fun setTextColor(textColor: Int) {
        this@OneTabLayout.textColor = textColor
    }

    /**
     * Applies at once to the existing tab text views and is stored for tabs added later.
     */
    override fun setTextSize(textSizeSp: Float) {
        this@OneTabLayout.textSizeSp = textSizeSp
        getTabTextViews().forEach {
            setStyle(it)
        }
    }

    override fun setTypeface(typeFace: Typeface?) {
        // A null typeface is ignored, so the last non-null one stays in use.
        typeFace?.let {
            this@OneTabLayout.typeFace = it
        }
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        // Tab text is trimmed before it is shown in the custom view; in edit mode a plain TextView
        // is used instead of the inflated layout.
        tab.customView = if (this.isInEditMode) {
            getTextViewAsCustomView(tab.text?.trim(), setSelected)
        } else {
            getResourceCustomView(tab.text?.trim(), setSelected)
        }

        if (tabLayoutStyle == 1) {
            // The background takes state-dependent colors from the colors current when the tab is
            // added. The same drawable is both ripple content and mask, so the ripple stays inside
            // its shape.
            val roundedDrawable = GradientDrawable().apply {
                setColor(colorStateList)
            }
            val rippleDrawable =
                RippleDrawable(rippleColorStateList, roundedDrawable, roundedDrawable)
            tab.customView?.background = rippleDrawable
        }

        // Padding is removed after super.addTab so the newly created tab view is included.
        super.addTab(tab, position, setSelected)
        removePadding()
    }

    private fun getResourceCustomView(text: CharSequence?, isSelected: Boolean): View {
        val customView =
            OneTabLayoutCustomViewBinding.inflate(LayoutInflater.from(context), this, false)
        setIconTint()
        customView.text1.apply {
            setTextStyle(7)
            setStyle(this)
            this.text = text
            setTextTint(this)
            this.isSelected = isSelected
        }

        return customView.root
    }

    private fun getTextViewAsCustomView(text: CharSequence?, isSelected: Boolean): TextView {
        val customView =
            TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER
                setStyle(this)
                this.text = text
                when (tabLayoutStyle) {
                    0 -> {
                        setTextColor(colorStateList)
                    }
                    1 -> {
                        setTextColor(invertedColorStateList)
                    }
                }
                this.isSelected = !isSelected
            }

        return customView
    }

    private fun setIconTint() {
        when (tabLayoutStyle) {
            0 -> {
                setTabIconTint(colorStateList)
            }
            1 -> {
                setTabIconTint(invertedColorStateList)
            }
        }
    }

    private fun setTextTint(tabTextView: TabTextView) {
        when {
            // Precedence: an explicit text color is used for both states, for example 0xFF112233
            // on every tab. Otherwise style 1 uses black for both states, and style 0 uses
            // activeColor when selected and inactiveColor otherwise.
            textColor != 0 -> {
                tabTextView.setSelectedColor(textColor)
                tabTextView.setInactiveColor(textColor)
            }
            tabLayoutStyle == 1 -> {
                tabTextView.setSelectedColor(Color.BLACK)
                tabTextView.setInactiveColor(Color.BLACK)
            }
            else -> {
                tabTextView.setSelectedColor(activeColor)
                tabTextView.setInactiveColor(inactiveColor)
            }
        }
    }

    private fun setStyle(textView: TextView) {
        textView.apply {
            // Uses the stored size in sp and the stored typeface, so whichever values were last
            // set by the theme style are used.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            typeface = typeFace
        }
    }

    @Deprecated("Please don't use this as it is not working with the imageTintList." +
            "If used the icons will not be colored correctly when the tab is active.")
    fun loadIcons() {
        tabs.forEach {
            it.icon = ContextCompat.getDrawable(context, R.drawable.ic_avatar_20dp)
            val customView = it.customView
            val imageView = customView?.findViewById<ImageView>(android.R.id.icon)
            // A non-empty String tag is loaded as the icon image
            if (it.tag is String && (it.tag as String).isNotEmpty() && imageView != null) {
                imageView.load(it.tag as String, null)
            }
        }
    }

    private fun removePadding() {
        // The first child of a Material TabLayout is its strip of tab views; each one loses its
        // default padding.
        val parent = getChildAt(0) as ViewGroup
        parent.forEach {
            it.setPadding(0, 0, 0, 0)
        }
    }
}
