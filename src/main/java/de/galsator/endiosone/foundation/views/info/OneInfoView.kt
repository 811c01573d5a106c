/*
 * Builds an information block from an inflated layout: a OneHeaderView, body text, an optional
 * remote image with a caption, two placeholder frames, a stack of extra buttons and a main button.
 * Construction looks up every child and reads the container background colour from XML attributes.
 * setup then pushes a OneInfoViewState through the header, the optional content, the placeholders
 * and the main button, in that order. addAdditionalButton can append buttons at any time after
 * construction.
 */
package de.galsator.endiosone.foundation.views.info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.TransformStrategy
import de.galsator.endiosone.foundation.image.defaultImageLoadingOptions
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneButton
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.setTextOrGone
import de.galsator.endiosone.foundation.views.utils.visible

import org.koin.core.context.GlobalContext

class OneInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The bottom gap under each extra button is read from resources only on the first
     * addAdditionalButton call.
     */
    private val additionalButtonBottomMargin by lazy {
        resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)
    }

    private val containerView: LinearLayout
    val headerView: OneHeaderView
    val bodyView: OneTextView
    val placeholderTop: FrameLayout
    val imageView: ImageView
    val imageDescriptionView: OneTextView
    val placeholderBottom: FrameLayout
    val additionalButtonsLayout: LinearLayout
    val button: OneButton

    /**
     * Writing this property also repaints the container, so it must not be set before
     * containerView is assigned in init.
     */
    var containerBackgroundColor: Int = 0
        set(value) {
            field = value
            containerView.setBackgroundColor(value)
        }

    init {
        inflate(context, R.layout.one_view_info, this)

        containerView = findViewById(R.id.one_view_info_container)

        headerView = findViewById(R.id.one_view_info_header)

        bodyView = findViewById(R.id.one_view_info_body)

        placeholderTop = findViewById(R.id.one_view_info_placeholder_top)

        imageView = findViewById(R.id.one_view_info_image)

        imageDescriptionView = findViewById(R.id.one_view_info_image_description)

        placeholderBottom = findViewById(R.id.one_view_info_placeholder_bottom)

        additionalButtonsLayout = findViewById(R.id.one_view_info_additional_buttons_layout)

        button = findViewById(R.id.one_view_info_button)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.OneInfoView,
            0, 0
        )

        // This runs after containerView is found, because the setter touches it. A missing
        // attribute yields 0.
        containerBackgroundColor = typedArray.getInt(R.styleable.OneInfoView_container_background_color, 0)

        // The TypedArray is released as soon as the single value is read, as Android requires.
        typedArray.recycle()
    }

    fun setup(infoViewState: OneInfoViewState) {
        headerView.setup(infoViewState.headerState)

        // let returns Unit, which is never null, so hideContent runs only when contentState is
        // null.
        infoViewState.contentState?.let { setContentInfo(it) } ?: hideContent()

        // The placeholders are hidden on every setup, whatever the state holds.
        hidePlaceholders()

        setButton(infoViewState)
    }

    private fun setContentInfo(viewState: OneInfoContentViewState) {
        bodyView.setTextOrGone(viewState.body)

        imageDescriptionView.setTextOrGone(viewState.footer)
        // The caption colour is set for the app background every time content is set.
        imageDescriptionView.setTextColorForAppBackground()

        if (viewState.imageUrl != null) {
            imageView.visible()

            // A tinted image resolves Colors.Common from Koin on first access to colors, which
            // needs Koin to be already started. It then loads with the secondary colour, the
            // default_image drawable on error, and centre cropping.
            if (viewState.tintImage) {
                // Resolved lazily from the global Koin root scope
                val colors: Colors.Common by GlobalContext.get().inject()
                val imageLoadingOptions =
                    ImageLoadingOptions.Builder()
                        .withTintColor(colors.secondary)
                        .withError(de.galsator.endiosone.foundation.image.R.drawable.default_image)
                        .transformStrategy(TransformStrategy.CENTER_CROP)
                        .build()
                imageView.load(viewState.imageUrl, imageLoadingOptions)
            } else {
                imageView.load(viewState.imageUrl, defaultImageLoadingOptions())
            }
        } else {
            // Without a URL the image is hidden. The branch above makes it visible again before
            // loading.
            imageView.gone()
        }
    }

    private fun hideContent() {
        bodyView.gone()
        imageDescriptionView.gone()
        imageView.gone()
    }

    /**
     * Each call creates a new OneButton and adds it after any earlier ones; nothing here removes
     * them. The returned button lets the caller change it further.
     */
    fun addAdditionalButton(
        buttonText: String,
        style: Int = 1,
        @DrawableRes iconRes: Int? = null,
        clickListener: (view: View) -> Unit
    ): OneButton {
        val button = OneButton(context)
        button.text = buttonText
        button.buttonStyle = style
        button.setOnClickListener { view ->
            clickListener.invoke(view)
        }

        // LayoutParams resolves to LinearLayout.LayoutParams, which matches the LinearLayout that
        // receives the button. The button is full width with wrapped height and only a bottom
        // margin.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, 0, additionalButtonBottomMargin)
        button.layoutParams = layoutParams

        iconRes?.let {
            button.icon = ContextCompat.getDrawable(button.context, it)
        }
        // The stack is made visible on each add, and setup never hides it again.
        additionalButtonsLayout.visible()
        additionalButtonsLayout.addView(button)
        return button
    }

    private fun hidePlaceholders() {
        placeholderTop.gone()
        placeholderBottom.gone()
    }

    private fun setButton(infoViewState: OneInfoViewState) {
        // The main button's text comes from the state's buttonText through setTextOrGone.
        button.setTextOrGone(infoViewState.buttonText)
    }
}
