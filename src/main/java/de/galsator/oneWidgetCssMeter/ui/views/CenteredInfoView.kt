/*
 * A scrolling, centred info screen whose content parts stay hidden until the caller fills them.
 * Each of title, image, description and button reveals its child view from the inflated layout,
 * sets its content, and then runs an optional caller block. The binding is created once during
 * construction, and every accessor and setter reads it. progressBar and the two buttons are
 * exposed directly so callers can control them outside the setters.
 */
package de.galsator.oneWidgetCssMeter.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneButton
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.ViewCssMeterInfoCenteredBinding

@SuppressLint("ViewConstructor")
class CenteredInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ScrollView(context, attrs) {

    private val binding: ViewCssMeterInfoCenteredBinding

    /**
     * The layout has to be inflated into this view before bind(this) runs, because bind looks up
     * the child views that inflate just attached.
     */
    init {
        inflate(context, R.layout.view_css_meter_info_centered, this)
        binding = ViewCssMeterInfoCenteredBinding.bind(this)
    }

    val progressBar: ProgressBar
        get() = binding.viewCssMeterInfoCenteredProgressBar

    val button: OneButton
        get() = binding.viewCssMeterInfoCenteredButton

    val buttonExit: OneButton
        get() = binding.viewCssMeterInfoCenteredButtonExit

    @SuppressLint("SetTextI18n")
    fun title(title: String, textView: (TextView.() -> Unit)? = null) {
        binding.viewCssMeterInfoCenteredTitle.apply {
            visible()
            text = title
            textView?.invoke(this)
        }
    }

    /**
     * The string is handed to the foundation load extension, and the view is made visible before
     * loading starts.
     */
    fun image(image: String, imageView: (ImageView.() -> Unit)? = null) {
        binding.viewCssMeterInfoCenteredImage.apply {
            visible()
            load(image)
            imageView?.invoke(this)
        }
    }

    @SuppressLint("SetTextI18n")
    fun description(description: String, textView: (TextView.() -> Unit)? = null) {
        binding.viewCssMeterInfoCenteredDescription.apply {
            setTextColorForAppBackground()
            visible()
            text = description
            textView?.invoke(this)
        }
    }

    /**
     * The listener is read when the click happens, and a null listener turns clicks into no-ops.
     * Each call replaces the click listener set by the previous call.
     */
    fun button(buttonText: String, listener: ((OneButton) -> Unit)? = null) {
        val button = binding.viewCssMeterInfoCenteredButton.apply {
            visible()
            setText(buttonText)
        }
        button.setOnClickListener { listener?.invoke(button) }
    }
}
