/*
 * Navigation arguments of CategoriesListFragment (the Safe Args class the fragment reads through
 * navArgs), under the keys CategoriesViewModel and CategoriesListFragmentDirections put them.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.Category

/**
 * Holds the four arguments of the categories list screen and turns them into a Bundle and back.
 * toBundle and fromBundle must use the same keys, so renaming one key means renaming it in both.
 * fromBundle throws when widgetId or category is missing; navTitle may come back null, and
 * isMainCategory falls back to false.
 */
data class CategoriesListFragmentArgs(
    val widgetId: Long,
    val category: Category,
    val navTitle: String?,
    val isMainCategory: Boolean = false,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putLong("widgetId", widgetId)
        putParcelable("category", category)
        putString("navTitle", navTitle)
        putBoolean("isMainCategory", isMainCategory)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesListFragmentArgs {
            // The class loader is set before the parcelable is read, so the Bundle can find
            // Category's class when unparcelling it.
            bundle.classLoader = CategoriesListFragmentArgs::class.java.classLoader
            // getLong gives 0 for an absent key, so containsKey is what tells a missing widgetId
            // apart from an id of 0.
            require(bundle.containsKey("widgetId")) { "Required argument \"widgetId\" is missing" }
            val category = requireNotNull(BundleCompat.getParcelable(bundle, "category", Category::class.java)) {
                "Required argument \"category\" is missing"
            }
            return CategoriesListFragmentArgs(
                bundle.getLong("widgetId"), category, bundle.getString("navTitle"), bundle.getBoolean("isMainCategory", false),
            )
        }
    }
}
