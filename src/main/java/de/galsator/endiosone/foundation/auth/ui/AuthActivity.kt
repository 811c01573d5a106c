/*
 * Screen that hosts the login and registration navigation graph, configured from launch intent
 * extras. onCreate applies theming, inflates the binding, sets up the toolbar and the network
 * observer, then builds the graph. The graph's start destination depends on the register flag. Any
 * prefilled credentials are handed to the first fragment as graph arguments. A toast appears
 * whenever the shared network state reports no connection.
 */
package de.galsator.endiosone.foundation.auth.ui

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.auth.databinding.ActivityAuthBinding
import de.galsator.endiosone.foundation.context.showLostConnectionToast
import de.galsator.endiosone.foundation.network.state.NetworkState
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashMap

class AuthActivity : AppCompatActivity() {

    companion object {
        const val KEY_SHOW_REGISTER = "show_register"
        const val KEY_ERP_REQUIRED = "erp_required"
        const val KEY_PREFILLED_CREDENTIALS = "prefilled_credentials"
    }

    private lateinit var binding: ActivityAuthBinding

    private val viewModel by viewModel<AuthViewModel>()

    /**
     * Read lazily because the intent is only available once the activity exists; defaults to the
     * login screen when the extra is absent.
     */
    private val showRegister by lazy {
        intent.getBooleanExtra(KEY_SHOW_REGISTER, false)
    }

    /**
     * False unless the launching intent sets the extra.
     */
    val erpRequired by lazy {
        intent.getBooleanExtra(KEY_ERP_REQUIRED, false)
    }

    /**
     * Null when the extra is missing. API 33+ uses the typed overload and older versions the
     * deprecated untyped one. Both casts to HashMap<String, String> are unchecked, so entry types
     * are not verified here.
     */
    private val prefilledCredentials: HashMap<String, String>? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                KEY_PREFILLED_CREDENTIALS,
                HashMap::class.java
            ) as HashMap<String, String>?
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(KEY_PREFILLED_CREDENTIALS) as HashMap<String, String>?
        }
    }

    /**
     * Lazy so the lookup runs only after setContentView has added the host fragment to the layout.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment) as NavHostFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before inflating so the views pick up the theme.
        applyTheming()

        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupLiveDataListeners()

        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.navi_login)

        // Chosen on the inflated graph before setGraph, because the start destination takes effect
        // when the graph is installed.
        graph.setStartDestination(
            if (showRegister) R.id.registerFragment
            else R.id.loginFragment
        )

        // The bundle always carries the key, possibly with a null value, so the start fragment
        // sees the same argument either way.
        val args = Bundle().apply {
            putSerializable(KEY_PREFILLED_CREDENTIALS, prefilledCredentials)
        }

        navController.setGraph(graph, args)
    }


    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    /**
     * Sends the toolbar up arrow through the back dispatcher, so registered back callbacks and
     * navigation pops handle it like a system back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupLiveDataListeners() {
        // Bound to this activity's lifecycle; every state except NO_CONNECTION is ignored.
        viewModel.networkStateLiveData.observe(this) { networkState ->
            if (networkState == NetworkState.NO_CONNECTION)
                showLostConnectionToast()
        }
    }

}
