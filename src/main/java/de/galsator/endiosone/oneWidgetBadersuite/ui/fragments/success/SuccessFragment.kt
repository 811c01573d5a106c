/*
 * Shows the screen after a successful payment. It always tracks a screen-view event first, then
 * fills the info view and activity title from the success section of the widget config. It then
 * adds two buttons: the first asks the view model to load orders and navigate to purchased
 * tickets, and the second finishes the activity.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.success

import android.os.Bundle
import android.view.Gravity
import android.view.View

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.BadersuiteFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class SuccessFragment : BadersuiteFragment<Void>() {

  override val viewModel by viewModel<SuccessViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mainViewModel.trackEvent(
      name = "Zahlung erfolgreich",
      type = EventType.SCREEN_VIEW
    )
    // If the config or its success section is missing, the event is still tracked, but the title
    // and info view keep their defaults and no buttons are added.
    val successViewConfig = mainViewModel.tileWidgetConfig?.successView ?: return
    activity?.title = successViewConfig.successViewNav

    with(binding.oneWidgetBadersuiteFragmentInfoViewInfoView) {
      setup(
        OneInfoViewState(
          headerState = OneHeaderViewState(
            header = successViewConfig.successViewHeadline
          ),
          contentState = OneInfoContentViewState(
            imageUrl = successViewConfig.successViewImage,
            body = successViewConfig.successViewDescription
          )
        )
      )
      addAdditionalButton(
        buttonText = successViewConfig.successViewCTA,
        style = 1,
        iconRes = R.drawable.badersuite_ic_ticket
      ) {
        // Loading, progress and navigation are handled in the view model, which reports them
        // through view events.
        viewModel.goToPurchasedTickets()
      }
      addAdditionalButton(
        buttonText = getString(R.string.badersuite_close_widget_button),
        style = 2
      ) {
        activity?.finish()
      }

      // Centers the description text shown with the icon.
      imageDescriptionView.gravity = Gravity.CENTER
    }
  }
}
