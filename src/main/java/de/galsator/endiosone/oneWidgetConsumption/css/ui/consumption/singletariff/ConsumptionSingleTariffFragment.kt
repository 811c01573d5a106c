/*
 * Shows the single-tariff consumption screen as a pager with one comparison page per enabled
 * comparison. It takes the meter and contract from the activity-scoped session, using either the
 * regular or the patched selection, and builds a shared model from them. From that model it
 * creates the pages and gives them to the pager adapter. It may then show a bottom sheet for a
 * negative year comparison. Both lazy properties are first read in onViewCreated, so the model and
 * the pages are built once per fragment instance.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.singletariff

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.FragmentConsumptionCssConsumptionSingleTariffBinding
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.dialogue.NegativeComparisonBottomSheetFragment
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionModelFactory
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionSharedModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ConsumptionSingleTariffFragment : Fragment(R.layout.fragment_consumption_css_consumption_single_tariff) {

    private val binding by viewBinding(FragmentConsumptionCssConsumptionSingleTariffBinding::bind)

    private val sessionViewModel: SessionViewModel by activityViewModel()
    private val args: ConsumptionSingleTariffFragmentArgs by navArgs()

    /**
     * Null when the chosen meter or contract is missing. Because it is lazy, later changes to the
     * session's selection do not reach this fragment instance.
     */
    private val consumptionSharedModel: ConsumptionSharedModel? by lazy {
        // The navigation argument picks which pair is used: the regular selection or the patched
        // one.
        when (args.fromPatchCall) {
            false -> sessionViewModel.selectedMeter?.let {
                sessionViewModel.selectedContract?.let { selectedContract ->
                    ConsumptionModelFactory.createConsumptionSharedModel(
                        it,
                        selectedContract,
                        sessionViewModel.widgetId
                    )
                }
            }

            true -> sessionViewModel.selectedPatchedMeter?.let {
                sessionViewModel.selectedPatchedContract?.let { selectedContract ->
                    ConsumptionModelFactory.createConsumptionSharedModel(
                        it,
                        selectedContract,
                        sessionViewModel.widgetId
                    )
                }
            }
        }
    }

    /**
     * Pages come in the order year, housing, neutral. Disabled comparisons yield null and are
     * dropped by listOfNotNull, so with only housing enabled the list holds one page. The list is
     * empty when no model could be built, which leaves the pager with no pages.
     */
    private val tariffFragments by lazy {
        val consumptionSharedModel = consumptionSharedModel
        if (consumptionSharedModel == null) {
            listOf<Fragment>()
        } else {
            // Every page gets this one bundle, which carries the model under "tariffModel". Each
            // branch writes "tariffType" before it creates its page.
            val bundle = Bundle().also {
                it.putParcelable("tariffModel", consumptionSharedModel)
            }
            listOfNotNull(
                when (consumptionSharedModel.showYearComparison) {
                    true -> {
                        bundle.putString("tariffType", "SINGLE_TARIFF_YEAR")
                        ConsumptionSingleTariffComparisonFragment.newInstance(bundle)
                    }

                    else -> null
                },

                when (consumptionSharedModel.showHousingComparison) {
                    true -> {
                        bundle.putString("tariffType", "SINGLE_TARIFF_HOUSING")
                        ConsumptionSingleTariffComparisonFragment.newInstance(bundle)
                    }

                    else -> null
                },

                when (consumptionSharedModel.showNeutralComparison) {
                    true -> {
                        bundle.putString("tariffType", "SINGLE_TARIFF_YEAR")
                        ConsumptionSingleTariffComparisonFragment.newInstance(bundle)
                    }

                    else -> null
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This first read of tariffFragments triggers building the model and the pages.
        binding.singleTariffViewpager.adapter =
            ConsumptionTariffViewPagerAdapter(childFragmentManager, tariffFragments)

        binding.singleTariffTabLayout.run {
            // A single page needs no tab indicator, but keeps its space in the layout
            isInvisible = tariffFragments.size == 1
            setSelectedTabIndicator(null)
            // Tabs are created from the adapter's pages, and the adapter supplies no titles for
            // them.
            setupWithViewPager(binding.singleTariffViewpager)
        }

        // Nothing is shown when the model is null. The sheet appears only when the year comparison
        // is both shown and negative, and it is attached to this fragment's child manager.
        consumptionSharedModel?.let {
            when (it.showYearComparison) {
                false -> return

                else -> {
                    when (it.isYearComparisonNegative) {
                        true -> if (childFragmentManager.findFragmentByTag(NEGATIVE_COMPARISON_BOTTOM_SHEET_TAG) == null) {
                            NegativeComparisonBottomSheetFragment.newInstance()
                                .show(childFragmentManager, NEGATIVE_COMPARISON_BOTTOM_SHEET_TAG)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tag under which the bottom sheet is added to the child fragment manager.
         */
        private const val NEGATIVE_COMPARISON_BOTTOM_SHEET_TAG =
            "NegativeComparisonBottomSheetFragment"
    }
}
