/*
 * Sends a meter-scan-emitted analytics request as fire-and-forget from the view model's coroutine
 * scope, so it is cancelled together with the view model. Nothing is sent unless galsatorApplication
 * is a FoundationContext.
 */
package de.galsator.oneWidgetAnylineShared.extensions

import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.core.context.FoundationContext
import de.galsator.endiosone.foundation.network.fireAndForget.repository.FireAndForgetRepository
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnylineShared.domain.models.MeterScanEmittedRequest
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

fun StatefulViewModel<*>.sendAnylineScanEmittedAnalytics() {
    viewModelScope.launch {
        (galsatorApplication as? FoundationContext)?.let { context ->
            val fireAndForgetRepository: FireAndForgetRepository by GlobalContext.get().inject()
            fireAndForgetRepository.fireAndForget(MeterScanEmittedRequest.createRequest(context))
        }
    }
}
