/*
 * Shows one help answer: the answer arrives as a navigation argument from the list screen and is
 * handed to the details view in onViewCreated. First the action bar's up indicator is switched to
 * a back arrow. Nothing is loaded here.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.help.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.oneWidgetAnylineDigital.R
import de.galsator.oneWidgetAnylineDigital.databinding.FragmentAnylineDigitalHelpDetailsBinding

class HelpDetailsFragment : Fragment(R.layout.fragment_anyline_digital_help_details) {

    private val binding by viewBinding(FragmentAnylineDigitalHelpDetailsBinding::bind)

    private val args : HelpDetailsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(de.galsator.oneWidgetAnylineShared.R.drawable.ic_arrow_back)
        // The answer is used as passed, with no lookup or view model.
        binding.fragmentAnylineDigitalHelpDetailsView.setupDetailsView(args.answer)
    }
}
