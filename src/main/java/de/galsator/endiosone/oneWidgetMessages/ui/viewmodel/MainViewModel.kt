/*
 * Loads a widget's messages, attaches media to each one and marks where message groups start with
 * header titles, then publishes the list as view state. loadData runs in viewModelScope and first
 * shows progress. It fetches from the repository, as mock or real data depending on the tile
 * config. On success, each message goes through addMedia and then setHeaderTitle. Non-success
 * states are posted unchanged. The tile config is looked up lazily by widgetId, once, and both
 * media selection and header titles use it.
 */
package de.galsator.endiosone.oneWidgetMessages.ui.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.common.result.dataOrNull
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetMessages.config.MessagesConfigValues
import de.galsator.endiosone.oneWidgetMessages.domain.model.MessageMedia
import de.galsator.endiosone.oneWidgetMessages.domain.model.MessagesModel
import de.galsator.endiosone.oneWidgetMessages.domain.repository.MessagesRepository
import de.galsator.endiosone.oneWidgetMessages.ui.extensions.getBitmap
import de.galsator.endiosone.oneWidgetMessages.ui.extensions.isMessageNew
import de.galsator.endiosone.oneWidgetMessages.ui.extensions.isMessageOld
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.io.File
import java.util.Locale

internal class MainViewModel(
    application: Application,
    private val widgetId: Long = -1L,
    private val repository: MessagesRepository,
    private val tileDataContainer: TileDataContainer,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val okHttpClient: OkHttpClient
) : StatefulViewModel<List<MessagesModel>>(application) {
    companion object {
        private const val MIME_TYPE_PDF = "application/pdf"
    }

    /**
     * Null when no tile data exists for widgetId. Callers then fall back to null titles, a zero
     * new-message timespan, no default image and mock off.
     */
    val tileWidgetConfig by lazy {
        tileDataContainer.findTileData(widgetId)?.let { MessagesConfigValues(it) }
    }

    /**
     * True once any state has been posted, including a failure state.
     */
    val hasData
        get() = localState.value != null

    fun loadData(cacheDirectory: File) {
        viewModelScope.launch {
            localViewEvents.postValue(ViewEvent.Progress(true))
            // A missing config or a null mock flag both count as real data.
            val isMock = tileWidgetConfig?.mock == true

            val initialState =
                repository
                    .getData(isMock)
                    .mapToState { messagesModel ->
                        messagesModel.messages
                    }

            // Only a success gets media and headers. Its list is wrapped again in
            // DomainResult.Success so that mapToState gives the same State type as the failure
            // path.
            if (initialState is State.Success) {
                addMedia(initialState.data, cacheDirectory)
                    .let { DomainResult.Success(it).mapToState { it.setHeaderTitle() } }
                    .also { localState.postValue(it) }
            } else {
                localState.postValue(initialState)
            }
            // Progress is switched off after either branch has posted its state.
            localViewEvents.postValue(ViewEvent.Progress(false))
        }
    }

    /**
     * Returns a new messages list where the first message, the first message that is no longer new and the first
     * old message carry a header title. This way just one header title section is shown for each group of messages.
     */
    private fun List<MessagesModel>.setHeaderTitle(): List<MessagesModel> {
        var hasNewMessages = false
        var hasOldMessages = false

        return mapIndexed { index, message ->
            var newMessage = message

            // when stops at the first matching branch, so index 0 always gets the new-messages
            // title, even if that message is not new. Example: with [new, new, not new and not
            // old, old, old], index 0 gets the new title, index 2 the other title and index 3 the
            // old title. Each of the last two titles is given at most once.
            when {
                index == 0 -> newMessage = newMessage.copy(headerTitle = tileWidgetConfig?.newMessagesTitle)
                // Without a config the timespan is 0.
                !hasNewMessages && !newMessage.isMessageNew(tileWidgetConfig?.timespanNewMessages ?: 0) -> {
                    newMessage = newMessage.copy(headerTitle = tileWidgetConfig?.otherMessagesTitle)
                    hasNewMessages = true
                }

                !hasOldMessages && newMessage.isMessageOld() -> {
                    newMessage = newMessage.copy(headerTitle = tileWidgetConfig?.oldMessagesTitle)
                    hasOldMessages = true
                }
            }

            newMessage
        }
    }

    /**
     * The checks run in a fixed order. The PDF mime type wins even if content is present, then
     * inline content becomes a bitmap, then the download link is used, and otherwise the
     * configured default image.
     */
    private suspend fun addMedia(
        list: List<MessagesModel>,
        cacheDirectory: File
    ) = list.map { model ->
        model.copy(
            media =
                if (model.image?.mimeType == MIME_TYPE_PDF) {
                    MessageMedia(
                        pdfFile = model.toPdfFile(cacheDirectory)
                    )
                } else if (model.image?.content != null) {
                    MessageMedia(
                        bitmap = model.getBitmap()
                    )
                } else if (model.image?.downloadLink != null) {
                    MessageMedia(
                        imageUrl = model.image?.downloadLink
                    )
                } else {
                    MessageMedia(
                        imageUrl = tileWidgetConfig?.tileData?.defaultImage
                    )
                }
        )
    }

    /**
     * The file is written to cacheDirectory/messages/message_<id>.pdf, so id 42 gives
     * message_42.pdf. Locale.US keeps the formatting independent of the device locale. Inline
     * content is preferred over the download link, and any failure result from the utility becomes
     * null through dataOrNull.
     */
    private suspend fun MessagesModel.toPdfFile(cacheDirectory: File): File? {
        val file =
            File(
                "$cacheDirectory/messages/${(String.format(
                    Locale.US,
                    "message_%s.pdf",
                    id
                ))}"
            )

        if (!image?.content.isNullOrEmpty()) {
            return OneMediaPdfUtility.saveToStorage(
                contextProvider = coroutineContextProvider,
                pdfFile = file,
                content = image?.content ?: ""
            ).dataOrNull()
        } else if (!image?.downloadLink.isNullOrEmpty()) {
            return OneMediaPdfUtility.downloadAndSaveToStorage(
                contextProvider = coroutineContextProvider,
                okHttpClient = okHttpClient,
                pdfFile = file,
                downloadLink = image?.downloadLink ?: ""
            ).dataOrNull()
        }

        // Reached only when content and downloadLink are both null or empty. The returned null
        // leaves the MessageMedia without a PDF file.
        Log.e(MessagesModel::class.java.simpleName, "No file provided both content and downloadLink are either null or empty")
        return null
    }
}
