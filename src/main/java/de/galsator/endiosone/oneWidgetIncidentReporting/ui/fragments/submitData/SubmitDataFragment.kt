/*
 * Submits the incident as soon as the fragment is created, using the incident model built by the
 * activity-scoped view model. It then renders every state the submit view model emits into one
 * info view. While loading, it shows a progress bar and the submitting texts. On success, it
 * offers a button that closes the activity and an additional button that navigates up. On an
 * error, it offers a retry that submits again and a button that closes the activity. Back
 * navigation is blocked, so these buttons are the only way to leave the screen.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.submitData

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.config.SubmittingScreenConfigValues
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingFragmentSubmitDataBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.IncidentReportingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment which displays the submit data screen for the Incident Reporting Widget.
 */
internal class SubmitDataFragment : Fragment(R.layout.incident_reporting_fragment_submit_data) {

	private val binding by viewBinding(IncidentReportingFragmentSubmitDataBinding::bind)

	private val mainViewModel: IncidentReportingViewModel by activityViewModel()

	private val viewModel: SubmitDataViewModel by viewModel()

	/**
	 * Resolved lazily with the activity view model's tileData as a parameter, so every title, text
	 * and image on this screen depends on that tile data.
	 */
	private val configValues: SubmittingScreenConfigValues by inject(parameters = { parametersOf(mainViewModel.tileData) })

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Placed in onCreate, not onViewCreated, so a view recreated from the back stack does not
		// submit the same incident a second time.
		viewModel.submitIncident(mainViewModel.newIncidentModel)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupStyle()

		subscribeToVmState()

		// Blocks back navigation on this screen.
		requireActivity().onBackPressedDispatcher.addCallback(this, true) {}
	}

	private fun setupStyle() = with(binding) {
		with(submitDataInfoView) {
			with(headerView.headerView) {
				setTextStyle(Typeface.BOLD)
			}

			imageDescriptionView.apply {
				setTextColorForAppBackground()
				textAlignment = View.TEXT_ALIGNMENT_CENTER
			}
		}
	}

	private fun subscribeToVmState() {
		collectFlowLifeCycleAware(viewModel.state) {
			// The progress bar is hidden on every emission and only the loading branch shows it
			// again, so any other state leaves it gone.
			binding.submitDataProgressBar.gone()

			// Network errors, missing connections and generic errors all lead to the same error
			// screen and retry flow.
			when (it) {
				is StatefulViewModel.VmState.Loading -> onLoadingState()
				is StatefulViewModel.VmState.Success -> onSuccessState()
				is StatefulViewModel.VmState.NetworkError,
				is StatefulViewModel.VmState.NoConnectionError,
				is StatefulViewModel.VmState.Error -> onErrorState()
				else -> {}
			}
		}
	}

	private fun onLoadingState() = with(binding) {
		submitDataProgressBar.visible()

		with(configValues) {
			submitDataToolbarTitle.text = submittingNavTitle

			submitDataInfoView.apply {
				// Clears additional buttons left over from an earlier success or error state
				// before the submitting texts are shown.
				additionalButtonsLayout.removeAllViews()

				OneInfoViewState(
					headerState = OneHeaderViewState(header = submittingHeadline),
					contentState = OneInfoContentViewState(
						body = submittingDescription,
						imageUrl = submittingImageUrl
					)
				).also(::setup)
			}
		}
	}

	private fun onSuccessState() = with(binding) {
		with(configValues) {
			submitDataToolbarTitle.text = successfulNavTitle

			with(submitDataInfoView) {
				OneInfoViewState(
					headerState = OneHeaderViewState(header = successfulHeadline),
					contentState = OneInfoContentViewState(
						body = successfulDescription,
						imageUrl = successfulImageUrl
					),
					buttonText = successfulSecondCTA
				).also(::setup)

				button.apply {
					buttonStyle = 2
					setOnClickListener {
						requireActivity().finish()
					}
				}

				// Success does not clear additional buttons, so this tag lookup keeps a repeated
				// success emission from adding a second navigate-up button.
				if (findViewWithTag<View>(ADDITIONAL_BUTTON_TAG) == null) {
					addAdditionalButton(
						successfulCTA,
						1
					) {
						findNavController().navigateUp()
					}.apply { tag = ADDITIONAL_BUTTON_TAG }
				}
			}
		}
	}

	private fun onErrorState() = with(binding) {
		with(configValues) {
			submitDataToolbarTitle.text = errorNavTitle

			submitDataInfoView.apply {
				// Clearing here stops each retry that fails again from stacking another close
				// button below the previous ones.
				additionalButtonsLayout.removeAllViews()

				OneInfoViewState(
					headerState = OneHeaderViewState(header = errorHeadline),
					contentState = OneInfoContentViewState(
						body = errorDescription,
						imageUrl = errorImageUrl
					),
					buttonText = errorCTA
				).also(::setup)

				// A retry builds a fresh incident model from the activity view model and submits
				// it again, and the result arrives through the same state collection.
				button.setOnClickListener { viewModel.submitIncident(mainViewModel.newIncidentModel) }

				addAdditionalButton(
					errorSecondCTA,
					2
				) { requireActivity().finish() }
			}
		}
	}

	companion object {
		/**
		 * Tag that marks the success screen's navigate-up button so it can be found again with
		 * findViewWithTag.
		 */
		const val ADDITIONAL_BUTTON_TAG = "additionalButton"
	}

}
