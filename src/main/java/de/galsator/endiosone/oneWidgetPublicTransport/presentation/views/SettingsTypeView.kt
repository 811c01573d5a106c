/*
 * A settings row that pairs an icon and a trip-type label with a switch; callers set the type
 * through setType before reading tripType, and set or read the switch state through setHasType and
 * hasType.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportSettingsTypeViewBinding

class SettingsTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    var binding: OneWidgetPublicTransportSettingsTypeViewBinding = OneWidgetPublicTransportSettingsTypeViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays uninitialized until setType runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tripType: String



    fun setIcon(imageResource: Int) {
        binding.typeIconView.setImageResource(imageResource)
    }

    fun setType(type: String) {
        this.tripType = type
        binding.typeText.setText(type)
    }

    fun setHasType(hasType: Boolean) {
        binding.typeSwitch.isChecked = hasType
    }

    fun hasType(): Boolean {
        return binding.typeSwitch.isChecked
    }

    /**
     * Uses a click listener, so only user taps reach the listener, while setHasType changes the
     * switch without calling it.
     */
    fun setSwitchListener(listener: SwitchListener) {
        binding.typeSwitch.setOnClickListener {
            listener.onSwitchClicked()
        }
    }

    interface SwitchListener {
        fun onSwitchClicked()
    }
}
