/*
 * Builds a compact list row with three parts: up to three text lines on the left, either up to
 * three helper texts or a small image on the right, and an optional icon and background image.
 * Construction inflates the layout, hides every child and colors the texts against the themed tile
 * background. Each public setter then fills one slot and hides it when given null; the right-side
 * setters also hide whichever of the helper texts or the small image they displace. Theme data
 * comes from the Koin global context, so Koin must be started before the view is created. An
 * accessibility delegate reads the visible texts whenever a node is queried.
 */
package de.galsator.endiosone.foundation.views.list.item

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.info.databinding.OneViewListItemSmallBinding
import de.galsator.endiosone.foundation.views.list.typeface.OneTypefaceSpan
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible

import org.koin.core.context.GlobalContext

/**
 * A row view whose children start hidden and appear only once a setter gives them content.
 */
class OneListItemSmallView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : OneListItemView(context, attrs, defStyleAttr) {

    /**
     * Override color for all six text views. When non-null it also wins over the contrasting color
     * later chosen by backgroundColor, because setAllTextColors prefers it. Setting it back to
     * null keeps the colors already applied.
     */
    var textColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                setAllTextColors(value)
            }
        }

    /**
     * Must stay above the init block: Kotlin runs initializers in declaration order, and init
     * reads the binding. Attaching to this makes the inflated layout a child of the row.
     */
    private val binding =
        OneViewListItemSmallBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starting with everything gone means a slot shows only after its setter receives a non-null
     * value.
     */
    init {
        hideAllViews(binding)
        // Resolved from the global Koin container, which fails if Koin has not been started.
        val oneAttributes: OneAttributes by GlobalContext.get().inject()
        val tileStyle = oneAttributes.tile
        val backgroundColor = tileStyle.colorsBackground
        val backgroundSolidColor = backgroundColor?.solid
        // The tile background's solid color may be null; it is passed on as it is, and
        // getContrastingColor picks the text color from it.
        val contrastingColor = getContrastingColor(backgroundSolidColor)

        getTextViews(binding).forEach { textView ->
            textView.setTextColor(contrastingColor)
        }

        // The icon tint uses the same contrasting color so the icon reads on the tile background;
        // backgroundColor later leaves this tint untouched.
        binding.oneViewListItemSmallIcon.imageTintList = ColorStateList.valueOf(contrastingColor)
        setContentDescription(binding)
    }

    private fun getTextViews(binding: OneViewListItemSmallBinding): List<OneTextView> =
        listOf(
            binding.oneViewListItemSmallHeadline,
            binding.oneViewListItemSmallSubline,
            binding.oneViewListItemSmallDetail,
            binding.oneViewListItemSmallHelperTextTop,
            binding.oneViewListItemSmallHelperTextDetail,
            binding.oneViewListItemSmallHelperTextBottom,
        )

    private fun setContentDescription(binding: OneViewListItemSmallBinding) {
        // The description is rebuilt on every accessibility query from live visibility, so it
        // keeps up with later setters even without reinstalling the delegate.
        binding.oneViewListItemSmallContainer.accessibilityDelegate = object : AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val acceptedViews = getTextViews(binding).filter { it.visibility == VISIBLE }
                // Example: headline "Bus" and detail "5 min" visible with the subline gone gives
                // "Bus\n5 min" as one announcement.
                info.contentDescription = acceptedViews.joinToString("\n") { it.text }
            }
        }
    }

    /**
     * Only the text and image children are hidden; the container itself stays visible.
     */
    private fun hideAllViews(binding: OneViewListItemSmallBinding) {
        getTextViews(binding).forEach { it.gone() }
        binding.oneViewListItemSmallIcon.gone()
        binding.oneViewListItemSmallImageBackground.gone()
        binding.oneViewListItemSmallImageSmall.gone()
    }

    /**
     * Sets the three left lines at once. Any omitted argument defaults to null and hides that
     * line, so leftTextBlock(top = "A") leaves only the headline visible.
     */
    fun leftTextBlock(
        top: String? = null,
        center: String? = null,
        bottom: String? = null,
        views: ((TextView, TextView, TextView) -> Unit)? = null,
    ) {
        val binding = this.binding
        binding.oneViewListItemSmallHeadline.textOrGone(top)
        binding.oneViewListItemSmallSubline.textOrGone(center)
        binding.oneViewListItemSmallDetail.textOrGone(bottom)
        // The callback runs after texts and visibility are applied, so any styling or visibility
        // it changes is not overwritten here.
        if (views != null) {
            views(
                binding.oneViewListItemSmallHeadline,
                binding.oneViewListItemSmallSubline,
                binding.oneViewListItemSmallDetail,
            )
        }
        // Replaces the container's delegate with a new one that behaves the same way.
        setContentDescription(binding)
    }

    /**
     * A null url hides the icon; any other url makes it visible and starts loading with the given
     * options.
     */
    fun icon(
        url: String?,
        imageLoadingOptions: ImageLoadingOptions? = null,
        imageView: ((ImageView) -> Unit)? = null,
    ) {
        val oneViewListItemSmallIcon = binding.oneViewListItemSmallIcon
        oneViewListItemSmallIcon.loadOrGone(url, imageLoadingOptions)
        if (imageView != null) {
            imageView(oneViewListItemSmallIcon)
        }
    }

    /**
     * Single-slot setters such as this one, subline and detail change only their own line and
     * leave the other left lines as they were.
     */
    fun headline(
        headline: String?,
        textView: ((TextView) -> Unit)? = null,
    ) {
        val oneViewListItemSmallHeadline = binding.oneViewListItemSmallHeadline
        oneViewListItemSmallHeadline.textOrGone(headline)
        if (textView != null) {
            textView(oneViewListItemSmallHeadline)
        }
    }

    fun subline(
        subline: String?,
        textView: ((TextView) -> Unit)? = null,
    ) {
        val oneViewListItemSmallSubline = binding.oneViewListItemSmallSubline
        oneViewListItemSmallSubline.textOrGone(subline)
        if (textView != null) {
            textView(oneViewListItemSmallSubline)
        }
    }

    fun detail(
        detail: String?,
        textView: ((TextView) -> Unit)? = null,
    ) {
        val oneViewListItemSmallDetail = binding.oneViewListItemSmallDetail
        oneViewListItemSmallDetail.textOrGone(detail)
        if (textView != null) {
            textView(oneViewListItemSmallDetail)
        }
    }

    /**
     * Fills the right side with text, which also hides the small image because the two share that
     * area.
     */
    fun rightTextBlock(
        top: String? = null,
        center: String? = null,
        bottom: String? = null,
        views: ((TextView, TextView, TextView) -> Unit)? = null,
    ) {
        val binding = this.binding
        binding.oneViewListItemSmallHelperTextTop.textOrGone(top)
        binding.oneViewListItemSmallHelperTextDetail.textOrGone(center)
        binding.oneViewListItemSmallHelperTextBottom.textOrGone(bottom)
        if (views != null) {
            views(
                binding.oneViewListItemSmallHelperTextTop,
                binding.oneViewListItemSmallHelperTextDetail,
                binding.oneViewListItemSmallHelperTextBottom,
            )
        }
        binding.oneViewListItemSmallImageSmall.gone()
        setContentDescription(binding)
    }

    /**
     * Like rightTextBlock but for a single line; the small image is hidden even when helperTop is
     * null.
     */
    fun helperTop(
        helperTop: String?,
        textView: ((TextView) -> Unit)? = null,
    ) {
        val binding = this.binding
        val oneViewListItemSmallHelperTextTop = binding.oneViewListItemSmallHelperTextTop
        oneViewListItemSmallHelperTextTop.textOrGone(helperTop)
        if (textView != null) {
            textView(oneViewListItemSmallHelperTextTop)
        }
        binding.oneViewListItemSmallImageSmall.gone()
    }

    fun helperDetail(
        helperDetail: String?,
        textView: ((TextView) -> Unit)? = null,
    ) {
        val binding = this.binding
        val oneViewListItemSmallHelperTextDetail = binding.oneViewListItemSmallHelperTextDetail
        oneViewListItemSmallHelperTextDetail.textOrGone(helperDetail)
        if (textView != null) {
            textView(oneViewListItemSmallHelperTextDetail)
        }
        binding.oneViewListItemSmallImageSmall.gone()
    }

    /**
     * Shows the detail value followed by a unit set in the note font. Example: "12" and "km" give
     * "12km", and the span from index 2 to 4 covers only "km".
     */
    fun helperDetailUnit(
        helperDetail: String?,
        helperDetailUnit: String?,
        textView: ((TextView) -> Unit)? = null,
    ) {
        val text = helperDetail.orEmpty() + helperDetailUnit.orEmpty()
        // The detail's length marks where the unit starts, which is where the styled range begins.
        val spannableString = text.toSpan(helperDetail?.length ?: 0)
        val oneViewListItemSmallHelperTextDetail = binding.oneViewListItemSmallHelperTextDetail

        // A null result means the theme has no note font, and the line is then hidden rather than
        // shown unstyled.
        if (spannableString != null) {
            oneViewListItemSmallHelperTextDetail.text = spannableString
            oneViewListItemSmallHelperTextDetail.visible()
        } else {
            oneViewListItemSmallHelperTextDetail.gone()
        }

        if (textView != null) {
            textView(oneViewListItemSmallHelperTextDetail)
        }
        binding.oneViewListItemSmallImageSmall.gone()
    }

    fun helperBottom(
        helperBottom: String?,
        textView: ((TextView) -> Unit)? = null,
    ) {
        val binding = this.binding
        val oneViewListItemSmallHelperTextBottom = binding.oneViewListItemSmallHelperTextBottom
        oneViewListItemSmallHelperTextBottom.textOrGone(helperBottom)
        if (textView != null) {
            textView(oneViewListItemSmallHelperTextBottom)
        }
        binding.oneViewListItemSmallImageSmall.gone()
    }

    /**
     * Follows the same null-hides rule as icon, applied to the background image.
     */
    fun backgroundImage(
        url: String?,
        imageLoadingOptions: ImageLoadingOptions? = null,
        imageView: ((ImageView) -> Unit)? = null,
    ) {
        val oneViewListItemSmallImageBackground = binding.oneViewListItemSmallImageBackground
        oneViewListItemSmallImageBackground.loadOrGone(url, imageLoadingOptions)
        if (imageView != null) {
            imageView(oneViewListItemSmallImageBackground)
        }
    }

    /**
     * The container takes the color, and the texts switch to its contrasting color unless
     * textColor is set.
     */
    fun backgroundColor(color: Int) {
        binding.oneViewListItemSmallContainer.setBackgroundColor(color)
        val contrastingColor = getContrastingColor(color)
        setAllTextColors(newTextColor = contrastingColor)
    }

    /**
     * Applies the color to each text and to its compound drawable tint, so drawables beside the
     * text match it.
     */
    private fun setAllTextColors(newTextColor: Int) {
        getTextViews(binding).forEach { textView ->
            textView.setTextColor(textColor ?: newTextColor)
            TextViewCompat.setCompoundDrawableTintList(
                textView,
                ColorStateList.valueOf(textColor ?: newTextColor),
            )
        }
    }

    /**
     * Loads the small image into the right side; a non-empty url hides all three helper texts.
     */
    fun smallImage(
        url: String?,
        imageLoadingOptions: ImageLoadingOptions? = null,
        imageView: ((ImageView) -> Unit)? = null,
    ) {
        val binding = this.binding
        val oneViewListItemSmallImageSmall = binding.oneViewListItemSmallImageSmall
        oneViewListItemSmallImageSmall.loadOrGone(url, imageLoadingOptions)
        if (imageView != null) {
            imageView(oneViewListItemSmallImageSmall)
        }

        // A null or empty url leaves the helper texts as they were; a null url has already hidden
        // the image.
        if (!url.isNullOrEmpty()) {
            binding.oneViewListItemSmallHelperTextTop.gone()
            binding.oneViewListItemSmallHelperTextDetail.gone()
            binding.oneViewListItemSmallHelperTextBottom.gone()
        }
    }

    // Styles the part after the detail with the note font; null when no such font is themed.
    private fun String.toSpan(detailLength: Int): SpannableString? {
        // Resolved from the global Koin container on each call.
        val oneStyles: OneStyles by GlobalContext.get().inject()
        val font = oneStyles.text.note.attributes.font

        return font?.let { font ->
            val length = this@toSpan.length
            // Both spans cover the same range and use no flags. The size passes through toPx, and
            // the false argument tells AbsoluteSizeSpan the value is in pixels rather than dips.
            SpannableString(this@toSpan).also {
                it.setSpan(
                    AbsoluteSizeSpan(font.textSizeSP.toInt().toPx(), false),
                    // start: after the detail, so only the unit is styled
                    detailLength,
                    // end
                    length,
                    0,
                )
                it.setSpan(
                    OneTypefaceSpan(font.typeFace),
                    // start: after the detail, so only the unit is styled
                    detailLength,
                    // end
                    length,
                    0,
                )
            }
        }
    }

    /**
     * Null only hides the view and keeps its old text; any other string, even an empty one, makes
     * the view visible.
     */
    private fun TextView.textOrGone(text: String?) {
        if (text != null) {
            visible()
            this.text = text
        } else {
            gone()
        }
    }

    /**
     * Null only hides the view; any other url, even an empty one, makes the view visible and hands
     * the url to load.
     */
    private fun ImageView.loadOrGone(
        url: String?,
        imageLoadingOptions: ImageLoadingOptions?,
    ) {
        if (url != null) {
            visible()
            load(url, imageLoadingOptions)
        } else {
            gone()
        }
    }
}
