/*
 * Shows and edits the signed-in user's profile as a form, with loading and saving handled by an
 * activity-scoped profile view model and field checks handled by a fragment-scoped form view
 * model. When the view is created, the fragment sets up the menu, static texts, context switcher
 * and buttons, then subscribes to both view models. Only after that does it either launch the auth
 * activity or load the profile directly. The profile state decides what is visible, whether the
 * logout item shows, how the form is filled and whether to go to a failure screen. Pressing submit
 * asks for validation, and the resulting validate event checks the current input before calling
 * updateProfile, whose outcome leads to a success or failure screen. One-shot LiveData events are
 * reset to none after handling.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.profile.fragments.overview

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import de.galsator.endionsone.foundation.oneUiProfileDeletion.service.ProfileDeletionService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.foundation.core.getOrNull
import de.galsator.endiosone.foundation.core.none
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.model.appconfig.config.DeleteProfileModel
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetCssProfile.R
import de.galsator.endiosone.oneWidgetCssProfile.config.CssProfileConfigValues
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.CssProfileModel
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormFieldValue
import de.galsator.endiosone.oneWidgetCssProfile.databinding.FragmentCssProfileOverviewBinding
import de.galsator.endiosone.oneWidgetCssProfile.ui.CssProfileFormEvent
import de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel.CssProfileAction
import de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel.CssProfileFormViewModel
import de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel.CssProfileViewModel
import de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel.LogoutMenuItemState
import de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel.ViewAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id goes to the Fragment constructor, so the base class inflates the view and the
 * binding delegate binds to it.
 */
internal class CssProfileOverviewFragment : Fragment(R.layout.fragment_css_profile_overview) {

    private val binding by viewBinding(FragmentCssProfileOverviewBinding::bind)

    /**
     * Scoped to the host activity, so the success, failure and add-contract destinations share
     * this instance, and it survives navigation away from this fragment.
     */
    private val profileViewModel: CssProfileViewModel by activityViewModel()
    /**
     * Scoped to this fragment, so its initial snapshot and validation results are discarded with
     * the fragment.
     */
    private val formViewModel: CssProfileFormViewModel by viewModel()

    /**
     * Read lazily from the profile view model on first use; when null, headline, title and button
     * texts stay empty or unchanged and mock mode counts as off.
     */
    private val tileWidgetConfig: CssProfileConfigValues? by lazy { profileViewModel.tileWidgetConfig }
    private val actionController: UserActionController by inject()

    /**
     * Last successfully loaded profile; it starts as an empty model so the field-validation
     * observer has something to compare against before any load finishes.
     */
    private var cssProfileModel = CssProfileModel()

    private val commonColors: Colors.Common by inject()
    private val profileDeletionService: ProfileDeletionService by inject()
    private val appConfigContainer: AppConfigContainer by GlobalContext.get().inject()
    /**
     * Lazy lookup in the app config; the delete button is shown only when available is exactly
     * true, so a missing config hides it.
     */
    private val profileDeletionConfig: DeleteProfileModel? by lazy { appConfigContainer.appConfig().deleteProfile }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. Any
     * result other than RESULT_OK, including a cancel, closes the host activity, so the profile is
     * never loaded without completing auth.
     */
    private val authResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                profileViewModel.loadProfile()
            } else {
                activity?.finish()
            }
        }

    private val optionMenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_css_profile, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            // The cast assumes the flow currently holds a LogoutMenuItemState; this runs again
            // every time the menu is invalidated by the collector in onViewCreated.
            val logoutMenuItemState = profileViewModel.logoutMenuItemState.value as LogoutMenuItemState

            val logoutMenuItem = menu.findItem(R.id.css_profile_nav_logout)
            logoutMenuItem.isVisible = logoutMenuItemState.isShown
            applyColorToMenuItem(logoutMenuItem)
        }

        // Only the logout item is consumed; returning false for others lets the host or other
        // providers handle them.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == R.id.css_profile_nav_logout) {
                profileViewModel.logout()
            }
            return when (menuItem.itemId) {
                R.id.css_profile_nav_logout -> true
                else -> false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host activity is not a MenuHost no menu is added; tying the provider to
        // viewLifecycleOwner removes it when this view is destroyed.
        val menuHost: MenuHost? = activity as? MenuHost
        menuHost?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)

        setupBaseTextFields()
        setupContextSwitch()
        setupSubmitButton()
        setupDeleteProfileButton()
        setupAddContractButton()

        subscribeProfileViewModel()
        subscribeFormViewModel()
        /*
        When not logged in with ERP (and not in mock mode) -> show the auth activity first.
        Otherwise the profile is loaded directly. A NetworkError with code 401 also shows the auth activity.
         */
        if (!UserComponent.userService.isLoggedInWithErp && tileWidgetConfig?.mock != true) {
            // Auth is skipped when the user is already logged in or when mock is explicitly true;
            // a null config does not skip it.
            launchAuthActivity()
            profileViewModel.trackEvent("Login", eventType = EventType.SCREEN_VIEW)
        } else {
            profileViewModel.loadProfile()
        }

        // A validationMap of true clears the field's error, while false or null shows
        // validationDescription. Either way nothing happens when userInputKey is null.
        formViewModel.keyValidationObject.observe(viewLifecycleOwner) { keyValidationObject ->
            if (keyValidationObject.validationMap == true) {
                Log.d("String", "doValidation-isValid-${keyValidationObject.userInputKey}")
                keyValidationObject.userInputKey?.let { binding.cssProfileFragmentProfileForm.hideErrorMessage(it) }
            } else {
                Log.d("KeyValidationObject", "doValidation-isInvalid-${keyValidationObject.userInputKey}")
                keyValidationObject.userInputKey?.let {
                    binding.cssProfileFragmentProfileForm.showErrorMessage(
                        it,
                        keyValidationObject.validationDescription,
                    )
                }
            }
        }

        // Each emission invalidates the options menu, which makes onPrepareMenu read the latest
        // logout state and set visibility and tint again.
        profileViewModel.logoutMenuItemState.onEach {
            val menuHost: MenuHost? = activity as? MenuHost
            menuHost?.invalidateMenu()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        profileViewModel.trackEvent("\u00dcbersicht: Profildaten", eventType = EventType.SCREEN_VIEW)
    }

    /**
     * Nothing is launched while the fragment has no activity; the result is handled by
     * authResultLauncher.
     */
    private fun launchAuthActivity() {
        activity?.let {
            authResultLauncher.launch(actionController.getAuthIntent(it, true))
        }
    }

    private fun setupBaseTextFields() {
        tileWidgetConfig?.let {
            it.profile?.let { profile ->
                binding.cssProfileFragmentProfileHeadline.setText(profile.headline)
                binding.cssProfileFragmentProfileDescription.apply {
                    setText(profile.description)
                    setTextColorForAppBackground(this)
                }
                requireActivity().title = profile.title
            }
        }
    }

    /**
     * Wraps the icon so tinting does not depend on the original drawable type; a menu item without
     * an icon keeps a null icon.
     */
    private fun applyColorToMenuItem(menuItem: MenuItem) {
        val wrappedDrawable = menuItem.icon?.let { DrawableCompat.wrap(it) }
        wrappedDrawable?.let { d ->
            DrawableCompat.setTint(d, commonColors.secondary)
        }
        menuItem.icon = wrappedDrawable
    }

    private fun setupContextSwitch() {
        binding.cssProfileFragmentProfileClientContext.apply {
            // Disposes the composition with the view tree's lifecycle, so it does not outlive this
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                tileWidgetConfig?.contextSwitch.let { contextSwitch ->
                    val contextSwitcherUiState = remember {
                        ContextSwitcherUiState(
                            visible = contextSwitch?.showContextSwitch ?: false,
                            initialLabel = contextSwitch?.label.orEmpty(),
                        )
                    }

                    OneTheme {
                        ContextSwitcher(
                            uiState = contextSwitcherUiState,
                            mock = tileWidgetConfig?.mock ?: false,
                            contextSelectionTitle = contextSwitch?.contextSelectionTitle.orEmpty(),
                            onContextSwitched = {
                                // Drop the activity's view models and recreate it after a context change
                                activity?.let {
                                    // Clearing the store before recreate makes the recreated
                                    // activity build fresh view models, including the shared
                                    // profile view model, so data for the newly selected context
                                    // is loaded.
                                    it.viewModelStore.clear()
                                    it.recreate()
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Recomputes whether submit is enabled every time a form field posts a validation request.
     * Submit needs all fields valid and input that differs from the snapshot taken in setViews.
     * For example, editing a field and then typing the old value back makes the input equal the
     * snapshot, which disables the button.
     */
    private fun subscribeFormViewModel() = formViewModel.apply {
        fieldValidate.observe(viewLifecycleOwner) {
            val userInput: List<FormFieldValue> = getUpdatedFormFieldValues()
            binding.cssProfileFragmentProfileSubmitButton.isEnabled =
                doValidation(cssProfileModel.copy().formFields.orEmpty(), userInput) && userInput != formViewModel.initialFormFields
        }
    }

    private fun subscribeProfileViewModel() = profileViewModel.apply {
        // The profile state is collected with lifecycle awareness and drives every visibility and
        // navigation decision in handleCssProfileState.
        this@CssProfileOverviewFragment.collectFlowLifeCycleAware(state) {
            handleCssProfileState(it)
        }

        // A none value is ignored. Posting none after navigation resets the event, so returning to
        // this fragment does not navigate to the success or failure screen again.
        profileUpdate.observe(viewLifecycleOwner) { profileUpdate ->
            profileUpdate?.isSuccessful?.getOrNull()?.let {
                when {
                    it == true -> {
                        findNavController().navigate(
                            CssProfileOverviewFragmentDirections.actionProfileOverviewFragmentToUpdateSuccessFragment(),
                        )
                        profileViewModel.trackEvent(
                            "Profildaten aktualisiert",
                            eventType = EventType.CONVERSION_SUCCESS,
                        )
                        Log.d("CssProfileViewModel", "CssProfileViewActions.ProfileUpdateSuccessful")
                    }

                    else -> {
                        findNavController().navigate(
                            CssProfileOverviewFragmentDirections.actionProfileOverviewFragmentToUpdateFailureFragment(),
                        )
                        Log.d("CssProfileViewModel", "CssProfileViewActions.ProfileUpdateFailure")
                    }
                }
                profileViewModel.profileUpdate.postValue(ViewAction.ProfileUpdate(none()))
            }
        }

        // The first non-recoverable error only shows the failure screen; once the view model
        // reports a count above one, the whole activity finishes.
        nonRecoverableErrorState.onEach { screenState ->
            if (screenState.count > 1) {
                activity?.finish()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Validates the submitted input against the form fields of the model carried by the event,
        // and updateProfile runs only when every field passes. Invalid input sends no request, and
        // the event is reset to none either way.
        profileValidate.observe(viewLifecycleOwner) { profileValidate ->
            profileValidate?.userProfileModel?.getOrNull()?.let { profileModel ->
                val userInput: List<FormFieldValue> = getUpdatedFormFieldValues()
                if (formViewModel.doValidation(profileModel.copy().formFields.orEmpty(), userInput)) {
                    profileViewModel.updateProfile(userInput)
                }
                profileViewModel.profileValidate.postValue(ViewAction.ProfileValidate(none()))
            }
        }

        // Any state other than Success or Idle, not only an explicit error, navigates to the
        // failure screen. Posting Idle after navigation resets the event, so returning to this
        // fragment does not navigate to the failure screen again.
        profileLogout.observe(viewLifecycleOwner) { vmState ->
            if (vmState is VmState.Success) {
                Log.d("CssProfileViewModel", "profileLogout-success")
                activity?.finish()
            } else if (vmState !is VmState.Idle) {
                findNavController().navigate(
                    CssProfileOverviewFragmentDirections.actionProfileOverviewFragmentToUpdateFailureFragment(),
                )
                Log.d("CssProfileViewModel", "profileLogout-failure")
                profileViewModel.profileLogout.postValue(VmState.Idle())
            }
        }
    }

    /**
     * For example, Loading hides the form, submit, add-contract and delete buttons, shows the
     * progress bar and sends HideLogoutMenuItem. Any other state reverses this, though the two
     * optional buttons still need their config flags.
     */
    private fun handleCssProfileState(profileState: VmState<CssProfileModel>) {
        val isLoading = profileState is VmState.Loading

        binding.cssProfileFragmentProfileLayoutContainer.visibleOrGone(!isLoading)
        binding.cssProfileFragmentProfileSubmitButton.visibleOrGone(!isLoading)
        binding.cssProfileFragmentProfileAddContractButton.visibleOrGone(!isLoading && tileWidgetConfig?.profile?.showAddContractButton == true)
        binding.cssProfileFragmentProfileDeleteProfileButton.visibleOrGone(!isLoading && profileDeletionConfig?.available == true)
        binding.cssProfileFragmentProfileProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE

        profileViewModel.action.trySend(
            if (isLoading) CssProfileAction.HideLogoutMenuItem else CssProfileAction.ShowLogoutMenuItem,
        )

        when (profileState) {
            is VmState.Success -> { setViews(profileState.data) }
            is VmState.NetworkError -> {
                // A 401 means the session is no longer valid, so auth is shown again instead of a
                // failure screen; every other code goes to the failure screen.
                when (profileState.code) {
                    ERROR_CODE_USER_NOT_LOGGED_IN -> { launchAuthActivity() }
                    else -> { navigateToGetProfileFailureScreen() }
                }
            }
            is VmState.Idle, is VmState.Loading -> {}
            else -> { if (!isLoading) { navigateToGetProfileFailureScreen() } }
        }
    }

    private fun setupAddContractButton() {
        binding.cssProfileFragmentProfileAddContractButton.apply {
            // Falls back to empty text when the config has no CTA text.
            text = tileWidgetConfig?.profile?.addContractCtaText.orEmpty()
            setOnClickListener {
                findNavController().navigate(
                    CssProfileOverviewFragmentDirections.actionProfileOverviewFragmentToAddContractFragment(),
                )
            }
        }
    }

    private fun setupDeleteProfileButton() {
        binding.cssProfileFragmentProfileDeleteProfileButton.apply {
            text = tileWidgetConfig?.profile?.profileDeletionCtaText.orEmpty()
            setOnClickListener {
                profileDeletionService.startProfileDeletionProcess()
            }
        }
    }

    private fun setupSubmitButton() {
        binding.cssProfileFragmentProfileSubmitButton.run {
            text = tileWidgetConfig?.profile?.mainButtonText
            // Submit only requests validation; the actual update starts in the profileValidate
            // observer.
            setOnClickListener { profileViewModel.validateProfile() }
        }
    }

    private fun setViews(state: CssProfileModel) {
        // Stored for the fieldValidate observer, which validates live input against these form
        // fields.
        cssProfileModel = state
        state.formFields?.let { formFields ->
            binding.cssProfileFragmentProfileForm.setViews(formFields) { event ->
                when (event) {
                    is CssProfileFormEvent.ValidateField -> {
                        // Every field event is sent through fieldValidate so the submit button
                        // state is recomputed in subscribeFormViewModel.
                        formViewModel.fieldValidate.postValue(ViewAction.ProfileValidate(none()))
                    }
                    is CssProfileFormEvent.OnOpenDatePicker -> {
                        profileViewModel.trackEvent("Kalender", eventType = EventType.POP_UP_VIEW)
                    }
                    else -> {}
                }
            }
        }
        // The snapshot is taken after the form is rendered, so it reflects the loaded values; it
        // is taken even when the model has no form fields.
        formViewModel.initialFormFields = getUpdatedFormFieldValues()
    }

    private fun navigateToGetProfileFailureScreen() {
        // Reports the failure to the view model before navigating, and the view model's
        // non-recoverable error state may then finish the activity.
        profileViewModel.action.trySend(CssProfileAction.NonRecoverableErrorShown)
        findNavController().navigate(
            CssProfileOverviewFragmentDirections.actionProfileOverviewFragmentToGetFailureFragment(),
        )
        Log.d("CssProfileOverviewFragment", "ProfileGetFailure")
    }

    private fun getUpdatedFormFieldValues(): List<FormFieldValue> {
        // Reads the live values currently entered in the form view, not the loaded model.
        return binding.cssProfileFragmentProfileForm.getViewsAsFormFieldValues()
    }

    companion object {
        const val ERROR_CODE_USER_NOT_LOGGED_IN = 401
    }
}
