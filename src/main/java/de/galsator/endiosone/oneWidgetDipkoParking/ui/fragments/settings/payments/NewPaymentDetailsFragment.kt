/*
 * Shows a form for adding either a card or a PayPal payment method, depending on the isCardPayment
 * navigation argument, and passes the entered values to the activity-scoped MainViewModel.
 * onViewCreated sets the title, configures the fields through initViews and observes
 * addPaymentSuccessfulRedirect, which is the only place this screen navigates onward. Pressing the
 * add button runs the canStartValidation checks, which put error text on failing fields, and calls
 * startValidationProcess only when they pass. The expiry field is filled by a month picker dialog
 * that reports back through onDateSet.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings.payments

import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.Patterns
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.pickers.month.OneMonthPickerDialog
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentNewPaymentDetailsBinding
import de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.BaseFragment
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.DateStringUtils
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel

import java.util.Calendar
import java.util.Date

class NewPaymentDetailsFragment
    : BaseFragment(R.layout.one_widget_dipko_parking_fragment_new_payment_details), OneMonthPickerDialog.OnDateSetListener {
    private val binding: OneWidgetDipkoParkingFragmentNewPaymentDetailsBinding by viewBinding(
        OneWidgetDipkoParkingFragmentNewPaymentDetailsBinding::bind
    )
    // Scoped to the activity through Koin, so other fragments of the same activity use this
    // instance too; configValues may be null, so every read of it uses a safe call.
    private val viewModel: MainViewModel by activityViewModel()
    // isCardPayment is read in several places and decides the title, which fields are visible, how
    // the holder field is used and which view model call is made.
    private val args: NewPaymentDetailsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action bar title changes only when configValues is present; otherwise the previous
        // title stays.
        viewModel.configValues?.let {
            (requireActivity() as AppCompatActivity).supportActionBar?.title = if (args.isCardPayment) {
                it.titleSettingsPaymentNewPaymentMethodCard
            } else {
                it.subTitleSettingsPaymentNewPaymentMethodPaypal
            }
        }
        initViews()
        // Observed with viewLifecycleOwner so the callback stops when the view is destroyed; the
        // add calls in startValidationProcess do not navigate themselves, and all navigation after
        // adding happens here.
        viewModel.addPaymentSuccessfulRedirect.observe(viewLifecycleOwner) { redirectResponse ->
            when (redirectResponse) {
                is StatefulViewModel.State.Success -> {
                    // The verify screen gets the redirect URL and id from the success data, and
                    // the fixed third argument false.
                    findNavController().navigate(
                        NewPaymentDetailsFragmentDirections.newPaymentDetailsToNewPaymentVerify(
                            redirectResponse.data.redirectUrl,
                            redirectResponse.data.id,
                            false
                        )
                    )
                }
                is StatefulViewModel.State.Empty -> {
                }
                else -> {
                    // Every state other than Success and Empty sends the user to the status screen
                    // with PaymentAddFailure, while Empty is ignored.
                    findNavController().navigate(
                        NewPaymentDetailsFragmentDirections.newPaymentDetailsToStatus(
                            StatusType.PaymentAddFailure
                        )
                    )
                }
            }
        }
        collectErrorCodeFlow(viewModel.errorCodeFlow)
    }

    private fun initViews() = with(binding) {
        val configValues = viewModel.configValues
        val isCardPayment = args.isCardPayment

        // The header uses a separate card header text for cards, but for PayPal it reuses the same
        // subtitle as the action bar.
        oneWidgetDipkoParkingFragmentNewCardTitle.text = if (isCardPayment) {
            configValues?.subTitleSettingsPaymentNewPaymentMethodCardHeader
        } else {
            configValues?.subTitleSettingsPaymentNewPaymentMethodPaypal
        }

        // This when picks the holder field's hint and also reconfigures its input, because the
        // same field holds the card holder's name for cards and the email address for PayPal.
        oneWidgetDipkoParkingFragmentNewCardCardHolder.hint = when (isCardPayment) {
            true -> {
                // Card holder input is limited to the characters listed in a string resource.
                oneWidgetDipkoParkingFragmentNewCardCardHolderValue.keyListener = DigitsKeyListener.getInstance(
                    getString(R.string.one_widget_dipko_parking_card_holder_valid_characters)
                )
                // setRawInputType changes only the type, so the digits key listener installed just
                // above stays in place; assigning inputType would replace it.
                oneWidgetDipkoParkingFragmentNewCardCardHolderValue.setRawInputType(
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                )
                configValues?.settingsPaymentNewPaymentMethodCardName ?: ""
            }
            false -> {
                oneWidgetDipkoParkingFragmentNewCardCardHolderValue.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                getString(R.string.one_widget_dipko_parking_email)
            }
        }

        // Card number, CVV and expiry are shown only for cards; their hints are set either way.
        oneWidgetDipkoParkingFragmentNewCardCvv.isVisible = isCardPayment
        oneWidgetDipkoParkingFragmentNewCardCvv.hint = configValues?.settingsPaymentNewPaymentMethodCardCvv
        oneWidgetDipkoParkingFragmentNewCardCardNumber.isVisible = isCardPayment
        oneWidgetDipkoParkingFragmentNewCardCardNumber.hint = configValues?.settingsPaymentNewPaymentMethodCardNumber
        oneWidgetDipkoParkingFragmentNewCardExpiryDate.isVisible = isCardPayment
        oneWidgetDipkoParkingFragmentNewCardExpiryDate.hint = configValues?.settingsPaymentNewPaymentMethodCardExp
        oneWidgetDipkoParkingFragmentNewCardExpiryDateValue.apply {
            // The field starts with the current month's expiry string and cannot be focused, so
            // tapping it opens the month picker and does not open a keyboard.
            setText(DateStringUtils.getExpiryDateString(Date()))
            isFocusable = false
            setOnClickListener {
                pickDate()
            }
        }
        oneWidgetDipkoParkingFragmentNewCardAddButton.apply {
            text = configValues?.settingsPaymentNewPaymentMethodCardCTA
            setOnClickListener {
                // The save call happens only if every check needed for the payment type passes.
                if (canStartValidation) {
                    startValidationProcess()
                }
            }
        }
    }

    // The same field holds either a name or an email, so checkName and checkEmail both read it.
    private val userNameValue: String
        get() = binding.oneWidgetDipkoParkingFragmentNewCardCardHolderValue.text?.toString().orEmpty()

    private fun isValidEmail(target: CharSequence?): Boolean {
        return when {
            // Null or blank input is rejected before the platform email pattern is applied.
            target.isNullOrBlank() -> false
            else -> Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    private fun checkEmail(): Boolean = with(binding) {
        return when {
            isValidEmail(userNameValue) -> {
                oneWidgetDipkoParkingFragmentNewCardCardHolder.error = null
                true
            }
            else -> {
                oneWidgetDipkoParkingFragmentNewCardCardHolder.error =
                    getString(R.string.one_widget_dipko_parking_validation_error_email)
                false
            }
        }
    }

    private fun checkName(): Boolean = with(binding) {
        return when {
            // Any non-empty name passes, including whitespace; the key listener limits which
            // characters can be typed.
            userNameValue.isNotEmpty() -> {
                oneWidgetDipkoParkingFragmentNewCardCardHolder.error = null
                true
            }
            else -> {
                oneWidgetDipkoParkingFragmentNewCardCardHolder.error =
                    getString(R.string.one_widget_dipko_parking_validation_error_name)
                false
            }
        }
    }

    private fun checkNumber(): Boolean = with(binding) {
        // A null Editable is treated as an empty string, so the empty check below rejects it.
        val cardNumber: String = oneWidgetDipkoParkingFragmentNewCardCardNumberValue.text?.toString().orEmpty()

        // The empty guard is needed because the Luhn sum of an empty string is 0, which would pass
        // the modulo test.
        return if (cardNumber.isNotEmpty() && isValid(cardNumber)) {
            true.also {
                oneWidgetDipkoParkingFragmentNewCardCardNumber.error = null
            }
        } else {
            false.also {
                oneWidgetDipkoParkingFragmentNewCardCardNumber.error =
                    getString(R.string.one_widget_dipko_parking_validation_error_card_number)
            }
        }
    }

    private fun checkCVV(): Boolean = with(binding) {
        return when {
            // Only presence is checked; the CVV's length and content are not validated.
            oneWidgetDipkoParkingFragmentNewCardCvvValue.text?.toString().orEmpty().isNotEmpty() -> {
                oneWidgetDipkoParkingFragmentNewCardCvv.error = null
                true
            }

            else -> {
                oneWidgetDipkoParkingFragmentNewCardCvv.error =
                    getString(R.string.one_widget_dipko_parking_validation_error_cvv)
                false
            }
        }
    }

    // Luhn checksum over the card number digits
    private fun isValid(cardNumber: String): Boolean {
        // Reversing puts the rightmost digit at index 0, so the digits at odd indices, every
        // second one counting from the right, are the ones doubled.
        val reverseDigits = StringBuffer(cardNumber).reverse().toString()
        var checksum = 0
        for (idx in reverseDigits.indices) {
            val digit = Character.digit(reverseDigits[idx], RADIX)
            // Example with "59": reversed to "95", index 0 adds 9, index 1 doubles 5 to 10, which
            // is at least 5, so it adds 10 - 9 = 1; the sum 10 leaves remainder 0, so the number
            // is valid.
            checksum += when (idx % 2) {
                DIVISOR_REMAINDER -> digit
                else -> {
                    val doubledDigit = digit * 2
                    when {
                        // For digits 5 to 9 the doubled value is 10 to 18, and subtracting 9 gives
                        // the same result as adding its two digits, such as 14 becoming 5.
                        digit < LIMIT_FOR_SUBTRAHEND -> doubledDigit
                        else -> doubledDigit - SUBTRAHEND
                    }
                }
            }
        }

        // DIVISOR_REMAINDER (0) is used twice: here it is the required remainder of the checksum,
        // and above it marks the undoubled even positions.
        return checksum % SUM_DIVISOR == DIVISOR_REMAINDER
    }

    private fun pickDate() {
        val calendar = Calendar.getInstance()
        // The picker opens at the current year and month, with the month zero-based as Calendar
        // returns it; this fragment receives the result through onDateSet.
        val datePickerDialog = OneMonthPickerDialog(
            context = requireContext(),
            year = calendar.get(Calendar.YEAR),
            month = calendar.get(Calendar.MONTH),
            listener = this
        )
        // The dialog title reuses the expiry hint text, or an empty title when config is missing.
        datePickerDialog.title = viewModel.configValues?.settingsPaymentNewPaymentMethodCardExp.orEmpty()
        datePickerDialog.show()
    }

    // selectedMonth goes straight into Calendar.MONTH, which uses the same zero-based convention
    // as the value pickDate passed in; the day is the 1st, so a shorter month does not roll over.
    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, selectedYear)
        calendar.set(Calendar.MONTH, selectedMonth)
        binding.oneWidgetDipkoParkingFragmentNewCardExpiryDateValue.setText(
            DateStringUtils.getExpiryDateString(calendar.time)
        )
    }

    // Card and PayPal payments use separate view model calls, and the PayPal email is read from
    // the holder field.
    private fun startValidationProcess() = with(binding) {
        if (args.isCardPayment) {
            viewModel.addCardPayment(
                number = oneWidgetDipkoParkingFragmentNewCardCardNumberValue.text.toString(),
                cvv = oneWidgetDipkoParkingFragmentNewCardCvvValue.text.toString(),
                expiryDate = oneWidgetDipkoParkingFragmentNewCardExpiryDateValue.text.toString(),
                holder = oneWidgetDipkoParkingFragmentNewCardCardHolderValue.text.toString()
            )
        } else {
            viewModel.addPayPalPayment(
                email = oneWidgetDipkoParkingFragmentNewCardCardHolderValue.text.toString()
            )
        }
    }

    private val canStartValidation: Boolean
        get() {
            // && binds tighter than ||, so this is (PayPal and valid email) or (card and name, CVV
            // and number valid). For a card payment, checkEmail is never called, and the checks run
            // name, CVV, number, stopping at the first failure; a refused e-mail runs no card check.
            return !args.isCardPayment && checkEmail() || args.isCardPayment && checkName() && checkCVV() && checkNumber()
        }

    companion object {
        /**
         * These constants are used only by the Luhn check in isValid.
         */
        private const val DIVISOR_REMAINDER = 0
        private const val LIMIT_FOR_SUBTRAHEND = 5
        private const val RADIX = 10
        private const val SUBTRAHEND = 9
        private const val SUM_DIVISOR = 10
    }
}
