/*
 * Renders a bottom-sheet panel where the user edits a connection filter (date, time, and whether
 * that time is a departure or an arrival), then hands the edited model back. `setup` supplies the
 * model, the sheet's `BottomSheetBehavior` and the result callback, and `setupView` draws the four
 * rows from the model. Tapping the date or time row opens a picker whose confirm button writes
 * into the model and redraws the rows. The two radio buttons write the option and uncheck each
 * other. The apply button collapses the sheet and passes the model to the callback.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.pickers.time.OneTimePickerDialog
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportBottomSheetBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.model.ConnectionFilterModel
import java.util.Calendar
import de.galsator.endiosone.foundation.views.utils.R as OneResources

class ConnectionBottomSheet(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(
    context,
    attrs
) {

    private val oneAttributes: OneAttributes
        get() = ThemeComponent.attributes

    private val oneStyles: OneStyles
        get() = ThemeComponent.styles

    /**
     * These getters re-read `ThemeComponent` on every access. In edit mode (the layout preview)
     * they return fixed colours instead.
     */
    private val backgroundColor: Int
        get() = if (isInEditMode) Color.BLACK else oneAttributes.app.background.solid

    private val tintColor: Int
        get() = if (isInEditMode) Color.RED else oneAttributes.common.colors.secondary

    /**
     * Evaluated once, at construction, from the group background style's corner radius converted
     * to pixels. If any link in that nullable chain is missing, the result is 0f and the top
     * corners are square.
     */
    private val cornerTopRadius = if (isInEditMode) resources.getDimension(OneResources.dimen.one_grid_unit) else oneStyles.view.groupBackgroundStyle.attributes.dimens?.corner?.radius?.toPx()?.toFloat() ?: 0f
    private val binding = OneWidgetPublicTransportBottomSheetBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The lambda only runs on later check changes, so it may refer to `rbArrival` even though that
     * property is initialised after this one.
     */
    private val rbDeparture = OneRadioButton(context).apply {
        setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChangeListener(
                buttonView,
                isChecked
            )
        }
    }
    private val rbArrival = OneRadioButton(context).apply {
        setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChangeListener(
                buttonView,
                isChecked
            )
        }
    }

    private var bottomSheetBehavior: BottomSheetBehavior<ConnectionBottomSheet>? = null
    /**
     * Starts as `DEFAULT` so that `init` can draw the rows before `setup` is called. `setup`
     * replaces it.
     */
    private var connectionFilterModel: ConnectionFilterModel = ConnectionFilterModel.DEFAULT
    private var onFilterChanged: ((ConnectionFilterModel) -> Unit)? = null

    /**
     * Receives a fixed label just before the date or time picker is shown. The default does
     * nothing.
     */
    var onShowDialogHandler: (String) -> Unit = {}

    /**
     * Kotlin runs the property initialisers above before this block, so `binding` and both radio
     * buttons already exist when `setupView` is called at its end.
     */
    init {
        val defaultPadding = resources.getDimensionPixelSize(OneResources.dimen.two_grid_unit)

        // Only the top corners are rounded
        background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                backgroundColor, backgroundColor
            )
        ).apply {
            // Four x/y pairs in the order top-left, top-right, bottom-right, bottom-left. Only the
            // first two corners get `cornerTopRadius`.
            cornerRadii = floatArrayOf(
                cornerTopRadius, cornerTopRadius,
                cornerTopRadius, cornerTopRadius,
                0f, 0f,
                0f, 0f
            )
        }

        setPadding(
            defaultPadding,
            defaultPadding,
            defaultPadding,
            defaultPadding
        )

        binding.apply {
            oneStyles.view.groupBackgroundStyle.applyTo(group1Background)
            oneStyles.view.groupBackgroundStyle.applyTo(group2Background)
            tvDateAndTime.setTextColorForAppBackground()
            tvOption.setTextColorForAppBackground()
            // Close only collapses the sheet and reports nothing, while apply also passes the
            // current model to `onFilterChanged`. Both use safe calls, so before `setup` has run
            // these clicks do nothing.
            bsHeader.setOnCloseClickListener {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            btnApply.setOnClickListener {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                onFilterChanged?.invoke(connectionFilterModel)
            }
        }

        setupView(connectionFilterModel)
    }

    fun setup(
        connectionFilterModel: ConnectionFilterModel,
        bottomSheetBehavior: BottomSheetBehavior<ConnectionBottomSheet>,
        onFilterChanged: (ConnectionFilterModel) -> Unit
    ) {
        this.bottomSheetBehavior = bottomSheetBehavior
        // The result of `copy()` is stored rather than the passed instance. The time picker and
        // the radio buttons update this stored model, and `btnApply` hands it to
        // `onFilterChanged`.
        this.connectionFilterModel = connectionFilterModel.copy()
        this.onFilterChanged = onFilterChanged
        setupView(this.connectionFilterModel)
    }

    /**
     * Redraws all four rows from the given model. It runs from `init`, from `setup`, and after
     * every confirmed picker. `cal` is rebuilt on each call, so the next dialog opens at the
     * model's current date and time.
     */
    internal fun setupView(connectionFilterModel: ConnectionFilterModel) {
        val cal = Calendar.getInstance().apply {
            time = connectionFilterModel.date
        }
        binding.apply {
            riDate.apply {
                setup(
                    OneItemInfoRowViewState(
                        headerState = connectionFilterModel.dateFormattedString.toHeaderState(),
                        iconViewState = R.drawable.one_widget_public_transport_ic_date.toIconViewState(resources),
                        hasDivider = true,
                    )
                )
                applyActionIcon()
                setOnClickListener {
                    onShowDialogHandler("Kalender")
                    // The date picker gets the model passed to this `setupView` call. That is the
                    // instance it updates and redraws from.
                    showDatePickerDialogue(cal, connectionFilterModel)
                }
            }
            riTime.apply {
                setup(
                    OneItemInfoRowViewState(
                        headerState = connectionFilterModel.timeFormattedString.toHeaderState(),
                        iconViewState = R.drawable.one_widget_public_transport_ic_time.toIconViewState(resources),
                        hasDivider = false,
                    )
                )
                applyActionIcon()
                setOnClickListener {
                    onShowDialogHandler("Zeit")
                    // Unlike the date row, the time picker works on the `connectionFilterModel`
                    // field rather than on this call's parameter.
                    showOneTimePickerDialogue(cal)
                }
            }
            riDeparture.apply {
                setup(
                    OneItemInfoRowViewState(
                        headerState = context.getString(R.string.one_widget_public_transport_departure).toHeaderState(),
                        iconViewState = R.drawable.one_widget_public_transport_ic_departure.toIconViewState(resources),
                    )
                )
                // Departure is checked exactly when `isDepartureOptionSelected` is true, and
                // arrival gets the negation, so exactly one of the two starts checked. Checking
                // one fires `onCheckedChangeListener`, which writes the same option back to the
                // field.
                applyRadioButton(rbDeparture, connectionFilterModel.isDepartureOptionSelected)
            }
            riArrival.apply {
                setup(
                    OneItemInfoRowViewState(
                        headerState = context.getString(R.string.one_widget_public_transport_arrival).toHeaderState(),
                        iconViewState = R.drawable.one_widget_public_transport_ic_arrival.toIconViewState(resources),
                        hasDivider = false,
                    )
                )
                applyRadioButton(rbArrival, !connectionFilterModel.isDepartureOptionSelected)
            }
        }
    }

    private fun showDatePickerDialogue(cal: Calendar, connectionFilterModel: ConnectionFilterModel) {
        val year = cal.get(Calendar.YEAR)
        // `Calendar.MONTH` is zero-based (March gives 2). The value is passed to the picker as is,
        // and the picker's result goes unchanged to `updateDate`.
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)

        OneDatePickerDialog(context, year, month, day).also {
            it.show()
        }.apply {
            setNegativeButton(this@ConnectionBottomSheet.context.getString(R.string.one_widget_public_transport_cancel)) {
                this@apply.dismiss()
            }
            // After `updateDate`, calling `setupView` rebuilds the headers, so the row shows the
            // new `dateFormattedString`. It also rebinds the row clicks with a fresh `Calendar`.
            setPositiveButton(this@ConnectionBottomSheet.context.getString(R.string.one_widget_public_transport_ok)) { year, month, day ->
                connectionFilterModel.updateDate(year, month, day)
                setupView(connectionFilterModel)
                this@apply.dismiss()
            }
        }
    }

    private fun showOneTimePickerDialogue(cal: Calendar) {
        // `HOUR_OF_DAY` gives 0–23, so a model time of 14:05 opens the picker at hour 14, minute
        // 5.
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)

        val timePickerDialog = OneTimePickerDialog(context, hour, minute, true).also {
            it.show()
        }

        timePickerDialog.apply {
            setNegativeButton(this@ConnectionBottomSheet.context.getString(R.string.one_widget_public_transport_cancel)) {
                timePickerDialog.dismiss()
            }
            // `updateTime` receives the picked hour and minute. The redraw then shows the new
            // `timeFormattedString`.
            setPositiveButton(this@ConnectionBottomSheet.context.getString(R.string.one_widget_public_transport_ok)) { hour, minute ->
                connectionFilterModel.updateTime(hour, minute)
                setupView(connectionFilterModel)
                timePickerDialog.dismiss()
            }
        }
    }

    /**
     * Puts a new arrow `ImageView`, tinted with `tintColor`, into the row's right placeholder and
     * makes the placeholder visible. It marks the row as one that opens a picker.
     */
    private fun OneItemInfoRowView.applyActionIcon() {
        placeholderRight.apply {
            addView(
                ImageView(context).apply {
                    setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.one_widget_public_transport_arrow,
                            null
                        )
                    )
                    imageTintList = ColorStateList.valueOf(tintColor)
                }
            )
            visible()
        }
    }

    /**
     * The check state is set before the button is placed into the row's right placeholder. Setting
     * it can already fire the shared listener and update the model.
     */
    private fun OneItemInfoRowView.applyRadioButton(button: OneRadioButton, isChecked: Boolean) {
        button.also {
            it.isChecked = isChecked
        }
        placeholderRight.apply {
            addView(button)
            visible()
        }
    }

    /**
     * Only a change to checked acts. For example, tapping arrival calls
     * `updateDepartureOption(false)` and unchecks departure. That uncheck re-enters this method
     * with `isChecked` false and does nothing, so the two buttons never loop.
     */
    private fun onCheckedChangeListener(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            connectionFilterModel.updateDepartureOption(button == rbDeparture)
            val buttonToReset = if (button == rbDeparture) rbArrival else rbDeparture
            buttonToReset.isChecked = false
        }
    }

    companion object {

        const val ALPHA_10_PERCENT = 25
    }
}
