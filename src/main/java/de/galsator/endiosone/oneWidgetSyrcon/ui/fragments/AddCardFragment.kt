/*
 * Shows the add-card screen. Its view model is created with the fragment's widgetId, and each
 * AddCardState given to onSuccessState fills the toolbar, texts and tip section. The manual-entry
 * button logs an analytics event and then asks the view model to add the card manually. Camera
 * permission results go to the view model only when every requested permission was granted.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetSyrcon.R
import de.galsator.endiosone.oneWidgetSyrcon.databinding.FragmentSyrconAddCardBinding
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.AddCardState
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.AddCardViewModel
import de.galsator.endiosone.oneWidgetSyrcon.utils.setToolbar
import de.galsator.endiosone.oneWidgetSyrcon.utils.showGoToAppSettingsSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AddCardFragment : BaseFragment<AddCardState, AddCardViewModel>(R.layout.fragment_syrcon_add_card) {
  private val binding by viewBinding(FragmentSyrconAddCardBinding::bind)
  override val viewModel by viewModel<AddCardViewModel> { parametersOf(widgetId) }
  override val analyticsScreenName = "Tutorial"

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // camera permission request
    if (requestCode == 1000 && grantResults.isNotEmpty()) {
      // An empty grantResults means the request was interrupted or cancelled, so it is ignored.
      if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
        viewModel.onCameraPermissionGranted()
      } else {
        // A false rationale after a denial means the app can no longer prompt, so the snackbar
        // points the user to the app settings; otherwise nothing more happens.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
          showGoToAppSettingsSnackbar()
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      syrconAddCardButton.setOnClickListener {
        trackEvent("Erfassung", "Manuell", EventType.USER_DECISION)
        viewModel.onAddCardManually()
      }
    }
  }

  override fun onSuccessState(state: AddCardState) = binding.run {
    setToolbar(state.title)
    syrconAddCardHeadline.setText(state.headline)
    syrconAddCardDescription.setText(state.description)
    syrconAddCardTip.setText(state.tipDescription)
    // The tip image and the whole tip block are hidden separately, so the tip text can show
    // without the image.
    syrconAddCardTipImage.visibility = if (state.tipImageVisibility) View.VISIBLE else View.GONE
    syrconAddCardTipImage.load(state.tipImageUrl)
    styles.view.groupBackgroundStyle.applyTo(syrconAddCardTipLayout)
    syrconAddCardTipLayout.visibility = if (state.tipVisibility) View.VISIBLE else View.GONE
  }
}
