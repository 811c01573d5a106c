/*
 * Shows the price details for one price of a contract, chosen by the price label passed in the
 * navigation arguments. The fragment observes its view model's state. On success, it finds the
 * matching price in the contract's price list. It then builds up to two sections, time slices and
 * price components, as lists of rows, and hands them to the RecyclerView adapter. The headline and
 * context switch are set up apart from the state, from widget configuration values.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.Contract
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.ContractPrice
import de.galsator.endiosone.oneWidgetCssContracts.databinding.CssContractsFragmentContractDetailBinding
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseFragment
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail.adapter.ContractDetailAdapter
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail.adapter.ContractDetailItemDecoration
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail.adapter.DetailSection
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail.views.DetailPriceRow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.DecimalFormat

class ContractDetailFragment : BaseFragment<Contract>() {

    override val layoutId: Int? = R.layout.css_contracts_fragment_contract_detail
    /**
     * Formats with grouping and two to five fraction digits, using the default locale's symbols,
     * so 1234.5 becomes "1,234.50" in an English locale and 0.123456 becomes "0.12346".
     */
    private val priceFormatter = DecimalFormat(DECIMAL_PATTERN)
    private val args: ContractDetailFragmentArgs by navArgs()
    /**
     * The view model is created by Koin with the widget id as its constructor parameter, so each
     * widget gets its own state source.
     */
    override val viewModel: ContractDetailViewModel by viewModel { parametersOf(widgetId) }
    /**
     * Falls back to an empty title when the widget configuration or its prices block is absent.
     */
    override val navBarTitle: String
        get() = widgetConfigValues?.prices?.pricesNav ?: ""

    private val binding: CssContractsFragmentContractDetailBinding by viewBinding(
        CssContractsFragmentContractDetailBinding::bind
    )

    override val showMenu = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so the screen view is tracked once per
        // fragment instance and not again when only the view is recreated.
        sharedViewModel.trackEvent("Preisdetails", args.priceLabel, EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle owner stops updates once the view is destroyed, which
        // keeps the binding from being touched afterwards.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is StatefulViewModel.State.Success -> {
                    val contract = state.data
                    // Takes the first price whose label equals the navigation argument. If none
                    // matches, the let block is skipped and the list stays without an adapter.
                    val selectedPrice =
                        contract.priceList.firstOrNull { it.label == args.priceLabel }

                    selectedPrice?.let { price ->
                        val sections = buildList {
                            // The time slice section always comes before the price component
                            // section. If both flags are false, the section list is empty.
                            if (price.showTimeSlices) {
                                add(
                                    DetailSection(
                                        headline = price.timeSlicesListLabel,
                                        subline = contract.tariff?.name,
                                        rows = buildList {
                                            // Each time block gives a divider, a bold label row
                                            // and one row per consumption slice. Two blocks with
                                            // three slices each give 2 × (2 + 3) = 10 rows, and
                                            // the closing divider and bottom row make 12.
                                            price.timeSlicesList.flatMap { block ->
                                                buildList {
                                                    add(DetailPriceRow(divider = true))
                                                    add(
                                                        DetailPriceRow(
                                                            description = block.timeSliceLabel,
                                                            headline = true
                                                        )
                                                    )
                                                    addAll(
                                                        block.consumptionSlicesList.map {
                                                            DetailPriceRow(
                                                                description = it.consumptionSliceLabel,
                                                                value = "${
                                                                    priceFormatter.format(
                                                                        it.value
                                                                    )
                                                                } ${it.unit}"
                                                            )
                                                        }
                                                    )
                                                }
                                            }.let { addAll(it) }
                                            // Closes the section with a divider and a fixed bottom
                                            // row taken from string resources, after all blocks.
                                            add(DetailPriceRow(divider = true))
                                            add(
                                                DetailPriceRow(
                                                    description = getString(
                                                        R.string.css_contracts_contract_detail_time_slices_bottom_row
                                                    )
                                                )
                                            )
                                        }
                                    )
                                )
                            }

                            if (price.showPriceComponents) {
                                add(
                                    getSection(
                                        price,
                                        subtitle = contract.tariff?.name
                                    )
                                )
                            }
                        }

                        binding.cssContractsFragmentContractDetailRecyclerView.apply {
                            if (itemDecorationCount == 0) {
                                addItemDecoration(ContractDetailItemDecoration(requireContext()))
                            }
                            // A new adapter is set on each success emission, so the rows always
                            // reflect the latest contract data.
                            adapter = ContractDetailAdapter(sections)
                        }
                    }
                }

                else -> Unit
            }
        }
        // Set outside the observer, so the headline appears whatever the loading state. It is null
        // when no prices configuration exists.
        binding.cssContractsFragmentContractDetailTitle.text =
            widgetConfigValues?.prices?.pricesHeadline
        binding.cssContractsFragmentContractDetailContextSwitch.setupContextSwitch()
    }

    /**
     * Builds the price component section as a leading divider followed by one label and value row
     * per component. The value is the formatted number joined to its unit by a space.
     */
    private fun getSection(price: ContractPrice, subtitle: String?): DetailSection {
        return DetailSection(
            headline = price.priceComponentsLabel,
            subline = subtitle,
            rows = buildList {
                val rows = mutableListOf<DetailPriceRow>()
                rows.add(DetailPriceRow(divider = true))
                rows.addAll(
                    price.priceComponentsList.map {
                        DetailPriceRow(
                            description = it.label,
                            value = "${priceFormatter.format(it.value)} ${it.unit}",
                        )
                    }
                )
                addAll(rows)
            }
        )
    }

    companion object {
        const val DECIMAL_PATTERN = "###,###,##0.00###"
    }
}
