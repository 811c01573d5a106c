/*
 * Shows one page of the main screen's tile grid in a RecyclerView, with the page index taken from
 * the fragment arguments. Tiles for the page come from the shared TileInfoHolderContainer and are
 * pushed into a WidgetAdapter, while MainViewModel, shared with the activity, drives
 * pull-to-refresh and reports which page is selected. The fragment registers with MainActivity for
 * page changes so only the selected page's widget views are marked attached. It undoes that
 * registration, the attach state and pending adapter work when its view is destroyed, and each
 * resume sends an analytics meta event naming the page.
 */
package de.galsator.endiosone.foundation.main.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.main.BuildConfig
import de.galsator.endiosone.foundation.main.R
import de.galsator.endiosone.foundation.main.databinding.FragmentMainPagerBinding
import de.galsator.endiosone.foundation.main.ui.activity.MainActivity
import de.galsator.endiosone.foundation.main.ui.adapter.WidgetAdapter
import de.galsator.endiosone.foundation.main.ui.viewmodel.MainViewModel
import de.galsator.endiosone.foundation.storage.TileInfoHolder
import de.galsator.endiosone.foundation.storage.TileInfoHolderContainer
import de.galsator.endiosone.foundation.theme.ThemeContainer
import de.galsator.endiosone.foundation.video.util.OneVideoUtility
import de.galsator.endiosone.foundation.views.tile.configureRecyclerView
import de.galsator.endiosone.foundation.views.tile.createLayoutManager
import de.galsator.endiosone.foundation.views.tile.updateAttachStateForViews
import de.galsator.endiosone.foundation.views.tile.layoutmanager.DebugLayoutManager
import de.galsator.endiosone.foundation.views.tile.layoutmanager.RecyclerViewExtension
import de.galsator.endiosone.foundation.views.tile.layoutmanager.WidgetLayoutManagerNew
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MainPageFragment : Fragment() {

    /**
     * Created in onViewCreated through setAdapter and null before then, so every use goes through
     * a safe call.
     */
    private var mAdapter: WidgetAdapter? = null
    private var layoutManager: WidgetLayoutManagerNew? = null
    /**
     * Wraps the RecyclerView with its layout manager; it stays null when no context was available
     * to build a layout manager, and then attach-state updates are skipped.
     */
    private var recyclerViewExtension: RecyclerViewExtension? = null

    private val binding by viewBinding(FragmentMainPagerBinding::bind)

    private val logTag = this::class.java.simpleName

    private val logger by inject<OneLogger>()

    private val tileInfoHolderContainer by inject<TileInfoHolderContainer>()

    private val oneVideoUtil by inject<OneVideoUtility>()

    private val themeContainer by inject<ThemeContainer>()

    private val appConfigContainer by inject<AppConfigContainer>()
    private val viewModel: MainViewModel by activityViewModel()

    private val analyticsService: OneAnalyticsService by inject()
    /**
     * Built once per fragment instance with fixed widget and context names; only the context
     * details change, in onResume.
     */
    private val trackBundle = TrackBundle().apply {
        contextName = ANALYTICS_CONTEXT_NAME
        widgetName = ANALYTICS_WIDGET_NAME
    }

    // Read on access: the arguments are not yet set while the fragment is constructed
    private val pageName: String
        get() = arguments?.getString("page_name") ?: ""

    /**
     * Read from ARGS_PAGE in onCreateView, defaulting to 0 without arguments; it selects this
     * page's tiles and is compared with pager positions to decide attachment.
     */
    internal var pageNr = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        pageNr = arguments?.getInt("ARGS_PAGE") ?: 0
        // The LiveData observers here are bound to viewLifecycleOwner, so they stop with the view
        // and only deliver once the view lifecycle is started, after onViewCreated has set up
        // binding and the adapter.
        subscribeToVMState()
        return inflater.inflate(R.layout.fragment_main_pager, container, false)
    }

    override fun onDestroyView() {
        // Views are marked detached before the listener is removed and adapter work is cancelled,
        // so a later page change cannot reach a destroyed view.
        recyclerViewExtension?.let {
            it.updateAttachStateForViews(false, false)
        }
        (activity as? MainActivity)?.removePageChangeListener(pageChangeListener)
        mAdapter?.cancelAllWork()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.addPageChangeListener(pageChangeListener)
        binding.apply {
            // The layout manager is only built when a context exists; the same instance is stored
            // in the field, wrapped by the extension and set on the RecyclerView.
            layoutManager = context?.let { it.createLayoutManager() }?.also { lm ->
                recyclerViewExtension = RecyclerViewExtension(recyclerView, lm)
                lm.configureRecyclerView(
                    recyclerView = recyclerView,
                    recyclerViewExtension = recyclerViewExtension,
                    displayUnknownWidgets = BuildConfig.DISPLAY_UNKNOWN_WIDGETS,
                )
                recyclerView.layoutManager = lm
            }

            setAdapter()

            // Pending adapter work is cancelled before the view model reloads; the spinner is
            // turned off again by the observers in subscribeToVMState.
            swipeRefresh.setOnRefreshListener {
                mAdapter?.cancelAllWork()
                viewModel.refresh()
            }
            swipeRefresh.setColorSchemeColors(themeContainer.commonColors().secondary)

            // With selectedPage at 2, page 2 attaches and every other page detaches; a null value
            // attaches no page.
            val viewModelValue = viewModel.selectedPage.value
            val shouldAttach = pageNr == viewModelValue
            recyclerViewExtension?.let { it.updateAttachStateForViews(shouldAttach, true) }
            oneVideoUtil.registerPlayback(this@MainPageFragment, recyclerView)
        }
    }

    override fun onResume() {
        super.onResume()
        trackBundle.contextDetails = pageName
        analyticsService.trackEvent(
            mapOf(EventType.META to trackBundle),
        )
    }

    private fun subscribeToVMState() {

        // Any appConfig emission collected while the fragment is at least resumed ends the refresh
        // spinner.
        collectFlowLifeCycleAware(
            flow = appConfigContainer.appConfig.asFlow(),
            lifecycleCollectionStateAtLeast = Lifecycle.State.RESUMED,
        ) {
            binding.swipeRefresh.isRefreshing = false
        }

        // A page index past the end of the holders list yields null and leaves the adapter
        // untouched.
        tileInfoHolderContainer.holders.observe(viewLifecycleOwner) {
            it.getOrNull(pageNr)?.values?.toList()?.let { list ->
                setupAdapter(list)
            }
        }

        viewModel.state.observe(viewLifecycleOwner) {
            // Only Loading leaves the spinner as it is; every other state stops it.
            if (it is MainViewModel.State.Loading) {
                logger.d(logTag, "Loading")
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        // Every registered page fragment receives each selection: choosing position 1 attaches
        // page 1's views and detaches those of all other pages.
        override fun onPageSelected(position: Int) {
            val shouldAttach = pageNr == position
            logger.d(
                logTag,
                "onPageSelected called: page = $position pgN = $pageNr, attached = $shouldAttach",
            )
            recyclerViewExtension?.let { it.updateAttachStateForViews(shouldAttach, true) }
        }

        override fun onPageScrollStateChanged(state: Int) = Unit

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    }

    /**
     * A lambda property invoked from onViewCreated; it needs viewLifecycleOwner and a context, so
     * it must not run before the view exists. Stable ids let RecyclerView treat item ids as
     * identity across updates.
     */
    private val setAdapter = {
        mAdapter = WidgetAdapter(
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            context = requireContext(),
        ).apply {
            setHasStableIds(true)
        }
        binding.recyclerView.adapter = mAdapter
    }

    private fun setupAdapter(tilesForPage: List<TileInfoHolder>) {
        // The last tile's row is handed to the layout manager; an empty list skips this and is
        // still passed to update.
        tilesForPage.lastOrNull()?.let { holder ->
            (layoutManager as DebugLayoutManager).setLastRow(holder.tileData.position.row)
        }
        mAdapter?.update(pageNr, tilesForPage)

        // Reattach the widget views once the new tiles have been laid out
        with(binding.recyclerView) {
            // Waits DEFAULT_DELAY so the new items can be laid out first; this pass attaches only
            // when this page is the selected one.
            this.postDelayed({
                recyclerViewExtension?.let { it.updateAttachStateForViews(pageNr == viewModel.selectedPage.value, true) }
            }, DEFAULT_DELAY)
        }
    }

    /**
     * Only RESULT_OK with request code 9 is handled; a missing extra or -1 means no widget
     * changed, so nothing is refreshed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.d(logTag, "onActivityResult, $resultCode, $requestCode, ${data?.getLongExtra("widgetIdChanged", -1)}")
        // Refresh the tile of the widget that reported a change
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            val widgetIdChanged = data?.getLongExtra("widgetIdChanged", -1L) ?: -1L
            if (widgetIdChanged == -1L) return
            val tileIndex = mAdapter?.tiles?.indexOfFirst { tile -> tile.widgetId == widgetIdChanged }?.takeIf { it >= 0 } ?: return
            // Passes true as payload, so the adapter's payload-aware bind receives it for that
            // single tile.
            mAdapter?.notifyItemChanged(tileIndex, true)
        }
    }

    companion object {
        /**
         * Milliseconds to wait before reattaching views after the tiles are updated.
         */
        private const val DEFAULT_DELAY = 100L

        private const val ANALYTICS_WIDGET_NAME = "Homescreen"
        private const val ANALYTICS_CONTEXT_NAME = "Seite"
    }
}
