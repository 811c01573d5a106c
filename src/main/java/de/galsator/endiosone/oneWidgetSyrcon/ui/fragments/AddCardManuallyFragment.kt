/*
 * Manual entry of a partner card: card number (prefilled when it comes from the scanner), birth date
 * (typed, or picked in the date dialog) and zip code. Every change is checked by
 * AddCardManuallyViewModel, whose state enables the submit button; submitting hands the three values to
 * the add-card result screen, which checks them with the partner.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetSyrcon.R
import de.galsator.endiosone.oneWidgetSyrcon.databinding.FragmentSyrconAddCardManuallyBinding
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.AddCardManuallyState
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.AddCardManuallyViewModel
import de.galsator.endiosone.oneWidgetSyrcon.utils.setToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import java.util.Locale

class AddCardManuallyFragment : BaseFragment<AddCardManuallyState, AddCardManuallyViewModel>(
    R.layout.fragment_syrcon_add_card_manually
) {

    /**
     * The binding is read through the getters below, so it is only valid while the view exists.
     */
    private val binding by viewBinding(FragmentSyrconAddCardManuallyBinding::bind)
    private val args: AddCardManuallyFragmentArgs by navArgs()

    override val viewModel: AddCardManuallyViewModel by viewModel { parametersOf(widgetId) }
    override val analyticsScreenName: String = "Karte manuell hinzufügen"

    /**
     * All three values are trimmed, so spaces typed around them count neither for the checks nor
     * for the submit.
     */
    private val cardNumber get() = binding.syrconAddCardManuallyTextCardNumber.text?.toString().orEmpty().trim()
    private val birthdate get() = binding.syrconAddCardManuallyTextBirthdate.text?.toString().orEmpty().trim()
    private val zipcode get() = binding.syrconAddCardManuallyTextZipcode.text?.toString().orEmpty().trim()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The prefill runs before the text listeners are attached, so it triggers no check by
            // itself. The explicit check at the end of this method covers it.
            args.code?.let { syrconAddCardManuallyTextCardNumber.setText(it) }
            // Each field reports through onFormChanged, which reads all three current values, so
            // one edit re-checks the whole form.
            listOf(syrconAddCardManuallyTextCardNumber, syrconAddCardManuallyTextBirthdate, syrconAddCardManuallyTextZipcode)
                .forEach { field -> field.doAfterTextChanged { onFormChanged() } }
            // A tap on the birth date field opens the date dialog. Its pick is written into the
            // field as text, so it runs the same check as typing.
            syrconAddCardManuallyTextBirthdate.setOnClickListener { showDatePicker() }
            syrconAddCardManuallySubmitButton.setOnClickListener {
                viewModel.onSubmitButtonClicked(cardNumber, birthdate, zipcode)
            }
        }
        // Checks the form once when the view is created. This makes the submit state match a
        // prefilled card number or restored field text before any edit.
        onFormChanged()
    }

    override fun onSuccessState(state: AddCardManuallyState) = with(binding) {
        setToolbar(state.title)
        syrconAddCardManuallyHeadline.text = state.headline
        syrconAddCardManuallyDescription.text = state.description
        syrconAddCardManuallySubmitButton.isEnabled = state.submitButtonEnabled
    }

    private fun onFormChanged() {
        // The zip code reaches the view model as a number. An empty, non-numeric or too large
        // entry becomes 0, and leading zeros are lost, so "01067" arrives as 1067.
        viewModel.onFormChanged(cardNumber, birthdate, zipcode.toIntOrNull() ?: 0)
    }

    private fun showDatePicker() {
        val today = Calendar.getInstance()
        // The dialog opens thirty years before today's year, on today's month and day.
        // DatePickerDialog counts months from 0, hence month + 1: day 5 with month index 2 is
        // written as "05.03." followed by the four-digit year.
        DatePickerDialog(
            requireContext(), R.style.DialogTheme,
            { _, year, month, day ->
                binding.syrconAddCardManuallyTextBirthdate.setText(
                    String.format(Locale.GERMAN, "%02d.%02d.%04d", day, month + 1, year)
                )
            },
            today.get(Calendar.YEAR) - 30, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
