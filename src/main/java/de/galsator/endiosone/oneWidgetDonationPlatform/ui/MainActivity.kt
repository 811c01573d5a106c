/*
 * Runs the screen where a user checks whether a donation code can be had for a widget, generates
 * one, copies it and opens a web page. onCreate reloads the dependency modules, builds the layout,
 * observes two view models and starts the availability check at once, behind a blocking dialog.
 * Each result picks one of three screen states through changeState, which alone decides what is
 * visible or enabled. A generated code and its URL are kept in bufferedCode and bufferedUrlLink
 * for the copy and "use now" buttons. Settings come from tile data found by widgetId, and without
 * them onResume closes the screen.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.ui

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.ui.AppBarConfiguration
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.dialog.showDialog
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetDonationPlatform.R
import de.galsator.endiosone.oneWidgetDonationPlatform.config.DonationPlatformConfigValues
import de.galsator.endiosone.oneWidgetDonationPlatform.data.network.model.DonationCodeResponse
import de.galsator.endiosone.oneWidgetDonationPlatform.databinding.OneWidgetDonationPlatformActivityMainBinding
import de.galsator.endiosone.oneWidgetDonationPlatform.di.koinModules
import de.galsator.endiosone.oneWidgetDonationPlatform.ui.viewmodel.CheckDonationCodeViewModel
import de.galsator.endiosone.oneWidgetDonationPlatform.ui.viewmodel.GetDonationCodeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

/**
 * Also handles the toolbar's up arrow.
 */
internal class MainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {
    private lateinit var binding: OneWidgetDonationPlatformActivityMainBinding

    /**
     * Stays null until a code is generated, and a response without a URL leaves it null, so "use
     * now" falls back to the default link string.
     */
    private var bufferedUrlLink: String? = null

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"

        const val DONATION_PLATFORM_COPIED_TEXT = "DONATION_PLATFORM_COPIED_TEXT"

        @Suppress("UNUSED")
        fun callingIntent(context: Context, widgetId: Long): Intent {
            return Intent(context, MainActivity::class.java)
                .apply { putExtra(EXTRA_WIDGET_ID, widgetId) }
        }
    }

    /**
     * Becomes -1 when the intent has no widget id extra.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1) }

    private val tileDataContainer: TileDataContainer by inject()
    /**
     * Null when the container has no tile data for widgetId; onResume then finishes the activity.
     */
    private val config: DonationPlatformConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { DonationPlatformConfigValues(it) }
    }

    /**
     * Only created when config exists, so analytics are skipped for screens without tile data.
     */
    private val firebaseAnalyticsObserver:
            FirebaseAnalyticsObserver? by lazy {
        config?.let { FirebaseAnalyticsObserver(this, it) }
    }

    private val linkService: OneWidgetLinkService by inject()

    /**
     * Both view models get widgetId as their Koin parameter, so they work on the same widget as
     * this screen.
     */
    private val checkCodeViewModel: CheckDonationCodeViewModel
            by viewModel { parametersOf(widgetId) }
    private val getCodeViewModel: GetDonationCodeViewModel
            by viewModel { parametersOf(widgetId) }

    /**
     * Created lazily and dismissed in the getCode observer on every result, success or not.
     */
    private val loadingDialog: OneDialog by lazy {
        OneDialog(this).apply {
            setTitle(getString(R.string.please_wait))
            setMessage(getString(R.string.donation_code_is_generating))
            showProgressBar()
        }
    }

    private val checkCodeDialog: OneDialog by lazy {
        OneDialog(this).apply {
            setTitle(getString(R.string.please_wait))
            setMessage(getString(R.string.donation_code_is_checking))
            showProgressBar()
        }
    }

    /**
     * Empty until a generation succeeds; the copy button puts this value on the clipboard.
     */
    private var bufferedCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The modules are unloaded before they are loaded, so each creation registers the module
        // list from fresh rather than on top of an earlier load.
        koinModules(applicationContext as Application)
            .apply {
                unloadKoinModules(this)
                loadKoinModules(this)
            }

        // Paired with removeObserver in onDestroy.
        firebaseAnalyticsObserver?.let { lifecycle.addObserver(it) }
        binding = OneWidgetDonationPlatformActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()

        setupUI()

        // Every emission closes the check dialog first, so a failed check does not leave it open;
        // non-success states go to handleNonSuccessState.
        checkCodeViewModel.state().observe(this) { state ->
            checkCodeDialog.dismiss()
            when (state) {
                is StatefulViewModel.State.Success -> {
                    state.data.let {
                        // Only an available code moves to CodeIsAvailable, which is the one state
                        // where the generate button is enabled.
                        if (it.codeAvailable) {
                            changeState(ScreenState.CodeIsAvailable)
                        } else {
                            changeState(ScreenState.CodeIsNotAvailable)
                            // When the server sends no message, the text is set to an empty
                            // string.
                            binding.isNotAvailableLayout
                                .donationPlatformActivityMainNoCodeAvailable
                                .setText(it.message ?: "")
                        }
                    }
                }
                else -> handleNonSuccessState(state)
            }
        }
        getCodeViewModel.state().observe(this) { state ->
            loadingDialog.dismiss()
            when (state) {
                is StatefulViewModel.State.Success -> {
                    state.data.let {
                        val code = it.code
                        // A null or empty code counts as "not available", even when the response
                        // itself succeeded.
                        if (code.isNullOrEmpty()) {
                            changeState(ScreenState.CodeIsNotAvailable)
                            binding.isNotAvailableLayout
                                .donationPlatformActivityMainNoCodeAvailable
                                .setText(it.message ?: "")
                        } else {
                            changeState(ScreenState.CodeGenerated)
                            binding.generatedLayout.donationPlatformActivityMainCodeValue.setText(code)
                            // Kept here so the copy and "use now" buttons can reach the code
                            // later.
                            bufferedCode = code
                            bufferedUrlLink = it.url
                        }
                    }
                }
                else -> handleNonSuccessState(state)
            }
        }
        // Start checking the code availability
        checkCodeViewModel.checkCodeAvailability()
        // The check starts before the dialog is shown, and the screen begins in
        // CodeIsNotAvailable, so generating stays disabled until the check reports a code is
        // available.
        checkCodeDialog.showDialog()
        changeState(ScreenState.CodeIsNotAvailable)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the screen closes when no tile data exists for the widget
        // id.
        if (config == null) {
            finish()
        }
    }

    override fun onDestroy() {
        // The observer is removed before super.onDestroy, while the lifecycle still exists.
        firebaseAnalyticsObserver?.let { lifecycle.removeObserver(it) }
        super.onDestroy()
    }

    private fun setupUI() {
        // Falls back to an empty title when there is no config.
        setToolbar(
            config?.getTileData()?.title ?: ""
        )

        binding.donationPlatformActivityMainOpenWeb.setOnClickListener {
            val link = getString(R.string.donation_platform_link)
            // Always opens the fixed link; without config the source is given as widget id -1 and
            // an empty type.
            tryToOpenLink(
                contentUrl = link,
                widgetId = config?.provideWidgetId() ?: -1,
                widgetType = config?.provideWidgetType() ?: ""
            )
        }

        // Next screen
        binding.generatedLayout.donationPlatformActivityMainUseNow
            .setOnClickListener {
                // Uses the URL returned with the generated code, or the fixed link when none came
                // back.
                val url = bufferedUrlLink ?: getString(R.string.donation_platform_link)
                tryToOpenLink(
                    contentUrl = url,
                    widgetId = config?.provideWidgetId() ?: -1,
                    widgetType = config?.provideWidgetType() ?: ""
                )
            }

        binding.donationPlatformActivityMainGenerateCode.setOnClickListener {
            // The request starts first and the dialog then shows; the getCode observer closes it
            // when a result arrives.
            getCodeViewModel.getCode()
            loadingDialog.showDialog()
        }

        binding.generatedLayout.donationPlatformActivityMainCopy
            .setOnClickListener {
                val clipboard =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies whatever bufferedCode holds at click time, the last code that was
                // generated.
                val clip = ClipData.newPlainText(DONATION_PLATFORM_COPIED_TEXT, bufferedCode)

                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    this,
                    getString(R.string.code_was_copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    /**
     * Setup toolbar
     */
    private fun setToolbar(title: String) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            this.title = title
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the system back action.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Visibility is worked out from the state alone. For example, CodeIsNotAvailable shows the
     * "not available" layout and the generate button, but disabled; CodeIsAvailable enables it;
     * CodeGenerated hides generate, open-web and the "you decide" view and shows only the
     * generated layout.
     */
    private fun changeState(state: ScreenState) {
        binding.generatedLayout.donationPlatformActivityMainDonationCodeGenerated
            .isVisible = state == ScreenState.CodeGenerated

        binding.isAvailableLayout.donationPlatformActivityMainDonationCodeIsAvailable
            .isVisible = state == ScreenState.CodeIsAvailable

        binding.isNotAvailableLayout.donationPlatformActivityMainDonationCodeIsNotAvailable
            .isVisible = state == ScreenState.CodeIsNotAvailable

        binding.donationPlatformActivityMainYouDecide
            .isVisible = state != ScreenState.CodeGenerated

        binding.donationPlatformActivityMainGenerateCode.apply {
            isEnabled = state == ScreenState.CodeIsAvailable
            isVisible = state != ScreenState.CodeGenerated
        }

        binding.donationPlatformActivityMainOpenWeb.apply {
            // In the other states the open-web button stays both visible and usable.
            isEnabled = state != ScreenState.CodeGenerated
            isVisible = state != ScreenState.CodeGenerated
        }
    }

    /**
     * Navigates only when linkService answers supportsNavigateTo with OneResult.Success; any other
     * result shows a toast and nothing opens.
     */
    private fun tryToOpenLink(contentUrl: String, widgetId: Long, widgetType: String) {
        val validWebUrl = OneWidgetLinkService.Destination.WebUrl(contentUrl)
        if (linkService.supportsNavigateTo(validWebUrl) is OneResult.Success) {
            // The widget id and type go along as the navigation source, so the link service knows
            // which widget started the request.
            linkService.navigateTo(
                OneWidgetLinkService.NavigationParams(
                    source = OneWidgetLinkService.Source.Widget(
                        widgetId = widgetId,
                        widgetType = widgetType
                    ),
                    destination = validWebUrl
                )
            )
        } else {
            Toast.makeText(
                this,
                R.string.donation_platform_can_not_open_url,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
