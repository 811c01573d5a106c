/*
 * Provides a bottom sheet view for entering an address, with a title, subtitle, address text, an
 * optional location end icon and a confirm button, and reads a background-style attribute when it
 * is constructed. Once attached inside a CoordinatorLayout, it takes a locked
 * LockableBottomSheetBehavior and registers a callback that forwards settled collapsed and
 * expanded states to the listener properties. Expand and collapse act only through that behavior,
 * so they need the attachment first. Each background-style change also recolors the text field
 * from Koin-injected theme values, choosing a bright or dark variant.
 */
package de.galsator.endiosone.foundation.views.pickers.address

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.internal.style.input.setBackgroundBright
import de.galsator.endiosone.foundation.theme.internal.style.input.setBackgroundDark
import de.galsator.endiosone.foundation.views.pickers.BottomSheetBackgroundStyle
import de.galsator.endiosone.foundation.views.pickers.OneBottomSheet
import de.galsator.endiosone.foundation.views.pickers.R
import de.galsator.endiosone.foundation.views.pickers.databinding.OnePickerAddressBottomSheetBinding
import de.galsator.endiosone.foundation.views.pickers.detail.LockableBottomSheetBehavior
import de.galsator.endiosone.foundation.views.utils.visible

import org.koin.core.context.GlobalContext

class AddressBottomSheetPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : OneBottomSheet(context, attrs, defStyleAttr) {

    private var binding: OnePickerAddressBottomSheetBinding

    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Stays null until the view is attached to a CoordinatorLayout parent, and while it is null,
     * expand and collapse do nothing.
     */
    var bottomSheetBehavior: LockableBottomSheetBehavior<AddressBottomSheetPicker>? = null
        private set

    /**
     * Both listeners are called only from the behavior callback, and only when the sheet reaches
     * the matching state.
     */
    var collapsedListener: (() -> Unit)? = null
    var expandedListener: (() -> Unit)? = null

    init {
        binding = OnePickerAddressBottomSheetBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // The end icon stays hidden until setLocationClickListener shows it.
        binding.oneAddressBottomSheetPickerTextLayout.setEndIconVisible(false)

        with(context.theme.obtainStyledAttributes(
            attrs, R.styleable.AddressBottomSheetPicker, 0, 0
        )) {
            try {
                // Falls back to SOLID when the attribute is absent. This runs after binding is
                // assigned, and the override below needs that because it restyles the text layout.
                setBackgroundStyle(
                    BottomSheetBackgroundStyle.getForIndex(
                        getInt(
                            R.styleable.AddressBottomSheetPicker_address_picker_background_style,
                            BottomSheetBackgroundStyle.SOLID.index
                        )
                    )
                )
            } finally {
                // Recycling in finally returns the TypedArray even if resolving the style throws.
                recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The behavior is looked up only here, because the parent is known once the view is
        // attached.
        setBehaviour()
    }

    private fun setBehaviour() {
        // With any other parent, no behavior or callback is set up, and bottomSheetBehavior keeps
        // its previous value.
        if (parent != null && parent is CoordinatorLayout) {
            val lockableBottomSheetBehavior = LockableBottomSheetBehavior.from(this)
            lockableBottomSheetBehavior.locked = true

            val callback = object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging, settling and other states fall through without calling any
                    // listener.
                    when (newState) {
                        STATE_COLLAPSED -> collapsedListener?.let { it() }
                        STATE_EXPANDED -> expandedListener?.let { it() }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            }

            bottomSheetCallback?.let { bottomSheetBehavior?.removeBottomSheetCallback(it) }
            lockableBottomSheetBehavior.addBottomSheetCallback(callback)
            bottomSheetCallback = callback
            bottomSheetBehavior = lockableBottomSheetBehavior
        }
    }

    override fun expand() {
        bottomSheetBehavior?.state = STATE_EXPANDED
    }

    override fun collapse() {
        bottomSheetBehavior?.state = STATE_COLLAPSED
    }

    fun setTitle(title: String?) {
        binding.oneAddressBottomSheetPickerTitle.text = title
    }

    fun setSubtitle(subTitle: String?) {
        binding.oneAddressBottomSheetPickerSubtitle.apply {
            // Each of these setters makes its view visible on every call, even when the text
            // passed is null.
            visible()
            text = subTitle
        }
    }

    fun setHint(hint: String?) {
        binding.oneAddressBottomSheetPickerTextLayout.apply {
            visible()
            this.hint = hint
        }
    }

    fun getAddress() = binding.oneAddressBottomSheetPickerTextView.text.toString()

    fun setAddress(address: String?) {
        binding.oneAddressBottomSheetPickerTextView.apply {
            visible()
            setText(address)
        }
    }

    fun setAddressClickListener(l: (View) -> Unit) {
        binding.oneAddressBottomSheetPickerTextView.setOnClickListener(l)
    }

    fun setConfirmClickListener(l: (View) -> Unit) {
        binding.oneAddressBottomSheetPickerButton.setOnClickListener(l)
    }

    fun setLocationClickListener(l: (View) -> Unit) {
        binding.oneAddressBottomSheetPickerTextLayout.apply {
            // This is the only place that shows the end icon again after init hid it.
            setEndIconVisible(true)
            setEndIconOnClickListener(l)
        }
    }

    fun setButtonText(buttonText: String?) {
        binding.oneAddressBottomSheetPickerButton.text = buttonText
    }

    fun enableButton() {
        binding.oneAddressBottomSheetPickerButton.isEnabled = true
    }

    fun disableButton() {
        binding.oneAddressBottomSheetPickerButton.isEnabled = false
    }

    override fun setBackgroundStyle(backgroundStyle: BottomSheetBackgroundStyle) {
        super.setBackgroundStyle(backgroundStyle)
        // In the layout editor the Koin lookups are skipped, so only the base style is applied
        // there.
        if (!isInEditMode()) {
            val styles: OneStyles by GlobalContext.get().inject()
            // Defaults to false when the group background has no solid color configured.
            val isExpandedBackgroundStyleDarkSolid: Boolean =
                styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid?.isDark() ?: false
            // The adapted style inverts the brightness of the group background
            val isRaisedBackgroundBright: Boolean =
                when (backgroundStyle) {
                    // For example, with a dark group background, SOLID gives true and uses the
                    // bright field variant, while ADAPTED_FOR_VISIBILITY gives false and uses the
                    // dark variant.
                    BottomSheetBackgroundStyle.ADAPTED_FOR_VISIBILITY -> !isExpandedBackgroundStyleDarkSolid
                    else -> isExpandedBackgroundStyleDarkSolid
                }
            val common: de.galsator.endiosone.foundation.theme.domain.attr.color.Colors.Common by GlobalContext.get().inject()
            val dynamic: de.galsator.endiosone.foundation.theme.domain.attr.color.Colors.Dynamic by GlobalContext.get().inject()
            // Both branches fill the field with the secondary color; the branches differ only in
            // the content color paired with it and the styling call used.
            val raisedBackgroundStyleSolid = common.secondary
            if (isRaisedBackgroundBright) {
                // The bright variant pairs the fill with dynamic.onDark, and the dark variant
                // pairs it with dynamic.onLight, as passed below.
                binding.oneAddressBottomSheetPickerTextLayout.setBackgroundBright(
                    textColor = dynamic.onDark,
                    highlightColor = raisedBackgroundStyleSolid
                )
            } else {
                binding.oneAddressBottomSheetPickerTextLayout.setBackgroundDark(
                    textColor = dynamic.onLight,
                    highlightColor = raisedBackgroundStyleSolid
                )
            }
        }
    }
}
