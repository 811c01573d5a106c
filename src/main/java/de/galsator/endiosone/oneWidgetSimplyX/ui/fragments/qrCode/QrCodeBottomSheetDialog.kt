/*
 * Shows a bottom sheet with a QR code and the name and number of the card passed in through the
 * navigation arguments. When the view is created, it styles the views from the theme, takes the
 * title from the activity-wide widget config, sizes and expands the sheet, and starts QR
 * generation in QrCodeViewModel. It then collects that view model's state: a progress bar is shown
 * while loading, and the bitmap is put into the image view on success. The close button pops the
 * navigation back stack.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.qrCode

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSimplyX.R
import de.galsator.endiosone.oneWidgetSimplyX.config.SimplyXConfigValues
import de.galsator.endiosone.oneWidgetSimplyX.databinding.SimplyXQrCodeBottomSheetBinding
import de.galsator.endiosone.oneWidgetSimplyX.ui.SimplyXViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class QrCodeBottomSheetDialog : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.simply_X_bottom_sheet_dialog_theme

    private val binding: SimplyXQrCodeBottomSheetBinding by viewBinding(
        SimplyXQrCodeBottomSheetBinding::bind
    )

    private val mainViewModel by activityViewModel<SimplyXViewModel>()

    private val viewModel by inject<QrCodeViewModel>()

    /**
     * Read from the activity-scoped view model only on first access; when it is null, the title
     * keeps the text from the layout.
     */
    private val widgetConfigValues: SimplyXConfigValues? by lazy { mainViewModel.tileWidgetConfig }

    /**
     * activeCard supplies both the value that is encoded and the texts shown under the code.
     */
    private val qrCodeFragmentArgs: QrCodeBottomSheetDialogArgs by navArgs()

    private val styles by inject<OneStyles>()

    /**
     * Only inflates the layout; the binding delegate later wraps this returned view through bind.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.simply_x_qr_code_bottom_sheet, container, false)
    }

    /**
     * Styling and config run first so the views look right before data arrives; collecting the
     * state comes last, after generation has been requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCodeStyle()
        setupConfigData()
        setupViews()
        subscribeToVmState()
    }

    private fun setupCodeStyle() = with(binding) {
        // Falls back to black when the theme gives no solid background color.
        simplyXQrCodeSheetMainLayout.backgroundTintList =
            ColorStateList.valueOf(getViewGroupBackgroundSolidColor() ?: Color.BLACK)

        val contrastingColor = ThemeComponent.commonColors.secondary
        simplyXQrCodeSheetHandle.backgroundTintList =
            ColorStateList.valueOf(getContrastingColorForAppBackground())

        simplyXQrCodeSheetCloseButton.apply {
            backgroundTintList =
                ColorStateList.valueOf(contrastingColor.withAlpha(THIRTY_PERCENT_ALPHA))
            imageTintList = ColorStateList.valueOf(contrastingColor)
        }

        styles.view.groupBackgroundStyle.applyTo(simplyXQrCodeSheetBackgroundView)
    }

    private fun setupConfigData() = with(binding) {
        widgetConfigValues?.also {
            simplyXQrCodeSheetTitle.text = it.cardsAndPointsQRTitle
        }
    }

    private fun setupViews() = with(binding) {
        setBottomSheetMiniHeight()
        // The same card number is encoded into the QR image and shown as text.
        viewModel.generateQrCode(qrCodeFragmentArgs.activeCard.cardNumber)
        simplyXQrCodeSheetNameTextView.text = qrCodeFragmentArgs.activeCard.name
        simplyXQrCodeSheetCardNumberTextView.text = qrCodeFragmentArgs.activeCard.cardNumber

        simplyXQrCodeSheetCloseButton.setOnClickListener {
            // Navigating up removes this sheet from the back stack, which closes it.
            this@QrCodeBottomSheetDialog.findNavController().navigateUp()
        }
    }

    private fun subscribeToVmState() = with(binding) {
        // Any state other than Loading hides the spinner; only Success changes the image, so other
        // states leave the previous bitmap in place.
        collectFlowLifeCycleAware(viewModel.state) { state ->
            simplyXQrCodeSheetQrCodeProgressBar.isVisible = state is StatefulViewModel.VmState.Loading

            if (state is StatefulViewModel.VmState.Success) {
                simplyXQrCodeSheetQrCodeImageView.setImageBitmap(state.data)
            }
        }
    }

    private fun setBottomSheetMiniHeight() {
        // The dialog already exists when onViewCreated runs, because the dialog fragment creates
        // it before the view.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // When the sheet view is not found, the height and state are left as they are.
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // Set height to 80% of the screen height
            val layoutParams = bottomSheet.layoutParams
            // On a screen 2000 px high, this gives 2000 × 0.8 = 1600 px.
            layoutParams.height =
                (bottomSheet.resources.displayMetrics.heightPixels * EIGHT_PERCENT_SCREEN_HEIGHT).toInt()
            // Expanding makes the sheet open at the full set height instead of its collapsed peek
            // height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        /**
         * Alpha passed to withAlpha for the close button's tinted background.
         */
        private const val THIRTY_PERCENT_ALPHA = 85
        private const val EIGHT_PERCENT_SCREEN_HEIGHT = 0.8
    }
}
