/*
 * Shows the content categories of one widget, loaded through CategoryListViewModel, and moves
 * deeper into the category tree when the user taps a category. newInstance puts the widget id, a
 * title and an optional parent category id into the arguments, and the view model parameters read
 * them back. onViewCreated sets the toolbar title, sets up the RecyclerView and subscribes to
 * state and progress events. A Success state either fills the adapter or, when exactly one
 * category arrives, replaces this screen at once. Every navigation call goes through
 * ContentMainActivity.replaceFragment and does nothing when the fragment has any other host.
 */
package de.galsator.onewidgetcontent.ui.fragments.categories

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.onewidgetcontent.R
import de.galsator.onewidgetcontent.databinding.OneWidgetContentListFragmentBinding
import de.galsator.onewidgetcontent.models.categories.OneWidgetContentSelectItem
import de.galsator.onewidgetcontent.ui.activities.ContentMainActivity
import de.galsator.onewidgetcontent.ui.adapters.OneWidgetContentCategoryAdapter
import de.galsator.onewidgetcontent.ui.fragments.main.ContentItemsMainFragment
import de.galsator.onewidgetcontent.util.OneWidgetContentTileItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CategoriesListFragment :
    Fragment(R.layout.one_widget_content_list_fragment) {

    private val binding by viewBinding(OneWidgetContentListFragmentBinding::bind)

    /**
     * A missing widgetId becomes -1. parentId is passed as null unless its key exists, because
     * getLong alone would return 0 and a top-level list would look like the child list of category
     * 0.
     */
    private val viewModel: CategoryListViewModel by viewModel {
        parametersOf(
            arguments?.getLong("widgetId") ?: -1L,
            arguments?.takeIf { it.containsKey(PARENT_ID) }?.getLong(PARENT_ID)
        )
    }

    private lateinit var categoryListAdapter: OneWidgetContentCategoryAdapter

    /**
     * The toolbar title prefers a non-blank title argument, then the widget config title, then an
     * empty string. Reading tileWidgetConfig is the first access to viewModel, so the view model
     * is created there with the argument parameters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.title =
            arguments?.getString(TITLE_ID)?.takeIf { it.isNotBlank() }
                ?: viewModel.tileWidgetConfig?.title
                ?: ""

        // The adapter is created again with each new view and uses onCategoryClick as its tap
        // handler.
        categoryListAdapter = OneWidgetContentCategoryAdapter(::onCategoryClick)

        with(binding.contentListRecyclerView) {
            adapter = categoryListAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                OneWidgetContentTileItemDecoration(
                    resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)
                )
            )
        }
        // Both observers use viewLifecycleOwner, so no callback touches binding after the view is
        // destroyed.
        viewModel.state().observe(viewLifecycleOwner, ::handleState)
        viewModel.viewEvents().observe(viewLifecycleOwner, ::handleEvents)
    }

    private fun handleEvents(event: ViewEvent) {
        if (event is ViewEvent.Progress) {
            binding.contentListProgressBar.visibility = if (event.showProgress) View.VISIBLE else View.GONE
        }
    }

    private fun handleState(state: State<List<OneWidgetContentSelectItem>>) {
        when (state) {
            is State.Error -> handleError(state)
            is State.Success -> {
                // A single category skips the list and opens its content (or its only subcategory) directly
                if (state.data.size == 1) {
                    // For example, category A with the single subcategory B opens B's content, and
                    // A with no subcategories opens A's content. A with subcategories B and C
                    // opens a new list of A's children.
                    if (state.data.first().subCategories.size == 1) {
                        launchMainContentScreen(state.data.first().subCategories.first().id, state.data.first().subCategories.first().name)
                    } else if (state.data.first().subCategories.isEmpty()) {
                        launchMainContentScreen(state.data.first().id, state.data.first().name)
                    } else {
                        launchListScreen(state.data.first())
                    }
                } else {
                    // Two or more categories, and also an empty list, go to addData, which is
                    // called on every such Success.
                    categoryListAdapter.addData(state.data)
                }
            }
            is State.Empty -> {
            } // nothing to do
            else -> handleError(state)
        }
        // The empty message is visible only for Empty and is hidden again for Success and for
        // every error state.
        binding.contentListErrorMessageTextView.visibility =
            if (state is State.Empty) View.VISIBLE else View.GONE
    }

    /**
     * Every error first sends the same tracking event. Any state other than Error, NetworkError or
     * NoConnectionError falls back to the generic showError.
     */
    private fun handleError(state: State<List<OneWidgetContentSelectItem>>) {
        viewModel.trackEvent(
            message = "Genereller Fehler",
            eventType = EventType.POP_UP_VIEW
        )
        when (state) {
            is State.Error -> showError()
            is State.NetworkError -> showNetworkError()
            is State.NoConnectionError -> showNoConnection()
            else -> showError()
        }
    }

    /**
     * A category without subcategories opens its content screen. A category with subcategories
     * opens another CategoriesListFragment scoped to it and is tracked as a screen view. The
     * result is null when the host is not ContentMainActivity.
     */
    private fun onCategoryClick(selectItem: OneWidgetContentSelectItem): Unit? {
        val fragment = selectItem.takeIf { it.subCategories.isEmpty() }?.let {
            ContentItemsMainFragment.newInstance(viewModel.widgetId, it.id, it.name)
        } ?: run {
            viewModel.trackEvent(
                message = "Übersicht: Subkategorien",
                eventType = EventType.SCREEN_VIEW
            )
            newInstance(viewModel.widgetId, selectItem)
        }
        return (activity as? ContentMainActivity)?.replaceFragment(fragment)
    }

    /**
     * Unlike launchListScreen and onCategoryClick, this passes true as the second argument of
     * replaceFragment.
     */
    private fun launchMainContentScreen(id: Int?, name: String?) {
        (activity as? ContentMainActivity)?.replaceFragment(
            ContentItemsMainFragment.newInstance(viewModel.widgetId, id, name),
            true
        )
    }

    private fun launchListScreen(selectItem: OneWidgetContentSelectItem) {
        (activity as? ContentMainActivity)?.replaceFragment(
            newInstance(viewModel.widgetId, selectItem)
        )
    }

    companion object {

        private const val PARENT_ID = "parentId"
        private const val TITLE_ID = "title"

        fun newInstance(
            widgetId: Long,
            selectedCategory: OneWidgetContentSelectItem? = null
        ) =
            CategoriesListFragment().apply {
                // The title may be null. onViewCreated then falls back to the widget config title.
                arguments = bundleOf(
                    "widgetId" to widgetId,
                    TITLE_ID to selectedCategory?.name
                )
                // parentId is set only when the category has an id. The Int is widened to Long to
                // match the getLong read in the view model parameters.
                selectedCategory?.id?.let {
                    arguments!!.putLong(PARENT_ID, it.toLong())
                }
            }
    }
}
