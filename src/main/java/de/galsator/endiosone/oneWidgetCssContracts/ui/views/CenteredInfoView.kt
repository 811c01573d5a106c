/*
 * Composite view that inflates a fixed centered-info layout into itself and fills in its title,
 * image, description and button on demand. Child views are looked up lazily by id, so each lookup
 * happens on first use, after init has already inflated the layout. Each fill method makes its
 * child visible, sets the content, then passes the child to an optional callback for extra
 * adjustment. The progress bar and button are public so callers can show, hide or tweak them
 * directly.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneButton
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetCssContracts.R

class CenteredInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val titleView: OneTextView by lazy { findViewById(R.id.css_contracts_view_info_centered_title) }
    private val imageView: ImageView by lazy { findViewById(R.id.css_contracts_view_info_centered_image) }
    private val descriptionView: OneTextView by lazy { findViewById(R.id.css_contracts_view_info_centered_description) }
    val progressBar: ProgressBar by lazy { findViewById(R.id.css_contracts_view_info_centered_progress_bar) }
    val button: OneButton by lazy { findViewById(R.id.css_contracts_view_info_centered_button) }

    init {
        inflate(context, R.layout.css_contracts_view_info_centered, this)
    }

    fun title(title: String?, listener: ((TextView) -> Unit)? = null) {
        titleView.visible()
        titleView.text = title
        listener?.invoke(titleView)
    }

    fun image(image: String?, listener: ((ImageView) -> Unit)? = null) {
        imageView.visible()
        imageView.load(image)
        listener?.invoke(imageView)
    }

    fun description(description: String?, listener: ((TextView) -> Unit)? = null) {
        descriptionView.setTextColorForAppBackground()
        descriptionView.visible()
        descriptionView.text = description
        listener?.invoke(descriptionView)
    }

    fun button(buttonText: String?, listener: ((OneButton) -> Unit)? = null) {
        button.visible()
        button.text = buttonText
        // The button is the exception: its callback becomes the click handler, replaced on every
        // call. With a null callback the button still takes clicks but does nothing.
        button.setOnClickListener { listener?.invoke(button) }
    }

}
