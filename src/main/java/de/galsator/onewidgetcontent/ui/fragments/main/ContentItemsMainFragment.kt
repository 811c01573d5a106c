/*
 * Shows a category's content and switches a child fragment between list and map views, with a
 * matching options menu for each. The widget and category ids come from the arguments set by
 * newInstance and are passed to a view model scoped to the activity. On view creation the fragment
 * observes contentViewType, resets the view model's paging state and starts loading. Each emitted
 * type replaces the child fragment and the menu, and menu choices go back through changeViewType
 * rather than swapping views directly.
 */
package de.galsator.onewidgetcontent.ui.fragments.main

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment

import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.onewidgetcontent.R
import de.galsator.onewidgetcontent.ui.fragments.ContentItemsViewModel
import de.galsator.onewidgetcontent.ui.fragments.ContentState
import de.galsator.onewidgetcontent.ui.fragments.ContentViewType
import de.galsator.onewidgetcontent.util.showChildFragment

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

class ContentItemsMainFragment : Fragment(R.layout.one_widget_conent_items_main_fragment) {
    /**
     * Falls back to -1 only when no arguments bundle is set; a missing key yields Bundle's default
     * of 0.
     */
    private val widgetId: Long by lazy {
        arguments?.getLong("widgetId") ?: -1L
    }
    private val categoryId: Int by lazy {
        arguments?.getInt("id") ?: -1
    }

    /**
     * Scoped to the activity, so fragments resolving it there share its state, and Koin passes
     * these ids only when it first creates it.
     */
    private val viewModel: ContentItemsViewModel by activityViewModel {
        parametersOf(widgetId, categoryId)
    }

    private val optionListMenuProvider by OptionMenuDelegate(
        R.menu.one_widget_content_list_menu,
        ::optionsItemSelected
    )
    private val optionMapMenuProvider by OptionMenuDelegate(
        R.menu.one_widget_content_map_menu,
        ::optionsItemSelected
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            title = arguments?.getString(CATEGORY_NAME, "")
        }
        onViewCreated(viewModel)
    }

    private fun onViewCreated(viewModel: ContentItemsViewModel) {
        viewModel.contentViewType.observe(viewLifecycleOwner) { handleViewType(it) }
        // The view model outlives this view, so its content state and page are reset before
        // loading; otherwise earlier content and the page position could remain.
        viewModel.contentData.value = ContentState.None()
        viewModel.currentPage = 0
        viewModel.loadContent(categoryId)
    }

    private fun handleViewType(contentType: ContentViewType) {
        showChildFragment(
            contentType.getFragment(widgetId, categoryId),
            R.id.one_content_items_main_container,
            contentType.name
        )

        (activity as? MenuHost)?.apply {
            if (contentType == ContentViewType.MAP) {
                removeMenuProvider(optionListMenuProvider)
                addMenuProvider(optionMapMenuProvider, viewLifecycleOwner)
            } else {
                // Outside map view, the list menu is swapped in only when showMap is set;
                // otherwise no provider is added. Providers bound to viewLifecycleOwner are
                // removed when the view is destroyed.
                if (viewModel.showMap) {
                    removeMenuProvider(optionMapMenuProvider)
                    addMenuProvider(optionListMenuProvider, viewLifecycleOwner)
                }
            }
            invalidateMenu()
        }
    }

    /**
     * Returns true for the map and list actions to mark them handled, and false for any other
     * item.
     */
    private fun optionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_map -> {
            viewModel.changeViewType(ContentViewType.MAP)
            true
        }

        R.id.action_list -> {
            viewModel.changeViewType(ContentViewType.LIST)
            true
        }

        else -> {
            false
        }
    }

    companion object {
        private const val CATEGORY_NAME = "name"
        private const val CATEGORY_ID_KEY = "id"
        fun newInstance(
            widgetId: Long?,
            id: Int?,
            categoryName: String?,
            contentId: Long? = null
        ) = ContentItemsMainFragment().apply {
            arguments = bundleOf(
                "widgetId" to widgetId,
                CATEGORY_ID_KEY to id,
                CATEGORY_NAME to categoryName,
                "contentItem" to contentId,
            )
        }
    }
}
