/*
 * Renders a pill-shaped outlined button that shows a label and the currently active context, and
 * opens a selection screen for choosing another context. When the switcher is visible, it observes
 * the login state through a flow resolved from Koin, and each change of that state reloads the
 * available contexts from the repository. The load writes its progress and outcome into the shared
 * ContextSwitcherUiState, whose switcherState then picks the text, the accessibility description
 * and the trailing icon. A click launches the selection activity with the last loaded response,
 * and a RESULT_OK reply triggers onContextSwitched.
 */
package de.galsator.endiosone.foundation.contextSwitcher.ui.composables

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.contextSwitcher.local.models.ContextSwitchLocalModel
import de.galsator.endiosone.foundation.contextSwitcher.repository.ContextSwitcherRepository
import de.galsator.endiosone.foundation.contextSwitcher.ui.activities.ContextSelectionActivity
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherState
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherState.DEFAULT
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherState.ERROR
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherState.LOADING
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherState.READ_ONLY
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.foundation.ui.contextSwitcher.R
import de.galsator.endiosone.foundation.user.domain.UserStateFlow
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState.Success
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import kotlinx.coroutines.flow.collectLatest
import de.galsator.endiosone.foundation.contextSwitcher.toLocalModel
import de.galsator.endiosone.foundation.user.model.UserState
import org.koin.core.context.GlobalContext

@Composable
fun ContextSwitcher(
    uiState: ContextSwitcherUiState,
    mock: Boolean,
    contextSelectionTitle: String,
    onContextSwitched: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Returning before any remember or effect means a hidden switcher neither observes login nor
    // loads contexts.
    if (!uiState.visible) return

    var isLoggedIn by remember { mutableStateOf(false) }
    // Starts false, so contexts load once at first composition and again whenever the observed
    // login value changes.
    ObserveLoginState(onLoginStateChanged = { isLoggedIn = it })

    var contextSwitchResponse by remember { mutableStateOf<ContextSwitchLocalModel?>(null) }
    // The response is kept apart from uiState because only this object is handed to the selection
    // activity.
    LoadContexts(uiState, isLoggedIn) { contextSwitchResponse = it }

    val context = LocalContext.current
    val contextSelectionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as a cancelled selection, leaves the caller untouched.
        if (it.resultCode == Activity.RESULT_OK) onContextSwitched()
    }

    OutlinedButton(
        onClick = {
            contextSwitchResponse?.let {
                contextSelectionLauncher.launch(ContextSelectionActivity.callingIntent(context, it, contextSelectionTitle, mock))
            }
        },
        modifier = modifier,
        enabled = uiState.clickable,
        shape = CircleShape,
        contentPadding = PaddingValues(
            start = OneDimen.oneAndAQuarterGridUnits,
            top = OneDimen.halfGridUnits,
            end = if (uiState.hasEndIcon) OneDimen.halfGridUnits else OneDimen.oneAndAQuarterGridUnits,
            bottom = OneDimen.halfGridUnits
        )
    ) {
        ContextSwitcherText(uiState)
        // With an end icon, the smaller end padding plus this spacer and the icon take the place
        // of the wider padding used without one.
        if (uiState.hasEndIcon) {
            Spacer(modifier = Modifier.width(OneDimen.oneAndAQuarterGridUnits))
            ContextSwitcherIcon(uiState.switcherState) {}
        }
    }
}

@Composable
private fun ObserveLoginState(
    onLoginStateChanged: (Boolean) -> Unit
) {
    // Keyed on Unit so the collection starts once and lives as long as this composable;
    // collectLatest forwards every emitted login value to the caller.
    LaunchedEffect(Unit) {
        val userStateFlow: UserStateFlow by GlobalContext.get().inject()
        userStateFlow.asStateFlow(this).collectLatest { onLoginStateChanged(it == UserState.AUTHENTICATED || it == UserState.AUTHENTICATED_WITH_ERP) }
    }
}

@Composable
private fun LoadContexts(
    state: ContextSwitcherUiState,
    isLoggedIn: Boolean,
    onResponse: (ContextSwitchLocalModel) -> Unit
) {
    // Keyed on the login flag, so a change cancels a running load and starts a new one.
    LaunchedEffect(isLoggedIn) {
        val contextSwitcherRepository: ContextSwitcherRepository by GlobalContext.get().inject()
        state.switcherState = LOADING
        val response = contextSwitcherRepository.getContexts().mapToVmState { it.toLocalModel() }
        // Any non-Success result ends in ERROR without calling onResponse, so the click handler
        // keeps whatever it had before.
        if (response !is Success) {
            state.switcherState = ERROR
            return@LaunchedEffect
        }
        // Called before the active context is checked, so a response without an active context is
        // still stored for the click handler while the state shows ERROR.
        onResponse(response.data)
        val activeContext = response.data.activeContext ?: run { state.switcherState = ERROR; return@LaunchedEffect }
        state.contextLabel = activeContext.label
        // With exactly one context there is nothing to choose, so READ_ONLY drops the arrow icon;
        // zero or several contexts give DEFAULT.
        state.switcherState = if (response.data.contexts.size == 1) READ_ONLY else DEFAULT
    }
}

@Suppress("SpellCheckingInspection")
@Composable
private fun ContextSwitcherText(state: ContextSwitcherUiState) {
    // LOADING shows only the label with an empty context, and ERROR shows a dash in place of the
    // context.
    val contextLabel = when (state.switcherState) {
        DEFAULT, READ_ONLY -> state.contextLabel
        LOADING -> ""
        ERROR -> "-"
    }
    val description = when (state.switcherState) {
        // For the spoken description the context is spaced out character by character, so "316 799
        // 73" becomes "3 1 6   7 9 9   7 3", because each original space becomes a one-space chunk
        // that is itself joined with spaces; loading and error read a status phrase instead.
        DEFAULT, READ_ONLY -> stringResource(
            R.string.context_switcher_text_format,
            state.label,
            contextLabel.separatedBySpace
        )
        LOADING -> stringResource(
            R.string.context_switcher_description_format,
            state.label,
            stringResource(R.string.context_switcher_content_description_loading)
        )
        ERROR -> stringResource(
            R.string.context_switcher_description_format,
            state.label,
            stringResource(R.string.context_switcher_content_description_error)
        )
    }
    // The visible text always uses the unspaced context label; only the semantics description
    // differs.
    Text(
        text = stringResource(R.string.context_switcher_text_format, state.label, contextLabel),
        modifier = Modifier.semantics {
            @Suppress("SpellCheckingInspection")
            contentDescription = description
        },
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.body1
    )
}

/**
 * chunked(1) splits into single-character strings, so an empty string yields an empty result.
 */
private val String.separatedBySpace: String
    get() = chunked(1).joinToString(" ")

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ContextSwitcherIcon(
    state: ContextSwitcherState,
    onTryAgainClicked: () -> Unit
) {
    // All icon variants share one size and tint so the button keeps its shape when the state
    // changes.
    val modifier = Modifier.size(OneDimen.threeGridUnits)
    val iconTint = MaterialTheme.colors.secondary
    when (state) {
        DEFAULT -> Icon(Icons.Filled.ArrowDropDown, null, modifier, iconTint)
        READ_ONLY -> { /* do nothing */ }
        // The spinner is hidden from accessibility services because the text description already
        // announces loading.
        LOADING -> CircularProgressIndicator(
            modifier.semantics(false) { invisibleToUser() },
            iconTint
        )
        // Only the error icon is clickable, and a tap runs the given try-again callback.
        ERROR -> Icon(
            painterResource(R.drawable.ic_context_switch_try_again),
            null,
            modifier.clickable { onTryAgainClicked() },
            iconTint
        )
    }
}

//region Previews

@Preview(showBackground = true)
@Composable
fun ContextSwitcherPreview() {
    // One base state is copied with each switcherState to show all four appearances side by side.
    val state = ContextSwitcherUiState(true, "Kundennummer")
    state.contextLabel = "316 799 73"
    state.switcherState = DEFAULT
    Column(modifier = Modifier.padding(8.dp)) {
        ContextSwitcher(state, true, "title", {})
        ContextSwitcher(state.copy(switcherState = READ_ONLY), true, "title", {})
        ContextSwitcher(state.copy(switcherState = LOADING), true, "title", {})
        ContextSwitcher(state.copy(switcherState = ERROR), true, "title", {})
    }
}

//endregion
