/*
 * Shows the news feed for one widget tile, whose id and type come from the launching intent.
 * onCreate loads the news Koin module, registers the analytics observer, sets up the toolbar and
 * three lifecycle-aware collectors, then asks the view model to load the combined RSS feed. The
 * state flow drives the progress bar, the error text and the adapter contents. The filter flow
 * drives the menu button and the bottom sheet, and collapsing the sheet with changed choices sends
 * the selected names back through filterNews. onResume closes the screen when the view model has
 * no tile config.
 */
package de.galsator.endiosone.oneWidgetNews.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.activity.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.context.showError
import de.galsator.endiosone.foundation.context.showLostConnectionToast
import de.galsator.endiosone.foundation.context.showNetworkError
import de.galsator.endiosone.foundation.context.showNoConnection
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.foundation.network.state.NetworkFlowState
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.pickers.filter.FilterGroup
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.oneWidgetNews.R
import de.galsator.endiosone.oneWidgetNews.databinding.ActivityNewsMainBinding
import de.galsator.endiosone.oneWidgetNews.di.newsKoinModule
import de.galsator.endiosone.oneWidgetNews.domain.model.ArticleCombined
import de.galsator.endiosone.oneWidgetNews.domain.model.GetNewsBody
import de.galsator.endiosone.oneWidgetNews.domain.model.WidgetIdObj
import de.galsator.endiosone.oneWidgetNews.ui.adapter.NewsFeedAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf

class NewsMainActivity : AppCompatActivity() {

    /**
     * Holds only Unit; reading it the first time runs koinModule once.
     */
    private val injectFeature by lazy { koinModule() }
    private lateinit var binding: ActivityNewsMainBinding
    private val widgetLinkService: OneWidgetLinkService by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * A missing "widgetId" extra becomes -1, which is handed to the view model as its Koin
     * parameter.
     */
    internal val viewModel: NewsDetailViewModel by viewModel { parametersOf(intent.getLongExtra("widgetId", -1L)) }
    internal val newsAdapter by lazy { setupNewsAdapter() }
    /**
     * A missing "tile_type" extra gives the adapter an empty widget name.
     */
    private val tileType by lazy { intent.getStringExtra("tile_type") ?: "" }
    /**
     * Stays null when there is no tile config, so the analytics calls below are skipped. Because
     * it is lazy, the same instance is added in onCreate and removed in onDestroy.
     */
    private val firebaseAnalyticsObserver by lazy {
        viewModel.tileWidgetConfig?.let {
            FirebaseAnalyticsObserver(this,
                it
            )
        }
    }

    private val networkStateFlow: NetworkStateFlow by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private fun koinModule() {
        loadKoinModules(newsKoinModule)
    }

    private var menuFilter: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.one_widget_news_menu, menu)
        menuFilter = menu?.findItem(R.id.filterButton)
        // A null or empty filter list hides the button. setupFilters updates it again later, but
        // only once this menu has set menuFilter.
        menuFilter?.isVisible = viewModel.stateFilters.value?.isNotEmpty() == true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.filterButton -> {
                binding.newsCategoriesBottomSheet.expand()
            }
        }
        // The superclass result is returned even when a case above handled the item.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewsMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This bare read forces the module load before firebaseAnalyticsObserver, which is the
        // first use of viewModel here.
        injectFeature
        firebaseAnalyticsObserver?.let { lifecycle.addObserver(it) }

        applyTheming()
        setupToolbar()
        setupLiveDataListeners()

        // The load runs on every onCreate, including recreation, and before onResume may finish
        // the screen.
        viewModel.loadCombinedRSS(GetNewsBody(getNewsPostRequest = WidgetIdObj(viewModel.widgetId)))
    }

    override fun onResume() {
        super.onResume()

        // No config? Don't show.
        if (viewModel.tileWidgetConfig == null) {
            // onCreate has already run by now, so the load has already been requested.
            finish()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.newsToolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(true)
            it.title = viewModel.tileWidgetConfig?.tileData?.title.orEmpty()
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    private fun setupLiveDataListeners() {
        // Empty shows the error text. Success hides it and fills the adapter only while a tile
        // config exists. The first such fill creates newsAdapter and attaches it to the recycler
        // view.
        collectFlowLifeCycleAware(viewModel.state) { state: StatefulViewModel.VmState<List<ArticleCombined>> ->
            handleNewsState(state, {
                showNewsError(true)
            }, {
                showNewsError(false)
                if (viewModel.tileWidgetConfig != null) {
                    newsAdapter.replaceData(it)
                }
            })
        }
        collectFlowLifeCycleAware(viewModel.stateFilters) {
            setupFilters(it)
        }
        collectFlowLifeCycleAware(networkStateFlow.networkState) {
            if (it == NetworkFlowState.NO_CONNECTION) {
                showLostConnectionToast()
            }
        }
    }

    private fun setupFilters(data: List<FilterGroup>) {
        menuFilter?.isVisible = data.isNotEmpty()
        binding.newsCategoriesBottomSheet.apply {
            setTitle(getString(R.string.news_overview_title_categories))
            setGroups(data)
            // Only the first group's selected filter names are sent, and only when the sheet
            // reports a change. No groups sends an empty list.
            setCollapsedListener { results, isChanged, _ ->
                if (isChanged) {
                    viewModel.filterNews(results.firstOrNull()?.filters?.filter { it.selected }?.map { it.name }
                            ?: listOf())
                }
            }
        }
    }

    /**
     * The error text and the list are always opposite: one is shown and the other hidden.
     */
    internal fun showNewsError(shouldShow: Boolean) {
        binding.errorMessageTextView.isGone = !shouldShow
        binding.recyclerView.isGone = shouldShow
    }

    private fun setupNewsAdapter(): NewsFeedAdapter {
        val newsAdapter = NewsFeedAdapter(
            tileType = tileType,
            widgetLinkService = widgetLinkService
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@NewsMainActivity)
            addItemDecoration(TileItemDecoration())
            adapter = newsAdapter
        }
        return newsAdapter
    }

    override fun onDestroy() {
        // The observer is removed before super.onDestroy finishes the lifecycle.
        firebaseAnalyticsObserver?.let { lifecycle.removeObserver(it) }
        super.onDestroy()
    }

    private fun <T> handleNewsState(
        state: StatefulViewModel.VmState<T>,
        emptyState: () -> Unit,
        successState: (T) -> Unit
    ) {
        // Every state other than Loading hides the progress bar, including the states that do
        // nothing in the when below.
        binding.progressBar.isVisible = state is StatefulViewModel.VmState.Loading
        when (state) {
            is StatefulViewModel.VmState.Success -> successState(state.data)
            is StatefulViewModel.VmState.Error -> showError()
            is StatefulViewModel.VmState.Empty -> emptyState()
            is StatefulViewModel.VmState.NetworkError -> showNetworkError()
            is StatefulViewModel.VmState.NoConnectionError -> showNoConnection()
            else -> {}
        }
    }
}
