/*
 * Shows the detail page for one help entry. The answer that arrives as a navigation argument is
 * handed to the details view as soon as the fragment's view exists.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.FragmentConsumptionCssHelpDetailsBinding

class ConsumptionCssHelpDetailFragment : Fragment(R.layout.fragment_consumption_css_help_details) {

    private val binding by viewBinding(FragmentConsumptionCssHelpDetailsBinding::bind)
    private val args: ConsumptionCssHelpDetailFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding needs the inflated layout, so this setup cannot run before onViewCreated.
        binding.invoices2HelpDetailsView.setupDetailsView(args.answer)
    }
}
