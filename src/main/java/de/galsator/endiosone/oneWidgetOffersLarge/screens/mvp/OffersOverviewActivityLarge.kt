/*
 * Hosts the large offers widget's navigation graph and, once its view exists, acts on flags
 * carried by the calling intent. callingIntent writes the widget id and three flags.
 * checkBundleData reads them back in a fixed order, so only the first true one of open_login,
 * check_customer_card and open_dependent_user is handled. The login flag starts the pre-login
 * activity for the same widget. The card flag loads user data in a coroutine and opens the user
 * screen for card owners. The dependent flag only shows a message.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.mvp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import de.galsator.endiosone.foundation.user.domain.usecase.getuserdata.GetUserDataUseCase
import de.galsator.endiosone.foundation.views.OneToolbar
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.oneWidgetOffers.screens.activities.OffersBaseOverviewActivity
import de.galsator.endiosone.oneWidgetOffers.utils.getUser
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersOverviewActivityLargeBinding
import de.galsator.endiosone.oneWidgetOffersLarge.di.koinModulesLarge
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.login.OffersPreLoginActivityLarge
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

internal class OffersOverviewActivityLarge : OffersBaseOverviewActivity() {

    /**
     * Unloading and then loading again registers the large-widget modules anew every time an
     * activity object is constructed, even when an earlier instance already loaded them.
     */
    init {
        unloadKoinModules(koinModulesLarge)
        loadKoinModules(koinModulesLarge)
    }

    private lateinit var binding: OneWidgetOffersOverviewActivityLargeBinding

    /**
     * Fetched from the activity's Koin scope on first use, which happens inside the card-check
     * coroutine, after the init block has loaded the modules.
     */
    private val userDataUseCase: GetUserDataUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OneWidgetOffersOverviewActivityLargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
        // Must run after setContentView, because the NavController lookup needs the nav host view
        // to be in place.
        if (savedInstanceState == null) {
            checkBundleData()
        }
    }

    override val toolbar: OneToolbar get() = binding.toolbar

    override val navHostid: Int get() = R.id.nav_host_fragment_large

    override val navGraph: Int get() = R.navigation.one_widget_offers_nav_graph_large

    private fun checkBundleData() {
        // Captured now but used later inside the coroutine, once the user data has arrived.
        val navController: NavController = Navigation.findNavController(this, navHostid)

        with(intent) {
            when {
                // The when takes the first true flag. For example, an intent with both open_login
                // and check_customer_card set to true only opens the login activity.
                getBooleanExtra("open_login", false) -> {
                    val loginIntent = OffersPreLoginActivityLarge
                        .callingIntent(getContext(), intent.getLongExtra("widgetId", -1))
                    startActivity(loginIntent)
                }

                getBooleanExtra("check_customer_card", false) -> {
                    lifecycleScope.launch {
                        val user = userDataUseCase().getUser()

                        // A null user, null additional fields or null flag ends this branch
                        // silently. Only an explicit false shows the no-card message.
                        val navigateTo = user?.additionalFields?.customerIsCardOwner
                        navigateTo?.let { isCardOwner ->
                            if (isCardOwner) {
                                navController.navigate(R.id.oneWidgetOffersUserScreenFragmentLarge)
                            } else {
                                Toast.makeText(
                                    getContext(),
                                    getString(R.string.one_widget_offers_no_card_redirection_message),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                    }
                }
                getBooleanExtra("open_dependent_user", false) -> {
                    Toast.makeText(
                        getContext(),
                        getString(R.string.one_widget_offers_dependent_redirection_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    companion object {
        /**
         * The flags are stored as nullable Boolean extras. A null flag is read back as false by
         * getBooleanExtra, the same as the default.
         */
        fun callingIntent(
            context: Context,
            widgetId: Long,
            openLogin: Boolean? = false,
            openDependent: Boolean? = false,
            checkCard: Boolean? = false
        ): Intent = Intent(context, OffersOverviewActivityLarge::class.java).apply {
            putExtra("widgetId", widgetId)
            putExtra("open_dependent_user", openDependent)
            putExtra("check_customer_card", checkCard)
            putExtra("open_login", openLogin)
        }
    }
}
