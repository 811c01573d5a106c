package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.ibanfailed

import android.os.Bundle
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.image.loadDrawable
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataFragmentEditIbanFailedBinding
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.base.BaseFragment

/**
 * Shows the screen reached when an IBAN update fails. It picks the image from the navigation
 * argument and fills the texts and the button from the failure page in the main view model's
 * widget configuration.
 */
class IbanFailedFragment : BaseFragment(R.layout.css_bank_data_fragment_edit_iban_failed) {

    private val bindingFragmentEditIbanFailed by viewBinding(
        CssBankDataFragmentEditIbanFailedBinding::bind
    )

    private val args: IbanFailedFragmentArgs by navArgs()

    // Gives an empty title when the configuration or its failure page is missing.
    override val toolBarTitle: String
        get() = mainViewModel.tileWidgetConfig?.ibanFailedPage?.updateFailedNavTitle ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it is logged once per fragment instance and not again when only
        // the view is recreated.
        mainViewModel.trackEvent("Fehler beim Anpassen", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showUpdateFailedView()
    }

    private fun showUpdateFailedView() {
        with(bindingFragmentEditIbanFailed) {
            val page = mainViewModel.tileWidgetConfig?.ibanFailedPage
            // Without a configured failure page, the image, texts and button keep their layout
            // defaults. The context switch below is still set up either way.
            if (page != null) {
                // When the failure was caused by a missing connection, a bundled offline drawable
                // replaces the configured image.
                if (args.noInternetConnection) {
                    fragmentCssBankDataIbanFailedImage.loadDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_internet_connection_failed,
                            null
                        ),
                        null
                    )
                } else {
                    fragmentCssBankDataIbanFailedImage.load(page.updateFailedImage)
                }
                fragmentCssBankDataIbanFailedTitle.text = page.updateFailedTitle
                fragmentCssMeterIbanFailedDescription.text = page.updateFailedBody
                fragmentCssMeterIbanFailedDescription.setTextColorForAppBackground()

                fragmentCssBankDataIbanFailedButton.let { button ->
                    button.text = page.updateFailedButtonCTA
                    button.setOnClickListener {
                        // Goes back to the group list through the generated navigation action.
                        findNavController().navigate(IbanFailedFragmentDirections.actionIbanUpdateFailedToGroupList())
                    }
                }
            }

            // Runs whether or not a failure page is configured.
            failedContextSwitch.setupContextSwitch()
        }
    }
}
