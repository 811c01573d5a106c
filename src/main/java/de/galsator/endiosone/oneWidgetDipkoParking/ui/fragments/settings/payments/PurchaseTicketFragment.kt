/*
 * Drives the ticket purchase screen: it fills a bottom sheet with rows for the default licence
 * plate, the payment method, the parking times and the price, and a button that asks the
 * activity-scoped MainViewModel to buy or extend the ticket. When navigation args carry an
 * extension process, the view model is set up for it and the plate and payment rows are skipped.
 * Fixed parking needs the user to pick an end time, and each new end time rebuilds the time rows
 * and reloads the cost. Flex parking loads the cost at once and builds its time rows from each
 * cost result. The purchase result then routes to a success or failure status screen.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.dialog.showDialog
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.pickers.time.OneTimePickerDialog
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.views.utils.getDrawable
import de.galsator.endiosone.foundation.views.utils.R as CoreR
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.config.DipkoParkingConfigValues
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentPurchaseTicketBinding
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingOptionItemViewBinding
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingSettingsItemViewBinding
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.ParkingCostModel
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.PaymentType
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.PriceDetailModel
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.RateUnitTypeModel
import de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.BaseFragment
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.ColorUtils
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.DateStringUtils
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.toTwoDecimalPlacesString
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.SetParkingEndTimeResult
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Calendar

/**
 * Every row here is inflated in code into containers of the layout, so each builder clears or
 * appends to its container in a set order.
 */
class PurchaseTicketFragment : BaseFragment(R.layout.one_widget_dipko_parking_fragment_purchase_ticket) {

    private val fragmentBinding by viewBinding(OneWidgetDipkoParkingFragmentPurchaseTicketBinding::bind)

    /**
     * Scoped to the hosting activity through Koin, so end time, cost and purchase state outlive
     * navigation to the licence plate or info screens and back.
     */
    internal val viewModel: MainViewModel by activityViewModel()
    private val args: PurchaseTicketFragmentArgs by navArgs()

    /**
     * Computed once when the fragment instance is created and reused for every separator in the
     * time rows.
     */
    private val dividerColor = ColorUtils.getDividerColor(this.backgroundIsDark())


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With an extension process only the view model is prepared; otherwise the plate row is
        // added before the payment row, because both append to the same container.
        args.extendProcess?.let {
            viewModel.setupTicketExtensionProcess(it)
        } ?: run {
            createLicencePlateView()

            createPaymentView()
        }
        // Builds rows for fixed parking only; flex rows come from the ticketCost observer once a
        // cost is known.
        createTimeViews()
        collectErrorCodeFlow(viewModel.errorCodeFlow)

        // Flex parking needs no end time, so its cost is requested straight away; fixed parking
        // waits for an end time through the ticketEndTime observer.
        if (viewModel.isFlexParking) {
            viewModel.loadTicketCost()
        }

        activity?.let {
            if (it !is AppCompatActivity) return@let

            // Without config values the title becomes empty; hosts that are not an
            // AppCompatActivity keep their title.
            it.supportActionBar?.let { it.title = getConfigValues()?.title ?: "" }
        }

        initViews()
        observeViewModel()
    }

    private fun initViews() {
        fragmentBinding.apply {
            oneWidgetDipkoParkingFragmentPurchaseTicketTitle.text =
                getConfigValues()?.fixSubTitle
            // The same cost header shows a different config title for flex and fixed parking.
            oneWidgetDipkoParkingFragmentPurchaseParkingCostTitle.text = if (viewModel.isFlexParking) {
                getConfigValues()?.flexBottomSheetTitle
            } else {
                getConfigValues()?.fixBottomSheetTitle
            }
            oneWidgetDipkoParkingFragmentPurchaseTariffLabel.apply {
                text = getConfigValues()?.fixExtButtonRateInfo
                setTextColor(secondaryColor)
                // A tap navigates only while the view model holds a parking area; otherwise it
                // does nothing.
                setOnClickListener {
                    viewModel.parkingArea?.let { area ->
                        findNavController().navigate(
                            PurchaseTicketFragmentDirections.purchaseTicketToInfo(area)
                        )
                    }
                }
            }
            oneWidgetDipkoParkingFragmentPurchasePaymentButton.let {
                // Starts enabled only for flex parking; for fixed parking it is enabled once an
                // end time is emitted.
                it.isEnabled = viewModel.isFlexParking
                it.text = getConfigValues()?.flexButtonPurchaseTicket
                it.setOnClickListener {
                    viewModel.purchaseOrExtendTicket()
                }
            }
            oneWidgetDipkoParkingFragmentPurchasePolicyLabel.apply {
                text = getConfigValues()?.flexAgbButton
                setTextColor(secondaryColor)
            }

            // The bottom sheet takes the group background style, and the time rows container is
            // dimmed against the same style colour.
            styles.view.groupBackgroundStyle.applyTo(owdpPurchaseTicketBottomSheet)
            this@PurchaseTicketFragment.dimBackground(
                oneWidgetDipkoParkingFragmentPurchaseTimeOptionsContainer
            )
        }
    }

    private fun observeViewModel() {
        // LiveData also delivers an already set end time when observation starts, so returning to
        // this screen rebuilds the rows and re-enables the button without a new pick.
        viewModel.ticketEndTime.observe(viewLifecycleOwner) {
            createTimeViews()
            fragmentBinding.oneWidgetDipkoParkingFragmentPurchasePaymentButton.isEnabled = true

            viewModel.loadTicketCost()
        }
        // Every state that is neither Success nor Empty leads to the failure status screen, so
        // Empty is the only state that keeps the user here.
        viewModel.purchaseResponse.observe(viewLifecycleOwner) { state ->
            if (state is State.Success) {
                findNavController().navigate(
                    PurchaseTicketFragmentDirections.purchaseTicketToStatus(StatusType.PurchaseSuccess)
                )
            } else if (state !is State.Empty) {
                findNavController().navigate(
                    PurchaseTicketFragmentDirections.purchaseTicketToStatus(StatusType.PurchaseFailure)
                )
            }
        }
        // The loader and the price text swap places, so only one of them shows at a time.
        viewModel.ticketCostLoading.observe(viewLifecycleOwner) { loading ->
            fragmentBinding.apply {
                oneWidgetDipkoParkingFragmentPurchaseParkingCostPriceLoader.isVisible = loading
                oneWidgetDipkoParkingFragmentPurchaseParkingCostPrice.isGone = loading
            }
        }
        // A null cost is replaced by an empty model so the views still render; for flex parking
        // the time rows are rebuilt because the end row label depends on the rate unit.
        viewModel.ticketCost.observe(viewLifecycleOwner) { ticketCost ->
            val costModel = ticketCost ?: ParkingCostModel.createEmpty()

            if (viewModel.isFlexParking) {
                createFlexTimeViews(costModel)
            }

            val parkingCost = if (viewModel.isFlexParking) {
                getFlexParkingFeeString(costModel.priceDetail)
            } else {
                // Fixed parking shows the total price through a resource template, while flex
                // parking shows a rate.
                getString(R.string.one_widget_dipko_parking_price, costModel.price)
            }

            fragmentBinding.oneWidgetDipkoParkingFragmentPurchaseParkingCostPrice.text =
                parkingCost
        }
    }

    /**
     * Builds "maxRate € / unit + transactionFee € feeLabel", each amount passed through
     * toTwoDecimalPlacesString; a rate unit outside minute, hour or day gives an empty unit text.
     */
    private fun getFlexParkingFeeString(priceDetails: PriceDetailModel) : String {
        return StringBuilder().append(
            priceDetails.maxRate.toTwoDecimalPlacesString()
        ).append(" € / ").append(
            when (priceDetails.rateUnitType) {
                RateUnitTypeModel.PER_MINUTE -> getString(R.string.one_widget_dipko_parking_duration_short_minutes_symbol)
                RateUnitTypeModel.PER_HOUR -> getString(R.string.one_widget_dipko_parking_duration_medium_hours_symbol)
                RateUnitTypeModel.PER_DAY -> getString(R.string.one_widget_dipko_parking_duration_day_symbol)
                else -> getString(R.string.one_widget_dipko_parking_empty_string)
            }
        ).append(" + ").append(
            priceDetails.transactionFee.toTwoDecimalPlacesString()
        ).append(" € " + getString(R.string.one_widget_dipko_parking_fee)).toString()
    }

    /**
     * Config values may be null, so every caller supplies its own fallback, mostly an empty
     * string.
     */
    private fun getConfigValues(): DipkoParkingConfigValues? {
        return viewModel.configValues
    }

    /**
     * The container is cleared first, because this runs again on every end time emission and would
     * otherwise stack duplicate rows.
     */
    private fun createFixTimeViews() {
        val icon = getConfigValues()?.fixTimePeriodIcon ?: ""
        val startDate = DateStringUtils.formatDateTimeFromEpochMillis(viewModel.startDateInMillis)
        val startTime = getConfigValues()?.tarifInfoZoneStartTime ?: ""
        val startTimePeriod = getString(
            R.string.one_widget_dipko_parking_purchase_ticket_fragment_current_hour,
            startDate
        )
        val startTimeView =
            getOptionItemBinding(startTime, startTimePeriod, icon)
        // The start row is informational: its arrow is hidden and it has no click handler.
        startTimeView.apply {
            separator.setBackgroundColor(dividerColor)
            arrow.invisible()
        }

        // Before any pick the end row shows a prompt to select an end time instead of a formatted
        // time.
        val endTimeString: String
        val endTime = viewModel.ticketEndTime.value
        if (endTime != null) {
            val showEndTime =
                DateStringUtils.formatDateTimeFromEpochMillis(endTime.time)
            endTimeString = getString(
                R.string.one_widget_dipko_parking_purchase_ticket_fragment_end_hour, showEndTime
            )
        } else {
            endTimeString =
                getString(R.string.one_widget_dipko_parking_parking_select_endtime)
        }
        val endTimeText = getConfigValues()?.tarifInfoZoneEndTime ?: ""
        val endTimeView = getOptionItemBinding(endTimeText, endTimeString, icon)
        // Only the end row is clickable, and it opens the time picker.
        endTimeView.apply {
            arrow.setColorFilter(secondaryColor)
            separator.let {
                it.setBackgroundColor(dividerColor)
                // The end row separator starts hidden and is shown only when a duration row
                // follows, so separators sit only between rows.
                it.gone()
            }
            root.setOnClickListener {
                onEndTimeClicked()
            }
        }

        fragmentBinding.oneWidgetDipkoParkingFragmentPurchaseTimeOptionsContainer.apply {
            removeAllViews()
            addView(startTimeView.root)
            addView(endTimeView.root)
        }

        // The duration row exists only after an end time is set, and it runs from the view model
        // start date to that end time.
        endTime?. let {
            endTimeView.separator.visible()

            val durationTitle = getConfigValues()?.fixParkingDurationTitle ?: ""
            val duration = DateStringUtils.getDurationStringLong(viewModel.startDate, endTime)
            val durationIcon = getConfigValues()?.fixParkingDurationIcon ?: ""

            val durationView = getOptionItemBinding(
                durationTitle,
                duration,
                durationIcon
            )

            durationView.apply {
                arrow.invisible()
                separator.gone()
            }

            fragmentBinding.oneWidgetDipkoParkingFragmentPurchaseTimeOptionsContainer.addView(
                durationView.root
            )
        }
    }

    /**
     * Flex rows show today's date and a ticket label chosen by rate unit; like the fixed rows,
     * they are cleared before each rebuild.
     */
    private fun createFlexTimeViews(priceModel: ParkingCostModel) {
        val today = DateStringUtils.formatDateTimeFromEpochMillis(
            viewModel.startDateInMillis, DateStringUtils.DateStringPatterns.DATE_ONLY
        )
        val startTimeTitle = getConfigValues()?.fixTimePeriodLabel ?: ""
        val startTimeString = getString(
            R.string.one_widget_dipko_parking_purchase_ticket_fragment_today_time, today
        )
        val calendarIcon = getConfigValues()?.flexDateIcon ?: ""
        val startTimeView = getOptionItemBinding(startTimeTitle, startTimeString, calendarIcon)
        startTimeView.apply {
            arrow.gone()
            separator.setBackgroundColor(dividerColor)
        }
        val endTimeView = getEndTimeViewForFlexParking(priceModel.priceDetail)

        fragmentBinding.oneWidgetDipkoParkingFragmentPurchaseTimeOptionsContainer.apply {
            removeAllViews()
            addView(startTimeView.root)
            addView(endTimeView)
        }
    }

    private fun getEndTimeViewForFlexParking(priceModel: PriceDetailModel): View {
        // The rate unit picks the ticket label, so PER_HOUR shows the hourly ticket text; an
        // unknown unit falls back to the empty string resource.
        val initialEndTime = when (priceModel.rateUnitType) {
            RateUnitTypeModel.PER_MINUTE -> R.string.one_widget_dipko_parking_minute_ticket
            RateUnitTypeModel.PER_HOUR -> R.string.one_widget_dipko_parking_hourly_ticket
            RateUnitTypeModel.PER_DAY -> R.string.one_widget_dipko_parking_daily_ticket
            else -> R.string.one_widget_dipko_parking_empty_string
        }
        val endTimeTitle = getConfigValues()?.flexParkingTimeTitle ?: ""
        val endTimeString = getString(initialEndTime)
        val timeIcon = getConfigValues()?.flexParkingTimeIcon ?: ""
        val endTimeView = getOptionItemBinding(endTimeTitle, endTimeString, timeIcon)

        endTimeView.apply {
            arrow.gone()
            separator.gone()
        }

        return endTimeView.root
    }

    /**
     * Shared by all time rows: it inflates one option row without a parent, tints its marker with
     * the secondary colour and sets its texts and icon; callers add the root to a container
     * themselves.
     */
    private fun getOptionItemBinding(
        title: String, subtitle: String, icon: String
    ) : OneWidgetDipkoParkingOptionItemViewBinding {

        val view = OneWidgetDipkoParkingOptionItemViewBinding.inflate(layoutInflater)
        view.apply {
            owdpParkingOptionMarkerBackground.setColorFilter(secondaryColor)
            titleTextView.text = title
            subTitleTextView.text = subtitle
            oneWidgetDipkoParkingParkingIcon.load(icon)
        }

        return view
    }

    /**
     * Opens a 24-hour picker preset to the current hour and minute; on OK only the hour and minute
     * of today's calendar are replaced, so a time earlier than now stays on today's date (at
     * 14:20, picking 09:00 gives today 09:00) and the view model's result decides what follows.
     */
    private val onEndTimeClicked = {
        val calendar: Calendar = Calendar.getInstance()
        val mHour = calendar[Calendar.HOUR_OF_DAY]
        val mMinute = calendar[Calendar.MINUTE]

        val timePickerDialog = OneTimePickerDialog(requireContext(), mHour, mMinute, true)
        timePickerDialog.show()
        timePickerDialog.setNegativeButton(getString(R.string.one_widget_dipko_parking_purchase_ticket_fragment_dialog_cancel)) {
            // Cancel only closes the picker and leaves the current end time unchanged.
            timePickerDialog.dismiss()
        }
        timePickerDialog.setPositiveButton(getString(R.string.one_widget_dipko_parking_purchase_ticket_fragment_dialog_ok)) { hour, min ->
            calendar.apply {
                set(Calendar.MINUTE, min)
                set(Calendar.HOUR_OF_DAY, hour)
            }
            // A past time shows a long toast, and a time beyond the maximum duration is accepted
            // in corrected form and explained in a dialog; any other result stays silent, since
            // the rows update through the ticketEndTime observer.
            when (viewModel.setParkingEndTime(calendar.timeInMillis)) {
                SetParkingEndTimeResult.FAILED_END_TIME_IN_THE_PAST ->
                    Toast.makeText(
                        timePickerDialog.context,
                        R.string.one_widget_dipko_parking_future_time,
                        Toast.LENGTH_LONG
                    ).show()
                SetParkingEndTimeResult.SUCCESS_CORRECTED_EXCEED_MAX_DURATION -> {
                    showDialogExceededMaxParkingDuration()
                }
                else -> {}
            }
            // The picker closes for every result, so after the past-time toast the user has to
            // open it again.
            timePickerDialog.dismiss()
        }
        timePickerDialog
    }

    /**
     * A lambda property, so onViewCreated and the end time observer can share it; it ignores flex
     * parking, whose rows come from the cost observer.
     */
    private val createTimeViews = {
        if (!viewModel.isFlexParking) {
            createFixTimeViews()
        }
    }

    /**
     * Shown only while the fragment has a context; the positive button gets an empty handler, so
     * it runs no action of its own.
     */
    private val showDialogExceededMaxParkingDuration = {
        context?.also {
            val dialog =
                OneDialog(it).apply {
                    setTitle(
                        R.string.one_widget_dipko_parking_exceed_max_parking_duration_dialog_title
                    )
                    setMessage(
                        getString(
                            R.string.one_widget_dipko_parking_exceed_max_parking_duration_dialog_message
                        )
                    )
                    setPositiveButton(
                        getString(
                            R.string.one_widget_dipko_parking_exceed_max_parking_duration_dialog_button_positive
                        )
                    ) {}
                }

            dialog.showDialog()
        }
    }

    /**
     * The title and icon are set only for a CARD or PAYPAL default; any other type, or no default,
     * keeps the inflated layout's defaults.
     */
    private val createPaymentView = {
        val view = OneWidgetDipkoParkingSettingsItemViewBinding.inflate(layoutInflater)
        if (viewModel.defaultUserPaymentType?.paymentType == PaymentType.CARD) {
            view.oneWidgetDipkoParkingSettingsItemTitle.text =
                getConfigValues()?.subTitleSettingsPaymentNewPaymentMethodCard
            view.oneWidgetDipkoParkingParkingIcon.setImageResource(
                R.drawable.one_widget_dipko_parking_ic_events
            )
        } else if (viewModel.defaultUserPaymentType?.paymentType == PaymentType.PAYPAL) {
            view.oneWidgetDipkoParkingSettingsItemTitle.text =
                getConfigValues()?.subTitleSettingsPaymentNewPaymentMethodPaypal
            view.oneWidgetDipkoParkingParkingIcon.setImageResource(
                R.drawable.one_widget_dipko_parking_ic_paypal
            )
        }

        view.markerBackground.setColorFilter(secondaryColor)
        view.oneWidgetDipkoParkingSettingsItemArrow.setColorFilter(secondaryColor)
        view.separator.gone()
        view.root.also {
            // The background has to be set before dimming, because dimBackground works only on a
            // view that already has a background.
            setInfoViewBackgroundAndDim(it)
            it.setOnClickListener {
                // A tap pops this screen off the back stack instead of opening a new screen.
                findNavController().popBackStack()
            }

            // Appended after the licence plate row, which onViewCreated creates first.
            fragmentBinding.oneWidgetDipkoParkingFragmentPurchasePaymentsContainer.addView(it)
        }
    }

    /**
     * Shows the default vehicle's plate, or an empty title when there is none; tapping opens the
     * licence plate list with fromTicketPurchase set to true.
     */
    private val createLicencePlateView = {
        val view = OneWidgetDipkoParkingSettingsItemViewBinding.inflate(layoutInflater)
        view.oneWidgetDipkoParkingSettingsItemTitle.text =
            viewModel.defaultVehicle?.licencePlate ?: ""

        view.oneWidgetDipkoParkingParkingIcon.setImageResource(
            R.drawable.one_widget_dipko_parking_ic_car
        )

        view.markerBackground.setColorFilter(secondaryColor)
        view.oneWidgetDipkoParkingSettingsItemArrow.setColorFilter(secondaryColor)
        view.separator.gone()
        view.root.also {
            // Layout params are set before the view is added, so the container uses full width and
            // the bottom margin of two grid units that separates this row from the payment row
            // below.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.bottomMargin =
                it.resources.getDimension(CoreR.dimen.two_grid_unit).toInt()
            it.layoutParams = params

            setInfoViewBackgroundAndDim(it)
            it.setOnClickListener {
                findNavController().navigate(
                    PurchaseTicketFragmentDirections.purchaseTicketToLicencePlates(
                        true
                    )
                )
            }

            fragmentBinding.oneWidgetDipkoParkingFragmentPurchasePaymentsContainer.addView(it)
        }
    }

    /**
     * A view without a background is left as it is; otherwise its background is dimmed using the
     * theme darkness and the group background solid colour.
     */
    private fun dimBackground(view: View) {
        view.background?.let {
            ColorUtils.setDimmedBackground(
                backgroundIsDark(), it, styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid
            )
        }
    }

    /**
     * Pairs the info background with dimming so the plate and payment rows match the dimmed time
     * options container.
     */
    private fun setInfoViewBackgroundAndDim(view: View) {
        view.background = getDrawable(R.drawable.one_widget_dipko_parking_background_info_view)
        dimBackground(view)
    }

}
