/*
 * A header view that shows a title between left and right arrow buttons, and the arrows page a
 * ViewPager2 back and forward. After setupWithViewPager stores the pager and registers a
 * page-change callback, each page selection enables or dims each arrow by position. It then hands
 * the title TextView to the supplied strategy, which fills it in. Until setup runs, both arrows
 * stay disabled and a click does nothing, because no pager is held.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.DateTimeTabLayoutBinding
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles

import org.koin.core.context.GlobalContext

class DatesViewTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private companion object {
        const val ALPHA_DISABLED = 0.3f
    }

    private var smoothScroll: Boolean = false

    /**
     * Resolved from Koin's root scope on first access, which happens in init when the arrow tint
     * colour is read.
     */
    private val oneStyles: OneStyles by GlobalContext.get().scopeRegistry.rootScope.inject()

    private var _binding: DateTimeTabLayoutBinding? = null

    /**
     * Non-null accessor for the binding; init assigns _binding and nothing here clears it, so
     * access after construction succeeds.
     */
    private val binding: DateTimeTabLayoutBinding
        get() = _binding!!

    private var viewPager: ViewPager2? = null
    /**
     * Created once on first use, so every setupWithViewPager call registers this same callback
     * instance.
     */
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTitle(position)
            }
        }
    }
    private var titleConfigurationStrategy: TitleConfigurationStrategy? = null

    init {
        inflate(context, R.layout.date_time_tab_layout, this)
        _binding = DateTimeTabLayoutBinding.bind(this)

        // Arrow tint falls back to black when the note text style defines no font colour.
        val color: Int = oneStyles.text.note.attributes.font?.textColor ?: Color.BLACK

        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.DatesViewTabLayout,
                0, 0,
            )

        try {
            // Initial title comes from android:text in the layout attributes; if the attribute is
            // absent, this is null and the title is left empty.
            binding.tvTitle.text = typedArray.getString(R.styleable.DatesViewTabLayout_android_text)
        } finally {
            // Recycling in finally releases the typed array even when reading the attribute
            // throws.
            typedArray.recycle()
        }

        // Both arrows start disabled; only updateTitle, driven by page selection, enables them.
        setEnabledWithAlpha(binding.ibRight, false)
        binding.ibRight.
            setColorFilter(color, PorterDuff.Mode.MULTIPLY)
        binding.ibRight.setOnClickListener {
            // With no pager attached the click returns early; otherwise it asks for the page after
            // the current one, and the arrow is already disabled on the last page.
            val nextItem = viewPager?.currentItem?.inc() ?: return@setOnClickListener
            viewPager?.setCurrentItem(nextItem, smoothScroll)
        }

        setEnabledWithAlpha(binding.ibLeft, false)
        binding.ibLeft.
            setColorFilter(color, PorterDuff.Mode.MULTIPLY)
        binding.ibLeft.setOnClickListener {
            val prevItem = viewPager?.currentItem?.dec() ?: return@setOnClickListener
            viewPager?.setCurrentItem(prevItem, smoothScroll)
        }
    }

    private fun updateTitle(position: Int) {
        // For an adapter with 5 items, maxPosition is 4. A missing or empty adapter gives 0, so at
        // position 0 both arrows are disabled.
        val maxPosition: Int =
            viewPager?.adapter?.lastIndex() ?: 0
        setEnabledWithAlpha(binding.ibLeft, position != 0)
        setEnabledWithAlpha(binding.ibRight, position != maxPosition)

        titleConfigurationStrategy?.onConfigureTab(binding.tvTitle, position)
    }

    fun setText(text: String) {
        binding.tvTitle.text = text
    }

    fun setupWithViewPager(
        viewPager: ViewPager2,
        withSmoothAnimation: Boolean,
        titleConfigurationStrategy: TitleConfigurationStrategy,
    ) {
        smoothScroll = withSmoothAnimation
        this.viewPager = viewPager
        this.titleConfigurationStrategy = titleConfigurationStrategy
        viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Index of the last item, clamped to 0 for an empty adapter rather than -1.
     */
    private fun <T : RecyclerView.Adapter<*>> T.lastIndex(): Int {
        return if (itemCount == 0) {
            0
        } else {
            itemCount - 1
        }
    }

    private fun setEnabledWithAlpha(button: ImageButton, isEnabled: Boolean) {
        button.isEnabled = isEnabled
        // Disabled arrows are dimmed to 0.3 opacity instead of being hidden.
        button.alpha = if (isEnabled) 1f else ALPHA_DISABLED
    }

    interface TitleConfigurationStrategy {
        fun onConfigureTab(tvTitle: TextView, position: Int)
    }
}
