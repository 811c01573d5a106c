/*
 * Shows the summary of a booking, with tickets, date, time slot, sum and tax, and lets the user
 * accept the terms and then either check out or go back and change the date. Booking data comes
 * from the activity-scoped SessionViewModel, and labels come from the widget config held by
 * BookingOverviewViewModel. onViewCreated fills the views first and then observes the view model.
 * The privacy switch gates both payment buttons. Checkout calls createPurchaseUrl, and the view
 * model answers with progress and navigation events. Non-success states go through an
 * authorization check and then an error sheet.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.FragmentBookingOverviewBinding
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.oneWidgetDipkoPool.config.BookingOverviewConfigsValue
import de.galsator.endiosone.oneWidgetDipkoPool.config.DatePickerConfigsValues
import de.galsator.endiosone.oneWidgetDipkoPool.config.DipkoPoolConfigValues
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolMainActivity
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolMainView
import de.galsator.endiosone.oneWidgetDipkoPool.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.ErrorBottomSheetFragment
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.ErrorBottomSheetFragmentArgs
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.ErrorBottomSheetFragmentFactory
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.checkAuthorizationAndShowLoginDependsOnStatus
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.handleNonSuccessStateWithBottomSheet
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.applyTo
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.toDecimalFormatString
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.extensions.mapToPurchaseModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.view.HighlightedItemBackgroundStyle
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.views.BookingOverviewRowItemViewDelegate
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.views.PrivacyPolicyViewDelegate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BookingOverViewFragment : Fragment(R.layout.fragment_booking_overview) {

    /**
     * Assigned in onAttach by casting the context, so the host must be a DipkoPoolMainActivity or
     * attaching throws. It is only used to show the progress indicator.
     */
    private lateinit var mainView: DipkoPoolMainView

    /**
     * The controller is looked up once, on first access, which must come after the view exists
     * because requireView throws otherwise.
     */
    internal val navController by lazy { Navigation.findNavController(requireView()) }
    private val binding by viewBinding(FragmentBookingOverviewBinding::bind)

    private val oneStyles: OneStyles by inject()
    private val oneAttributes: OneAttributes by inject()

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val highlightItemBgStyles: HighlightedItemBackgroundStyle by lazy {
        HighlightedItemBackgroundStyle(oneAttributes, ContextCompat.getColor(requireContext(), R.color.crusta))
    }

    /**
     * viewModel belongs to this fragment, while sessionViewModel is shared with the activity, so
     * the booking info read here is the same object other screens in that activity fill in.
     */
    internal val viewModel: BookingOverviewViewModel by viewModel { parametersOf(sessionViewModel.widgetId) }
    internal val sessionViewModel: SessionViewModel by activityViewModel()
    private val widgetLinkService: OneWidgetLinkService by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainView = context as DipkoPoolMainActivity
    }

    /**
     * When the config or any part of it is null, the headline, sum title, tax and hint texts are
     * set to null, and the terms fall back to the web branch.
     */
    private val configValues: DipkoPoolConfigValues? by lazy { viewModel.widgetConfigValues }
    private val bookingOverviewConfigsValue: BookingOverviewConfigsValue? by lazy {
        configValues?.bookingOverviewConfigsValue
    }
    internal val datePickerConfigsValues: DatePickerConfigsValues? by lazy {
        configValues?.datePickerConfigValues
    }

    /**
     * Kept as a Lazy object rather than a delegate, so the same instance can be handed to
     * PrivacyPolicyViewDelegate and read through value. It starts unchecked, so checkout and
     * change begin disabled. Being a fragment field, it keeps its checked state across view
     * recreation.
     */
    private val lazySwitchPrivacy = lazy {
        OneSwitch(requireContext()).apply {
            isChecked = false
        }
    }
    private val oneItemInfoRowViewState by PrivacyPolicyViewDelegate(
        lazySwitchPrivacy, R.string.i_accept_the_term_and_conditions,
    )
    /**
     * Each row delegate gets this fragment and the property's own name as a string.
     */
    private val infoTicketsViewState by BookingOverviewRowItemViewDelegate(
        this,
        "infoTicketsViewState",
    )
    private val infoDateViewState by BookingOverviewRowItemViewDelegate(
        this,
        "infoDateViewState",
    )
    private val infoTimeSlotViewState by BookingOverviewRowItemViewDelegate(
        this,
        "infoTimeSlotViewState",
    )
    /**
     * Lazy, so one sheet instance is built on first tap and reused on later taps.
     */
    private val changeBottomSheet: ErrorBottomSheetFragment by lazy { createChangeBottomSheet() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvHeadline.text = bookingOverviewConfigsValue?.headline
        setupBillingInfoContainer()
        setupBillingInfoView()
        setupBillingInfoButtons()
        viewModel.viewEvents().observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.ViewEvent.Progress -> {
                    // The button is enabled only when no progress is shown and the terms are
                    // accepted. With showProgress true it is disabled whatever the switch says,
                    // and with false and the switch on it is enabled. btnChange is not touched
                    // here.
                    binding.billingInfoView.btnProceed.isEnabled = !it.showProgress && lazySwitchPrivacy.value.isChecked
                    mainView.showProgressIndicator(it.showProgress)
                }
                is StatefulViewModel.ViewEvent.NavigateTo -> {
                    navController.navigate(it.navDirection)
                }
                else -> {}
            }
        }

        viewModel.viewModelState.observe(viewLifecycleOwner) { state ->
            if (state is StatefulViewModel.State.Success) {
                // Success needs no UI here, because a successful purchase arrives as a NavigateTo
                // event.
                return@observe
            }

            // Runs before the error sheet for every non-success state.
            checkAuthorizationAndShowLoginDependsOnStatus(state)

            // Retrying from the error sheet starts the purchase again
            handleNonSuccessStateWithBottomSheet(
                state,
                ErrorBottomSheetFragmentFactory.Companion.RequestType.PAYMENT,
                sessionViewModel.widgetId,
            )?.showBottomSheetDialogue(childFragmentManager) {
                // The purchase model is rebuilt from the current session booking info, not from
                // the request that failed.
                viewModel.createPurchaseUrl(sessionViewModel.bookingInfoModel.mapToPurchaseModel())
            }
        }
    }

    private fun setupBillingInfoContainer() {

        oneStyles.view.groupBackgroundStyle.applyTo(binding.llBookingContainer, true, true)

        binding.infoTickets.setup(infoTicketsViewState)
        binding.infoDate.setup(infoDateViewState)
        binding.infoTimeSlot.apply {
            setup(infoTimeSlotViewState)
            // The time slot may be null, and then the row keeps its default style.
            val timeSlot = sessionViewModel.bookingInfoModel.timeSlot
            // A running time slot is highlighted
            if (timeSlot != null && timeSlot.isTimeSlotRunning) {
                highlightItemBgStyles.applyTo(this, withBottomRoundCorners = true)
            }
        }
    }

    private fun setupBillingInfoView() {
        binding.billingInfoView.apply {
            oneStyles.view.groupBackgroundStyle.applyTo(root, true)
            tvSumTitle.text = bookingOverviewConfigsValue?.sumText
            // The session sum is formatted with the pattern "0.00" and then placed into the
            // euro_format string.
            tvSumValue.text = getString(
                R.string.euro_format,
                sessionViewModel.bookingInfoModel.sumPrice.toDecimalFormatString("0.00"),
            )
            tvTax.text = bookingOverviewConfigsValue?.tax
            oneItemInfoRowView.apply {
                setup(oneItemInfoRowViewState)
                // CENTER_INSIDE scales the row icon down to fit inside the view without cropping
                // it.
                iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                oneStyles.view.groupBackgroundStyle.applyTo(this)
            }
            btnPrivacyPolicy.setText(R.string.terms_of_service)
            btnPrivacyPolicy.setOnClickListener {
                openPrivacyPolicy()
            }
            // Payment buttons are only enabled once the terms are accepted
            lazySwitchPrivacy.value.apply {
                // This call syncs the buttons with the switch's current state, which may be
                // checked after view recreation, before the listener covers later changes.
                enablePaymentButtons(isChecked)
                setOnCheckedChangeListener { _, isChecked ->
                    enablePaymentButtons(isChecked)
                }
            }
        }
    }

    /**
     * Proceed and change are always toggled together, from the switch state passed in.
     */
    private fun enablePaymentButtons(isChecked: Boolean) {
        binding.billingInfoView.apply {
            btnProceed.isEnabled = isChecked
            btnChange.isEnabled = isChecked
        }
    }

    private fun setupBillingInfoButtons() {
        binding.billingInfoView.btnProceed.apply {
            text = context.getString(R.string.checkout)
            icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_shop, null)
            (layoutParams as ConstraintLayout.LayoutParams).width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            // The starting state comes from the switch here too, so the buttons are right even
            // before setupBillingInfoView's listener fires.
            isEnabled = lazySwitchPrivacy.value.isChecked
            setOnClickListener {
                viewModel.createPurchaseUrl(sessionViewModel.bookingInfoModel.mapToPurchaseModel())
            }
        }
        binding.billingInfoView.btnChange.apply {
            // btnChange is shown only on this screen, and a tap first asks for confirmation. Only
            // the sheet's proceed callback navigates to the date picker, using an empty title when
            // no date picker config exists.
            visibility = View.VISIBLE
            isEnabled = lazySwitchPrivacy.value.isChecked
            setOnClickListener {
                changeBottomSheet.showBottomSheetDialogue(childFragmentManager) {
                    navController.navigate(
                        BookingOverViewFragmentDirections.actionBookingOverViewFragmentToDatePickerFragment(
                            datePickerConfigsValues?.navigationBarTitle ?: "",
                        ),
                    )
                }
            }
        }
    }

    /**
     * The sheet uses the note title, the configured hint as its message, null in the third slot,
     * and proceed and cancel as its two button labels.
     */
    private fun createChangeBottomSheet(): ErrorBottomSheetFragment {
        return ErrorBottomSheetFragment.newInstance(
            ErrorBottomSheetFragmentArgs.Builder(
                getString(R.string.note),
                bookingOverviewConfigsValue?.hintText,
                null,
                getString(R.string.proceed),
                getString(R.string.cancel),
            ).build(),
        )
    }

    private fun openPrivacyPolicy() {
        // Terms are shown either as a PDF or as a web page
        if (bookingOverviewConfigsValue?.tac == "pdf") {
            OneMediaPdfUtility.openPdf(
                requireContext(),
                IntentParams(PdfPageInfo(bookingOverviewConfigsValue?.tacPDF)),
            )
        } else {
            widgetLinkService.navigateTo(
                OneWidgetLinkService.NavigationParams(
                    OneWidgetLinkService.Source.Other,
                    OneWidgetLinkService.Destination.WebUrl(
                        bookingOverviewConfigsValue?.tacURL ?: "",
                    ),
                ),
            )
        }
    }
}
