/*
 * Shows one message's media, date, title, body and attached files in a Compose screen, and opens
 * an attachment when it is tapped. The message comes from the navigation arguments and is split
 * into lazily derived fields. A tap first checks the shared network state. Offline, it navigates
 * away. Online, it either asks the activity-scoped FileViewModel to fetch a download link or
 * writes inline content to the cache directory and opens it at once. The view model answers
 * through actionsFlow, where Action events open the fetched file and Message events show a
 * snackbar, and its Loading state drives the file loading indicator.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.fragments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.network.state.isConnected
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetMessages2.R
import de.galsator.endiosone.oneWidgetMessages2.domain.model.FileMessage
import de.galsator.endiosone.oneWidgetMessages2.domain.model.MessageMedia
import de.galsator.endiosone.oneWidgetMessages2.domain.model.MessageModel
import de.galsator.endiosone.oneWidgetMessages2.ui.extensions.getDateFormattedWithoutLabel
import de.galsator.endiosone.oneWidgetMessages2.ui.extensions.getFile
import de.galsator.endiosone.oneWidgetMessages2.ui.fragments.base.BaseFragment
import de.galsator.endiosone.oneWidgetMessages2.ui.screens.CombinedMessagesPreviewScreen
import de.galsator.endiosone.oneWidgetMessages2.ui.utils.FileUtil
import de.galsator.endiosone.oneWidgetMessages2.ui.viewmodel.FileViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.io.File

class CssMessagesCombinedMessagesPreviewFragment : BaseFragment() {
    private val args by navArgs<CssMessagesCombinedMessagesPreviewFragmentArgs>()


    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * rather than recreated per fragment.
     */
    private val fileViewModel by activityViewModel<FileViewModel>()

    private val messageModel: MessageModel by lazy { args.messageModel }
    private val date: String? by lazy { messageModel.getDateFormattedWithoutLabel() }
    /**
     * An empty string is turned into null, so a message with title "" passes null to the screen,
     * never an empty text.
     */
    private val title: String? by lazy { messageModel.title.takeUnless { it.isNullOrEmpty() } }
    private val body: String? by lazy { messageModel.body.takeUnless { it.isNullOrEmpty() } }
    /**
     * An empty attachment list also becomes null, so the screen sees either null or a list with at
     * least one file.
     */
    private val files: List<FileMessage>? by lazy { messageModel.files.takeUnless { it.isNullOrEmpty() } }

    // Media is only shown when the message has an overview image
    private val media: MessageMedia? by lazy { messageModel.media.takeIf { messageModel.overviewImage != null } }

    /**
     * Falls back to an empty title when the config, the list page or its text is null.
     */
    override val toolBarTitle: String get() = mainViewModel.tileWidgetConfig?.listMessagePage?.navListText ?: ""

    override val analyticsScreenName: String get() = getString(R.string.css_messages_analytics_fragment_preview_context_name)

    @Composable
    override fun ScreenContent() {
        val snackbarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current

        // Keyed on Unit, so the collector starts once when the content enters composition and is
        // not restarted on recomposition. flowWithLifecycle suspends collection below STARTED, and
        // collectLatest cancels a still-running handler, such as a visible snackbar, when a newer
        // event arrives.
        LaunchedEffect(Unit) {
            fileViewModel.actionsFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { event ->
                    when (event) {
                        is StatefulViewModel.ViewEvent.Action -> {
                            // Only the first event argument is used; if it is not a File, the safe
                            // cast passes null.
                            FileUtil.openFileByContent(
                                event.args[0] as? File,
                                context,
                                context.getString(R.string.messages_open_file_in)
                            )
                        }

                        is StatefulViewModel.ViewEvent.Message -> {
                            snackbarHostState.showSnackbar(event.message, duration = SnackbarDuration.Short)
                        }

                        else -> Unit
                    }
                }
        }

        // Only used to tell whether the state is Loading, which becomes isFileLoading for the
        // screen.
        val state by fileViewModel.state.collectAsStateWithLifecycle()

        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
            backgroundColor = Color.Transparent,
        ) { paddingValues ->

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                CombinedMessagesPreviewScreen(
                    media = media,
                    date = date,
                    title = title,
                    body = body,
                    files = files,
                    isLoading = state is StatefulViewModel.VmState.Loading,
                    onFileClicked = {
                        onFileClick(it)
                    },
                )
            }
        }
    }

    private fun onFileClick(file: FileMessage) {
        // Reads the network state's current value once at tap time instead of observing it.
        if (mainViewModel.networkStateFlow.value.isConnected()) {
            openFile(file)
        } else {
            findNavController().navigate(CssMessagesCombinedMessagesPreviewFragmentDirections.actionOffline())
        }
    }

    private fun openFile(file: FileMessage) {
        // A download link takes precedence over inline content; if both are null or empty, the tap
        // does nothing.
        when {
            // Asynchronous: the result comes back as an Action or Message event on actionsFlow,
            // which is handled in ScreenContent.
            !file.downloadLink.isNullOrEmpty() -> fileViewModel.getFile(file, requireContext().cacheDir)

            // Inline content bypasses the view model, so this path shows no loading indicator and
            // no snackbar.
            !file.content.isNullOrEmpty() -> {
                FileUtil.openFileByContent(
                    file.getFile(requireContext().cacheDir),
                    requireContext(),
                    requireContext().getString(R.string.messages_open_file_in),
                )
            }
        }
    }
}
