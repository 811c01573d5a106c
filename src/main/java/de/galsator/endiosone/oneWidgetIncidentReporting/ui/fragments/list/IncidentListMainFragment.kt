/*
 * Shows the incident list screen: a bottom-sheet scaffold whose hidden sheet holds the filter UI,
 * and a two-tab header over a horizontal pager whose pages list the incidents in the view model's
 * success state. onViewCreated registers the options menu, sets the shared filter-sorting flag,
 * requests the list with the current shared filter and starts collecting state. Sheet expansion is
 * synced both ways with the view model flag. A filter menu item carries a count badge and is shown
 * only on the all-incidents page. The soft input mode is set to resize on create and back to pan
 * when the view is destroyed.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.empty.EmptyUiState
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.empty.EmptyView
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.FilterBottomSheet
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.addMenuProvider
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.asColorState
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.getCategoryIconBackgroundColor
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.getCorneredDrawable
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.base.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class IncidentListMainFragment : BaseFragment() {
    internal val viewModel: IncidentListMainViewModel by viewModel()

    /**
     * Page indices for the pager and tabs; TOTAL_PAGE is the pager's page count, so every index
     * must stay below it.
     */
    private companion object {
        const val ALL_INCIDENT_PAGE = 0
        const val MY_INCIDENT_PAGE = 1
        const val TOTAL_PAGE = 2
    }

    /**
     * Set by the menu create listener; null until the menu exists, so visibility changes before
     * then do nothing.
     */
    private var filterMenuItem: MenuItem? = null

    /**
     * Kept so updateBadgeCount can change the badge after the menu is built; count updates that
     * arrive while it is null are dropped.
     */
    private var badgeTextView: TextView? = null

    /**
     * Built on first access from the widget config; any missing config value becomes an empty
     * string.
     */
    private val emptyUiState: EmptyUiState by lazy {
        EmptyUiState(
            title = mainViewModel.tileWidgetConfig?.incidentList?.myIncidentsEmptyHeadline
                .orEmpty(),
            description = mainViewModel.tileWidgetConfig?.incidentList?.myIncidentsEmptyDescription
                .orEmpty(),
            imageUrl = mainViewModel.tileWidgetConfig?.incidentList?.myIncidentsEmptyImageUrl.orEmpty(),
        )
    }

    /**
     * Null when the widget config or its incident list section is absent.
     */
    override fun getNavBarTitle(): String? =
        mainViewModel.tileWidgetConfig?.incidentList?.listScreenNavTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize lets the keyboard shrink the window instead of panning it; onDestroyView switches
        // back to pan.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun ScreenContent(savedInstanceState: Bundle?) {
        val filterUiState by mainViewModel.filterUiState.collectAsStateWithLifecycle()
        // remember keeps the first state object returned by isBottomSheetExpanded, so it is called
        // once while this composable stays in the composition.
        val isSheetExpanded by remember { viewModel.isBottomSheetExpanded() }
        val coroutineScope = rememberCoroutineScope()
        val bottomSheetState = rememberBottomSheetScaffoldState()
        val isInitialSheetSync = remember { mutableStateOf(true) }
        val pagerState = rememberPagerState(pageCount = { TOTAL_PAGE })

        // A peek height of zero hides the collapsed sheet completely; only the top corners are
        // rounded. Apply and reset both collapse the sheet and refetch through the shared filter
        // state: apply with the filter the sheet hands back, reset with the reset filter.
        BottomSheetScaffold(
            sheetContent = {
                FilterBottomSheet(
                    isExpanded = isSheetExpanded,
                    filterIconBackgroundColor = mainViewModel.getCategoryIconBackgroundColor,
                    filterUiState = filterUiState,
                    onClose = {
                        coroutineScope.launch { bottomSheetState.bottomSheetState.collapse() }
                    },
                    onFilter = ApplyFilterAction(this@IncidentListMainFragment, coroutineScope, bottomSheetState),
                    onReset = ResetFilterAction(this@IncidentListMainFragment, coroutineScope, bottomSheetState),
                )
            },
            scaffoldState = bottomSheetState,
            sheetShape = MaterialTheme.shapes.small.copy(
                bottomEnd = ZeroCornerSize,
                bottomStart = ZeroCornerSize
            ),
            sheetPeekHeight = 0.dp,
            sheetBackgroundColor = MaterialTheme.colors.background,
            content = {
                Column {
                    // The selected tab follows the pager's current page, so swiping the pager also
                    // moves the indicator; tab clicks animate the pager in the remembered scope.
                    TabRow(selectedTabIndex = pagerState.currentPage) {
                        TabItem(
                            pageNumber = ALL_INCIDENT_PAGE,
                            currentPage = pagerState.currentPage,
                            textColor = MaterialTheme.colors.onPrimary,
                            textResourceId = R.string.all_incident_tab_title,
                            onClicked = {
                                coroutineScope.launch { pagerState.animateScrollToPage(ALL_INCIDENT_PAGE) }
                            },
                        )
                        TabItem(
                            pageNumber = MY_INCIDENT_PAGE,
                            currentPage = pagerState.currentPage,
                            textColor = MaterialTheme.colors.onPrimary,
                            textResourceId = R.string.my_incident_tab_title,
                            onClicked = {
                                coroutineScope.launch { pagerState.animateScrollToPage(MY_INCIDENT_PAGE) }
                            },
                        )
                    }
                    // The first page lists all incidents by the filter, the second the incidents
                    // reported on this device, or the empty texts when there are none.
                    HorizontalPager(state = pagerState) { page ->
                        val vmState by (if (page == MY_INCIDENT_PAGE) viewModel.myIncidentsState else viewModel.state).collectAsStateWithLifecycle()
                        // Any state other than Success, such as Error or Empty, fails the cast and
                        // gives an empty list, so the page shows no rows instead of stale data.
                        val incidents =
                            (vmState as? VmState.Success<List<IncidentResponse>>)?.data.orEmpty()
                        if (page == MY_INCIDENT_PAGE && vmState is VmState.Empty) EmptyView(emptyUiState)
                        else IncidentLazyColumn(items = incidents)
                    }
                }
            },
        )

        // Re-runs each time the view model flag changes, e.g. when the filter menu item sets it to
        // true, and drives the sheet to match.
        LaunchedEffect(isSheetExpanded) {
            // Bring the sheet in line with the view model's expanded flag
            coroutineScope.launch {
                if (isSheetExpanded) {
                    bottomSheetState.bottomSheetState.expand()
                } else {
                    bottomSheetState.bottomSheetState.collapse()
                }
            }
        }

        LaunchedEffect(pagerState.currentPage) {
            // The filter action is offered only on the all-incidents tab; before the menu is
            // created the null item makes this a no-op.
            filterMenuItem?.isVisible = pagerState.currentPage == ALL_INCIDENT_PAGE
        }

        // Reports the sheet's actual state to the view model, so a drag by the user is passed on,
        // not only programmatic expands.
        LaunchedEffect(bottomSheetState.bottomSheetState.isExpanded) {
            if (isInitialSheetSync.value) {
                isInitialSheetSync.value = false
                return@LaunchedEffect
            }
            viewModel.toggleBottomSheetState(bottomSheetState.bottomSheetState.isExpanded)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The provider's create listener fills filterMenuItem and badgeTextView, which later
        // updates depend on.
        addMenuProvider(optionMenuProvider)
        // Order matters: the sorting flag is set before the list is requested with the current
        // shared filter, and collection starts afterwards.
        mainViewModel.updateFilterSortingState(isEnabled = true)
        viewModel.getAllIncidentList(mainViewModel.filterUiState.value)
        subscribeToVmState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    @Composable
    private fun TabItem(
        pageNumber: Int,
        currentPage: Int,
        textColor: Color,
        textResourceId: Int,
        onClicked: () -> Unit,
    ) {
        // The selected tab uses subtitle1 and the others subtitle2, both in the same given colour.
        val style = if (currentPage == pageNumber) MaterialTheme.typography.subtitle1.copy(
            color = textColor,
        ) else MaterialTheme.typography.subtitle2.copy(color = textColor)
        Tab(
            selected = currentPage == pageNumber,
            onClick = onClicked,
            text = {
                ConstraintLayout {
                    // A single reference, used to center the label both ways inside the tab.
                    val (text) = createRefs()
                    BasicText(
                        modifier = Modifier.constrainAs(text) {
                            centerVerticallyTo(parent)
                            centerHorizontallyTo(parent)
                        }.wrapContentWidth(),
                        text = stringResource(id = textResourceId),
                        style = style
                    )
                }
            },
        )
    }

    @Composable
    internal fun IncidentLazyColumn(
        modifier: Modifier = Modifier, items: List<IncidentResponse>
    ) {
        // Two grid units of padding on every side; map rendering is turned off for the list rows.
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = OneDimen.twoGridUnits,
                    vertical = OneDimen.twoGridUnits,
                )
        ) {
            IncidentLazyColumnContent(items, this@IncidentListMainFragment)(this)
        }
    }

    /**
     * Both collectors follow the view lifecycle. Filter count changes update the badge; error,
     * no-connection and empty states show feedback, while Success and other states need nothing
     * here because the pager renders them.
     */
    private fun subscribeToVmState() {
        collectFlowLifeCycleAware(mainViewModel.filterCountState) {
            updateBadgeCount(it)
        }

        collectFlowLifeCycleAware(viewModel.state) {
            when (it) {
                is VmState.NoConnectionError -> showNoConnection()
                is VmState.Error -> {
                    showError()
                }

                is VmState.NetworkError -> {
                    showNetworkError()
                }

                is VmState.Empty -> {
                    showEmptyDataToast()
                }

                else -> {}
            }
        }
    }

    /**
     * apply registers the create listener on the delegate before it supplies the provider, so it
     * is in place when the menu is first built.
     */
    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        R.menu.incident_reporting_list_menu,
        ::optionsItemSelected
    ).apply {
        onCreateMenuListener = { menu ->
            val secondary = ThemeComponent.commonColors.secondary
            filterMenuItem = menu.findItem(R.id.list_manu_item_filter)
            // Inflated with no parent, since it becomes the menu item's action view.
            val actionView =
                LayoutInflater.from(context).inflate(R.layout.incident_reporting_badge_layout, null)
            // A menu item with an action view does not deliver its own clicks, so this forwards
            // them to optionsItemSelected with the filter item.
            actionView.setOnClickListener {
                filterMenuItem?.let {
                    optionsItemSelected(it)
                }
            }
            val badgeText = actionView.findViewById<TextView>(R.id.badge_text_view)
            badgeText.apply {
                // Badge background uses the secondary colour with a corner radius of 10; the text
                // colour is chosen to contrast with it.
                background = getCorneredDrawable(secondary.asColorState(), 10f)
                setTextColor(getContrastingColor(secondary))
            }
            badgeTextView = badgeText
            actionView.findViewById<ImageView>(R.id.badge_icon).setColorFilter(secondary)
            filterMenuItem?.actionView = actionView
            // Called after the badge view exists, so the count it triggers has somewhere to show.
            mainViewModel.updateFilterCount()
        }
    }

    /**
     * Returns true for every item, unknown ids included, so each selection counts as handled. The
     * map item navigates up; the filter item asks the view model to expand the sheet.
     */
    internal fun optionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.list_manu_item_map -> {
                findNavController().navigateUp()
            }

            R.id.list_manu_item_filter -> {
                viewModel.toggleBottomSheetState(true)
            }
        }
        return true
    }

    private fun updateBadgeCount(count: Int) {
        // A count of 0 or below hides the badge; 3 shows it with text "3". The text is set even
        // when the badge is hidden.
        badgeTextView?.visibility = if (count > 0) View.VISIBLE else View.GONE
        badgeTextView?.text = count.toString()
    }
}
