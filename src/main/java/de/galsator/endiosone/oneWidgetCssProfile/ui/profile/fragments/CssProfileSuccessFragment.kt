/*
 * Shows the success screen of the profile flow, filled from the success section of the widget
 * config held by the activity-scoped view model. onAttach stores the host as a toolbar title
 * listener, and onCreate tracks a screen-view event. onViewCreated then builds the info view
 * state, styles the header and description, wires back handling, and sets the toolbar title and
 * close icon. A missing config falls back to empty text or null values.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.profile.fragments

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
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
import de.galsator.endiosone.oneWidgetCssProfile.databinding.FragmentCssProfileSuccessBinding
import de.galsator.endiosone.oneWidgetCssProfile.ui.ToolbarTitleChangeListener
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util.applyHeaderStyle
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util.applyTextStyle
import de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel.CssProfileViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CssProfileSuccessFragment : Fragment(R.layout.fragment_css_profile_success) {
    private lateinit var toolbarTitleChangeListener: ToolbarTitleChangeListener
    /**
     * Obtained through Koin with activity scope, so this fragment shares the view model instance
     * with other screens of the same activity.
     */
    private val profileViewModel by activityViewModel<CssProfileViewModel>()
    /**
     * Read from the view model on first access only, so later changes there are not seen by this
     * fragment instance.
     */
    private val tileWidgetConfig: CssProfileConfigValues? by lazy { profileViewModel.tileWidgetConfig }
    private val navController by lazy { findNavController() }
    private val binding by viewBinding(FragmentCssProfileSuccessBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs per fragment instance, so recreation after a configuration change tracks again, but
        // a view rebuilt on return from the back stack does not.
        profileViewModel.trackEvent(
            name = "Aktualisieren Erfolgreich",
            eventType = EventType.SCREEN_VIEW
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cssProfileSuccessView.apply {
            // With no config, the header title is empty and the image and description are null;
            // the image stays hidden anyway because showImage is false.
            setup(
                OneInfoViewState(
                    headerState = OneHeaderViewState(
                        header = tileWidgetConfig?.success?.title.orEmpty()
                    ),
                    contentState = OneInfoContentViewState(
                        footer = tileWidgetConfig?.success?.text
                    )
                )
            )
            headerView.applyHeaderStyle()
            // The description text view is looked up by its foundation id to get the text style,
            // then centred through imageDescriptionView.
            applyTextStyle(findViewById<OneTextView>(
                de.galsator.endiosone.foundation.views.info.R.id.one_view_info_image_description
            ))
            imageDescriptionView.gravity = Gravity.CENTER
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // while active, back pops this destination instead of running the activity's default
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController.popBackStack()
        }
        // The lateinit listener is set here because Android calls onAttach before onViewCreated.
        // The activity cast below throws for a host that is not an AppCompatActivity, while a
        // missing support action bar only skips the icon.
        toolbarTitleChangeListener.onToolbarTitleChanged(
            tileWidgetConfig?.success?.screenTitle.orEmpty()
        )
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(
            de.galsator.endiosone.foundation.fragment.R.drawable.ic_close
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host context implements ToolbarTitleChangeListener.
        toolbarTitleChangeListener = context as ToolbarTitleChangeListener
    }
}
