/*
 * A compound view that collects a trip's origin and destination and holds a search or favourite
 * action button for the public transport map screen. The constructor reads the viewType attribute
 * to choose the button's drawable, inflates the layout and starts the button disabled with a tint
 * that dims when disabled. setupView must run first: it stores the shared configs object, prefills
 * both fields and wires their listeners. After that, swapping, GPS origin selection and text edits
 * update that same configs object, refresh the fields and report the new pair through the
 * destinations listener.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportWaypointInputsViewBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.WayPointModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.WayPointType
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.PublicTransportConfigValues

internal class WayPointsInputs(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    companion object {
        private const val DISABLE_ALPHA_VALUE = 76
    }

    /**
     * The viewType attribute's integer is used as an index into values(), so 0 maps to ACTION and
     * 1 to FAVORITES; reordering these constants changes what existing layouts show, and a missing
     * attribute falls back to ACTION.
     */
    enum class ViewType {
        ACTION,
        FAVORITES
    }

    private val binding: OneWidgetPublicTransportWaypointInputsViewBinding

    /**
     * Held by reference and changed in place by switchDestinations and setOriginToActualLocation;
     * until setupView runs it is null and both of those do nothing.
     */
    private var configs: PublicTransportConfigValues? = null
    private var destinationsChangedListener: ((WayPointModel?, WayPointModel?) -> Unit)? = null
    /**
     * Flipped on every button click and mirrored into the button's selected state, which the
     * favourite selector drawable can react to.
     */
    private var isActionButtonSelected: Boolean = false

    private val commonColors: Colors.Common
        get() = ThemeComponent.commonColors

    /**
     * In the layout editor preview the tint is plain red rather than the theme's secondary colour.
     */
    private val tintColor: Int
        get() = if (isInEditMode) Color.RED else commonColors.secondary

    val originTextView: OneTextInputEditText
        get() = binding.originTextView

    val originLayout: OneTextInputLayout
        get() = binding.originLayout

    val destinationTextView: OneTextInputEditText
        get() = binding.destinationTextView

    init {
        var viewActionDrawable: Drawable? = null
        // Attributes are read before inflation, and recycle sits in finally so the TypedArray is
        // released even if the enum lookup throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.WayPointsInputs, 0, 0).apply {
            try {
                viewActionDrawable =
                    when (ViewType.values()[getInt(R.styleable.WayPointsInputs_viewType, 0)]) {
                        ViewType.ACTION -> ResourcesCompat.getDrawable(
                            this@WayPointsInputs.resources,
                            R.drawable.one_widget_public_transport_search_arrow,
                            null
                        )
                        ViewType.FAVORITES -> ResourcesCompat.getDrawable(
                            this@WayPointsInputs.resources,
                            R.drawable.one_widget_public_transport_favorite_selector,
                            null
                        )
                    }
            } finally {
                recycle()
            }
        }
        binding =
            OneWidgetPublicTransportWaypointInputsViewBinding.inflate(LayoutInflater.from(context), this)
        // Enabled draws in the tint colour and disabled in the same colour with
        // DISABLE_ALPHA_VALUE applied; the button stays disabled until both fields hold text.
        binding.searchButton.run {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                tintColor,
                withAlpha(tintColor, DISABLE_ALPHA_VALUE)
            )
            val tintList = ColorStateList(states, colors)
            setImageDrawable(viewActionDrawable)
            imageTintList = tintList
            isEnabled = false
        }
    }

    /**
     * A click on the field reports its current text and whether it is the origin, and every edit
     * re-checks the search button. The end icon listener is only attached when one is passed.
     */
    private fun OneTextInputLayout.setupDestinationsInputs(
        isOrigin: Boolean,
        config: PublicTransportConfigValues?,
        inputsClickListener: (String, Boolean) -> Unit,
        endIconOnClickListener: (() -> Unit)? = null,
    ) {
        val wayPointModel = if (isOrigin) config?.origin else config?.destination
        editText?.run {
            setOnClickListener { inputsClickListener(text.toString(), isOrigin) }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    checkInputsAndEnableSearchButton()
                }
            })
            // Prefilling fires afterTextChanged, so the search button is enabled at once when both
            // config waypoints have names.
            setText(wayPointModel?.getName(context))
        }
        endIconOnClickListener?.let { listener -> setEndIconOnClickListener { listener() } }
    }

    /**
     * The origin field gets no end icon action here, because enableOriginGps supplies it. The
     * destination's end icon swaps the two waypoints.
     */
    fun setupView(
        configs: PublicTransportConfigValues?,
        inputsClickListener: (String, Boolean) -> Unit,
        actionButtonClick: (Boolean) -> Unit,
        actionButtonSelected: Boolean = false,
        destinationsChangedListener: ((WayPointModel?, WayPointModel?) -> Unit)? = null,
    ) {
        this.configs = configs
        this.isActionButtonSelected = actionButtonSelected
        this.destinationsChangedListener = destinationsChangedListener
        binding.apply {
            originLayout.setupDestinationsInputs(true, configs, inputsClickListener)
            destinationLayout.setupDestinationsInputs(
                false,
                configs,
                inputsClickListener
            ) { switchDestinations() }
            searchButton.run {
                isSelected = actionButtonSelected
                setOnClickListener {
                    // Toggles the stored flag: a false flag becomes true, the button is shown
                    // selected and actionButtonClick receives true.
                    this@WayPointsInputs.isActionButtonSelected = !this@WayPointsInputs.isActionButtonSelected
                    isSelected = this@WayPointsInputs.isActionButtonSelected
                    actionButtonClick(this@WayPointsInputs.isActionButtonSelected)
                }
            }
        }
    }

    private fun switchDestinations() {
        binding.apply {
            configs?.run {
                // The old origin is copied before it is overwritten. Both fields are then
                // rewritten, which re-checks the search button, and the listener gets the swapped
                // pair; null waypoints clear their field.
                val tmp = origin?.copy()
                origin = destination
                destination = tmp
                originTextView.setText(origin?.getName(this@WayPointsInputs.context))
                destinationTextView.setText(
                    destination?.getName(this@WayPointsInputs.context)
                )
                destinationsChangedListener?.invoke(origin, destination)
            }
        }
    }

    private fun setOriginToActualLocation(latLng: LatLng) {
        configs?.run {
            // The coordinate string puts longitude before latitude, so latitude 52.5 and longitude
            // 13.4 give "13.4,52.5".
            origin = WayPointModel(
                "${latLng.longitude},${latLng.latitude}",
                type = WayPointType.TYPE_MY_LOCATION
            )
            originTextView.setText(origin?.getName(this@WayPointsInputs.context))
            destinationsChangedListener?.invoke(origin, destination)
        }
    }

    fun enableOriginGps(userLocation: LatLng?) {
        originLayout.run {
            // The end icon is only shown when a user location is known
            endIconMode =
                if (userLocation != null) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_NONE
            // The click listener is set even without a location, but then it does nothing.
            setEndIconOnClickListener {
                userLocation?.run {
                    setOriginToActualLocation(this)
                }
            }
        }
    }

    /**
     * Only the search button and both input layouts take the new state, and the button ignores
     * whether the fields are filled.
     */
    override fun setEnabled(isEnabled: Boolean) {
        binding.apply {
            searchButton.isEnabled = isEnabled
            originLayout.isEnabled = isEnabled
            destinationLayout.isEnabled = isEnabled
        }
    }

    /**
     * Text that is null or empty leaves the button disabled; a lone space counts as filled.
     */
    private fun checkInputsAndEnableSearchButton() {
        binding.apply {
            searchButton.isEnabled =
                originTextView.text?.isNotEmpty() == true && destinationTextView.text?.isNotEmpty() == true
        }
    }
}
