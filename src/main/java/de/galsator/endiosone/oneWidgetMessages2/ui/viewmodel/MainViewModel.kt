/*
 * Loads the messages for one widget tile, attaches media to each message, groups them under header
 * types and tells the UI where to navigate. The tile data and its config are looked up lazily from
 * widgetId, and init starts loadData at once. loadData emits Loading, fetches through the
 * repository, adds media on success (a PDF saved to the cache, a bitmap, a link or the config's
 * placeholder) and maps the result to a state holding the grouped map. It then sends a navigation
 * event before emitting that state. When no config exists for the widget, only Loading is ever
 * emitted.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.common.result.dataOrNull
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.state.NetworkFlowState
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.network.state.isConnected
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent.Action
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState.Loading
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState.NetworkError
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState.Success
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetMessages2.config.MessagesConfigValues
import de.galsator.endiosone.oneWidgetMessages2.data.network.model.MessagesResponse
import de.galsator.endiosone.oneWidgetMessages2.domain.model.MessageMedia
import de.galsator.endiosone.oneWidgetMessages2.domain.model.MessageModel
import de.galsator.endiosone.oneWidgetMessages2.domain.repository.MessagesRepository
import de.galsator.endiosone.oneWidgetMessages2.ui.enums.MessageHeaderType
import de.galsator.endiosone.oneWidgetMessages2.ui.extensions.getBitmap
import de.galsator.endiosone.oneWidgetMessages2.ui.extensions.isMessageOld
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext

class MainViewModel(
  application: Application,
  val widgetId: Long = -1L,
  private val repository: MessagesRepository,
  private val tileDataContainer: TileDataContainer,
  private val analyticsHelper: AnalyticsHelper,
  private val coroutineContextProvider: CoroutineContextProvider,
  networkState: NetworkStateFlow,
) : StatefulViewModel<Map<MessageHeaderType, List<MessageModel>>>(application) {

  /**
   * Returns the flow with the network state.
   */
  val networkStateFlow: StateFlow<NetworkFlowState> = networkState.asStateFlow(viewModelScope)

  /**
   * Resolved on first access, which happens inside loadData through tileWidgetConfig; with the
   * default widgetId of -1 the lookup uses that value as given.
   */
  val tileData: TileData? by lazy { tileDataContainer.findTileData(widgetId) }
  val tileWidgetConfig: MessagesConfigValues? by lazy { tileData?.let { MessagesConfigValues(it) } }
  private val cacheDir: File = application.cacheDir

  /**
   * Placed after networkStateFlow and cacheDir so both are already set when the launched coroutine
   * reads them.
   */
  init {
    loadData()
  }

  fun loadData() {
    viewModelScope.launch {
      _localState.emit(Loading())

      tileWidgetConfig?.let { config ->
        var result = repository.getData(config)
        if (result is DomainResult.Success) {
          val messagesResponse = result.data.applyMedia(cacheDir)
          result = DomainResult.Success(messagesResponse)
        }

        val state = result.mapToVmState { it.messages.groupedByType }
        // && binds tighter than ||, so MAIN is chosen either for a non-empty success or whenever
        // the network reads as not connected. While connected, a 401 error leads to the login
        // action and any other result without messages leads to NO_MESSAGES.
        val viewEvent = if (state is Success && state.data.isNotEmpty() || !networkStateFlow.value.isConnected()) {
          Action(MessagesNavGraph.MAIN)
        } else if (state is NetworkError && state.code == ERROR_CODE_USER_NOT_LOGGED_IN) {
          Action(LOGIN_ACTION)
        } else {
          Action(MessagesNavGraph.NO_MESSAGES)
        }
        // The view event is sent before the final state is emitted, so a navigation target is
        // already chosen when observers see the data.
        _localViewEvents.send(viewEvent)
        _localState.emit(state)
      }
    }
  }

  fun sendAnalyticsEvent(eventType: EventType, contextName: String? = null, contextDetails: String? = null) {
    analyticsHelper.trackEvent(eventType, contextName, contextDetails)
  }

  /**
   * Parses messages to add a PDF file in case the overview image is of
   * that type, or parses the image content to a Bitmap, or uses the
   * download link, or adds a fallback image from placeholderImage.
   */
  private suspend fun MessagesResponse.applyMedia(cacheDir: File): MessagesResponse {
    return MessagesResponse(
      messages.map { message ->
        message.copy(
          media = when {
            // The branches are checked in order. A PDF mime type takes priority even when raw
            // content is present; otherwise content becomes a bitmap, then a download link is
            // used, and as a last resort the configured placeholder image link is used.
            message.overviewImage?.mimeType == MIME_TYPE_PDF -> MessageMedia(
              pdfFile = message.toPdfFile(cacheDir),
            )
            message.overviewImage?.content != null -> MessageMedia(
              bitmap = message.getBitmap()
            )
            message.overviewImage?.downloadLink != null -> MessageMedia(
              imageUrl = message.overviewImage?.downloadLink
            )
            else -> MessageMedia(
              defaultImageUrl = tileWidgetConfig?.listMessagePage?.placeholderImage
            )
          }
        )
      }
    )
  }

  private val List<MessageModel>.groupedByType: Map<MessageHeaderType, List<MessageModel>>
    /**
     * Map each [MessageModel] to the corresponding [MessageHeaderType]:
     * - RECENT: Messages with the same date as the first one of the list.
     * - OLD: Messages considered old by [isMessageOld].
     * - OTHER: Other messages.
     */
    get() {
      // An empty list returns an empty map, which makes the success check in loadData fail. RECENT
      // compares against the first element's date in the list's original order, not the newest
      // date after sorting.
      val lastMessageDate = firstOrNull()?.date ?: return emptyMap()
      return sortedByDescending { it.date }.groupBy {
        // RECENT is tested first, so a message sharing that date is RECENT even if isMessageOld
        // would be true.
        when {
          it.date == lastMessageDate -> MessageHeaderType.RECENT
          it.isMessageOld() -> MessageHeaderType.OLD
          else -> MessageHeaderType.OTHER
        }
      }
    }

  /**
   * Saves the message PDF, from its content or its download link, in the
   * given cache directory and returns the file, or null.
   */
  private suspend fun MessageModel.toPdfFile(cacheDir: File): File? {
    // The name depends only on the message id, so the same message always maps to the same path
    // under the messages folder. Locale.US keeps the formatting independent of the device locale.
    val pdfFileName = String.format(Locale.US, "pdfFileName_%s.pdf", id)
    val fileToSave = File("$cacheDir/messages/$pdfFileName")

    return when {
      // Stored content is preferred over downloading. Any failure from either save call becomes
      // null through dataOrNull.
      overviewImage?.content?.isNotEmpty() == true -> OneMediaPdfUtility.saveToStorage(
        contextProvider = coroutineContextProvider,
        pdfFile = fileToSave,
        content = overviewImage?.content.orEmpty(),
      ).dataOrNull()
      overviewImage?.downloadLink?.isNotEmpty() == true -> {
        // The HTTP client comes from the global Koin container through a lazy delegate, so it is
        // only resolved when a download is needed.
        val okHttpClient: OkHttpClient by GlobalContext.get().inject()
        OneMediaPdfUtility.downloadAndSaveToStorage(
          contextProvider = coroutineContextProvider,
          okHttpClient = okHttpClient,
          pdfFile = fileToSave,
          downloadLink = overviewImage?.downloadLink.orEmpty(),
        ).dataOrNull()
      }
      else -> null
    }
  }

  companion object {
    private const val MIME_TYPE_PDF = "application/pdf"
    const val LOGIN_ACTION = "login"
    /**
     * Compared against the code of a NetworkError state to choose LOGIN_ACTION.
     */
    const val ERROR_CODE_USER_NOT_LOGGED_IN = 401
  }
}
