/*
 * Shows a Compose screen inside a fragment that presents an account check held by the view model,
 * with a logout item in the host's menu. The menu provider is registered on the host activity for
 * the lifetime of the fragment's view. The composition collects the view model's state flow: Idle
 * and Loading toggle a loading flag passed to the content, and every other state closes the
 * activity. Content and title appear only while the view model has account check data.
 */
package de.galsator.endiosone.foundation.auth.ui.cssAccountCheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CssAccountCheckFragment : Fragment() {
    private val viewModel: CssAccountCheckViewModel by viewModel()

    private val optionMenuProvider =
        object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater,
            ) {
                menuInflater.inflate(R.menu.menu_platform_auth_account_check, menu)
            }

            // Returns true only for the logout item, so other item selections stay unhandled here
            // and can reach other menu providers or the host.
            override fun onMenuItemSelected(
                menuItem: MenuItem,
            ): Boolean {
                if (menuItem.itemId == R.id.platform_auth_nav_logout) {
                    viewModel.logout()
                }
                return R.id.platform_auth_nav_logout == menuItem.itemId
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view =
            ComposeView(requireContext()).apply {
                // Ties disposal of the composition to the fragment's view lifecycle, because the
                // fragment's view can be destroyed while the activity window stays attached.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
            }
        // When the activity is not a MenuHost, no menu is added; binding to viewLifecycleOwner
        // with RESUMED removes the item when the view is destroyed and shows it only while
        // resumed.
        with(activity as? MenuHost) {
            this?.addMenuProvider(
                optionMenuProvider,
                viewLifecycleOwner,
                Lifecycle.State.RESUMED,
            )
        }
        view.setContent {
            OneTheme {
                // Starts false, so the content is usable until a Loading state arrives, and
                // remember keeps the flag across recompositions.
                val isLoading = remember { mutableStateOf(false) }

                // Keyed on the view model, so collection starts once and is not restarted by
                // recomposition.
                LaunchedEffect(key1 = viewModel) {
                    collectFlowLifeCycleAware(viewModel.state) { state: VmState<JWSToken> ->
                        when (state) {
                            is VmState.Idle -> {
                                isLoading.value = false
                            }

                            is VmState.Loading -> {
                                isLoading.value = true
                            }

                            // any other state ends the check screen
                            else -> {
                                activity?.finish()
                            }
                        }
                    }
                }

                // When cssAccountCheck is null, nothing is drawn and the activity title is left
                // unchanged.
                viewModel.cssAccountCheck?.let { accountCheck ->
                    activity?.title = accountCheck.navTitle

                    CssAccountCheckContent(
                        cssAccountCheck = accountCheck,
                        websiteClickListener = { viewModel.goToWebsite() },
                        closeClickListener = { activity?.finish() },
                        isLoading = isLoading.value,
                    )
                }
            }
        }
        return view
    }
}
