/*
 * Lets the user enter a new budget billing payment, checks it against the allowed decrease and
 * increase ranges, and asks for confirmation in a dialog before calling
 * mainViewModel.updatePayment and navigating to the result screen. Server data from
 * mainViewModel.editPaymentScreenState is stored in fragmentViewModel.editPaymentModel, which
 * validation, the range hint texts and the dialog all read. Typed text goes through a TextWatcher
 * to fragmentViewModel.onPaymentChanged, and userSetPayment then flows back to refresh the hints
 * and the button. The contract group summary supplies the adjustment date that the dialog shows.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.editPayment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.dialog.showDialog
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetBudgetBilling.R
import de.galsator.endiosone.oneWidgetBudgetBilling.config.EditPaymentConfig
import de.galsator.endiosone.oneWidgetBudgetBilling.databinding.BudgetBillingCurrentPaymentBinding
import de.galsator.endiosone.oneWidgetBudgetBilling.databinding.BudgetBillingFragmentEditPaymentBinding
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.baseClasses.BaseFragment
import de.galsator.endiosone.oneWidgetBudgetBilling.utils.formatToCurrency
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditPaymentFragment : BaseFragment(R.layout.budget_billing_fragment_edit_payment) {
    private val screenBinding by viewBinding(BudgetBillingFragmentEditPaymentBinding::bind)
    private val fragmentViewModel by viewModel<EditPaymentFragmentViewModel>()

    private var _currentPaymentBinding: BudgetBillingCurrentPaymentBinding? = null
    /**
     * Throws if read before setupPaymentView inflates the binding or after onDestroyView clears it.
     */
    private val currentPaymentBinding get() = _currentPaymentBinding!!

    /**
     * Created in setupPaymentView, so the observers and initPaymentListener must run after that
     * call.
     */
    private lateinit var editPaymentView: EditPaymentView

    private val editPaymentScreen: EditPaymentConfig? get() = configValues?.editPaymentScreen

    /**
     * Read by Date in confirmationDialogue as milliseconds since the epoch. While it is null, the
     * dialog leaves out the date paragraph.
     */
    private var possibleDateOfAdjustment: Long? = null

    override fun getToolbarTitle(): String = getString(R.string.one_widget_budget_billing_edit_payment_toolbar_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainViewModel.trackEvent(
            name = "Abschlag anpassen",
            eventType = EventType.SCREEN_VIEW
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to 0f when there is no config or no edit payment screen config.
        fragmentViewModel.adjustmentSteps = editPaymentScreen?.adjustmentSteps ?: 0f

        // Both views are built before any observer is attached, because LiveData can deliver a
        // stored value during observe, and the callbacks use currentPaymentBinding and
        // editPaymentView.
        screenBinding.editPaymentInfoView.setupHeaderAndButton()
        screenBinding.editPaymentInfoView.setupPaymentView()
        observeServerData()
        observeNewPayment()
        observeData()
        initPaymentListener()
    }

    private fun OneInfoView.setupPaymentView() {
        placeholderTop.apply {
            removeAllViews()
            // Inflated without a parent; the next line attaches it to the top placeholder.
            _currentPaymentBinding = BudgetBillingCurrentPaymentBinding.inflate(LayoutInflater.from(context))
            addView(currentPaymentBinding.root)
            visible()
        }
        placeholderBottom.apply {
            removeAllViews()
            editPaymentView = EditPaymentView(context)
            addView(editPaymentView)
            visible()
        }
    }

    private fun OneInfoView.setupHeaderAndButton() {
        val headerViewState = OneHeaderViewState(header = getString(R.string.one_widget_budget_billing_edit_payment_header))
        setup(
            OneInfoViewState(
                headerState = headerViewState,
                buttonText = getString(R.string.one_widget_budget_billing_edit_payment_button_text_set_new_rate)
            )
        )
        headerView.headerView.setTextStyle(Typeface.BOLD)
        // confirmationDialogue is a getter, so each click builds a new dialog from the current
        // model and input.
        button.setOnClickListener {
            confirmationDialogue.showDialog()
            mainViewModel.trackEvent(
                name = "Bestätigung Anpassung",
                eventType = EventType.POP_UP_VIEW
            )
        }
    }

    private fun observeServerData() {
        mainViewModel.editPaymentScreenState.observe(viewLifecycleOwner) { model ->
            if (model == null) enableOrDisableSetPaymentButton(false)

            if (model == null) {
                showEmptyDataToast()
                return@observe
            }

            // Stored for isNewPaymentValid, the hint texts and the confirmation dialog.
            fragmentViewModel.editPaymentModel = model
            currentPaymentBinding.apply {
                textViewCurrentPayment.apply {
                    text = model.currentPayment.formatToCurrency()
                    setTextColorForAppBackground()
                }
                textViewCurrentPaymentTitle.setTextColorForAppBackground()
            }
        }
    }

    private fun observeData() {
        mainViewModel.contractGroupSummaryScreenState.observe(viewLifecycleOwner) { model ->
            model ?: return@observe

            // The date is only updated when the new value is non-null, so a later summary without
            // a date keeps the earlier one.
            model.possibleDateOfAdjustment?.toLong()?.let {
                possibleDateOfAdjustment = model.possibleDateOfAdjustment?.toLong()
            }
        }

    }

    private fun observeNewPayment() {
        fragmentViewModel.userSetPayment.observe(viewLifecycleOwner) {
            // A null payment from the view model disables the button and shows the generic error.
            if (it == null) {
                enableOrDisableSetPaymentButton(false)
                showError()
                return@observe
            }

            with(editPaymentView) {
                val paymentModel = fragmentViewModel.editPaymentModel

                // maxDecrease is passed first and minDecrease second, the same order in which
                // isNewPaymentValid uses them as range bounds. roundToInt turns 49.6 into "50".
                ediPaymentDecreaseText.text = HtmlCompat.fromHtml(
                    getString(
                        R.string.one_widget_budget_billing_new_payment_decrease_text,
                        paymentModel.maxDecrease.roundToInt().toString(),
                        paymentModel.minDecrease.roundToInt().toString()
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                editPaymentIncreaseText.text = HtmlCompat.fromHtml(
                    getString(
                        R.string.one_widget_budget_billing_new_payment_increase_text,
                        paymentModel.minIncrease.roundToInt().toString(),
                        paymentModel.maxIncrease.roundToInt().toString()
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                // Follows the error state that the text watcher set for the latest input.
                enableOrDisableSetPaymentButton(!editPaymentView.isInErrorState())
            }
        }
    }

    private fun initPaymentListener() {
        with(editPaymentView) {
            newPaymentInputText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(input: Editable?) {
                    // A null Editable counts as empty. Empty text and text that is not a number
                    // both count as invalid.
                    val inputLength = input?.length ?: 0
                    val parsedValue = input?.toString()?.toFloatOrNull()
                    setInErrorState(inputLength == 0 || parsedValue == null || !isNewPaymentValid(
                        newValue = parsedValue,
                    ))

                    // Called even when the input is in error state, and it passes the view's
                    // newPaymentValue rather than the parsed text.
                    fragmentViewModel.onPaymentChanged(newPaymentValue = editPaymentView.newPaymentValue)
                }
            })
        }
        // The button starts disabled until input arrives and is validated.
        enableOrDisableSetPaymentButton(false)
    }

    private fun enableOrDisableSetPaymentButton(shouldEnable: Boolean) {
        screenBinding.editPaymentInfoView.button.isEnabled = shouldEnable
    }

    private fun isNewPaymentValid(newValue: Float): Boolean {
        val paymentModel = fragmentViewModel.editPaymentModel
        // Both ranges are inclusive, and a value in either one passes. With maxDecrease 50,
        // minDecrease 90, minIncrease 110 and maxIncrease 150, the values 90 and 150 pass, while
        // 100 and 160 fail. A range whose start is above its end contains no value.
        val validDecrease = newValue in (paymentModel.maxDecrease..paymentModel.minDecrease)
        val validIncrease = newValue in (paymentModel.minIncrease..paymentModel.maxIncrease)

        return validDecrease || validIncrease
    }

    private val confirmationDialogue: OneDialog
        get() {
            val currentPayment = fragmentViewModel.editPaymentModel.currentPayment
            // A missing value becomes 0f, which selects the decrease message whenever the current
            // payment is positive.
            val userSetPayment = fragmentViewModel.userSetPayment.value ?: 0f
            val messageRes = getPaymentDialogMessage(currentPayment, userSetPayment)

            val currentPaymentText = "${fragmentViewModel.editPaymentModel.currentPayment.formatToCurrency()}"
            // A missing value gives empty text in the message instead of a formatted amount.
            val adjustedPaymentText = "${fragmentViewModel.userSetPayment.value?.formatToCurrency().orEmpty()}"

            val formattedMessage = getString(messageRes, currentPaymentText, adjustedPaymentText)

            // Formatted in the medium German date style, whatever the device locale.
            val showDateMessage = possibleDateOfAdjustment?.let { date ->
                val dateString = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMAN)
                    .format(Date(date))
                getString(R.string.one_widget_budget_billing_edit_payment_dialogMessage_show_date, dateString)
            }

            // Non-null parts are joined with a blank line between them, so a missing date or
            // missing update info text leaves no empty paragraph.
            val message = listOfNotNull(
                formattedMessage,
                showDateMessage,
                editPaymentScreen?.budgetBillingUpdateInfoText
            ).joinToString("\n\n")

            return OneDialog(requireContext()).apply {
                setTitle(getString(R.string.one_widget_budget_billing_edit_payment_dialogTitle))
                this.setMessage(message)
                setPositiveButton(getString(R.string.confirm)) {
                    mainViewModel.trackEvent(
                        name = "Abschlagsanpassung bestätigt",
                        eventType = EventType.USER_DECISION
                    )
                    // Sends the view's newPaymentValue, not userSetPayment, and navigates right
                    // away without waiting for a result.
                    mainViewModel.updatePayment(editPaymentView.newPaymentValue)

                    findNavController().navigate(EditPaymentFragmentDirections.actionToEditPaymentResultFragment())
                }
                setNegativeButton(getString(R.string.cancel)) {
                    mainViewModel.trackEvent(
                        name = "Abschlagsanpassung abgebrochen",
                        eventType = EventType.USER_DECISION
                    )
                }
            }
        }

    @StringRes
    private fun getPaymentDialogMessage(currentPayment: Float, newPayment: Float): Int {
        // Only a strictly lower new payment counts as a decrease, so equal values get the increase
        // text. A current payment of 100 with 80 gives decrease, and with 100 gives increase.
        return when {
            currentPayment > newPayment -> R.string.one_widget_budget_billing_edit_payment_dialogMessage_s_s_decrease
            else -> R.string.one_widget_budget_billing_edit_payment_dialogMessage_s_s_increase
        }
    }

    /**
     * Server data errors need no handling here.
     */
    override fun onMainServerDataError() = Unit

    /**
     * Nothing to do on login for this screen.
     */
    override fun userLoggedIn() = Unit

    override fun onDestroyView() {
        super.onDestroyView()

        _currentPaymentBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // After this, currentPaymentBinding throws until setupPaymentView inflates a new binding.
        _currentPaymentBinding = null
    }
}
