/*
 * Downloads a file attached to a message into a cache directory and reports the outcome to the UI.
 * State moves from Loading to Idle around the download. The UI then receives one event: an Action
 * carrying the saved file, or a Message with a localized error text.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.common.result.dataOrNull
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetMessages2.R
import de.galsator.endiosone.oneWidgetMessages2.domain.model.FileMessage
import de.galsator.endiosone.oneWidgetMessages2.ui.extensions.saveToStorage
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools
import java.io.File

internal class FileViewModel(
    private val application: Application,
) : StatefulViewModel<File>(application) {
    /**
     * The HTTP client is resolved lazily from Koin's root scope the first time it is used, so a
     * client must already be registered there by then.
     */
    private val okClient: OkHttpClient by GlobalContext.get().scopeRegistry.rootScope.inject(
        mode = KoinPlatformTools.defaultLazyMode(),
    )

    /**
     * With debounce, an event is passed on only after 300 ms with no newer event. Two taps 100 ms
     * apart therefore produce a single action.
     */
    val actionsFlow =
        viewEvents
            // Workaround for handling double clicks
            .debounce(CLICK_TIMEOUT_MILLIS)

    fun getFile(
        fileMessage: FileMessage,
        cacheDir: File,
    ) {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            val fileResult = fileMessage.saveToStorage(cacheDir, okClient)
            // Idle is emitted before the result event in both the success and failure cases, so
            // the loading indicator clears before any action or message arrives.
            _localState.emit(VmState.Idle())

            val event =
                fileResult.dataOrNull()?.let {
                    ViewEvent.Action(it)
                } ?: ViewEvent.Message(application.getString(R.string.messages_error_open_file_title))

            _localViewEvents.send(event)
        }
    }

    private companion object {
        const val CLICK_TIMEOUT_MILLIS = 300L
    }
}
