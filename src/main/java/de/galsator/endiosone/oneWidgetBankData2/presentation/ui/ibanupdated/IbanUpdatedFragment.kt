/*
 * Shows the confirmation screen after bank data was changed, filling its image, title, body and
 * button from the widget config held by the shared main view model. Navigation arguments decide
 * which body text is shown. Pressing the button reloads data and waits for the view model's state:
 * on success it opens the contract of the only group or the group list, and any other state goes
 * to the shared non-success handler.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.ibanupdated

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataFragmentEditIbanUpdatedBinding
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.base.BaseFragment

class IbanUpdatedFragment : BaseFragment(R.layout.css_bank_data_fragment_edit_iban_updated) {

    private val bindingFragmentEditIbanUpdated by viewBinding(CssBankDataFragmentEditIbanUpdatedBinding::bind)

    private val args by navArgs<IbanUpdatedFragmentArgs>()

    /**
     * Yields an empty title when the config or its updated page is missing.
     */
    override val toolBarTitle get() = mainViewModel.tileWidgetConfig?.ibanUpdatedPage?.updatedNavTitle.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so the screen view is counted once per fragment instance even if
        // its view is rebuilt.
        mainViewModel.trackEvent("Erfolgreich angepasst", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showIbanUpdatedView()
    }

    private fun showIbanUpdatedView() {
        val binding = bindingFragmentEditIbanUpdated
        val ibanUpdatedContent = mainViewModel.tileWidgetConfig?.ibanUpdatedPage
        // Without an updated page nothing is bound and the button gets no click listener.
        ibanUpdatedContent?.let {
            binding.fragmentCssBankDataIbanUpdatedImage.load(it.updatedImage)
            binding.fragmentCssBankDataIbanUpdatedTitle.text = it.updatedTitle
            binding.fragmentCssMeterIbanUpdatedDescription.text = getBody()
            binding.fragmentCssMeterIbanUpdatedDescription.setTextColorForAppBackground()
            binding.fragmentCssBankDataIbanUpdatedButton.text = it.updatedButtonCTA
            var reloadRequested = false
            // The observer is tied to the view lifecycle, so it is removed when the view is
            // destroyed. States are only acted on after the button requested a reload.
            mainViewModel.state().observe(viewLifecycleOwner) { state ->
                if (!reloadRequested) return@observe
                when (state) {
                    is StatefulViewModel.State.Success -> {
                        reloadRequested = false
                        // Exactly one group opens that group's contract directly; zero or
                        // several groups lead to the group list.
                        if (mainViewModel.groups.size == 1) {
                            findNavController().navigate(
                                IbanUpdatedFragmentDirections.actionGetContract(mainViewModel.groups.first())
                            )
                        } else {
                            findNavController().navigate(
                                IbanUpdatedFragmentDirections.actionIbanUpdatedToGroupList()
                            )
                        }
                    }
                    else -> handleNonSuccessState(state)
                }
            }
            binding.fragmentCssBankDataIbanUpdatedButton.setOnClickListener {
                reloadRequested = true
                mainViewModel.loadData()
            }
        }
    }

    // Picks the body text matching which of the bank data entries were updated
    private fun getBody() = when {
        // A missing page maps to null, which orEmpty turns into an empty string.
        mainViewModel.tileWidgetConfig?.ibanUpdatedPage == null -> null
        // Checked before paybackUpdated, so when both flags are true the combined body wins.
        args.bothUpdated -> mainViewModel.tileWidgetConfig?.ibanUpdatedPage?.bothUpdatedBody
        args.paybackUpdated -> mainViewModel.tileWidgetConfig?.ibanUpdatedPage?.paybackUpdatedBody
        else -> mainViewModel.tileWidgetConfig?.ibanUpdatedPage?.updatedBody
    }.orEmpty()
}
