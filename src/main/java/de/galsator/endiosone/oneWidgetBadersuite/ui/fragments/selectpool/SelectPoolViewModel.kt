/*
 * Publishes the provider's pool list as state. When the user picks a pool, it records the pool's
 * id, fetches that pool's dates and emits the navigation event for the next screen. The provider
 * is shared storage: selectPool writes selectedPoolId and dates into it before it navigates.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectpool

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.config.BadersuiteConfigValues
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuitePool
import de.galsator.endiosone.oneWidgetBadersuite.data.provider.BadersuiteProvider
import de.galsator.endiosone.oneWidgetBadersuite.domain.repository.BadersuiteRepository
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorType

import kotlinx.coroutines.launch

internal class SelectPoolViewModel(
    application: Application,
    configValues: BadersuiteConfigValues?,
    private val repository: BadersuiteRepository,
    private val provider: BadersuiteProvider,
) : StatefulViewModel<List<BadersuitePool>>(application) {

    /**
     * This uses the configured error arguments with the type forced to NO_DATES_ERROR. If any link
     * in the chain is null, it falls back to a default ErrorArgs.
     */
    private val noDatesArgs: ErrorArgs = configValues?.noDatesView?.errorArgs?.copy(
        errorType = ErrorType.NO_DATES_ERROR
    ) ?: ErrorArgs()

    /**
     * Works the same way as noDatesArgs, but forces the type to OTHER.
     */
    private val errorArgs: ErrorArgs = configValues?.errorView?.errorArgs?.copy(
        errorType = ErrorType.OTHER
    ) ?: ErrorArgs()

    fun setState() {
        // Null pools become an empty list, so the state is always Success.
        localState.value = State.Success(provider.pools ?: listOf())
    }

    fun selectPool(pool: BadersuitePool) {
        viewModelScope.launch {
            // Progress is switched on for the whole fetch and switched off after each branch.
            localViewEvents.value = ViewEvent.Progress(true)

            // The id is stored before the fetch, so it stays set even when getDates fails or
            // returns nothing.
            provider.selectedPoolId = pool.id

            // A Success result stores the available tickets and goes to date selection. An Empty
            // result goes to the no-dates error. Any other result goes to the generic error.
            when (val dateResult = repository.getDates(pool.id)) {
                is DomainResult.Success -> {
                    provider.dates = dateResult.data.availableTicketList
                    localViewEvents.value = ViewEvent.NavigateTo(SelectPoolFragmentDirections.toSelectDate())
                }
                is DomainResult.Empty -> {
                    localViewEvents.value = ViewEvent.NavigateTo(SelectPoolFragmentDirections.toError(noDatesArgs))
                }
                else -> {
                    localViewEvents.value = ViewEvent.NavigateTo(SelectPoolFragmentDirections.toError(errorArgs))
                }
            }

            localViewEvents.value = ViewEvent.Progress(false)
        }
    }
}
