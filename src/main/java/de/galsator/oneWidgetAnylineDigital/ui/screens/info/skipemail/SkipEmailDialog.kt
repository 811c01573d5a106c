/*
 * A bottom sheet that asks whether to skip entering an email, filling its title, text and image
 * from the skip-email dialog config of the activity-scoped view model. Its two buttons only
 * forward taps to a CancelDialogListener, so the host decides what each choice does. setupListener
 * must be called before a button is tapped. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.info.skipemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.galsator.endiosone.foundation.image.load
import de.galsator.oneWidgetAnylineDigital.databinding.ViewAnylineDigitalSkipEmailDialogBinding
import de.galsator.oneWidgetAnylineDigital.ui.config.page.dialogs.Dialogs
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class SkipEmailDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so this reads the same instance and config that the activity
     * loaded.
     */
    private val mainViewModel by activityViewModel<MainAnylineDigitalViewModel>()
    /**
     * Null when no config is loaded; the title, text and image then receive null.
     */
    private val dialogConfig: Dialogs? get() = mainViewModel.widgetConfigValues?.dialogs

    private var _binding: ViewAnylineDigitalSkipEmailDialogBinding? = null
    private lateinit var cancelDialogListener: CancelDialogListener
    /**
     * Throws while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = ViewAnylineDigitalSkipEmailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewAnylineDigitalSkipEmailDialogTitle.text =  dialogConfig?.skipEmail?.title
        binding.viewAnylineDigitalSkipEmailDialogText.text =  dialogConfig?.skipEmail?.text
        binding.viewAnylineDigitalSkipEmailDialogImage.load(dialogConfig?.skipEmail?.image)
        // Taps reach the lateinit listener; without setupListener, a tap throws
        // UninitializedPropertyAccessException.
        binding.viewAnylineDigitalSkipEmailDialogNegative.setOnClickListener {
            cancelDialogListener.onCancelNegativeClick()
        }
        binding.viewAnylineDigitalSkipEmailDialogPositive.setOnClickListener {
            cancelDialogListener.onCancelPositiveClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    fun setupListener(listener: CancelDialogListener) {
        this.cancelDialogListener = listener
    }

    interface CancelDialogListener {
        fun onCancelNegativeClick()
        fun onCancelPositiveClick()
    }
}
