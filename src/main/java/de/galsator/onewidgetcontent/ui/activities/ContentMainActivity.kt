/*
 * Hosts a widget's content screens. It reads a widget id and an optional content id from the
 * launching intent, builds a Koin view model keyed on the widget id, and reacts to its LiveData
 * streams. With a content id, that item loads first and opens in a separate detail activity, then
 * categories load; without one, categories load at once and are added as a fragment. Loading,
 * error and connection states appear as a progress bar and toasts, and back or up navigation pops
 * the fragment back stack before closing.
 */
package de.galsator.onewidgetcontent.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.ui.AppBarConfiguration
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.context.showEmptyDataToast
import de.galsator.endiosone.foundation.context.showLostConnectionToast
import de.galsator.endiosone.foundation.context.showNetworkError
import de.galsator.endiosone.foundation.context.showNoConnection
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.onewidgetcontent.R
import de.galsator.onewidgetcontent.databinding.OneWidgetContentActivityBinding
import de.galsator.onewidgetcontent.di.koinModules
import de.galsator.onewidgetcontent.models.OneWidgetContentViewModel
import de.galsator.onewidgetcontent.models.extensions.toFragment
import de.galsator.onewidgetcontent.ui.fragments.ContentState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class ContentMainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    private lateinit var binding: OneWidgetContentActivityBinding

    /**
     * A missing extra yields -1, which is passed on to the view model unchanged.
     */
    private val widgetId: Long by lazy {
        intent.getLongExtra("widgetId", -1L)
    }

    /**
     * Created lazily on first access, so widgetId is read at that moment and the Koin modules must
     * already be loaded.
     */
    private val viewModel: OneWidgetContentViewModel by viewModel(null) {
        parametersOf(widgetId)
    }

    /**
     * The -1 default becomes null, so a launch without a content item takes the categories path in
     * observeViewModel.
     */
    private val contentId: Long? by lazy {
        val item = intent.getLongExtra("contentItem", -1L)

        if (item == -1L) {
            null
        } else {
            item
        }
    }

    /**
     * Every read starts a new transaction, so each use must commit its own, and two reads never
     * share one transaction.
     */
    private val transaction: FragmentTransaction
        get() = supportFragmentManager.beginTransaction()

    private var isRestored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unloading first means a repeat creation reloads the same modules instead of loading them
        // on top of the earlier set.
        unloadKoinModules(koinModules)
        loadKoinModules(koinModules)

        // This is the first viewModel access, so it has to come after the modules are loaded.
        viewModel.trackEvent(eventType = EventType.WIDGET_OPENED)

        binding = OneWidgetContentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyTheming()

        setToolbar()

        isRestored = savedInstanceState != null
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so the screen closes whenever the view model has no tile
        // configuration.
        if (viewModel.tileWidgetConfig == null) {
            finish()
        }
    }

    //region setup views
    private fun observeViewModel() {
        this.viewModel.loadingLiveData.observe(this) { isLoading ->
            with(binding) {
                oneWidgetContentActivityProgressBar.isVisible = isLoading
            }
        }
        viewModel.categoriesData.observe(this) { categoryState ->

            if (categoryState is ContentState.Success) {
                viewModel.trackEvent("Übersicht: Kategorien", eventType = EventType.SCREEN_VIEW)

                // A null from toFragment adds nothing. A success adds a fragment with add only
                // while the container is empty, and it is not put on the back stack.
                if (supportFragmentManager.findFragmentById(R.id.one_widget_content_activity_fragment_layout) == null) {
                    categoryState.entity.toFragment(widgetId)?.let { transaction.addFragment(it) }
                }
            } else {
                handleError(categoryState)
            }
        }

        val restoredContent = if (isRestored) viewModel.contentData.value else null
        viewModel.contentData.observe(this) { contentState ->
            if (restoredContent != null && contentState === restoredContent) return@observe

            if (contentState is ContentState.Success) {

                contentState.entity?.let {
                    viewModel.trackEvent("Detailsansicht", it.name, EventType.SCREEN_VIEW)

                    // The detail model is stored in the service's field before the detail activity
                    // is started.
                    OneDetailService.detailModel = it.detailModel

                    ContextCompat.startActivity(
                        this,
                        ContentDetailActivity.intent(this, viewModel.widgetId),
                        null
                    )
                }
            } else {
                handleError(contentState)
            }

            // Runs after every new content result, success or error, so the category overview is
            // always loaded behind the detail screen.
            viewModel.loadCategoriesData()
        }

        // Loading starts only after the observers above are attached, so the first results are
        // received.
        contentId?.let {
            if (!isRestored) viewModel.loadContentItem(it)
        } ?: viewModel.loadCategoriesData()

        viewModel.networkState.observe(this, { connectionState ->
            if (connectionState == NetworkState.NO_CONNECTION) {
                showLostConnectionToast()
            }
        })
    }

    private fun setToolbar() {
        setSupportActionBar(binding.oneWidgetContentActivityToolbar)
        supportActionBar?.run {
            title = viewModel.tileWidgetConfig?.title
            setDisplayHomeAsUpEnabled(true)
        }
    }

    //endregion

    //region setup content
    fun replaceFragment(fragment: Fragment, removeFromBackstack: Boolean = false) {
        // By default the replacement joins the back stack. Passing true for removeFromBackstack
        // leaves it off, so back skips it.
        transaction.replace(R.id.one_widget_content_activity_fragment_layout, fragment).also {
            if (!removeFromBackstack) {
                it.addToBackStack(null)
            }
        }.commit()
    }
    //endregion

    private fun handleError(errorState: ContentState<*>) {
        // Only the three listed error states show a toast, and any other state is ignored here.
        when (errorState) {
            is ContentState.Empty -> showEmptyDataToast()
            is ContentState.NetworkError -> showNetworkError()
            is ContentState.NoConnectionError -> showNoConnection()
            else -> {}
        }
    }

    //region back navigation
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateBack()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        navigateBack()
    }

    private fun navigateBack() {
        // Only replaceFragment adds back stack entries; the top categories sit outside the back
        // stack, so popping the last entry shows them again. With none, the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    //endregion

    companion object {
        fun newInstance(
            context: Context,
            widgetId: Long,
            contentId: Long? = null,
        ): Intent {
            return Intent(context, ContentMainActivity::class.java).apply {
                putExtra("widgetId", widgetId)
                // A null contentId leaves the extra out, which the activity reads back as -1 and
                // then as null.
                contentId?.let { putExtra("contentItem", it) }
            }
        }
    }
}

/**
 * Commits immediately without adding to the back stack, so this fragment never counts toward
 * navigateBack.
 */
private fun FragmentTransaction.addFragment(fragment: Fragment) =
    add(R.id.one_widget_content_activity_fragment_layout, fragment).commit()
