/*
 * Gives Koin a factory for TutorialViewModel. The widget id comes from the lookup parameters, the
 * storage container is resolved with no qualifier, and the analytics and report-provider lookups
 * both receive that same id.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.ui.screens.tutorial.TutorialViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal class TutorialViewModelDefinition(private val application: Application) : (Scope, ParametersHolder) -> TutorialViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) : TutorialViewModel {
        // The id must be the first parameter. Any Number works because it is converted with
        // toLong, so 3 and 3L both give 3L.
        val widgetId = parametersHolder.elementAt<Number>(0, Long::class).toLong()
        return TutorialViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get<TileDataContainer>(null, null),
                analyticsHelper = scope.get<AnalyticsHelper>(null) {
                parametersOf(
                    widgetId,
                )
            },
                reportProvider = scope.get<CssMeterReportProvider>(null) {
                parametersOf(
                    widgetId,
                )
            },
        )
    }
}
