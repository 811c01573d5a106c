/*
 * Shows the consent settings screen. The base consent fragment supplies the info view, built from
 * the layout model's settings texts, and this class fills it with a Compose list of per-item
 * switches driven by SettingsViewModel's state. Toggling a switch passes the item id and checked
 * value to the view model. Pressing the save button reads the current Success state, turns every
 * item into a ConsentBodyItem of id and enabled flag, submits them, and records an analytics event
 * whose label depends on the Boolean the submit returns. Nothing is submitted or tracked while the
 * state is not Success.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.settings

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.model.appconfig.config.ApplicationConsentLayoutModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.ConsentBodyItem
import de.galsator.endiosone.oneWidgetConsentManagement.domain.models.ConsentItemSwitchModel
import de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.ConsentFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : ConsentFragment<List<ConsentItemSwitchModel>>() {

    override val analyticsScreenName = "Einwilligungseinstellungen"

    override val viewModel by viewModel<SettingsViewModel>()

    override val ApplicationConsentLayoutModel.toolbarTitle get() = settingsTitle

    override val ApplicationConsentLayoutModel.infoViewState
        get() = OneInfoViewState(
            headerState = OneHeaderViewState(header = settingsHeadline),
            contentState = OneInfoContentViewState(body = settingsBody),
            buttonText = settingsButtonSave,
        )

    /**
     * Wires the save button before attaching the list; every call adds another ComposeView to
     * placeholderBottom, since nothing here removes an earlier one.
     */
    override fun onInfoViewUpdate(infoView: OneInfoView) {
        infoView.button.setOnClickListener {
            (viewModel.state.value as? StatefulViewModel.VmState.Success)?.data?.map {
                ConsentBodyItem(it.consentItem.id, it.enabled)
            }?.let {
                trackEvent(
                    "Einwilligungsentscheidung",
                    if (viewModel.updateConsent(it)) "zugestimmt" else "abgelehnt",
                    EventType.USER_DECISION
                )
            }
        }
        infoView.addConsentsList()
    }

    //<editor-fold desc="Helper">

    private fun OneInfoView.addConsentsList() {
        placeholderBottom.visible()
        placeholderBottom.addView(
            ComposeView(requireContext()).also {
                // Ties disposal of the composition to the destruction of the fragment's view tree
                // lifecycle, so the list lives exactly as long as the view and not just while
                // attached.
                it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                it.setContent {
                    OneTheme {
                        // Until the state is Success the list renders empty, and an item handing
                        // back a null URL triggers no navigation.
                        ConsentsList(
                            itemSwitchModels = (viewModel.state.collectAsStateWithLifecycle().value as? StatefulViewModel.VmState.Success)?.data ?: listOf(),
                            onUrlClicked = { viewModel.navigateToWebUrl(it ?: return@ConsentsList) },
                            onConsentStateChanged = { id, checked -> viewModel.onConsentItemStateChanged(id, checked) },
                        )
                    }
                }
            }
        )
    }

    //</editor-fold>
}
