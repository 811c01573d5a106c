/*
 * Shows a single help answer that arrives through navigation arguments. Once the view exists, the
 * fragment changes the action bar's up icon to a back arrow, so this screen reads as a step back
 * to the list. It then passes the answer to the details view.
 */
package de.galsator.oneWidgetAnyline.ui.screens.help.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.oneWidgetAnyline.R
import de.galsator.oneWidgetAnyline.databinding.FragmentAnylineHelpDetailsBinding

class HelpDetailsFragment : Fragment(R.layout.fragment_anyline_help_details) {
    private val binding by viewBinding(FragmentAnylineHelpDetailsBinding::bind)
    private val args: HelpDetailsFragmentArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(de.galsator.oneWidgetAnylineShared.R.drawable.ic_arrow_back)
        binding.fragmentAnylineHelpDetailsView.setupDetailsView(args.answer)
    }
}
