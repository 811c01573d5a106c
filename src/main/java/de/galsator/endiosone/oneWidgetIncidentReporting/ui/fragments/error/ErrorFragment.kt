/*
 * Shows a configurable error screen in an OneInfoView that is built in code rather than inflated.
 * The navigation argument picks an error type, and the mapper turns that type into screen texts
 * using the tile data held by the activity-scoped view model. onViewCreated fills the view first,
 * then styles parts of it, then wires the primary button. The primary button steps back one
 * destination, and the added secondary button ends the whole activity.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.IncidentReportingViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.setToolbarTitle
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model.ErrorModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

class ErrorFragment : Fragment() {

    /**
     * The cast holds only because onCreateView always returns an OneInfoView; reading this before
     * the view exists fails, and lazy keeps the first instance it sees.
     */
    private val oneInfoView: OneInfoView by lazy {
        view as OneInfoView
    }
    /**
     * The generated args class reads errorType from the fragment's arguments bundle when first
     * accessed.
     */
    private val errorFragmentArgs : ErrorFragmentArgs by navArgs()
    private val mainViewModel: IncidentReportingViewModel by activityViewModel()
    /**
     * Koin's inject is lazy, so mainViewModel.tileData is read on first use in onViewCreated, when
     * the activity is attached, not at construction.
     */
    private val errorTypeMapper: ErrorTypeMapper by inject { parametersOf(mainViewModel.tileData) }
    /**
     * The mapping runs once per fragment instance, so texts are not refreshed if tile data changes
     * later.
     */
    private val errorModel: ErrorModel by lazy {
        errorTypeMapper.mapToErrorModel(errorFragmentArgs.errorType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return OneInfoView(inflater.context)
    }

    /**
     * setupStyle and setupEvents use views inside oneInfoView, so they run after setup has
     * configured it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupConfigData()
        setupStyle()
        setupEvents()
    }

    /**
     * Every text comes from errorModel, and missing config values arrive as empty strings, so the
     * view is always set up even with no config.
     */
    private fun setupConfigData() {
        oneInfoView.run {
            val model = errorModel
            setToolbarTitle(model.navTitle)
            setup(
                OneInfoViewState(
                    headerState = OneHeaderViewState(model.headline),
                    contentState = OneInfoContentViewState(
                        imageUrl = model.imageUrl,
                        body = model.description
                    ),
                    buttonText = model.primaryButton
                )
            )
            // The secondary button closes the whole activity
            addAdditionalButton(
                buttonText = model.secondaryButton,
                style = 2,
                clickListener = {
                    requireActivity().finish()
                }
            )
        }
    }

    private fun setupStyle() {
        oneInfoView.run {
            headerView.headerView.run {
                setTextStyle(1)
            }
            imageDescriptionView.run {
                dynamicColor = OneTextView.DynamicColor.BACKGROUND
                setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
            }
        }
    }

    /**
     * This replaces any click handling set through the view state, and returns to the screen that
     * opened the error instead of finishing.
     */
    private fun setupEvents() {
        oneInfoView.button.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
