/*
 * Shows the contracts of one delivery address, chosen by the address id passed as a navigation
 * argument, and opens the overview screen for the contract the user taps. ScreenContent draws the
 * configured headline and description, collects the main view model's addresses-and-tabs response,
 * picks the contracts of the matching address and hands them to ContractList. ContractList renders
 * one ContractItemRow per contract and wires its click to navigation. Each row shows a circular
 * icon, the tariff name, a caption built from label and contract number, and a chevron. The
 * previews feed generated sample contracts through the same list and row composables.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.contractSelection

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.ContractSelectionConfig
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.ContractsItem
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.base.BaseFragment

class ContractSelectionFragment : BaseFragment() {

    private companion object {
        /**
         * Number of sample contracts that ContractListPreview generates.
         */
        const val PREVIEW_LIST_SIZE = 4
    }

    /**
     * Read from widgetConfig on first access; when there is no widget config or no
     * contractsSelection section this is null, and headline, description and title fall back to
     * empty strings.
     */
    val config: ContractSelectionConfig? by lazy {
        widgetConfig?.contractsSelection
    }

    /**
     * Empty when either the config or its navTitle is null.
     */
    override val navBarTitle by lazy {
        config?.navTitle.orEmpty()
    }

    /**
     * Supplies addressId, which selects whose contracts are listed.
     */
    private val args: ContractSelectionFragmentArgs by navArgs()

    @Composable
    override fun ScreenContent(savedInstanceState: Bundle?) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = OneDimen.twoGridUnits,
                    vertical = OneDimen.threeGridUnits,
                )
        ) {
            ContractSelectionHeader(config?.headline.orEmpty())
            Spacer(modifier = Modifier.height(OneDimen.twoGridUnits))
            ContractSelectionDescription(config?.description.orEmpty())
            Spacer(modifier = Modifier.height(OneDimen.threeGridUnits))

            // Collected with the lifecycle-aware helper, so updates are only taken while the
            // lifecycle is at least STARTED by default.
            val addressesAndTabsResponseState = mainViewModel.addressesAndTabsResponse.collectAsStateWithLifecycle()

            // Keyed on the response value and addressId, so the list is rebuilt when either
            // changes. Any non-Success state, an unmatched address id or an address without
            // contracts yields an empty list, and no rows are drawn. For example, a Success with
            // addresses "a" and "b" and addressId "b" yields the contracts of "b".
            val contractList by remember(addressesAndTabsResponseState.value, args.addressId) {
                mutableStateOf(
                    addressesAndTabsResponseState.value.let { state ->
                        when (state) {
                            is StatefulViewModel.VmState.Success -> state.data?.deliveryAddresses?.find { it.id == args.addressId }?.contracts.orEmpty()
                            else -> null
                        }
                    }.orEmpty()
                )
            }

            ContractList(contractList)
        }
    }

    @Composable
    private fun ContractList(contractList: List<ContractsItem>) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = MaterialTheme.shapes.medium
                ),
            state = rememberLazyListState(),
        ) {
            // A divider goes under every row except the last; with four contracts, indices 0 to 2
            // get one and index 3, the lastIndex, does not.
            itemsIndexed(contractList) { index, contract ->
                ContractItemRow(
                    item = contract,
                    showDivider = index != contractList.lastIndex,
                    onClick = {
                        contract.id?.let {
                            // Reached only when the contract has an id, so a tap on a contract
                            // without one does nothing; a null objectHash is passed as an empty
                            // string.
                            val action = ContractSelectionFragmentDirections.toOverviewScreen(
                                it,
                                contract.objectHash.orEmpty(),
                                contract.isFirstMonth
                            )
                            findNavController().navigate(action)
                        }
                    }
                )
            }
        }
    }

    @Preview
    @Composable
    internal fun ContractListPreview() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Sample items set only subtype, customer number, label and type, so the preview shows
            // how rows look with partial data.
            val contractList = List<ContractsItem>(PREVIEW_LIST_SIZE) { index ->
                ContractsItem(
                    subtype = "subtype $index",
                    contractNumber = "123456789",
                    label = "label $index",
                    type = "type $index",
                )
            }
            ContractList(contractList)
        }
    }

    @Composable
    fun ContractItemRow(
        item: ContractsItem,
        showDivider: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val horizontalPadding = OneDimen.twoGridUnits
        val verticalPadding = OneDimen.oneAndAHalfGridUnits
        // Padding is applied only at the start; the end spacing comes from the chevron's negative
        // offset instead.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(onClick = { onClick() })
                .padding(start = horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            ContractItemRowImage(iconRes = item.iconRes)
            Spacer(modifier = Modifier.width(OneDimen.twoGridUnits))
            Column {
                // Vertical spacing is done with spacers inside this column rather than row
                // padding, so the divider below sits at the column's bottom and starts after the
                // image instead of spanning the full row.
                Spacer(modifier = Modifier.height(verticalPadding))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Weight makes the texts take the remaining width, pushing the chevron to the
                    // end of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = item.tariff?.name.orEmpty(),
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.body1
                        )
                        Text(
                            text = buildString {
                                item.label?.let { append(it) }
                                // The separator is added only when both hasLabel and
                                // hasContractNumber are true; label "Strom" with number "42" gives
                                // "Strom · 42", while only a label gives "Strom".
                                if(item.hasLabel && item.hasContractNumber) {
                                    append(" · ")
                                }
                                item.contractNumber?.let { append(it) }
                            },
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.caption
                        )
                    }
                    // A negative x offset moves the chevron left when drawn without changing the
                    // space it takes in layout.
                    ContractItemRowIcon(xOffset = -OneDimen.twoGridUnits)
                }
                Spacer(modifier = Modifier.height(verticalPadding))
                if (showDivider) {
                    // Drawn in the surface color, the same color as the list background behind the
                    // rows.
                    Divider(
                        color = MaterialTheme.colors.surface
                    )
                }
            }
        }
    }

    @Preview
    @Composable
    internal fun ContractItemRowPreview() {
        ContractItemRow(
            item = ContractsItem(
                subtype = "subtype",
                contractNumber = "123456789",
                label = "label",
                type = "type",
            ),
            showDivider = false,
            onClick = {}
        )
    }

    @Composable
    private fun ContractItemRowIcon(xOffset: Dp) {
        // Decorative, so it has no content description and is tinted with the secondary color.
        Icon(
            painter = painterResource(R.drawable.ic_dynamic_tariffs_chevron_right),
            contentDescription = null,
            modifier = Modifier.offset(x = xOffset),
            tint = MaterialTheme.colors.secondary
        )
    }

    @Composable
    private fun ContractItemRowImage(@DrawableRes iconRes: Int) {
        // Order matters: clipping first makes the secondary background a circle, and padding after
        // it insets the icon by halfGridUnits inside that circle, where it is tinted onSecondary.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .background(MaterialTheme.colors.secondary)
                .padding(OneDimen.halfGridUnits),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.onSecondary)
        )
    }
}

@Composable
private fun ContractSelectionHeader(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h2
    )
}

@Composable
private fun ContractSelectionDescription(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.body1
    )
}
