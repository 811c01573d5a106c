/*
 * Maps menu item ids to widget type strings and uses OneWidgetLinkService to decide which items
 * are shown and where a tapped item navigates. prepareMenuForDeeplinksHandling should run on the
 * menu before handleDeeplink, because handleDeeplink checks support again and throws
 * IllegalStateException for an unsupported type. The service is looked up from Koin's global
 * context on every call, so Koin must already be started.
 */
package de.galsator.endiosone.foundation.deeplink

import android.view.Menu
import android.view.MenuItem
import androidx.core.view.iterator
import de.galsator.endiosone.foundation.common.result.OneResult
import kotlin.sequences.asSequence
import org.koin.core.context.GlobalContext

class DeeplinkMenuHelper(private val deeplinksMapping: Map<Int, String>) {

    fun prepareMenuForDeeplinksHandling(menu: Menu) {
        // Hides every mapped menu item whose deeplink is not supported
        menu.iterator().asSequence().forEach { item ->
            if (deeplinksMapping.containsKey(item.itemId)) {
                // Items whose id is not in the mapping keep whatever visibility they already had.
                item.isVisible = hasDeeplinkSupport(deeplinksMapping[item.itemId].orEmpty())
            }
        }
    }

    /**
     * Anything other than a Success result, such as an error, counts as unsupported and yields
     * false.
     */
    private fun hasDeeplinkSupport(widgetType: String): Boolean {
        val linkService: OneWidgetLinkService by GlobalContext.get().inject()
        return linkService
            .supportsNavigateTo(OneWidgetLinkService.Destination.Widget(widgetId = null, widgetType = widgetType))
            .let { it as? OneResult.Success<Boolean> }
            ?.data
            ?: false
    }

    fun handleDeeplink(
        widgetId: Long,
        menuItem: MenuItem,
    ) {
        // An item missing from the mapping yields an empty type string, which is then checked like
        // any other type.
        val deeplinkWidgetType = getDeeplinkWidgetType(menuItem)

        if (!hasDeeplinkSupport(deeplinkWidgetType)) {
            error("prepareMenuForDeeplinksHandling must be called to make sure only items with correct deeplinks are shown")
        }

        // The tapped widget's id goes only into the source, while the destination names just the
        // widget type.
        val navigationParams = OneWidgetLinkService.NavigationParams(
            source = OneWidgetLinkService.Source.Widget(
                widgetId = widgetId,
                widgetType = deeplinkWidgetType,
            ),
            destination = OneWidgetLinkService.Destination.Widget(widgetId = null, widgetType = deeplinkWidgetType),
        )
        val linkService: OneWidgetLinkService by GlobalContext.get().inject()
        linkService.navigateTo(navigationParams = navigationParams)
    }

    private fun getDeeplinkWidgetType(menuItem: MenuItem) = deeplinksMapping[menuItem.itemId].orEmpty()
}
