/*
 * Supplies helpers for the personal-data form: loading the bundled country list, building the
 * salutation, country and birthday picker dialogs, validating the form, wiring the policy switch
 * to the submit button, and turning the filled form into an OrderCustomer. Each dialog writes
 * display text into a form field: the salutation, the country name or the formatted date.
 * orderCustomer later reads those same fields back, mapping the country name to its code and
 * parsing the date into millis. The country dialog preselects the entry whose code is
 * DEFAULT_COUNTRY_CODE.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata

import android.text.Editable
import android.util.Patterns
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.OrderCustomer
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteFragmentPersonalDataBinding
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.SHORT_GERMAN_DATE_FORMAT
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.ParseException
import java.util.Calendar

/**
 * Also picks the preselected entry of the country dialog; if no entry has this code, indexOfFirst
 * yields -1 as the checked item.
 */
internal const val DEFAULT_COUNTRY_CODE = "DE"

// Country list read once from the bundled assets
internal val COUNTRY_CODES: List<CountryCode> by lazy {
    // Runs only on the first access of COUNTRY_CODES, so getContext() must already be usable by
    // then; use closes the reader and the asset stream even if reading fails.
    val inStream = getContext().assets.open("countries.json")
    val json = BufferedReader(InputStreamReader(inStream, Charsets.UTF_8)).use { it.readText() }
    // The anonymous TypeToken subclass keeps the generic List<CountryCode> type, so Gson builds
    // CountryCode elements rather than generic maps.
    val listType = object : TypeToken<List<CountryCode>>() {}.type
    Gson().fromJson(json, listType)
}

/**
 * Unlike COUNTRY_CODES, this reads and parses the asset on every call through the fragment's
 * context, so the fragment must be attached.
 */
internal fun Fragment.getCountryCodes(): List<CountryCode> {
    val inStream = requireContext().assets.open("countries.json")
    val json = BufferedReader(InputStreamReader(inStream, Charsets.UTF_8)).use { it.readText() }
    val listType = object : TypeToken<List<CountryCode>>() {}.type
    return Gson().fromJson(json, listType)
}

/**
 * Each access re-reads the asset through getCountryCodes; keep the result in a local when it is
 * used more than once.
 */
internal val Fragment.countryChoices: List<CountryCode>
    get() = getCountryCodes()

/**
 * The array order defines the indices that the salutation dialog reports and uses to pick the text
 * written into the field.
 */
internal val Fragment.genderChoices: List<String>
    get() = resources.getStringArray(R.array.badersuite_gender_choices).toList()

internal fun Fragment.createSalutationDialog(
    binding: BadersuiteFragmentPersonalDataBinding,
    genderChoices: List<String>,
    positiveButtonText: String,
    negativeButtonText: String,
    onSelection: (Int) -> Unit,
    onPositive: (Int) -> Unit,
): OneDialog {
    // Starts at 0 to match checkedItem, so confirming without tapping writes the first salutation;
    // the listener updates it before the positive button reads it.
    var selectedSalutation = 0
    return OneDialog(requireContext()).apply {
        setTitle(getString(R.string.badersuite_dialog_title_salutation))
        setSingleChoiceItems(
            items = genderChoices,
            checkedIndex = 0,
            listener = {
                selectedSalutation = it
                onSelection(it)
            },
        )
        // The field is set before onPositive runs, so the callback already sees the new text;
        // onSelection, by contrast, fires on every tap, even if the dialog is then cancelled.
        setPositiveButton(positiveButtonText) {
            binding.badersuiteFragmentPersonalDataSalutationEditText.setText(genderChoices[selectedSalutation])
            onPositive(selectedSalutation)
            dismiss()
        }
        setNegativeButton(negativeButtonText) {
            dismiss()
        }
    }
}

internal fun Fragment.createCountryDialog(
    binding: BadersuiteFragmentPersonalDataBinding,
    countryChoices: List<CountryCode>,
    positiveButtonText: String,
    negativeButtonText: String,
    onSelection: (Int) -> Unit,
    onPositive: (Int) -> Unit,
): OneDialog {
    // Index into countryChoices of the entry last tapped, read by the positive button; it starts
    // at the preselected entry, or 0 if there is none.
    var selectedCountry = 0
    return OneDialog(requireContext()).apply {
        setTitle(getString(R.string.badersuite_dialog_title_country))
        val checkedItem = countryChoices.indexOfFirst { it.code == DEFAULT_COUNTRY_CODE }
        selectedCountry = maxOf(0, checkedItem)
        setSingleChoiceItems(
            items = countryChoices.map { it.name },
            checkedIndex = checkedItem,
            listener = {
                selectedCountry = it
                onSelection(it)
            },
        )
        setPositiveButton(positiveButtonText) {
            // The field receives the country name, not its code; orderCustomer later looks the
            // name up in COUNTRY_CODES to recover the code, so both lists must share the same
            // names.
            binding.badersuiteFragmentPersonalDataCountryEditText.setText(countryChoices[selectedCountry].name)
            onPositive(selectedCountry)
            dismiss()
        }
        setNegativeButton(negativeButtonText) {
            dismiss()
        }
    }
}

internal fun Fragment.createDatePickerDialog(
    binding: BadersuiteFragmentPersonalDataBinding,
    positiveButtonText: String,
    negativeButtonText: String,
): OneDatePickerDialog {
    // Holds the current date and time; the picker opens on today and, with maxDateToday, cannot go
    // past it.
    val calendar = Calendar.getInstance()
    return OneDatePickerDialog(
        context = requireContext(),
        year = calendar.get(Calendar.YEAR),
        month = calendar.get(Calendar.MONTH),
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH),
        shouldBlockFutureDates = true,
    ).apply {
        // Reuses the same calendar and overwrites only year, month and day, so the time of day is
        // kept but the short date format does not show it; month goes straight into
        // Calendar.MONTH, which is zero-based, e.g. 0 means January.
        setPositiveButton(positiveButtonText) { year, month, day ->
            binding.badersuiteFragmentPersonalDataBirthdayEditText.setText(SHORT_GERMAN_DATE_FORMAT.format(calendar.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
            }.time))
        }
        setNegativeButton(negativeButtonText) {
            dismiss()
        }
    }
}

/**
 * On a null receiver toString() yields "null", which the pattern rejects, so null counts as
 * invalid.
 */
internal fun Editable?.isValidEmail() = Patterns.EMAIL_ADDRESS.matcher(toString()).matches()

internal fun allDataIsValid(
    binding: BadersuiteFragmentPersonalDataBinding,
    editTexts: List<EditText>,
    includePasswords: Boolean,
): Boolean {
    // When passwords are excluded this is true, so only blank fields and the email decide the
    // result.
    val passwordsAreTheSame = if (includePasswords) {
        binding.badersuiteFragmentPersonalDataPasswordEditText.text.toString() == binding.badersuiteFragmentPersonalDataPasswordRepeatEditText.text.toString()
    } else {
        true
    }
    // isNullOrBlank also rejects whitespace-only input; for example, "  " makes the function
    // return false at once.
    editTexts.forEach {
        if (it.text.isNullOrBlank()) return false
    }
    // The email field is checked here even if it is not in editTexts.
    return binding.badersuiteFragmentPersonalDataEmailEditText.text.isValidEmail() && passwordsAreTheSame
}

internal fun OneItemInfoRowView.setupPolicyRow(
    binding: BadersuiteFragmentPersonalDataBinding,
    headerTitleConfig: String,
    editTexts: List<EditText>,
    includePasswords: Boolean,
    onPolicyToggle: (accepted: Boolean) -> Unit,
) {
    // The header and lock icon go on the binding's policy row, while the switch below is placed in
    // this receiver's placeholderRight.
    binding.badersuiteFragmentPersonalDataPolicyRow.setup(
        OneItemInfoRowViewState(
            headerState = OneHeaderViewState(headerTitleConfig),
            iconViewState = OneItemInfoIconViewState(
                iconDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.badersuite_ic_locker
                )
            )
        )
    )
    val switch = OneSwitch(context).apply {
        isEnabled = true
        // Validity is evaluated only when the switch changes: valid data with the switch on
        // enables the button, and switching off disables it whatever the data. Later text edits
        // are not observed here.
        setOnCheckedChangeListener { _, isChecked ->
            binding.badersuiteFragmentPersonalDataButton.isEnabled =
                allDataIsValid(
                    binding = binding,
                    editTexts = editTexts,
                    includePasswords = includePasswords
                ) && isChecked
            onPolicyToggle(isChecked)
        }
    }
    // Clearing first keeps repeated setup calls from stacking several switches.
    placeholderRight.removeAllViews()
    placeholderRight.addView(switch)
    placeholderRight.visible()
}

internal val BadersuiteFragmentPersonalDataBinding.orderCustomer: OrderCustomer
    @Throws(ParseException::class)
    get() {
        val city = badersuiteFragmentPersonalDataCityEditText.text.toString()
        // Falls back to the first country when the entered name is unknown
        val countryCode = COUNTRY_CODES[maxOf(
            0,
            COUNTRY_CODES.indexOfFirst { it.name == badersuiteFragmentPersonalDataCountryEditText.text.toString() })].code
        // May throw ParseException, which is why the getter declares it; a blank birthday yields 0
        // instead.
        val birthday = badersuiteFragmentPersonalDataBirthdayEditText.birthday
        val email = badersuiteFragmentPersonalDataEmailEditText.text.toString()
        val firstName = badersuiteFragmentPersonalDataFirstNameEditText.text.toString()
        val gender =
            badersuiteFragmentPersonalDataSalutationEditText.text.toString().toUppercaseUnderscored()
        // Text is taken as typed, without trimming.
        val houseNumber = badersuiteFragmentPersonalDataHouseNumberEditText.text.toString()
        val lastName = badersuiteFragmentPersonalDataLastNameEditText.text.toString()
        val street = badersuiteFragmentPersonalDataStreetEditText.text.toString()
        val zipCode = badersuiteFragmentPersonalDataPostCodeEditText.text.toString()
        return OrderCustomer(
            gender = gender,
            firstName = firstName,
            lastName = lastName,
            street = street,
            houseNo = houseNumber,
            zip = zipCode,
            city = city,
            countryCode = countryCode,
            dateOfBirth = birthday,
            email = email,
        )
    }
