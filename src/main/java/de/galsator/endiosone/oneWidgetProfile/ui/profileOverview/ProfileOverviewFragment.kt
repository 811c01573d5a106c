/*
 * Shows the profile screen's close, logout and delete-profile buttons, and reacts to the
 * activity-scoped view model's state by closing the screen or reporting errors. Once the view
 * exists, setupViews wires the click handlers and subscribeToVm starts collecting state. Logout
 * waits for a confirmation dialog before calling the view model. Profile deletion is handed to an
 * injected service instead. The delete button's visibility and label come from app config and
 * widget config, each read lazily on first use.
 */
package de.galsator.endiosone.oneWidgetProfile.ui.profileOverview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endionsone.foundation.oneUiProfileDeletion.service.ProfileDeletionService
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.model.appconfig.config.DeleteProfileModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetProfile.R
import de.galsator.endiosone.oneWidgetProfile.config.ProfileConfigValues
import de.galsator.endiosone.oneWidgetProfile.databinding.FragmentProfileOverviewBinding
import de.galsator.endiosone.oneWidgetProfile.ui.ProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools

class ProfileOverviewFragment : Fragment(R.layout.fragment_profile_overview) {

    private val binding: FragmentProfileOverviewBinding by viewBinding(FragmentProfileOverviewBinding::bind)

    private val viewModel: ProfileViewModel by activityViewModel()

    private val profileDeletionService: ProfileDeletionService by inject()

    /**
     * The global Koin context is read while the fragment is being constructed, so Koin must
     * already be started by then.
     */
    private val koin = GlobalContext.get()
    private val rootScope: Scope = koin.scopeRegistry.rootScope
    /**
     * Resolved from the root scope rather than from any fragment scope, and only on first access.
     */
    private val appConfigContainer: AppConfigContainer by lazy(KoinPlatformTools.defaultLazyMode()) {
        rootScope.get()
    }

    /**
     * Read once; a null model leaves the delete button hidden.
     */
    private val profileDeletionConfig: DeleteProfileModel? by lazy {
        appConfigContainer.appConfig().deleteProfile
    }

    /**
     * Taken from the activity-scoped view model, so it must not be read before the fragment is
     * attached; null leaves the delete button label empty.
     */
    private val profileConfigValues: ProfileConfigValues? by lazy {
        viewModel.widgetConfigValues
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        subscribeToVm()
    }

    private fun setupViews() {
        binding.activityProfileMainImage.gone()
        binding.activityProfileMainButton.setOnClickListener {
            // When the fragment is detached, activity is null and the tap does nothing.
            activity?.finish()
        }
        binding.activityProfileMainButtonLogout.setOnClickListener {
            showLogoutDialog()
        }
        binding.activityProfileMainButtonDeleteProfile.apply {
            // Shown only when available is exactly true; a missing config or a null flag both hide
            // it.
            visibleOrGone(profileDeletionConfig?.available == true)
            text = profileConfigValues?.profileDeletionCtaText ?: ""
            setOnClickListener {
                profileDeletionService.startProfileDeletionProcess()
            }
        }
    }

    private fun subscribeToVm() {
        collectFlowLifeCycleAware(viewModel.state) { state ->
            if (state !is StatefulViewModel.VmState.Loading) {
                binding.progressIndicator.hide()
            }

            when (state) {
                is StatefulViewModel.VmState.Success -> activity?.finish()
                is StatefulViewModel.VmState.Error -> showError()
                is StatefulViewModel.VmState.Empty -> showEmptyDataToast()
                is StatefulViewModel.VmState.NetworkError -> showNetworkError(state.error)
                is StatefulViewModel.VmState.NoConnectionError -> showNoConnection()
                is StatefulViewModel.VmState.Loading -> binding.progressIndicator.show()
                is StatefulViewModel.VmState.Idle -> Unit
            }
        }
    }

    private fun showLogoutDialog() {
        // A new dialog is built on every logout tap.
        OneDialog(context = requireContext()).apply {
            setTitle(getString(R.string.profile_main_button_logout))
            setMessage(getString(R.string.profile_main_dialog_message))
            setPositiveButton(getString(R.string.profile_main_dialog_button_positive)) {
                // The outcome of the logout comes back through the state collected in
                // subscribeToVm, which shows progress and then finishes on success.
                viewModel.logout()
            }
            setNegativeButton(getString(R.string.profile_main_dialog_button_negative)) {
                // Cancelling only closes the dialog and leaves the view model untouched.
                dismiss()
            }

            show()
        }
    }
}
