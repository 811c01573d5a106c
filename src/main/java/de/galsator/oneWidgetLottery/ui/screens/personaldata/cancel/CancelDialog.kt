/*
 * Shows a bottom sheet that asks the user to confirm cancelling. Its text and image come from the
 * confirmation config held by the activity-scoped MainViewModel, and its background comes from the
 * app theme's gradient. onCreateDialog applies the custom theme, onCreateView inflates the layout,
 * and onViewCreated binds the content. Button taps go to a CancelDialogListener that the caller
 * must supply through setupListener before the user can tap.
 */
package de.galsator.oneWidgetLottery.ui.screens.personaldata.cancel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.views.utils.gradientFromColors
import de.galsator.endiosone.oneWidgetLottery.R
import de.galsator.endiosone.oneWidgetLottery.databinding.ViewLotteryCancelDialogBinding
import de.galsator.oneWidgetLottery.ui.screens.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext

class CancelDialog : BottomSheetDialogFragment() {
    private val binding by viewBinding(ViewLotteryCancelDialogBinding::bind)
    /**
     * Scoped to the activity, so this dialog reads the same widget config values that the hosting
     * screens loaded.
     */
    private val mainViewModel: MainViewModel by activityViewModel()

    private lateinit var cancelDialogListener: CancelDialogListener

    /**
     * Neither click handler here dismisses the dialog, so the listener decides what happens after
     * each tap.
     */
    interface CancelDialogListener {
        fun onCancelNegativeClick()
        fun onCancelPositiveClick()
    }

    /**
     * Returns a BottomSheetDialog with the lottery theme instead of the default bottom sheet
     * style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.LotteryCancelBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.view_lottery_cancel_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackground(binding)

        // When the config or its confirmation is null, the title, description and image keep
        // whatever the layout defines.
        mainViewModel.widgetConfigValues?.confirmation?.let { confirmation ->
            binding.viewLotteryCancelDialogTitle.text = confirmation.title
            binding.viewLotteryCancelDialogDescription.text = confirmation.description
            binding.viewLotteryCancelDialogImage.load(confirmation.image)
        }

        binding.viewLotteryCancelDialogNegative.setOnClickListener {
            cancelDialogListener.onCancelNegativeClick()
        }
        binding.viewLotteryCancelDialogPositive.setOnClickListener {
            cancelDialogListener.onCancelPositiveClick()
        }
    }

    /**
     * Resolves OneAttributes from Koin when called. Two or more colors, such as [red, blue],
     * become a gradient drawable. Exactly one color, such as [red], is applied as a solid color.
     * An empty list leaves the layout background unchanged.
     */
    private fun setBackground(binding: ViewLotteryCancelDialogBinding) {
        val oneAttributes: OneAttributes by GlobalContext.get().inject()
        oneAttributes.app.background.gradient.let { gradient ->
            if (gradient.size > 1) {
                binding.root.background = gradientFromColors(gradient)
            } else {
                gradient.firstOrNull()?.let { color ->
                    binding.root.setBackgroundColor(color)
                }
            }
        }
    }

    /**
     * Must be called before the buttons are tapped, because the click handlers read the lateinit
     * field.
     */
    fun setupListener(listener: CancelDialogListener) {
        this.cancelDialogListener = listener
    }
}
