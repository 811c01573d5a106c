/*
 * Shows the add-card screen, which offers two ways to add a loyalty card: manual entry or a camera
 * scan. Each button logs an analytics event before acting; the manual button hands off to the view
 * model at once. The scan button first asks for camera permission, and only a granted result
 * reaches the view model. Screen texts, the toolbar title and the optional tip come from each
 * successful AddCardState.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetSmartLoyalty.R
import de.galsator.endiosone.oneWidgetSmartLoyalty.databinding.FragmentSmartLoyaltyAddCardBinding
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.AddCardState
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.AddCardViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.setToolbar
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.showGoToAppSettingsSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddCardFragment : BaseFragment<AddCardState, AddCardViewModel>(R.layout.fragment_smart_loyalty_add_card) {

    private val binding by viewBinding { FragmentSmartLoyaltyAddCardBinding.bind(it) }

    override val analyticsScreenName: String
        get() = "Tutorial"

    /**
     * The view model is created through Koin, with widgetId passed as its construction parameter.
     */
    override val viewModel: AddCardViewModel by viewModel { parametersOf(widgetId) }

    override fun onRequestPermissionsResult(code: Int, array: Array<out String>, result: IntArray) {
        super.onRequestPermissionsResult(code, array, result)
        // Only the request code that the scan button sends is handled here. Other permission
        // results stop after the superclass call.
        if (code != 1000 || result.isEmpty()) return
        if (result.all { it == PackageManager.PERMISSION_GRANTED }) {
            viewModel.onCameraPermissionGranted()
        } else {
            // When the camera is denied and Android says no rationale should be shown, the user is
            // pointed to the app settings. Otherwise nothing is shown.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showGoToAppSettingsSnackbar()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.smartLoyaltyAddCardButtonManual.setOnClickListener {
            trackEvent("Erfassung", "Manuell", EventType.USER_DECISION)
            viewModel.onAddCardManually()
        }
        binding.smartLoyaltyAddCardButtonScan.setOnClickListener {
            trackEvent("Erfassung", "Scan", EventType.USER_DECISION)
            // Scanning does not start here. It continues only through onRequestPermissionsResult
            // with the matching code 1000.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1000)
        }
    }

    override fun onSuccessState(state: AddCardState) {
        setToolbar(state.title)
        binding.smartLoyaltyAddCardHeadline.text = state.headline
        binding.smartLoyaltyAddCardDescription.text = state.description
        binding.smartLoyaltyAddCardTip.text = state.tipDescription
        // The image has its own visibility flag, separate from the tip layout, so a tip can show
        // its text without an image.
        binding.smartLoyaltyAddCardTipImage.apply {
            isVisible = state.tipImageVisibility
            load(state.tipImageUrl)
        }
        styles.view.groupBackgroundStyle.applyTo(binding.smartLoyaltyAddCardTipLayout)
        binding.smartLoyaltyAddCardTipLayout.isVisible = state.tipVisibility
    }
}
