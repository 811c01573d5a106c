/*
 * Builds a registration form at runtime from the register credentials config, validates it, and
 * hands the result to RegisterViewModel. Each configured field becomes a view in the top or bottom
 * container and is stored by key in mapOfViews. Its inner EditText is also collected for the
 * back-press check and given autofill hints. When the register button is tapped, the views are
 * read back into key/value UserCredentials and checked against each field's rules. Only a fully
 * valid list is sent, without the repeated password. registerFields must be loaded before any
 * setup method runs, and the top setup appends "password_repeat" to it so that validation can
 * later find a config for that key.
 */
package de.galsator.endiosone.foundation.auth.ui.register

import android.app.Activity
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.View
import android.view.autofill.AutofillManager
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.auth.databinding.FragmentRegisterBinding
import de.galsator.endiosone.foundation.auth.ui.customViews.BooleanFormFieldView
import de.galsator.endiosone.foundation.auth.ui.extensions.getEditText
import de.galsator.endiosone.foundation.auth.ui.extensions.getView
import de.galsator.endiosone.foundation.auth.ui.extensions.hideErrorMessage
import de.galsator.endiosone.foundation.auth.ui.extensions.showErrorMessage
import de.galsator.endiosone.foundation.auth.ui.extensions.trim
import de.galsator.endiosone.foundation.auth.ui.getAuthConfig
import de.galsator.endiosone.foundation.auth.ui.getAuthFields
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialConfigModel
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.user.domain.model.CredentialModel
import de.galsator.endiosone.foundation.user.domain.model.UserCredentials
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import java.text.ParseException
import java.util.regex.Pattern
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment : Fragment(R.layout.fragment_register) {

	/**
	 * Navigation arguments whose prefilledCredentials map, keyed by field key, prefills text
	 * fields in applyProperties.
	 */
	private val args: RegisterFragmentArgs by navArgs()

	private val binding by viewBinding(FragmentRegisterBinding::bind)
	/**
	 * Holds every EditText registered through addEditText; the back handler scans it to decide
	 * whether leaving would discard typed input.
	 */
	val editTexts = mutableListOf<EditText>()
	/**
	 * Maps each field key to its form view and is the single source for getCredentials, error
	 * display and enabling or disabling during loading; a repeated key keeps only the last view
	 * stored.
	 */
	private val mapOfViews: ArrayMap<String, View> = ArrayMap()
	/**
	 * Replaced in onViewCreated with the configured fields, then extended with the
	 * "password_repeat" copy during top setup.
	 */
	private var registerFields = mutableListOf<CredentialModel>()
	private val registerViewModel: RegisterViewModel by viewModel()
	private val appConfigContainer: AppConfigContainer by inject()
	/**
	 * Keys rendered by setupBottomFields, which uses each key's index in this list as its sort
	 * position.
	 */
	private val bottomKeys = listOf(
		"salutation",
		"firstName",
		"lastname",
		"birthday",
		"optOutDigitalCommunication"
	)
	private val colors: Colors.Common by inject()
	private val styles: OneStyles by inject()
	private val logger: OneLogger by inject()

	/**
	 * Resolved on first access, which happens in setupCredentialsConfig after the form has been
	 * built.
	 */
	private val registerConfig: CredentialConfigModel by lazy {
		appConfigContainer.appConfig().credentials.register.getAuthConfig()
	}
	/**
	 * The privacy switch is created in code with this id so validateDataPrivacy can find it again
	 * through findViewById.
	 */
	private val dataPrivacySwitchId = R.id.register_data_privacy_switch

	/**
	 * Null when the field is not configured or its view is not a BooleanFormFieldView.
	 */
	private val digitalCommunicationView: BooleanFormFieldView?
		get() = mapOfViews["optOutDigitalCommunication"] as? BooleanFormFieldView

	/**
	 * A getter builds new params on each access, so a marginStart set on one view never leaks into
	 * another; width 0 with weight 1 next to weight 2 gives one third of the row.
	 */
	private val singleWeightLayoutParams: LayoutParams get() = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)


	/**
	 * Weight 2 next to a weight 1 sibling takes two thirds of the row, for example street beside
	 * house number.
	 */
	private val doubleWeightLayoutParams: LayoutParams get() = LayoutParams(0, LayoutParams.WRAP_CONTENT, 2.0f)

	/**
	 * Asks for confirmation before leaving with typed input: OK leaves through
	 * popBackStackOrFinish, Cancel only dismisses. Returns null when the fragment has no activity,
	 * so the caller's ?.show() then does nothing.
	 */
	private fun looseProgressDialog() = this.activity?.let { activity ->
		OneDialog(activity).apply {
			setTitle(getString(R.string.register_cancel_dialog_title))
			setMessage(getString(R.string.register_cancel_dialog_message))
			setNegativeButton(getString(R.string.register_cancel_dialog_button_cancel)) {
				dismiss()
			}
			setPositiveButton(getString(android.R.string.ok)) {
				popBackStackOrFinish()
				dismiss()
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Tied to viewLifecycleOwner so the callback is removed with the view; created enabled, it
		// intercepts every back press while the view exists.
		requireActivity().onBackPressedDispatcher.addCallback(
			this.viewLifecycleOwner,
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					// Only non-empty text counts, so a checked boolean field alone lets the user
					// leave without the dialog.
					val textIsNotEmpty = editTexts.firstOrNull { it.text.isNotEmpty() }
					if (textIsNotEmpty != null) {
						looseProgressDialog()?.show()
					} else {
						popBackStackOrFinish()
					}
				}
			},
		)
		// Both observers start before any field view exists; mapOfViews is still empty at this
		// point.
		observeViewModelState()
		observeViewModelViewEvents()
		// Must run before the setup calls below, which all read registerFields.
		registerFields = appConfigContainer.appConfig().credentials.register.getAuthFields(
			getString(
				R.string.default_validation_description
			)
		).toMutableList()
		val topForm = binding.topFormContainer
		// Top setup runs first because it adds "password_repeat" to registerFields. In the bottom
		// container the address rows come first, then the meter row, then the bottomKeys fields.
		setupTopInfoFields(topForm)
		setupBottomAddressFields()
		setupBottomMeterFields()
		setupBottomFields()
		// Runs last because it looks up the digital communication view, which setupBottomFields
		// creates.
		setupCredentialsConfig(binding)

		binding.fragmentRegisterButtonRegister.setOnClickListener {
			val credentials = getCredentials(mapOfViews).trim()
			// doValidation stops at the first invalid field, so nothing is sent unless every
			// checked field passes.
			if (doValidation(credentials)) {
				// The repeated password is only checked locally and not sent to the backend.
				val remoteCredential = credentials.filter { it.key != "password_repeat" }
				registerViewModel.authenticateUser(remoteCredential)
			}
		}
	}

	override fun onDestroyView() {
		editTexts.clear()
		super.onDestroyView()
	}

	private fun popBackStackOrFinish() {
		// popBackStack returns false when there is nothing to pop, in which case the hosting
		// activity is finished instead.
		if (!findNavController().popBackStack()) {
			this.activity?.finish()
		}
	}

	/**
	 * Turns each stored view into a UserCredentials. Birthday becomes epoch milliseconds, or 0L on
	 * a parse failure. Boolean views become their checked state, and text inputs become their
	 * text. Views of any other type map to null and are dropped by filterNotNull, so they are
	 * never validated.
	 */
	private fun getCredentials(hashMap: ArrayMap<String, View>) = hashMap.map {
		val returnValue = when {
			it.key == "birthday" -> {
				try {
					// A birthday view that is not a TextInputLayout yields null, and its string
					// form goes to the parser.
					val date = BIRTHDAY_DATE_FORMAT.parse(it.value.let { view ->
						if (view is TextInputLayout) {
							view.editText?.text
						} else {
							null
						}
					}.toString())
					date?.time ?: 0L
				} catch (e: ParseException) {
					logger.e("ArrayMap", "exception: ${e.message}", e)
					0L
				}
			}

			it.value is BooleanFormFieldView -> (it.value as BooleanFormFieldView).checked
			it.value is TextInputLayout -> (it.value as TextInputLayout).editText?.text.toString()
			else -> null
		}
		if (returnValue != null) UserCredentials(it.key, returnValue) else null
	}.filterNotNull()

	private fun observeViewModelState() {
		collectFlowLifeCycleAware(registerViewModel.state) { vmState ->
			val isLoading = vmState is StatefulViewModel.VmState.Loading
			binding.fragmentRegisterProgressBar.isVisible = isLoading
			mapOfViews.forEach { (_, value) ->
				value.isEnabled = !isLoading
			}
			if (vmState is StatefulViewModel.VmState.Success) {
				activity?.setResult(Activity.RESULT_OK)
				logger.d(TAG, "Registration was successful. Let's commit to it.")
				// AutofillManager exists from API 26. Committing after a successful registration
				// lets the platform offer to save the entered credentials.
				if (SDK_INT >= Build.VERSION_CODES.O) {
					this.activity?.getSystemService(AutofillManager::class.java)?.commit()
				}
			} else {
				when (vmState) {
					is StatefulViewModel.VmState.Empty -> showEmptyDataToast()
					is StatefulViewModel.VmState.NoConnectionError -> showNoConnection()
					else -> {
					}
				}
			}
		}
	}

	private fun observeViewModelViewEvents() = collectFlowLifeCycleAware(registerViewModel.viewEvents) {
		when (it) {
			is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(it.navDirection)
			is StatefulViewModel.ViewEvent.Action -> {
				// Only the first action argument is inspected; the forgot-password URL is passed
				// back to the view model to open.
				when (val action = it.args.firstOrNull()) {
					is ViewAction.ShowWebForgotPassword -> registerViewModel.navigateWebUrl(action.url)
					else -> {}
				}
			}

			else -> {}
		}
	}

	private fun setupCredentialsConfig(binding: FragmentRegisterBinding) {
		// Changing the digital communication checkbox re-evaluates whether the register button is
		// enabled.
		digitalCommunicationView?.onCheckedChanged = { enableOrDisableRegisterButton(binding) }
		requireActivity().title = registerConfig.navBarTitle

		binding.fragmentRegisterTitle.text = registerConfig.title
		binding.fragmentRegisterSubtitle.text = registerConfig.subtitle

		// When data security is disabled, both the privacy link and the acceptance row are hidden,
		// and validateDataPrivacy always returns true.
		if (registerConfig.showDataSecurity) {
			setPrivacyButton(registerConfig)
			setPrivacyInfoRow(registerConfig)
		} else {
			binding.fragmentRegisterPrivacyPolicyButton.gone()
			binding.fragmentRegisterPrivacyPolicyInfoRow.gone()
		}

		// Runs once at setup, so a required but unchecked digital communication box shows its
		// validation error right away.
		enableOrDisableRegisterButton(binding)
		binding.fragmentRegisterButtonRegister.text = registerConfig.buttonText
	}

	private fun enableOrDisableRegisterButton(binding: FragmentRegisterBinding) {
		// && short-circuits, so the privacy switch is only consulted once digital communication is
		// valid.
		binding.fragmentRegisterButtonRegister.isEnabled =
			validateDigitalCommunication() && validateDataPrivacy(binding)
	}

	/**
	 * Returns the privacy switch's checked state, or true when data security is not shown or the
	 * switch is absent.
	 */
	private fun validateDataPrivacy(binding: FragmentRegisterBinding): Boolean {
        if (!registerConfig.showDataSecurity) {
            return true
        }
        val dataPrivacySwitch = binding.root.findViewById<OneSwitch>(dataPrivacySwitchId)
        if (dataPrivacySwitch != null) {
            binding.fragmentRegisterButtonRegister.isEnabled = dataPrivacySwitch.isChecked
            return dataPrivacySwitch.isChecked
        }
        return true
	}

	/**
	 * Returns true unless a non-optional optOutDigitalCommunication field is configured. In that
	 * case it returns the box's checked state and sets or clears the field's validation error. The
	 * result is false when that view is missing.
	 */
	private fun validateDigitalCommunication(): Boolean {
		val unOptionalField = registerFields.firstOrNull {
			it.key == "optOutDigitalCommunication"
		}?.takeIf { !it.optional } ?: return true
		val validationDescription = unOptionalField.validationDescription
		return digitalCommunicationView?.let { view ->
			view.error = if (!view.checked) validationDescription else null
			view.checked
		} ?: false
	}

	private fun setPrivacyInfoRow(config: CredentialConfigModel) {
		val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock)
		binding.fragmentRegisterPrivacyPolicyInfoRow
			.setup(
				OneItemInfoRowViewState(
					headerState = OneHeaderViewState(
						header = config.dataSecurityAcceptanceText,
					),
					iconViewState = OneItemInfoIconViewState(iconDrawable = icon).apply { tintIcon = true },
				),
			)
		// The switch is created here rather than in the layout, and each toggle re-evaluates the
		// register button.
		val dataPrivacySwitch = OneSwitch(requireContext()).apply {
			id = dataPrivacySwitchId
			setOnCheckedChangeListener { _, _ ->
				enableOrDisableRegisterButton(binding)
			}
		}
		binding.fragmentRegisterPrivacyPolicyInfoRow.placeholderRight.apply {
			// Clears the placeholder first, so a second call replaces the switch instead of adding
			// another one.
			removeAllViews()
			addView(dataPrivacySwitch)
			visible()
		}
		styles.view.groupBackgroundStyle.applyTo(binding.fragmentRegisterPrivacyPolicyInfoRow)
	}

	private fun setPrivacyButton(config: CredentialConfigModel) {
		binding.fragmentRegisterPrivacyPolicyButton.apply {
			text = config.dataSecurityText
			setTextColor(ColorStateList.valueOf(colors.secondary))
			setOnClickListener {
				// The privacy URL opens in a Custom Tab only when URLUtil accepts it; otherwise a
				// generic error toast is shown.
				if (URLUtil.isValidUrl(config.dataSecurityUrl)) {
					val intent = CustomTabsIntent.Builder()
						.setToolbarColor(colors.primary)
						.addDefaultShareMenuItem()
						.setShowTitle(true)
						.build()
					intent.launchUrl(requireContext(), Uri.parse(config.dataSecurityUrl))
				} else {
					Toast.makeText(
						requireContext(),
						getString(R.string.something_went_wrong),
						Toast.LENGTH_LONG,
					).show()
				}
			}
		}
	}

	private fun setupTopInfoFields(container: LinearLayout) {
		// Fields are added in this fixed order, each only if configured; keys missing from the
		// config are skipped.
		registerFields.firstOrNull { it.key == "externalCustomerNumber" }?.also { applyProperties(it, container) }
		registerFields.firstOrNull { it.key == "customerNumber" }?.also { applyProperties(it, container) }
		registerFields.firstOrNull { it.key == "contractNumber" }?.also { applyProperties(it, container) }
		registerFields.firstOrNull { it.key == "contractAccountId" }?.also { applyProperties(it, container) }
		registerFields.firstOrNull { it.key == "customerUsername" }?.also { applyProperties(it, container) }
		registerFields.firstOrNull { it.key == "email" }?.also { applyProperties(it, container) }
		registerFields.firstOrNull { it.key == "password" }?.also {
			applyProperties(it, container)
			// The copy keeps the password's type, regex and other settings but gets its own key,
			// caption and message. Adding it to registerFields lets doValidation find its config
			// by key.
			val repeatPwdProperty = it.copy(
				key = "password_repeat",
				caption = getString(R.string.register_password_repeat_caption),
				validationDescription = getString(R.string.register_password_repeat_validation_description),
			)
			registerFields.add(repeatPwdProperty).also {
				applyProperties(repeatPwdProperty, container)
			}
		}
		// All Boolean fields except digital communication go in the top container, after the
		// password fields; that one is rendered at the bottom instead.
		registerFields.filter { it.type == "Boolean" && it.key != "optOutDigitalCommunication" }
			.forEach {
				applyProperties(it, container)
			}
	}

	private fun setupBottomFields() {
		// Sorting by bottomKeys index fixes the order regardless of the config order. For example,
		// a config listing birthday before salutation still renders salutation first.
		val filtered = registerFields
			.filter { bottomKeys.contains(it.key) }
			.sortedBy { bottomKeys.indexOf(it.key) }
		filtered.forEach { properties ->
			applyProperties(properties, binding.bottomFormContainer)
		}
	}

	private fun setupBottomAddressFields() {
		// Street and house number share one row, with street taking two thirds and house number
		// one third after a start margin.
		LinearLayout(requireContext()).also { linearLayout ->
			registerFields.firstOrNull { it.key == "street" }?.also {
				val editText = it.getEditText(requireContext())
				editText.layoutParams = doubleWeightLayoutParams
				linearLayout.addView(editText)
				addEditText(editText, it)
				mapOfViews[it.key] = editText
			}
			registerFields.firstOrNull { it.key == "housenumber" }?.also {
				val editText = it.getEditText(requireContext())
				editText.layoutParams = singleWeightLayoutParams.apply {
					marginStart = resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)
				}
				linearLayout.addView(editText)
				addEditText(editText, it)
				mapOfViews[it.key] = editText
			}
			// A row is added only if at least one of its fields was configured, so no empty rows
			// are left behind.
			if (linearLayout.childCount > 0) {
				binding.bottomFormContainer.addView(linearLayout)
			}
		}
		// Zip code and city share the second row, split one third to two thirds.
		LinearLayout(requireContext()).also { linearLayout ->
			registerFields.firstOrNull { it.key == "zipCode" }?.also {
				val editText = it.getEditText(requireContext())
				editText.layoutParams = singleWeightLayoutParams
				linearLayout.addView(editText)
				addEditText(editText, it)
				mapOfViews[it.key] = editText
			}
			registerFields.firstOrNull { it.key == "city" }?.also {
				val editText = it.getEditText(requireContext())
				editText.layoutParams = doubleWeightLayoutParams.apply {
					marginStart = resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)
				}
				linearLayout.addView(editText)
				addEditText(editText, it)
				mapOfViews[it.key] = editText
			}
			if (linearLayout.childCount > 0) {
				binding.bottomFormContainer.addView(linearLayout)
			}
		}
	}

	private fun setupBottomMeterFields() {
		// The meter number is alone in its row, so its weight makes it fill the full width.
		LinearLayout(requireContext()).also { linearLayout ->
			registerFields.firstOrNull { it.key == "meterNumber" }?.also {
				val editText = it.getEditText(requireContext())
				editText.layoutParams = doubleWeightLayoutParams
				linearLayout.addView(editText)
				addEditText(editText, it)
				mapOfViews[it.key] = editText
			}
			if (linearLayout.childCount > 0) {
				binding.bottomFormContainer.addView(linearLayout)
			}
		}
	}

	/**
	 * getView builds the view from the field's config. Text inputs are prefilled from the
	 * navigation arguments by key, using the value's toString, and are registered for autofill and
	 * the back check. Every view is stored in mapOfViews under its key.
	 */
	private fun applyProperties(
		properties: CredentialModel,
		container: LinearLayout,
	) {
		val view = properties.getView(requireContext())
		if (view is TextInputLayout) view.also { view ->
			args.prefilledCredentials?.get(properties.key)?.also {
				view.editText?.setText(it.toString())
			}
			addEditText(view, properties)
		}
		container.addView(view)
		mapOfViews[properties.key] = view
	}

	private fun addEditText(
		view: TextInputLayout,
		properties: CredentialModel,
	) {
		// Autofill hints need API 26; keys without an entry in autofillHintMap get no hint.
		if (SDK_INT >= Build.VERSION_CODES.O) {
			autofillHintMap[properties.key]?.also {
				view.editText?.setAutofillHints(it)
			}
		}
		view.editText?.let {
			editTexts.add(it)
		}
	}

	/**
	 * Cases are tried in order. Birthday only needs a Long value, and the repeat must equal the
	 * password value. A required Boolean must be true. Otherwise the whole string must match the
	 * regex and be non-empty, so the pattern "\\d*" with input "" matches but fails.
	 */
	private fun isValid(
		field: CredentialModel,
		allCredentials: List<UserCredentials>,
		userInput: UserCredentials,
	): Boolean {
		return when {
			field.key == "birthday" -> (userInput.value is Long)
			field.key == "password_repeat" -> (userInput.value == allCredentials.firstOrNull { it.key == "password" }?.value)
			field.type == "Boolean" -> {
				if (field.optional) {
					true
				} else {
					allCredentials.firstOrNull { it.key == field.key }?.value == true
				}
			}

			Pattern.matches(field.validation, userInput.value.toString()) -> {
				userInput.value.toString().isNotEmpty()
			}

			else -> false
		}
	}

	/**
	 * Only credentials whose config needs validation are checked. A non-empty values list replaces
	 * the isValid result, so with values ["Mr","Ms"] the input "Dr" fails whatever the regex says.
	 * The check stops at the first failure and shows that field's message. Fields already checked
	 * have their errors cleared, while later fields keep any old error until the next pass.
	 */
	private fun doValidation(allCredentials: List<UserCredentials>): Boolean {
		allCredentials.forEach { userCredential ->
			val config = registerFields.firstOrNull { it.key == userCredential.key }?.takeIf { it.needValidation }
				?: return@forEach

			val isValidWithFieldValues = isValid(config, allCredentials, userCredential).let { isValid ->
				config.values?.takeIf { it.isNotEmpty() }?.let { values ->
					values.contains(userCredential.value)
				} ?: isValid
			}

			if (!isValidWithFieldValues) {
				val errorMsg = config.validationDescription
				when {
					mapOfViews[userCredential.key] is TextInputLayout ->
						(mapOfViews[userCredential.key] as TextInputLayout).showErrorMessage(errorMsg)

					mapOfViews[userCredential.key] is BooleanFormFieldView ->
						(mapOfViews[userCredential.key] as BooleanFormFieldView).error = errorMsg
				}
				return false
			}

			when {
				mapOfViews[userCredential.key] is TextInputLayout ->
					(mapOfViews[userCredential.key] as TextInputLayout).hideErrorMessage()

				mapOfViews[userCredential.key] is BooleanFormFieldView ->
					(mapOfViews[userCredential.key] as BooleanFormFieldView).error = null
			}
		}
		return true
	}

	companion object {
		/**
		 * Log tag used for the success message in observeViewModelState.
		 */
		private const val TAG = "RegisterFragment"
	}
}
