/*
 * Builds a screen from the config passed as a navigation argument, filling in the headline, image,
 * description and an optional start/end time block. It then logs a screen-view event through the
 * activity-scoped MainViewModel. A back press finishes the whole host activity rather than popping
 * the navigation stack, and the host activity provides the toolbar title.
 */
package de.galsator.oneWidgetLottery.ui.screens.unavailable

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.oneWidgetLottery.R
import de.galsator.endiosone.oneWidgetLottery.databinding.FragmentLotteryUnavailableBinding
import de.galsator.oneWidgetLottery.ui.screens.main.MainViewModel
import de.galsator.oneWidgetLottery.ui.screens.main.ToolbarTitleChangeListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class UnavailableFragment : Fragment(R.layout.fragment_lottery_unavailable) {

  private val binding by viewBinding(FragmentLotteryUnavailableBinding::bind)
  /**
   * Scoped to the host activity, so this instance is shared with the activity and its other
   * fragments rather than owned by this fragment.
   */
  private val mainViewModel: MainViewModel by activityViewModel()
  private val args: UnavailableFragmentArgs by navArgs()
  /**
   * Assigned only in onAttach when the host implements the listener; onViewCreated reads it, so
   * the host must implement it.
   */
  private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

  override fun onAttach(context: Context) {
    super.onAttach(context)

    if (context is ToolbarTitleChangeListener) {
      onToolbarTitleChangeListener = context
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Enabled from the start and registered with this fragment as lifecycle owner, so it
    // intercepts back presses only while this fragment is started.
    val callback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        activity?.finish()
      }
    }
    activity?.onBackPressedDispatcher?.addCallback(this, callback)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // configure the toolbar
    (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(
      de.galsator.endiosone.foundation.fragment.R.drawable.ic_close
    )

    onToolbarTitleChangeListener.onToolbarTitleChanged(
      getString(R.string.lottery_not_started_toolbar_title)
    )

    with(binding) {
      fragmentLotteryUnavailableHeadline.text = args.config.headline
      fragmentLotteryUnavailableImage.load(args.config.image)
      fragmentLotteryUnavailableDescription.text = args.config.description

      // The lambda ends in an assignment and returns Unit, so the elvis branch runs only when time
      // is null, and then the whole time layout is hidden.
      args.config.time?.let {
        fragmentLotteryUnavailableTimeStart.text = it.start
        fragmentLotteryUnavailableTimeEnd.text = it.end
      } ?: fragmentLotteryUnavailableTimeLayout.gone()
    }

    // Runs on every view creation, so returning from the back stack logs another screen view.
    mainViewModel.trackAnalyticsEvent(
      args.config.analyticsName,
      eventType = EventType.SCREEN_VIEW
    )
  }

}
