/*
 * Shows one help answer that arrives as a navigation argument. When the view is created, it swaps
 * the action bar's up indicator to a back arrow and hands the answer to the details view. The host
 * activity must be an AppCompatActivity, or the cast throws.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.help.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterHelpDetailsBinding

class HelpDetailsFragment : Fragment(R.layout.fragment_css_meter_help_details) {

    private val binding by viewBinding(FragmentCssMeterHelpDetailsBinding::bind)

    private val args by navArgs<HelpDetailsFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(
            de.galsator.oneWidgetAnylineShared.R.drawable.ic_arrow_back,
        )

        binding.fragmentCssMeterHelpDetailsView.setupDetailsView(args.answer)
    }
}
