/*
 * Shows a Compose login form built from view-model data for this widget and hands submitted fields
 * back to the view model. onViewCreated requests the form data and starts collecting navigation
 * events. The composable draws the form once its view state exists and overlays a spinner while
 * the view model is Loading. The soft-input mode is resize while the fragment lives and pan after
 * its view is destroyed.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.authentication

import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.galsator.endiosone.foundation.compose.ui.FullScreenLoadingIndicator
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnonMeter.ui.extensions.safeNavigate
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseComposeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AuthenticationFragment : BaseComposeFragment() {

    /**
     * parametersOf(widgetId) hands this fragment's widget id to the view model factory.
     */
    private val viewModel: AuthenticationViewModel by viewModel { parametersOf(widgetId) }

    /**
     * Empty title when there is no widget config or no authentication section.
     */
    override val navBarTitle: String
        get() = widgetConfig?.authentication?.navTitle ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resize shrinks the layout above the keyboard so form fields stay reachable.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores resize mode when the view is recreated, since onDestroyView switched to pan.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        // Runs on every view creation, so the form data is requested again when the view is
        // recreated.
        viewModel.requestFormData()

        subscribeToVmState()
    }

    @Composable
    override fun ScreenContent(bundle: Bundle?) {
        val authenticationViewState by viewModel.authenticationViewState.collectAsStateWithLifecycle()
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Nothing is drawn until the view state is non-null.
        authenticationViewState?.let {
            AuthenticationViewContent(it) { loginFields ->
                viewModel.submitFormData(loginFields)
            }
        }

        // Drawn after the form, so the spinner covers it.
        if (state is StatefulViewModel.VmState.Loading) {
            FullScreenLoadingIndicator(indicatorColor = MaterialTheme.colors.primary)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pan mode applies to the screens shown after this one.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
    }

    private fun subscribeToVmState() {
        collectFlowLifeCycleAware(viewModel.viewEvents) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.NavigateTo -> safeNavigate(viewEvent.navDirection)
                else -> Unit
            }
        }
    }

}
