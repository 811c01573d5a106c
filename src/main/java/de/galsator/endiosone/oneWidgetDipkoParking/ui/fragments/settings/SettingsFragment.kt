/*
 * Builds the parking settings screen from the config values held by the activity-shared view
 * model. Three fixed sections (account, parking, legal) are each inflated, tinted for a dark or
 * light background, filled with item rows and appended to the container in order. Tapping a row
 * switches on its type to pick a navigation destination. Error codes from the view model are
 * collected once the view exists.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.config.DipkoParkingConfigValues
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentSettingsBinding
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingSettingsItemViewBinding
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingSettingsSectionViewBinding
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.SettingsItem
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.SettingsSection
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.SettingsType
import de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.BaseFragment
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.ColorUtils
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SettingsFragment : BaseFragment(R.layout.one_widget_dipko_parking_fragment_settings) {

    /**
     * Bound through the layout passed to the BaseFragment constructor, so it can only be used
     * after the view is created, as in onViewCreated.
     */
    private val binding: OneWidgetDipkoParkingFragmentSettingsBinding by viewBinding(
        OneWidgetDipkoParkingFragmentSettingsBinding::bind
    )

    /**
     * Scoped to the activity through Koin, so configValues and errorCodeFlow are the same instance
     * other fragments in that activity see.
     */
    private val viewModel: MainViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When configValues is null the safe calls skip the loop entirely and the container stays
        // empty. Otherwise sections are added in list order, so the account section appears on
        // top.
        viewModel.configValues?.prepareSections()?.forEach {
            val view = createSectionView(it)
            binding.settingsContainer.addView(view)
        }

        collectErrorCodeFlow(viewModel.errorCodeFlow)
    }

    private fun createSectionView(section: SettingsSection): View {
        // Inflated without a parent; it becomes part of the hierarchy only when onViewCreated adds
        // the returned root to the settings container.
        val sectionBinding = OneWidgetDipkoParkingSettingsSectionViewBinding.inflate(LayoutInflater.from(requireContext()))

        sectionBinding.sectionTitle.apply {
            text = section.title
            isAllCaps = true
            setTextColor(primaryColor)
        }

        // The items container's existing background drawable is handed over together with the
        // dark-background flag and the group style's solid color, which may be null when the style
        // defines none.
        ColorUtils.setDimmedBackground(
            backgroundIsDark(),
            sectionBinding.itemsContainer.background,
            styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid
        )

        // Rows are added in the order of section.items, so the list order in prepareSections is
        // the on-screen order.
        section.items.forEach {
            sectionBinding.itemsContainer.addView(createItem(it))
        }

        return sectionBinding.root
    }

    private fun createItem(item: SettingsItem): View {
        val itemBinding = OneWidgetDipkoParkingSettingsItemViewBinding.inflate(LayoutInflater.from(requireContext()))

        itemBinding.markerBackground.setColorFilter(secondaryColor)
        itemBinding.oneWidgetDipkoParkingSettingsItemTitle.text = item.title
        itemBinding.separator.setBackgroundColor(ColorUtils.getDividerColor(backgroundIsDark()))
        // Only the row flagged isLast hides its divider. In the parking section, the licence plate
        // row shows a separator and the parkings row, marked isLast, does not.
        itemBinding.separator.visibility = if (item.isLast) View.GONE else View.VISIBLE

        itemBinding.oneWidgetDipkoParkingParkingIcon.load(item.icon)

        // The click captures this row's item, so each row dispatches its own type to
        // onSettingsItemClick.
        itemBinding.root.setOnClickListener {
            onSettingsItemClick(item)
        }

        return itemBinding.root
    }

    /**
     * Written as an extension so titles, icons and URLs resolve directly against the config
     * values. A new list is built on every call. isLast has to be set by hand on the final item of
     * each section, or that row keeps a trailing divider.
     */
    private fun DipkoParkingConfigValues.prepareSections() = mutableListOf<SettingsSection>().apply {
        add(
            SettingsSection(
                title = subTitleSettingsMainAccount,
                items = listOf(
                    SettingsItem(
                        title = settingsMainAccountTitle,
                        icon = settingsMainAccountIcon,
                        type = SettingsType.Payments,
                        isLast = true
                    )
                )
            )
        )

        add(
            SettingsSection(
                title = settingsMainParking,
                items = listOf(
                    SettingsItem(
                        title = settingsMainParkingLicensePlate,
                        icon = settingsMainParkingLicensePlateIcon,
                        type = SettingsType.LicencePlates
                    ),
                    SettingsItem(
                        title = settingsMainParkingParkings,
                        icon = settingsMainParkingParkingsIcon,
                        type = SettingsType.Parkings,
                        isLast = true
                    )
                )
            )
        )

        add(
            SettingsSection(
                title = settingsMainLegal,
                items = listOf(
                    SettingsItem(
                        title = settingsMainLegalAGB,
                        icon = settingsMainLegalAGBIcon,
                        type = SettingsType.LegalABG
                    ),
                    SettingsItem(
                        title = settingsMainLegalData,
                        icon = settingsMainLegalDataIcon,
                        type = SettingsType.LegalData
                    ),
                    SettingsItem(
                        title = settingsMainLegalImpressum,
                        icon = settingsMainLegalImpressumIcon,
                        type = SettingsType.LegalImpressum,
                        isLast = true
                    )
                )
            )
        )
    }

    /**
     * Each SettingsType produced in prepareSections maps to exactly one destination here. Adding a
     * new type needs both an item there and a branch here.
     */
    private fun onSettingsItemClick(settingsItem: SettingsItem) {
        when (settingsItem.type) {
            SettingsType.Payments -> findNavController().navigate(R.id.paymentsFragment)
            // The licence plate and parking history directions both receive false as their only
            // argument.
            SettingsType.LicencePlates -> findNavController().navigate(
                SettingsFragmentDirections.settingsToLicencePlates(
                    false
                )
            )

            SettingsType.Parkings -> findNavController().navigate(
                SettingsFragmentDirections.settingsToParkingHistory(
                    false
                )
            )

            // All three legal entries open the same web destination and differ only in the URL
            // read from the config. An empty string is passed when configValues is null.
            SettingsType.LegalABG -> findNavController().navigate(
                SettingsFragmentDirections.settingsToWebPolicy(
                    viewModel.configValues?.settingsMainLegalAGBURL ?: ""
                )
            )

            SettingsType.LegalData -> findNavController().navigate(
                SettingsFragmentDirections.settingsToWebPolicy(
                    viewModel.configValues?.settingsMainLegalDataURL ?: ""
                )
            )

            SettingsType.LegalImpressum -> findNavController().navigate(
                SettingsFragmentDirections.settingsToWebPolicy(
                    viewModel.configValues?.settingsMainLegalImpressumURL ?: ""
                )
            )
        }
    }
}
