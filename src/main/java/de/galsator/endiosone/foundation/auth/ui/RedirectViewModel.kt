/*
 * Base view model that turns a redirect error body into widget navigation. It uses Gson to parse
 * the body and the tile container to resolve the widget. It then delegates to the widget link
 * service.
 */
package de.galsator.endiosone.foundation.auth.ui

import android.app.Application
import androidx.core.os.bundleOf
import androidx.core.os.toPersistableBundle
import com.google.gson.Gson
import de.galsator.endiosone.foundation.auth.models.RedirectModel
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel

abstract class RedirectViewModel<T>(
    application: Application,
    private val gson: Gson,
    private val widgetLinkService: OneWidgetLinkService,
    private val tileDataContainer: TileDataContainer
) : StatefulViewModel<T>(application) {

    /**
     * Returns Error when the link service rejects the destination or the widget is null or has no
     * tile data; otherwise returns the link service's own navigation result.
     */
    fun handleRedirect(errorBodyStr: String): OneResult<Boolean> {
        val model = gson.fromJson(errorBodyStr, RedirectModel::class.java)

        val destination = OneWidgetLinkService.Destination.Widget(widgetId = null, widgetType = model.widget)
        if (widgetLinkService.supportsNavigateTo(destination) is OneResult.Error) {
            return OneResult.Error()
        }

        // The support check happens first, so the tile lookup runs only for destinations the
        // service can reach.
        val tileData = model.widget?.let { id -> tileDataContainer.findTileData(id) }
            ?: return OneResult.Error()

        val params = OneWidgetLinkService.NavigationParams(
            source = OneWidgetLinkService.Source.Other,
            destination = destination,
            navigationData = OneWidgetLinkService.NavigationData.Widget(
                tileData = tileData,
                bundle = bundleOf("action" to model.action).apply {
                    putAll(model.additionalFields.toPersistableBundle())
                }
            )
        )
        return widgetLinkService.navigateTo(params)
    }

}
