/*
 * Shows an error screen for the CSS profile feature. Subclasses supply the header and footer
 * texts, while the image and toolbar title come from the widget config held by the activity-scoped
 * view model. The host activity is cast to the title listener in onAttach, and a screen-view event
 * is tracked in onCreate. onViewCreated then builds and styles the info view, takes over back
 * navigation and pushes the title. This relies on onAttach running before onViewCreated, so the
 * listener is set by the time it is used.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.profile.fragments

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetCssProfile.R
import de.galsator.endiosone.oneWidgetCssProfile.config.CssProfileConfigValues
import de.galsator.endiosone.oneWidgetCssProfile.databinding.FragmentCssProfileFailureBinding
import de.galsator.endiosone.oneWidgetCssProfile.ui.ToolbarTitleChangeListener
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util.applyHeaderStyle
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util.applyTextStyle
import de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel.CssProfileViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * # CssProfileFailureFragment
 *
 * Abstract class that implements the UI screen for when there is an error in the CSS feature.
 *
 * The UI of the screen contains a view that shows an information about the error which occured.
 *
 */

internal abstract class CssProfileFailureFragment :
    Fragment(R.layout.fragment_css_profile_failure) {

    private val binding by viewBinding(FragmentCssProfileFailureBinding::bind)

    /** Listener to communicate the screen title changes to activitity */
    private lateinit var toolbarTitleChangeListener: ToolbarTitleChangeListener

    /**
     * Scoped to the activity, so this is the same instance that other fragments of that activity
     * see.
     */
    private val profileViewModel: CssProfileViewModel by activityViewModel()
        /** If there is a css-widget configuration  */
    protected val tileWidgetConfig: CssProfileConfigValues? by lazy { profileViewModel.tileWidgetConfig }

    /**
     * Lazy, so the NavController is looked up only on the first back press, when the fragment is
     * attached to its navigation host.
     */
    private val navController by lazy { findNavController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        profileViewModel.trackEvent(
            "Aktualisieren fehlgeschlagen",
            eventType = EventType.SCREEN_VIEW
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            with(cssProfileFailureView) {

                // If the config or its failure section is missing, the image is null, and a null
                // header text becomes an empty string.
                setup(
                    OneInfoViewState(
                        OneHeaderViewState(getHeaderText() ?: ""),
                        OneInfoContentViewState(
                            imageUrl = tileWidgetConfig?.failure?.image,
                            footer = getFooterText()
                        )
                    )
                )

                headerView.applyHeaderStyle()
                applyTextStyle(this.findViewById<OneTextView>(de.galsator.endiosone.foundation.views.info.R.id.one_view_info_image_description))
                imageDescriptionView.gravity = Gravity.CENTER
            }

            // The callback is bound to the view lifecycle, so it is dropped when the view is
            // destroyed and not registered twice when the view is recreated. A back press pops
            // this screen off the navigation stack instead of using the default back handling.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                navController.popBackStack()
            }

            toolbarTitleChangeListener.onToolbarTitleChanged(
                tileWidgetConfig?.failure?.screenTitle ?: ""
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement
        // ToolbarTitleChangeListener.
        toolbarTitleChangeListener =
            context as ToolbarTitleChangeListener
    }

    protected abstract fun getHeaderText(): String?
    protected abstract fun getFooterText(): String?
}
