/*
 * Shows the widget's title, image and description from the view model on a tertiary-coloured
 * background, and opens the scanner screen when the start button is tapped. The view model is
 * scoped to the activity, so it is the same instance the activity created with the widget id. When
 * it has no config values, the texts and image keep their layout defaults.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetHeimweglotse.R
import de.galsator.endiosone.oneWidgetHeimweglotse.databinding.OneWidgetHeimweglotseDetailsBinding
import de.galsator.endiosone.oneWidgetHeimweglotse.ui.viewmodel.HeimweglotseViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Fragment that shows further details for the widget and the option to begin the QR-Scan service.
 */
internal class DetailsFragment : Fragment(R.layout.one_widget_heimweglotse_details) {
    private val binding by viewBinding(OneWidgetHeimweglotseDetailsBinding::bind)
    private val viewModel: HeimweglotseViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.container.setBackgroundColor(ThemeComponent.commonColors.tertiary)

        viewModel.configValues?.apply {
            binding.scannerTitle.text = tileData.title
            binding.scannerImage.load(image)
            binding.scannerDescription.text = description
        }

        // Navigates by destination id within the activity's graph, so the scanner screen goes on
        // top of this one.
        binding.startScanButton.setOnClickListener {
            it.findNavController()
                .navigate(R.id.scannerFragment)
        }
    }
}
