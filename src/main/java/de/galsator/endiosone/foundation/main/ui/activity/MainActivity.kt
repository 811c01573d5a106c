/*
 * The launcher: the main screen of tiles. It starts MainViewModel's startup (registration and
 * config), shows one loading page until a config with pages is there, then one tab and one
 * MainPageFragment per config page, with the config's background media, tab icons and page
 * overlays. It opens what a push message or an e-mail confirmation link names, and hands result
 * code 9 on to the page in front.
 */
package de.galsator.endiosone.foundation.main.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import de.galsator.endionsone.foundation.onecoreapprating.service.AppRatingService
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.main.R
import de.galsator.endiosone.foundation.main.databinding.ActivityMainBinding
import de.galsator.endiosone.foundation.main.ui.activity.adapter.MainLoadingPagerAdapter
import de.galsator.endiosone.foundation.main.ui.activity.adapter.MainScreenPagerAdapter
import de.galsator.endiosone.foundation.main.ui.viewmodel.MainViewModel
import de.galsator.endiosone.foundation.model.appconfig.OneAppConfigModel
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.foundation.toast.lostInternetConnectionToast
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * screenAdapter doubles as the flag for "pages are shown": while it is null, config refreshes are
 * ignored, intents wait in pendingIntent and activity results are dropped.
 */
class MainActivity : AppCompatActivity() {

    private val logTag = "MainActivity"

    /**
     * The first access, which is setContentView in onCreate, inflates the layout; every later read
     * returns the same views.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * The view model outlives a recreation of the activity, so selectedPage still holds the page
     * the user had open.
     */
    private val viewModel: MainViewModel by viewModel()

    private val logger: OneLogger by inject()

    private val appConfigContainer: AppConfigContainer by inject()

    /** Null while the loading page is shown. */
    private var screenAdapter: MainScreenPagerAdapter? = null

    /** A push message's data or a link, kept until the config (and so the tiles) is loaded. */
    private var pendingIntent: Intent? = null

    /**
     * Filled through addPageChangeListener; only onPageSelected is passed on to these listeners.
     */
    private val pageChangeListeners = mutableListOf<ViewPager.OnPageChangeListener>()

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Kept in the view model so that showConfig selects the same page again after a config
            // refresh or a recreation.
            viewModel.selectedPage.value = position
            screenAdapter?.selectedPosition = position
            showOverlay(appConfigContainer.appConfig(), position)
            // The list is copied first, so a listener can add or remove itself while being called
            // without breaking the iteration.
            pageChangeListeners.toList().forEach { it.onPageSelected(position) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The background fills the window (centre-cropped): its picture and the picture's two wrappers, wrap_content
        // so that a list row's picture keeps its proportions, are as high as the background here.
        generateSequence<android.view.View>(binding.mainBackground.getImageView()) { it.parent as android.view.View }
            .takeWhile { it !== binding.mainBackground }.forEach { it.layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT }
        // The loading adapter shows one page until showConfig replaces it with
        // MainScreenPagerAdapter.
        binding.viewPager.adapter = MainLoadingPagerAdapter(supportFragmentManager)
        // Added once; it stays attached when the adapter is replaced later.
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        binding.oneOverlay.setOverlayStateListener { state ->
            // The pop-up goes once its button has collapsed it.
            if (state == BottomSheetBehavior.STATE_COLLAPSED) binding.oneOverlay.visibility = android.view.View.GONE
        }

        viewModel.state.observe(this) { render(it) }
        viewModel.networkStateLiveData.observe(this) { state ->
            if (state == NetworkState.NO_CONNECTION) lostInternetConnectionToast(this, null).show()
        }
        // Until the pages exist, only render creates them, so a config that arrives while the
        // loading page is shown is not drawn here.
        appConfigContainer.appConfig.observe(this) { config ->
            // Once the pages are shown, every new config (a refresh) redraws them.
            if (screenAdapter != null) showConfig(config)
        }
        // Any result other than Success, including Empty or an error, shows the error message.
        viewModel.confirmEmailLiveData.observe(this) { result ->
            val message = if (result is DomainResult.Success) {
                R.string.email_confirmed_successfully
            } else {
                R.string.email_confirmation_error
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
        // Collection stops when the activity drops below STARTED and resumes on the next start,
        // which delivers the latest icons again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each map entry names a tab index; an index with no tab gives a null tab and is
                // skipped.
                viewModel.drawablesState.collect { icons ->
                    icons.forEach { (index, drawable) -> binding.tabLayout.getTabAt(index)?.icon = drawable }
                }
            }
        }

        // Asked on every creation while the permission is still missing.
        requestNotificationPermission()
        // A screen built again from its saved state keeps the intent only if it was not handled yet.
        if (savedInstanceState?.getBoolean(INTENT_HANDLED) != true) pendingIntent = intent
        // Started only after pendingIntent is set, so handlePendingIntent finds it once
        // LoadConfigSuccess arrives.
        viewModel.start()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes getIntent return the newest intent.
        setIntent(intent)
        // A newer intent replaces an older one that was not handled yet.
        pendingIntent = intent
        if (screenAdapter != null) handlePendingIntent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Example: a push arrives and the screen is recreated before the config has loaded; the
        // intent is still pending, so false is stored and the new screen takes its intent again.
        outState.putBoolean(INTENT_HANDLED, pendingIntent == null)
    }

    fun addPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        pageChangeListeners += listener
    }

    fun removePageChangeListener(listener: ViewPager.OnPageChangeListener) {
        // Removes only the first equal entry, so a listener added twice is still called once.
        pageChangeListeners -= listener
    }

    private fun render(state: MainViewModel.State) {
        logger.d(logTag, "state $state")
        when (state) {
            MainViewModel.State.LoadConfigSuccess -> {
                // The pages are shown before the intent is handled, so the tiles an intent opens
                // already exist.
                showConfig(appConfigContainer.appConfig())
                handlePendingIntent()
                // The rating service is looked up anew on each successful load.
                get<AppRatingService>().tryStartRatingProcess(this)
            }

            is MainViewModel.State.LoadConfigError,
            is MainViewModel.State.NetworkError,
            MainViewModel.State.NoConnection -> {
                // The config loaded before (cached or bundled) stays on screen.
                showConfig(appConfigContainer.appConfig())
                // The snackbar stays until the user taps OK; the button starts the whole startup
                // again, and each new error shows another snackbar.
                Snackbar.make(binding.root, R.string.config_loading_error_try_again, Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok) { viewModel.start() }
                    .show()
            }

            else -> Unit
        }
    }

    private fun showConfig(config: OneAppConfigModel) {
        // With no pages the loading page stays and screenAdapter stays null; this check also keeps
        // the coerceIn below from getting the empty range 0..-1, which would throw.
        if (config.pages.isEmpty()) return
        // The adapter and the tab binding are created once; later configs only update them.
        val adapter = screenAdapter ?: MainScreenPagerAdapter(supportFragmentManager, logger).also {
            screenAdapter = it
            binding.viewPager.adapter = it
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
        adapter.pagesModel = config.pages.map { it.name }
        // Tabs are shown only for two or more pages.
        binding.tabLayout.visibility = if (config.pages.size > 1) android.view.View.VISIBLE else android.view.View.GONE
        binding.mainBackground.loadMedia(config.style.backgroundMedia.toMediaSource())
        // Example: pages A and B give {0 to A.iconUrl, 1 to B.iconUrl}; the icons come back
        // through drawablesState.
        viewModel.downloadDrawables(config.pages.withIndex().associate { (index, page) -> index to page.iconUrl })
        // Example: page 3 was selected and the new config has two pages, so lastIndex is 1 and
        // page 1 is shown.
        val page = (viewModel.selectedPage.value ?: 0).coerceIn(0, config.pages.lastIndex)
        binding.viewPager.currentItem = page
        adapter.selectedPosition = page
        showOverlay(config, page)
    }

    private fun showOverlay(config: OneAppConfigModel, page: Int) {
        // The overlay shown is the first one of the page that shouldShow accepts; a page index
        // outside the config gives no overlay.
        val overlay = config.pages.getOrNull(page)?.overlays?.firstOrNull { binding.oneOverlay.shouldShow(it) }
        binding.oneOverlay.visibility = if (overlay == null) android.view.View.GONE else android.view.View.VISIBLE
        if (overlay != null) {
            binding.oneOverlay.page = page
            binding.oneOverlay.pageName = config.pages[page].name
            binding.oneOverlay.setOverlay(overlay, this)
            // Expanded on every show; the collapse listener in onCreate hides it again.
            binding.oneOverlay.expand()
        }
    }

    /** Opens what a push message (its data as String extras) or a confirmation link names. */
    private fun handlePendingIntent() {
        val intent = pendingIntent ?: return
        // Cleared before anything is opened, so each intent is handled at most once.
        pendingIntent = null
        val link = intent.dataString
        // The path may appear anywhere in the link; a confirmation link is never also read as a
        // push.
        if (link != null && link.contains(EMAIL_CONFIRMATION_PATH)) {
            viewModel.confirmEmail(link)
            return
        }
        val extras = intent.extras ?: return
        // Only String extras are kept; values of other types are dropped.
        val data = extras.keySet().mapNotNull { key -> extras.getString(key)?.let { key to it } }.toMap()
        val url = data[PUSH_URL_KEY]
        when {
            // A non-blank URL wins over any widget keys; data that matches neither case opens
            // nothing.
            !url.isNullOrBlank() -> viewModel.handleNotificationUrl(url)
            data["target"] == PUSH_TARGET_WIDGET_KEY || data.containsKey("widgetId") || data.containsKey("widgetType") ->
                viewModel.openWidget(data)
        }
    }

    private fun requestNotificationPermission() {
        // The POST_NOTIFICATIONS permission needs a runtime grant only from Android 13 on.
        if (Build.VERSION.SDK_INT >= ANDROID_13_SDK_VERSION &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_REQUEST)
        }
    }

    @Deprecated("Widgets start their screens with startActivityForResult(intent, 9)")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // While the loading page is shown, screenAdapter is null and the result goes nowhere.
        screenAdapter?.mainPageFragment?.onActivityResult(requestCode, resultCode, data)
    }

    private companion object {
        /**
         * Matched with contains against the whole link string.
         */
        const val EMAIL_CONFIRMATION_PATH = "/v1/validate/mobile"
        const val NOTIFICATION_PERMISSION_REQUEST = 1
        /**
         * The Bundle key written in onSaveInstanceState and read in onCreate.
         */
        const val INTENT_HANDLED = "intentHandled"
    }
}
