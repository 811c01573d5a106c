/*
 * Builds a PendingReadingViewModel for Koin; the caller must pass the widget id as the first
 * holder parameter. That id goes to the view model directly. It also goes to the report provider
 * and the send-report use case, each through its own parameters wrapper, so both are bound to the
 * same widget. The tile data container and network state flow are resolved without qualifier or
 * parameters.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.data.network.usecase.SendCssMeterReportUseCase
import de.galsator.oneWidgetCssMeter.ui.screens.pendingreading.PendingReadingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PendingReadingViewModelFactory(
    private val application: Application
) : (Scope, ParametersHolder) -> PendingReadingViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): PendingReadingViewModel = PendingReadingViewModel(
        application,
        holder.elementAt<Long>(0, Long::class),
        scope.get<TileDataContainer>(TileDataContainer::class, null, null),
        scope.get(CssMeterReportProvider::class, null, PendingReadingProviderParams(holder.elementAt(0, Long::class))),
        scope.get(SendCssMeterReportUseCase::class, null, PendingReadingUseCaseParams(holder.elementAt(0, Long::class))),
        scope.get(NetworkStateFlow::class, null, null)
    )
}
