/*
 * Shows a fixed info screen when there is nothing to display. It fills that screen from the
 * no-data config values held by the activity-scoped session view model. On view creation it builds
 * one info view state from the headline, image, description and close label, hands it to the root
 * view and then styles the header. Its only button closes the whole hosting activity.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.meters

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.FragmentConsumptionCssNoDataBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.core.applyHeaderStyle
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NoDataFragment :
    Fragment(R.layout.fragment_consumption_css_no_data) {
    private val binding: FragmentConsumptionCssNoDataBinding by viewBinding(
        FragmentConsumptionCssNoDataBinding::bind
    )
    private val sessionViewModel: SessionViewModel by activityViewModel()
    /**
     * Read once, on first access in onViewCreated, and kept for this fragment instance. It is null
     * when the session has no config values; then the title becomes empty and the image, text and
     * button are passed as null.
     */
    private val noDataScreenConfigsValues by lazy {
        sessionViewModel.cssConfigValues?.noDataScreenConfigsValues
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            val viewState =
                OneInfoViewState(
                    headerState =
                        OneHeaderViewState(
                            header = noDataScreenConfigsValues?.headline ?: ""
                        ).apply {
                            colorHeaderForAppBackground = false
                        },
                    contentState =
                        OneInfoContentViewState(
                            imageUrl = noDataScreenConfigsValues?.image,
                            body = noDataScreenConfigsValues?.description
                        ),
                    buttonText = noDataScreenConfigsValues?.btnClose
                )
            // Finishes the hosting activity rather than returning from this fragment, and does
            // nothing if the fragment is no longer attached.
            root.button.setOnClickListener {
                activity?.finish()
            }
            root.setup(viewState)
            root.headerView.applyHeaderStyle()
        }
    }
}
