/*
 * Shows an error screen whose toolbar title and headline both come from the error section of the
 * main view model's widget configuration, and records a screen-view event each time the fragment
 * is created. Missing configuration leaves the texts empty rather than failing.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.error

import android.os.Bundle
import android.view.View

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataFragmentGroupsErrorBinding
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.base.BaseFragment

class ErrorFragment : BaseFragment(R.layout.css_bank_data_fragment_groups_error) {

    /**
     * Falls back to an empty string when the configuration or its error section is null, because
     * the overridden title must be non-null.
     */
    override val toolBarTitle: String
        get() = mainViewModel.widgetConfigValues?.cssBankError?.noContractsText.orEmpty()

    private val binding by viewBinding(CssBankDataFragmentGroupsErrorBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.trackEvent("Übersicht: Vertragsgruppen", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set in onViewCreated because the view binding is only usable once the view exists; a
        // null headline simply clears the text.
        binding.titleTextView.text =
            mainViewModel.widgetConfigValues?.cssBankError?.noContractsHeadline
    }
}
