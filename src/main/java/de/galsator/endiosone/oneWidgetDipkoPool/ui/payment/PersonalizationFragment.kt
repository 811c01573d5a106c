/*
 * Collects the details of every participant in a booking and passes them on to the booking
 * overview screen. When the view is created, setupView fills the texts from the session's widget
 * config, connects the privacy switch and the proceed button, and adds one input view for each
 * ticket unit. Every input change or switch toggle calls viewModel.validateData with the whole
 * participant list and the switch state. The dataIsValidLiveData result then turns the proceed
 * button on or off. Proceeding writes the list into the session's shared booking model before it
 * navigates.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.FragmentPersonalizationBinding
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.OneButton
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.oneWidgetDipkoPool.config.BookingOverviewConfigsValue
import de.galsator.endiosone.oneWidgetDipkoPool.config.PersonalisationConfigValues
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolMainActivity
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolMainView
import de.galsator.endiosone.oneWidgetDipkoPool.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.applyTo
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.toDecimalFormatString
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.extensions.applyParticipantsList
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.BookingInfoModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.views.PersonalInputsView
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.views.PrivacyPolicyViewDelegate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalizationFragment :
    Fragment(R.layout.fragment_personalization) {

    private var mainView: DipkoPoolMainView? = null

    /**
     * The lookup is lazy, so it runs on first use, once the view exists; requireView throws if no
     * view exists yet.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(requireView())
    }

    private val binding by viewBinding(FragmentPersonalizationBinding::bind)

    private val widgetLinkService: OneWidgetLinkService by inject()

    /**
     * This is kept as a Lazy object rather than a delegate, so PrivacyPolicyViewDelegate and the
     * code here share one switch instance. It is built on first access, which needs an attached
     * context. It starts unchecked, so validation gets false until the user toggles it.
     */
    private val lazySwitchPrivacy = lazy {
        OneSwitch(requireContext()).apply {
            isChecked = false
        }
    }
    private val oneItemInfoRowViewState: OneItemInfoRowViewState by PrivacyPolicyViewDelegate(lazySwitchPrivacy, R.string.read_the_privacy_policy)

    private val oneStyles: OneStyles by inject()

    private val sessionViewModel: SessionViewModel by activityViewModel()
    private val viewModel: PersonalizationViewModel by viewModel()

    /**
     * Read from the session once, on first access. When the session has no widget config, this is
     * null, the texts stay empty and ticket info is not set on the inputs.
     */
    private val personalisationConfigValues: PersonalisationConfigValues? by lazy {
        sessionViewModel.widgetConfigValues?.personalisationConfigValues
    }

    private val bookingOverviewConfigsValue: BookingOverviewConfigsValue? by lazy {
        sessionViewModel.widgetConfigValues?.bookingOverviewConfigsValue
    }

    /**
     * The order matches the order the input views were inserted: ticket order, then quantity. The
     * first entry takes the user's data and is the source for the copy button.
     */
    private val listOfParticipants: MutableList<PersonalInputsView> = mutableListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if any other activity hosts the fragment.
        mainView = context as DipkoPoolMainActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        // Only the first participant gets the user's first name and email. Each time userLiveData
        // emits, those fields are overwritten.
        sessionViewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            listOfParticipants.firstOrNull()?.setInputsValue(user.firstName, user.email)
        }

        // Validation is the only thing that changes whether the proceed button is enabled.
        viewModel.dataIsValidLiveData.observe(viewLifecycleOwner) { isValid ->
            binding.bottomView.btnProceed.isEnabled = isValid
        }
    }

    private fun setupView() {
        binding.tvHeadline.text = personalisationConfigValues?.headline
        binding.tvDescription.text = personalisationConfigValues?.description
        oneStyles.view.groupBackgroundStyle.applyTo(
            binding.bottomView.root,
            withTopRoundCorners = true,
        )
        binding.bottomView.run {
            tvSumTitle.text = personalisationConfigValues?.sumText
            tvTax.text = personalisationConfigValues?.tax
            oneItemInfoRowView.setup(oneItemInfoRowViewState)
            oneItemInfoRowView.iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            oneStyles.view.groupBackgroundStyle.applyTo(oneItemInfoRowView)
            btnPrivacyPolicy.setOnClickListener {
                openPrivacyPolicy()
            }
            // This is wired before the input views exist. validateData receives the list itself,
            // so it also sees participants added later.
            lazySwitchPrivacy.value.setOnCheckedChangeListener { _, isChecked ->
                viewModel.validateData(
                    listOfParticipants,
                    isChecked
                )
            }

            btnProceed.setOnClickListener {
                // The participants go into the activity-scoped session booking model before
                // navigation, so the next screen can read them from there.
                sessionViewModel.bookingInfoModel.applyParticipantsList(listOfParticipants)
                navController.navigate(
                    PersonalizationFragmentDirections.actionPersonalizationFragmentToBookingOverViewFragment(
                        bookingOverviewConfigsValue?.title.orEmpty()
                    )
                )
            }

            val bookingInfo = sessionViewModel.bookingInfoModel
            // For example, a sumPrice of 12.5 is formatted as "12.50" and then placed into the
            // euro_format string.
            tvSumValue.text = getString(
                R.string.euro_format,
                bookingInfo.sumPrice.toDecimalFormatString("0.00")
            )
        }
        // Runs after the bottom view is configured. The inputs are inserted at fixed child
        // positions among the existing children of llContainer.
        addInputViews(binding.llContainer, sessionViewModel.bookingInfoModel)
        calculateBottomViewTopMargin()
    }

    // Pushes the bottom view down by the free space left in the container after the first layout pass.
    private fun calculateBottomViewTopMargin() {
        binding.apply {
            val vto = container.viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Example: with a container height of 1800 and the bottom view ending at 1500,
                    // the top margin grows by 300, so the bottom view sits at the bottom edge.
                    // Nothing changes when there is no free space.
                    val bottomSpace = container.height - bottomView.root.bottom
                    if (bottomSpace > 0) {
                        (bottomView.root.layoutParams as? LinearLayout.LayoutParams)?.let { it.topMargin += bottomSpace }
                    }
                    // The listener is removed after the first pass so the margin is added only
                    // once; left in place, every later layout would push the view further down.
                    container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    private fun createBtnCopyInfoData(): OneButton {
        return OneButton(requireContext()).apply {
            text = getString(R.string.adopt_availability_for_all_tickets)
            setButtonStyle(0)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                setMargins(0, resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit), 0, 0)
            }
            // Copies the first participant's contact info to every participant, the first one
            // included, and passes null in place of the name argument. Does nothing when the list
            // is empty.
            setOnClickListener {
                val navigator = listOfParticipants.firstOrNull()
                if (navigator != null) {
                    listOfParticipants.onEach { it.setInputsValue(null, navigator.getContactInfo()) }
                }
            }
        }
    }

    private fun addInputViews(view: LinearLayout, bookingInfo: BookingInfoModel) {
        // Starting at 2 puts the first input after the container's first two children. Each later
        // input goes one position further down.
        listOfParticipants.clear()
        var index = INDEX_FIRST_PERSONAL_INPUT
        bookingInfo.tickets?.forEach { ticket ->
            repeat(ticket.quantity) {
                val personalInputs = PersonalInputsView(requireContext()).apply {
                    // Any change in any input revalidates all participants together with the
                    // current privacy switch state.
                    personalInfoChangeListener = { _, _ ->
                        viewModel.validateData(
                            listOfParticipants,
                            lazySwitchPrivacy.value.isChecked
                        )
                    }
                    personalisationConfigValues?.let {
                        setTicketInfo(
                            it,
                            ticket
                        )
                    }
                }

                listOfParticipants.add(personalInputs)
                view.addView(personalInputs, index)
                index++
            }
        }

        // The button goes in at index 3, right after the first participant view at index 2, and
        // pushes the others down. For example, with two tickets the inputs sit at 2 and 3, then
        // the button is inserted at 3 and the second input moves to 4. The check uses
        // numberOfSelectedTickets, not the number of views added.
        if (bookingInfo.numberOfSelectedTickets > 1) {
            view.addView(createBtnCopyInfoData(), INDEX_BUTTON_COPY)
        }
    }

    private fun openPrivacyPolicy() {
        // Only the exact string "pdf" opens the PDF viewer. Any other value, null included, opens
        // the web URL.
        if (personalisationConfigValues?.dataPolicy == "pdf") {
            OneMediaPdfUtility.openPdf(
                requireContext(),
                IntentParams(
                    PdfPageInfo(personalisationConfigValues?.dataPolicyPDF)
                )
            )
        } else {
            // When no URL is configured, an empty string is passed as the destination.
            widgetLinkService.navigateTo(
                OneWidgetLinkService.NavigationParams(
                    source = OneWidgetLinkService.Source.Other,
                    destination = OneWidgetLinkService.Destination.WebUrl(
                        personalisationConfigValues?.dataPolicyURL.orEmpty()
                    )
                )
            )
        }
    }

    companion object {
        /**
         * Child positions inside llContainer used by addInputViews.
         */
        private const val INDEX_FIRST_PERSONAL_INPUT = 2
        private const val INDEX_BUTTON_COPY = 3
    }
}
