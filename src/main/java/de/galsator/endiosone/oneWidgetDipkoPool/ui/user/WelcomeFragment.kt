/*
 * Shows the pool widget's welcome screen and records in preferences that it has been seen. All
 * settings come from the activity-scoped DipkoPoolViewModel, so this fragment reads the same
 * config and preferences as its sibling screens. Each view creation fills the welcome view from
 * the welcome config, styles it, and points its button to the user tickets screen. When the config
 * enables FAQ, a help menu item opens the FAQ URL through the deeplink service, or shows a
 * snackbar if that service rejects the URL.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.user

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.google.android.material.snackbar.Snackbar
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.FragmentWelcomeBinding
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.components.DeeplinkComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.views.info.R as componentR
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.applyBackgroundColor
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.applyHeaderStyle
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.extensions.toViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class WelcomeFragment : Fragment(R.layout.fragment_welcome) {

    /**
     * Lazy and built on requireView, so it must only be read once the view exists; the button
     * click listener is the only reader.
     */
    private val navController by lazy { Navigation.findNavController(requireView()) }
    private val oneAttributes: OneAttributes by inject()
    private val binding by viewBinding(FragmentWelcomeBinding::bind)
    private val mainViewModel by activityViewModel<DipkoPoolViewModel>()
    private val preferences by lazy { mainViewModel.preferences }
    private val widgetConfigValues by lazy { mainViewModel.widgetConfigValues }
    /**
     * Null whenever the view model holds no widget config, which turns off the FAQ menu and skips
     * view setup below.
     */
    private val welcomeConfigs by lazy { widgetConfigValues?.welcomeConfigs }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_welcome, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val isFaqClicked = item.itemId == R.id.action_menu_help

        if (isFaqClicked) {
            // The FAQ link opens only when both the widget config and its tileData exist; a
            // missing faqUrl becomes an empty string, and the deeplink service decides whether it
            // can open it.
            widgetConfigValues?.let { widgetConfig ->
                widgetConfig.tileData?.let { tileData ->
                    val faqUrl = (welcomeConfigs?.faqUrl).orEmpty()
                    tryToOpenLink(faqUrl, tileData)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Written on every view creation, so the flag stays true after the first display.
        preferences.setBoolean("is welcome screen shown", true)

        // With no welcome config the menu is not shown, so onOptionsItemSelected never sees the
        // help item.
        setHasOptionsMenu(welcomeConfigs?.isFaqEnabled ?: false)

        binding.welcomeView.run {

            welcomeConfigs?.let { welcomeConfigData ->
                val buttonText = getString(R.string.here_we_go)
                // toViewState may return null, in which case the view keeps its layout defaults.
                welcomeConfigData.toViewState(buttonText)?.let { setup(it) }
            }

            button.setOnClickListener {
                // A missing user config passes an empty navigation bar title to the tickets
                // screen.
                navController.navigate(
                    WelcomeFragmentDirections.actionWelcomeFragmentToUserTicketsFragment(
                        widgetConfigValues?.userConfigs?.navigationBarTitle.orEmpty()
                    )
                )
            }
            oneAttributes.app.applyBackgroundColor(
                findViewById(componentR.id.one_view_info_container)
            )
            headerView.applyHeaderStyle()
        }
    }

    private fun tryToOpenLink(url: String, tileData: TileData) {
        val deeplinkService = DeeplinkComponent.deeplinkService

        val destination = OneWidgetLinkService.Destination.WebUrl(url)
        val supportResult = deeplinkService.supportsNavigateTo(destination)

        // Any result other than Success, including errors, counts as unsupported and leads to the
        // snackbar.
        val isSupported = supportResult is OneResult.Success

        if (isSupported) {
            deeplinkService.navigateTo(
                OneWidgetLinkService.NavigationParams(
                    OneWidgetLinkService.Source.Widget(
                        tileData.widgetId,
                        tileData.widgetType
                    ),
                    destination
                )
            )
        } else {
            // The snackbar is anchored to this fragment's root view.
            showSnackBarError(requireView(), getString(R.string.webview_can_not_open_url))
        }
    }

    private fun showSnackBarError(itemView: View, errorText: String) {
        Snackbar.make(itemView, errorText, Snackbar.LENGTH_SHORT).show()
    }
}
