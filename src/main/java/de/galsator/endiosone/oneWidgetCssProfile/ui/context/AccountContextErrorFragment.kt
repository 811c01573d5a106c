/*
 * Shows an error screen made of a single OneInfoView, built in code rather than from a layout. The
 * screen has a fixed header, body text from the context-switch config, an OK button and a tinted
 * error image. The view model is shared with the host activity, so the config is read from state
 * that other screens already loaded. A screen-view analytics event is sent once per fragment
 * creation, before any view exists, and pressing OK pops this screen off the navigation back
 * stack.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.context

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetCssProfile.R
import de.galsator.endiosone.oneWidgetCssProfile.config.ConfigContextSwitch
import de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel.CssProfileViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext

class AccountContextErrorFragment : Fragment() {

    private val profileViewModel: CssProfileViewModel by activityViewModel()
    /**
     * Resolved once, on first access. It is null when the view model has no tile widget config or
     * that config has no context switch.
     */
    private val contextSwitchConfig: ConfigContextSwitch? by lazy {
        profileViewModel.tileWidgetConfig?.contextSwitch
    }

    /**
     * Fetched from the Koin global container the first time the colour is read.
     */
    private val commonColors: Colors.Common by GlobalContext.get().inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return OneInfoView(inflater.context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent from onCreate rather than onViewCreated, so recreating the view alone does not log
        // a second screen view.
        profileViewModel.trackEvent("Aktualisieren fehlgeschlagen", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as? OneInfoView)?.apply {
            setup(
                OneInfoViewState(
                    headerState = OneHeaderViewState(getString(R.string.css_profile_something_went_wrong)),
                    contentState = OneInfoContentViewState(contextSwitchConfig?.errorText),
                    buttonText = getString(R.string.css_profile_button_ok)
                )
            )
            button.setOnClickListener {
                // Returns to whichever destination opened this screen.
                findNavController().popBackStack()
            }
            imageView.apply {
                setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.css_profile_error_drawable, null))
                imageTintList = ColorStateList.valueOf(commonColors.tertiary)
                visibility = View.VISIBLE
            }
        }
    }
}
