/*
 * A scrollable, centered info screen whose parts (title, image, description and primary button)
 * are filled on demand. Each filler makes its child view visible and sets its content. It then
 * hands the view to an optional callback, so callers can customize it after the defaults are
 * applied. The layout is inflated and bound in init, so every accessor works right after
 * construction.
 */
package de.galsator.oneWidgetAnonMeter.ui.views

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
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.databinding.ViewAnonMeterInfoCenteredBinding

class CenteredInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private val binding: ViewAnonMeterInfoCenteredBinding

    init {
        inflate(context, R.layout.view_anon_meter_info_centered, this)
        binding = ViewAnonMeterInfoCenteredBinding.bind(this)
    }

    /**
     * Exposed directly so callers can control loading visibility themselves.
     */
    val progressBar: ProgressBar
        get() = binding.viewAnonMeterInfoCenteredProgressBar

    val button: OneButton
        get() = binding.viewAnonMeterInfoCenteredButton
    val buttonExit: OneButton
        get() = binding.viewAnonMeterInfoCenteredButtonExit


    /**
     * The callback runs last, so it can override the text or hide the view again.
     */
    fun title(title: String?, textView: ((TextView) -> Unit)? = null) {
        binding.viewAnonMeterInfoCenteredTitle.apply {
            visible()
            text = title
            textView?.invoke(this)
        }
    }

    fun image(image: String?, imageView: ((ImageView) -> Unit)? = null) {
        binding.viewAnonMeterInfoCenteredImage.apply {
            visible()
            load(image)
            imageView?.invoke(this)
        }
    }

    fun description(description: String?, textView: ((TextView) -> Unit)? = null) {
        binding.viewAnonMeterInfoCenteredDescription.apply {
            // Only the description gets the app-background text color; the title keeps its layout
            // color.
            setTextColorForAppBackground()
            visible()
            text = description
            textView?.invoke(this)
        }
    }

    fun button(buttonText: String?, listener: ((OneButton) -> Unit)? = null) {
        binding.viewAnonMeterInfoCenteredButton.apply {
            visible()
            text = buttonText
            // The listener is read at click time; with a null listener, clicks still register but
            // do nothing.
            this.setOnClickListener { listener?.invoke(this) }
        }
    }
}
