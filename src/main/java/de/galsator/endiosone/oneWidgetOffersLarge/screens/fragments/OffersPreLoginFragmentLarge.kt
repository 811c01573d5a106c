/*
 * Shows the pre-login prompt of the large offers widget. It looks up the widget's saved
 * configuration from the "widgetId" extra of the host activity's intent, then fills the title,
 * headline and description from its login settings. One button hands off to the user service's
 * login-or-register flow and closes the activity. The other button navigates to the code-login
 * fragment. Whenever the screen resumes while a session exists, the activity closes itself.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.config.OffersConfigValuesLarge
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersPreLoginFragmentLargeBinding
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionHandler
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionStatus
import org.koin.core.context.GlobalContext

internal class OffersPreLoginFragmentLarge : Fragment(R.layout.one_widget_offers_pre_login_fragment_large) {

    private val binding by viewBinding(OneWidgetOffersPreLoginFragmentLargeBinding::bind)

    private val tileDataContainer: TileDataContainer by GlobalContext.get().inject()

    /**
     * Resolved on first access, so the fragment must already be attached to its activity. A
     * missing extra yields -1. If that id, or any other, has no stored tile data, this throws
     * IllegalStateException.
     */
    private val tileConfigValues: OffersConfigValuesLarge by lazy {
        val activity = activity
        val intent = activity?.intent
        val tileId = intent?.getLongExtra("widgetId", -1)
        tileId?.let { tileDataContainer.findTileData(it) }?.let { OffersConfigValuesLarge(it) }
            ?: throw IllegalStateException("OffersConfigValues are not saved.")
    }


    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a login completed in another flow closes this activity
        // instead of showing the prompt again.
        if (UserSessionHandler.getUserSessionStatus() != UserSessionStatus.NOT_LOGGED_IN) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    private fun setUpViews() {
        with(activity) { this?.title = tileConfigValues.loginConfigValues.loginTitle }

        binding.loginHeadline.text = tileConfigValues.loginConfigValues.loginHeadline
        binding.loginDescription.apply {
            text = tileConfigValues.loginConfigValues.loginDescription
            setTextColorForAppBackground()
        }

        val userService = UserComponent.userService

        with(binding.loginButton) {
            text = resources.getString(R.string.one_widget_offers_title_login)
            setButtonStyle(1)
            setOnClickListener {
                // Finishing right after starting the login flow keeps this pre-login screen from
                // being returned to once login is done.
                activity?.let {
                    userService.showLoginOrRegister(it)
                    it.finish()
                }
            }
        }
        with(binding.loginButtonWithCode) {
            text = resources.getString(R.string.one_widget_offers_title_login_with_code)
            setButtonStyle(2)
            // Unlike the login button, this path stays inside the same activity and moves through
            // the navigation graph.
            setOnClickListener { view ->
                Navigation
                    .findNavController(view).navigate(
                        R.id.action_oneWidgetOffersPreLoginFragment_to_oneWidgetOffersCodeLoginFragment
                    )
            }
        }
    }
}
