/*
 * Navigation actions of CategoriesListFragment (Safe Args): into a subcategory (the same screen
 * again) or to the prices of a leaf category.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories

import android.os.Bundle
import androidx.navigation.NavDirections
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.Category

/**
 * Pairs an action id with its argument Bundle for the navigation controller. The private
 * constructor means callers go through the companion factories only. Each factory writes its own
 * set of keys, which must match what the target screen reads.
 */
class CategoriesListFragmentDirections private constructor() {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * The Bundle comes from CategoriesListFragmentArgs.toBundle with the default flag, so a
         * subcategory screen always opens with isMainCategory false.
         */
        fun actionPublicTransportCategoriesListSelf(widgetId: Long, category: Category, navTitle: String?): NavDirections =
            Action(R.id.action_public_transport_categories_list_self, CategoriesListFragmentArgs(widgetId, category, navTitle).toBundle())

        /**
         * Only the category's id goes to the prices screen, not the whole Category, and the keys
         * are written here by hand.
         */
        fun actionPublicTransportCategoriesListToPublicTransportPrices(widgetId: Long, categoryId: Long, navTitle: String?): NavDirections =
            Action(
                R.id.action_public_transport_categories_list_to_public_transport_prices,
                Bundle().apply {
                    putLong("widgetId", widgetId)
                    putLong("categoryId", categoryId)
                    putString("navTitle", navTitle)
                },
            )
    }
}
