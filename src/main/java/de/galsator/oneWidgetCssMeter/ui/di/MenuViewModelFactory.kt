/*
 * Creates a MenuViewModel for Koin; the first holder parameter must be the widget id. The id
 * reaches the view model directly, and reaches the AnalyticsHelper lookup through
 * MenuHelperParams, so the helper is tied to the same widget. The tile data container and link
 * service come from the scope unqualified.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.ui.screens.menu.MenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MenuViewModelFactory(
    private val application: Application
) : (Scope, ParametersHolder) -> MenuViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): MenuViewModel = MenuViewModel(
        application,
        holder.elementAt<Long>(0, Long::class),
        scope.get(TileDataContainer::class, null, null),
        scope.get(AnalyticsHelper::class, null, MenuHelperParams(holder.elementAt(0, Long::class))),
        scope.get(OneWidgetLinkService::class, null, null)
    )
}
