/*
 * Hosts the invoices widget screen for one widget id, given as an extra that callingIntent sets.
 * onCreate reloads the widget's Koin modules, builds the toolbar and then starts the auth flow;
 * any result other than RESULT_OK closes the activity. The view model's state decides which
 * navigation graph the host fragment loads. A network error hands invalidTokenAction to
 * handleNetworkError, which can open the ERP login. The isLoginRequested flag links that login to
 * the next onResume, which either reloads the data or shows a toast.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.endiosone.oneWidgetInvoices.R
import de.galsator.endiosone.oneWidgetInvoices.databinding.ActivityInvoicesMainBinding
import de.galsator.endiosone.oneWidgetInvoices.di.koinModules
import de.galsator.endiosone.oneWidgetInvoices.ui.ToolbarTitleChangeListener
import de.galsator.endiosone.oneWidgetInvoices.ui.extensions.handleNetworkError
import de.galsator.endiosone.oneWidgetInvoices.ui.extensions.showToast
import de.galsator.endiosone.oneWidgetInvoices.ui.viewmodel.MainViewModel
import de.galsator.one.erpconnector.R as erpConnectorR
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class MainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener,
    ToolbarTitleChangeListener {

    private lateinit var binding: ActivityInvoicesMainBinding

    /**
     * Read lazily because the intent is only available once the activity is attached. It is -1
     * when the extra is missing.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }

    private val colors: Colors.Common by inject()

    private val viewModel: MainViewModel by viewModel()

    /**
     * Built only when the view model has a tile config, which is cast to
     * FirebaseAnalyticsDataProvider. Being lazy, the same instance is added in onCreate and
     * removed in onDestroy.
     */
    private val firebaseAnalyticsObserver: FirebaseAnalyticsObserver? by lazy {
        viewModel.tileWidgetConfig?.let {
            FirebaseAnalyticsObserver(
                this,
                it as FirebaseAnalyticsDataProvider
            )
        }
    }

    private val actionController: UserActionController by inject()

    /**
     * Set when the ERP login is shown and consumed by the next onResume, so a normal resume never
     * triggers a reload.
     */
    private var isLoginRequested = false

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val authResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != RESULT_OK) finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reload the Koin modules bound to this widget id
        koinModules(applicationContext as Application, widgetId).run {
            // Unloading first lets loadKoinModules start fresh even if a previous launch loaded
            // these modules. This must run before colors, viewModel or actionController are first
            // read, since those are resolved lazily from Koin.
            unloadKoinModules(this)
            loadKoinModules(this)
        }
        binding = ActivityInvoicesMainBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // The first access to this property also creates the view model.
        firebaseAnalyticsObserver?.let(lifecycle::addObserver)
        applyTheming()
        setToolbar()
        subscribeToViewModel()
        // Runs on every onCreate, including recreation after a configuration change.
        authResultLauncher.launch(actionController.getAuthIntent(this, erpRequired = true))
    }

    private fun subscribeToViewModel() {
        // The progress bar is hidden for every state, including errors.
        viewModel.state().observe(this) { state ->
            binding.activityInvoicesMainProgressBar.gone()
            // A Success with empty data falls back to the no-contract graph, as do all states
            // other than NetworkError.
            when (state) {
                is StatefulViewModel.State.Success -> setNavController(state.data.isNotEmpty())
                is StatefulViewModel.State.NetworkError -> handleNetworkError(
                    code = state.code
                ) {
                    invalidTokenAction()
                }

                else -> setNavController(hasContract = false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared whatever the login outcome, so each login attempt is checked exactly
        // once.
        if (isLoginRequested) {
            if (UserComponent.userService.isLoggedInWithErp()) {
                viewModel.loadData()
            } else {
                showToast(erpConnectorR.string.erp_connector_error_message_http_401)
            }
            isLoginRequested = false
        }
    }

    private fun invalidTokenAction() {
        isLoginRequested = true
        UserComponent.userService.showErpLogin(this)
    }

    override fun onDestroy() {
        firebaseAnalyticsObserver?.let(lifecycle::removeObserver)
        super.onDestroy()
    }

    /**
     * Tints the overflow icon, installs the toolbar as the action bar and takes the title from the
     * tile config, or "" when there is none.
     */
    private fun setToolbar() = binding.activityInvoicesMainToolbar
        .also {
            it.overflowIcon?.colorFilter = colors.secondary.toColorFilter()
            setSupportActionBar(it)
        }
        .let { supportActionBar }?.also {
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.title = viewModel.tileWidgetConfig?.tileData?.title.orEmpty()
        }

    /**
     * Calling setGraph replaces any graph set by an earlier state update.
     */
    private fun setNavController(hasContract: Boolean) {
        findNavController(R.id.nav_host_fragment).apply {
            setGraph(
                if (hasContract) R.navigation.nav_graph_invoices_main
                else R.navigation.nav_graph_invoices_no_contract
            )
        }
        // The fallback listener is invoked when Up cannot navigate further, which routes to
        // onNavigateUp and closes the activity.
        binding.activityInvoicesMainToolbar.setupWithNavController(
            findNavController(R.id.nav_host_fragment),
            AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener(this)
                .build()
        )
    }

    /**
     * Finishes the activity first, then returns the default result.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    override fun onToolbarTitleChanged(title: String) {
        setTitle(title)
    }

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"

        /**
         * The widget id put here is read back by widgetId through EXTRA_WIDGET_ID.
         */
        fun callingIntent(context: Context, widgetId: Long) = Intent(
            context,
            MainActivity::class.java
        ).putExtra(EXTRA_WIDGET_ID, widgetId)
    }
}
