/*
 * Shows a placeholder screen for confirming a CSS profile deletion. Once the view exists, it fills
 * the info view with a fixed header text and nothing else.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.profile.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetCssProfile.R
import de.galsator.endiosone.oneWidgetCssProfile.databinding.FragmentCssProfileDeletionConfirmationBinding

class CssProfileDeletionConfirmationFragment : Fragment(R.layout.fragment_css_profile_deletion_confirmation) {

    private val binding by viewBinding(FragmentCssProfileDeletionConfirmationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The two null arguments leave out everything but the header. The header is a fixed
        // literal, not a value from the widget configuration.
        binding.cssProfileDeleteProfileConfirmationInfoView.setup(
            OneInfoViewState(OneHeaderViewState("coming soon"), null, null)
        )
    }
}
