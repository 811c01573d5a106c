/*
 * Shows a widget's message list on a Compose screen, opens a message or its file when tapped, and
 * sends failures to an error destination. The main view model's state flow drives the refresh flag
 * and a map of messages grouped by header type. A separate activity-scoped FileViewModel reports
 * its loading state, downloaded files to open, and text to show as snackbars. A tap checks
 * connectivity first. A single-file message then opens directly, and any other type navigates to a
 * combined-message view. HTTP codes from network errors either start a login or navigate to the
 * error screen with a matching text.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.fragments

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.network.state.NetworkFlowState
import de.galsator.endiosone.foundation.network.state.isConnected
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.oneWidgetMessages2.R
import de.galsator.endiosone.oneWidgetMessages2.analytics.openLogin
import de.galsator.endiosone.oneWidgetMessages2.config.MessagesConfigValues
import de.galsator.endiosone.oneWidgetMessages2.config.pages.contextswitch.ContextSwitch
import de.galsator.endiosone.oneWidgetMessages2.domain.model.FileMessage
import de.galsator.endiosone.oneWidgetMessages2.domain.model.MessageModel
import de.galsator.endiosone.oneWidgetMessages2.ui.enums.MessageHeaderType
import de.galsator.endiosone.oneWidgetMessages2.ui.enums.TypesMessageEnum
import de.galsator.endiosone.oneWidgetMessages2.ui.extensions.getFile
import de.galsator.endiosone.oneWidgetMessages2.ui.fragments.base.BaseFragment
import de.galsator.endiosone.oneWidgetMessages2.ui.screens.CssMessagesMessageListScreen
import de.galsator.endiosone.oneWidgetMessages2.ui.utils.FileUtil
import de.galsator.endiosone.oneWidgetMessages2.ui.viewmodel.FileViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CssMessagesMessageListFragment : BaseFragment() {

    /**
     * Resolved once, on first use. Later config changes are not seen here, while toolBarTitle and
     * getWidgetConfigs read the config on every access.
     */
    private val listMessagePage by lazy { getWidgetConfigs()?.listMessagePage }
    /**
     * Koin scopes this to the activity, so other fragments of the same activity get the same
     * FileViewModel instance and its pending events.
     */
    private val fileViewModel by activityViewModel<FileViewModel>()

    /**
     * Only these three codes are handled in handleNetworkError. Any other NetworkError code leaves
     * the screen unchanged.
     */
    companion object {

        private const val ERROR_CODE_USER_NOT_LOGGED_IN = 401

        private const val ERROR_CODE_USER_UNAUTHORIZED = 403

        private const val ERROR_CODE_NOT_IMPLEMENTED = 501
    }

    /**
     * Evaluated on every access. It is empty when either the config or its listMessagePage is
     * null.
     */
    override val toolBarTitle: String
        get() = getWidgetConfigs()?.listMessagePage?.navListText.orEmpty()

    override val analyticsScreenName
        get() = getString(R.string.css_messages_analytics_fragment_list_context_name)

    @Composable
    override fun ScreenContent() {

        // Collection pauses while the lifecycle is below STARTED, so this value can be stale until
        // the fragment starts again.
        val isNetworkConnected by mainViewModel.networkStateFlow.collectAsStateWithLifecycle()

        val fileVmState by fileViewModel.state.collectAsStateWithLifecycle()

        // Loading while a file is fetched or the network state is not known yet
        val isLoading by remember {
            derivedStateOf {
                // derivedStateOf recomposes readers only when the boolean flips. For example, a
                // Success file state and a CONNECTED network give false, and either Loading or
                // UNKNOWN alone gives true.
                fileVmState is VmState.Loading || isNetworkConnected == NetworkFlowState.UNKNOWN
            }
        }

        // Mirrors whether the main view model state is Loading and drives the pull-to-refresh
        // indicator.
        var isRefreshing by remember { mutableStateOf(false) }

        // Replaced only on Success, so error or idle states keep the last successfully loaded map
        // on screen.
        var messagesMap by remember { mutableStateOf<Map<MessageHeaderType, List<MessageModel>>>(emptyMap()) }

        CollectMainViewModelState(
            onRefreshStateUpdate = { isRefreshing = it },
            onMessagesMapUpdate = {
                messagesMap = it
            }
        )

        val snackbarHostState = remember { SnackbarHostState() }

        // The snackbar is launched rather than awaited because showSnackbar suspends until it is
        // dismissed. Awaiting it would hold up handling of the next event.
        CollectFileViewModelActions { message, scope ->
            scope.launch {
                snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
            }
        }

        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
            backgroundColor = Color.Transparent
        ) { contentPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
            ) {
                // This uses plain let, not ?.let, so the Column and list always render. A null
                // config only hides the context switcher.
                getWidgetConfigs()?.contextSwitch.let { cs ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Spacer(Modifier.padding(OneDimen.twoGridUnits))
                        if (cs != null)
                            // mock falls back to false without a config. A completed switch
                            // restarts the widget.
                            ContextSwitcher(cs, getWidgetConfigs()?.mock ?: false, onContextSwitched = { restartWidget() })
                        CssMessagesMessageListScreen(
                            onRefresh = { mainViewModel.loadData() },
                            isRefreshing = isRefreshing,
                            isLoading = isLoading,
                            messagesMap = messagesMap,
                            page = listMessagePage,
                            onMessageClicked = { onMessageClick(it) }
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun CollectFileViewModelActions(showSnackbar: (String, CoroutineScope) -> Unit) {

        val context = LocalContext.current

        // Keyed on Unit, so collection starts once per entry into composition. flowWithLifecycle
        // stops it below STARTED and resubscribes on the next start.
        LaunchedEffect(Unit) {
            fileViewModel.actionsFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { event ->
                    when (event) {
                        is ViewEvent.Action -> {
                            // The first argument is expected to be the downloaded File. A value of
                            // any other type becomes null through the safe cast.
                            val file = event.args[0] as? File

                            FileUtil.openFileByContent(
                                file,
                                context,
                                context.getString(R.string.messages_open_file_in)
                            )
                        }

                        is ViewEvent.Message -> {
                            // this is the LaunchedEffect scope, because the collectLatest lambda
                            // has no receiver. The snackbar job therefore outlives a single event.
                            showSnackbar.invoke(event.message, this)
                        }

                        else -> Unit
                    }
                }
        }
    }

    @Composable
    private fun ContextSwitcher(
        cs: ContextSwitch,
        mock: Boolean,
        onContextSwitched: () -> Unit = {}
    ) {
        // Remembered without keys, so the state is built from the first cs only and ignores later
        // values.
        val state = remember {
            ContextSwitcherUiState(
                visible = cs.showContextSwitch,
                initialLabel = cs.labelContextSwitch,
            )
        }

        // Fully qualified so the call reaches the foundation composable and not this private
        // function of the same name.
        de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher(
            uiState = state,
            mock = mock,
            contextSelectionTitle = cs.contextSelectionTitle,
            onContextSwitched = onContextSwitched,
            modifier = Modifier.padding(horizontal = OneDimen.twoGridUnits),
        )
    }

    @Composable
    private fun CollectMainViewModelState(
        onRefreshStateUpdate: (Boolean) -> Unit,
        onMessagesMapUpdate: (Map<MessageHeaderType, List<MessageModel>>) -> Unit,
    ) {
        LaunchedEffect(Unit) {
            mainViewModel.state
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    onRefreshStateUpdate(state is VmState.Loading)

                    when (state) {
                        is VmState.Success -> {
                            onMessagesMapUpdate(state.data)
                        }

                        is VmState.NetworkError -> {
                            // The code picks one of the handled HTTP cases in handleNetworkError.
                            handleNetworkError(state.code)
                        }

                        is VmState.Idle -> {}
                        else -> handleNonSuccessState(state) {
                            setEmptyState(getString(R.string.messages_no_items))
                        }
                    }
                }
        }
    }

    private fun handleNetworkError(errorCode: Int) {
        // For example, 401 opens the login if tile data exists and then shows a long toast. 403
        // and 501 navigate to the error screen with their texts.
        when (errorCode) {
            ERROR_CODE_USER_NOT_LOGGED_IN -> {
                // Login needs tileData. The toast below is shown whether or not login was opened.
                mainViewModel.tileData?.let { tileData ->
                    activity?.let { openLogin(it, resources, tileData) }
                }
                Toast.makeText(
                    requireContext(),
                    de.galsator.one.erpconnector.R.string.erp_connector_error_message_http_401,
                    Toast.LENGTH_LONG
                ).show()
            }
            ERROR_CODE_USER_UNAUTHORIZED -> {
                setEmptyState(getString(de.galsator.one.erpconnector.R.string.erp_connector_error_message_http_403))
            }
            ERROR_CODE_NOT_IMPLEMENTED -> {
                setEmptyState(getString(de.galsator.one.erpconnector.R.string.erp_connector_error_message_http_501))
            }
        }
    }

    private fun setEmptyState(errorMessage: String) {
        // Each call pushes the error destination with the text as its navigation argument.
        findNavController().navigate(
            CssMessagesMessageListFragmentDirections.actionListMessageToError(
                errorMessage
            )
        )
    }

    private fun onMessageClick(clickedItem: MessageModel) {
        // Reads the flow's current value at tap time, not the composed state. When offline, the
        // tap shows the same text used for HTTP 403.
        if (mainViewModel.networkStateFlow.value.isConnected()) {
            openMessage(clickedItem)
        } else {
            setEmptyState(getString(de.galsator.one.erpconnector.R.string.erp_connector_error_message_http_403))
        }
    }

    private fun openMessage(message: MessageModel) {
        // The selection event is sent with the message type for every opened message, before the
        // type decides the path.
        mainViewModel.sendAnalyticsEvent(
            EventType.OBJECT_TYPE_SELECTED,
            getString(R.string.css_messages_analytics_fragment_list_selected_context_name),
            message.type
        )
        // The message type is a String, so it is compared with the enum constant's toString form.
        if (message.type == TypesMessageEnum.SINGLE_FILE.toString()) {
            mainViewModel.sendAnalyticsEvent(
                EventType.SCREEN_VIEW,
                getString(R.string.css_messages_analytics_file_opened_context_name),
                message.recentFile?.mimeType
            )
            // A download link wins over inline content. If both are empty, nothing opens, but both
            // analytics events have already been sent.
            if (!message.recentFile?.downloadLink.isNullOrEmpty())
                openLink(message.recentFile!!)
            else if (!message.recentFile?.content.isNullOrEmpty()) {
                // Inline content is turned into a File under the cache directory and opened
                // straight away, without FileViewModel.
                val file = message.recentFile?.getFile(requireContext().cacheDir)
                FileUtil.openFileByContent(
                    file,
                    requireContext(),
                    requireContext().getString(R.string.messages_open_file_in)
                )
            }
        } else
            findNavController().navigate(
                CssMessagesMessageListFragmentDirections.actionListMessageToCombinedMessage(message)
            )
    }

    private fun openLink(fileMessage: FileMessage) {
        // The result arrives later through actionsFlow. An Action opens the file in
        // CollectFileViewModelActions, and a Message appears as a snackbar.
        fileViewModel.getFile(fileMessage, requireContext().cacheDir)
    }

    private fun getWidgetConfigs(): MessagesConfigValues? {
        // Read on every call. A null result empties the toolbar title, hides the context switcher
        // and sets mock to false.
        return mainViewModel.tileWidgetConfig
    }
}
