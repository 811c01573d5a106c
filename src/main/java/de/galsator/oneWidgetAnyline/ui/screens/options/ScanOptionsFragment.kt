/*
 * Shows the scan-option choices configured in the activity-scoped MainAnylineViewModel and lets
 * the user pick a serial-number scan or a barcode scan. When the view is created, initUI fills the
 * question, image and button labels from the config and passes the toolbar title to the host
 * activity. Each button records the chosen method in the shared view model before navigating to
 * the tutorial screen with the matching OneScanMode, so later screens in the same activity can
 * read the choice.
 */
package de.galsator.oneWidgetAnyline.ui.screens.options

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.oneWidgetAnyline.R
import de.galsator.oneWidgetAnyline.databinding.FragmentAnylineScanOptionsBinding
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineViewModel
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener

/**
 * Scan Option screen. Here user can choose corresponding scan option
 * of the serial number / barcode
 */
class ScanOptionsFragment : Fragment(R.layout.fragment_anyline_scan_options) {

    private val binding: FragmentAnylineScanOptionsBinding by viewBinding { FragmentAnylineScanOptionsBinding.bind(it) }
    private val mainViewModel: MainAnylineViewModel by activityViewModel()

    /**
     * This is assigned only in onAttach, and only when the host activity implements
     * ToolbarTitleChangeListener. initUI reads it whenever scan options are configured, so the
     * host must implement the listener in that case.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) onToolbarTitleChangeListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        // If the config or its scanOptions is null, the layout's default texts and image stay in
        // place and the toolbar title is left unchanged. The click listeners below are still
        // attached.
        mainViewModel.widgetConfigValues?.scanOptions?.let {
            onToolbarTitleChangeListener.onToolbarTitleChanged(it.toolbarTitle)
            with(binding) {
                fragmentAnylineScanOptionsQuestion.text = it.question
                fragmentAnylineScanOptionsImage.load(url = it.image)
                fragmentAnylineScanOptionsMeterId.text = it.buttonMeterID
                fragmentAnylineScanOptionsBarcode.text = it.buttonBarcode
            }
        }

        binding.fragmentAnylineScanOptionsMeterId.setOnClickListener {
            // The plain string keys go to the view model, while the navigation argument carries
            // the enum, and the two must describe the same choice.
            mainViewModel.onScanningMethodChanged("scanMeterID")

            val action = ScanOptionsFragmentDirections.scanOptionsToTutorial(
                OneScanMode.SERIAL_NUMBER,
            )
            findNavController().navigate(action)
        }

        binding.fragmentAnylineScanOptionsBarcode.setOnClickListener {
            mainViewModel.onScanningMethodChanged("scanBarcode")

            val action = ScanOptionsFragmentDirections.scanOptionsToTutorial(
                OneScanMode.BARCODE,
            )
            findNavController().navigate(action)
        }
    }
}
