/*
 * Shows an explanation screen for a contract group received through navigation arguments, picking
 * one of two configured layouts based on whether that group's payment bank data is read-only. In
 * the editable case the button navigates to IBAN editing for the same group. In the read-only case
 * it opens an external URL through the shared deeplink service, or shows a snackbar when the
 * service reports it cannot handle that destination. Every text, image and URL is taken from the
 * main view model's widget configuration.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.explanation

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.components.DeeplinkComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataFragmentExplanationBinding
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.base.BaseFragment
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel

class ExplanationFragment : BaseFragment(R.layout.css_bank_data_fragment_explanation) {

    /**
     * The title is always read from the no-bank section, in both layouts, and becomes an empty
     * string when that section is absent.
     */
    override val toolBarTitle: String
        get() = mainViewModel.widgetConfigValues?.explanationNoBank?.navText.orEmpty()

    /**
     * Supplies the contract group that decides the layout and is handed on to IBAN editing.
     */
    private val args: ExplanationFragmentArgs by navArgs()

    private val binding by viewBinding(CssBankDataFragmentExplanationBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.trackEvent("Noch keine Daten", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A read-only group gets the blocked layout with an external link, while an editable one
        // gets the layout that leads to IBAN entry.
        if (args.group.paymentBankData.readOnly) {
            setupExplanationDataBlocked()
        } else {
            setupExplanationNoBankData()
        }
    }

    private fun setupExplanationNoBankData() {
        // If the configuration section is null, let skips all assignments, so the layout keeps its
        // default views and the button gets no listener.
        mainViewModel.widgetConfigValues?.explanationNoBank?.let {
            binding.fragmentCssBankDataInfoCenteredTitle.text = it.title
            binding.fragmentCssBankDataInfoCenteredImage.load(it.image)
            binding.fragmentCssMeterInfoCenteredDescription.text = it.descriptionText
            binding.fragmentCssMeterInfoCenteredDescription.setTextColorForAppBackground()
            binding.fragmentCssBankDataInfoCenteredButton.apply {
                text = it.buttonLabel
                setOnClickListener {
                    // Passes the payment bank data type, the current group and an empty string,
                    // then records the interaction after navigation has been requested.
                    findNavController().navigate(
                        ExplanationFragmentDirections.actionExplanationToEditIban(
                            TypesItemListModel.PAYMENT_BANK_DATA,
                            args.group,
                            "",
                        )
                    )
                    mainViewModel.trackEvent(
                        "Neues Konto anlegen",
                        eventType = EventType.OPTIONAL_INTERACTION
                    )
                }
            }
        }
    }

    private fun setupExplanationDataBlocked() {
        mainViewModel.widgetConfigValues?.explanationDataBlocked?.let {
            binding.fragmentCssBankDataInfoCenteredTitle.text = it.title
            binding.fragmentCssBankDataInfoCenteredImage.load(it.image)
            binding.fragmentCssMeterInfoCenteredDescription.text = it.descriptionText
            binding.fragmentCssMeterInfoCenteredDescription.setTextColorForAppBackground()
            binding.fragmentCssBankDataInfoCenteredButton.apply {
                text = it.buttonLabel
                // The click parameter is named with an underscore so that it keeps referring to
                // the configuration section, whose externalUrl is needed here.
                setOnClickListener { _ ->
                    openURL(it.externalUrl)
                    mainViewModel.trackEvent(
                        "Keine Anpassungen erlaubt",
                        eventType = EventType.SCREEN_VIEW
                    )
                }
            }
        }
    }

    /**
     * Asks the deeplink service whether it can navigate to the web destination, and navigates only
     * on a Success result; any other result shows the snackbar.
     */
    private fun openURL(url: String) {
        val deeplinkService = DeeplinkComponent.deeplinkService
        val destination = OneWidgetLinkService.Destination.WebUrl(url)
        if (deeplinkService.supportsNavigateTo(destination) is OneResult.Success) {
            with(deeplinkService) {
                // Without tile data the source falls back to widget id -1 and an empty widget
                // type.
                val widgetId = mainViewModel.widgetConfigValues?.tileData?.widgetId ?: -1L
                val widgetType = mainViewModel.widgetConfigValues?.tileData?.widgetType.orEmpty()
                val source = OneWidgetLinkService.Source.Widget(
                    widgetId,
                    widgetType
                )
                navigateTo(
                    OneWidgetLinkService.NavigationParams(
                        source = source,
                        destination = destination
                    )
                )
            }
        } else {
            showSnackBarMessage()
        }
    }

    /**
     * Anchored to the fragment's main container and shown for the long duration, with a fixed
     * string resource as the message.
     */
    private fun showSnackBarMessage() {
        Snackbar.make(
            binding.mainContainerConstraintLayout,
            getString(R.string.css_bank_data_error_url_redirect),
            Snackbar.LENGTH_LONG
        ).show()
    }
}
