/*
 * Shows a bottom sheet whose title, text and image come from the cancel-dialog settings in the
 * activity-scoped main view model, and passes its two button clicks to a listener. The host must
 * call setupListener before a button is tapped, because an unset lateinit listener throws on
 * click. The view binding exists only between onCreateView and onDestroyView.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.manual.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.galsator.endiosone.foundation.image.load
import de.galsator.oneWidgetAnylineDigital.databinding.ViewAnylineDigitalCancelDialogBinding
import de.galsator.oneWidgetAnylineDigital.ui.config.page.dialogs.Dialogs
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CancelDialog : BottomSheetDialogFragment() {

    private lateinit var cancelDialogListener: CancelDialogListener

    private var _binding: ViewAnylineDigitalCancelDialogBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    /**
     * Resolved from the host activity, so the dialog reads the same instance and config the
     * activity holds.
     */
    private val mainViewModel: MainAnylineDigitalViewModel by activityViewModel()
    /**
     * Read anew on each access, so any missing link in the chain yields null rather than an
     * exception.
     */
    private val dialogCancelConfigs: Dialogs.Cancel?
        get() = mainViewModel.widgetConfigValues?.dialogs?.cancel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewAnylineDigitalCancelDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewAnylineDigitalCancelDialogTitle.text = dialogCancelConfigs?.title
        binding.viewAnylineDigitalCancelDialogText.text = dialogCancelConfigs?.text
        binding.viewAnylineDigitalCancelDialogImage.load(dialogCancelConfigs?.image)

        binding.viewAnylineDigitalCancelDialogNegative.setOnClickListener {
            cancelDialogListener.onCancelNegativeClick()
        }

        binding.viewAnylineDigitalCancelDialogPositive.setOnClickListener {
            cancelDialogListener.onCancelPositiveClick()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, since the fragment object can outlive
        // its view.
        _binding = null
    }

    fun setupListener(listener: CancelDialogListener) {
        cancelDialogListener = listener
    }

    interface CancelDialogListener {
        fun onCancelNegativeClick()
        fun onCancelPositiveClick()
    }
}
