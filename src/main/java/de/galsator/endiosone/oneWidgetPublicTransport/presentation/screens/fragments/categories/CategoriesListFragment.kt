/*
 * Lists the subcategories of a category passed in as a navigation argument and routes each tap. A
 * category with no children opens the prices screen, and one with children reopens this same
 * screen for that category. Analytics go through a view model shared across the activity, and the
 * list styling comes from theme attributes held in Koin's global container.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.Category
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFragmentSimpleListBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories.recycler.CategoryListAdapter
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories.recycler.CategoryListItemDecoration
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext

class CategoriesListFragment : Fragment(R.layout.one_widget_public_transport_fragment_simple_list) {

    private val args by navArgs<CategoriesListFragmentArgs>()

    private val binding by viewBinding(OneWidgetPublicTransportFragmentSimpleListBinding::bind)

    private val oneAttributes: OneAttributes by GlobalContext.get().inject()
    /**
     * Scoped to the activity, so every screen in the flow shares one instance.
     */
    private val mainViewModel: PublicTransportViewModel by activityViewModel()

    /**
     * Lazy on the fragment, so it outlives view recreation and is refilled in onViewCreated.
     */
    private val listAdapter by lazy { CategoryListAdapter(this::onCategoryClick) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so returning from the back stack, which only rebuilds the view,
        // does not log it again.
        if (args.isMainCategory)
            mainViewModel.trackEvent("Tickets: Hauptkategorien", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            // Shows the passed category's children, not the category itself.
            adapter = listAdapter.apply { submitList(args.category.subCategories) }
            layoutManager = LinearLayoutManager(requireContext())
            val recycler = this
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    recycler.adapter = null
                }
            })

            // Each new view brings a fresh RecyclerView, so this decoration is never added twice.
            addItemDecoration(CategoryListItemDecoration(resources, oneAttributes))
        }
    }

    private fun onCategoryClick(entity: Category) = findNavController().navigate(
        when {
            // A null id is sent as CATEGORY_ID_NULLABLE_VALUE (-1), and a null name falls back to
            // the prices title string.
            entity.subCategories.isEmpty() -> CategoriesListFragmentDirections.actionPublicTransportCategoriesListToPublicTransportPrices(
                args.widgetId, entity.id ?: CATEGORY_ID_NULLABLE_VALUE, entity.name
                    ?: getString(R.string.one_widget_public_transport_title_prices)
            )
            else -> {
                // Logged on every tap into a nested category, before navigating.
                mainViewModel.trackEvent("Tickets: Subkategorien", eventType = EventType.SCREEN_VIEW)
                // Recursing into this fragment lets the depth of nesting follow the data.
                CategoriesListFragmentDirections.actionPublicTransportCategoriesListSelf(
                    args.widgetId, entity, entity.name
                        ?: getString(R.string.one_widget_public_transport_title_prices)
                )
            }
        }
    )

    companion object {
        const val CATEGORY_ID_NULLABLE_VALUE = -1L
    }
}
