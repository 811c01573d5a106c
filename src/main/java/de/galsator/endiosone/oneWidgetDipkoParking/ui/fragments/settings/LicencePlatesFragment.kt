/*
 * Shows the user's licence plates as a list of row views and lets the user add one, delete one or,
 * during a purchase, pick one. On view creation the fragment sets the toolbar title, asks the
 * activity-scoped MainViewModel to load vehicles, collects its error codes and observes
 * userVehicles, rebuilding the rows on every emission. Each row behaves according to
 * viewModel.purchaseInProgress: during a purchase a tap stores the default vehicle and navigates
 * on, otherwise a delete icon opens a bottom dialog that confirms removal. Texts and icons come
 * from viewModel.configValues, which may be null.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.Vehicle
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentLicencePlatesBinding
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingPlatesItemViewBinding
import de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.BaseFragment
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.ColorUtils
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LicencePlatesFragment : BaseFragment(R.layout.one_widget_dipko_parking_fragment_licence_plates) {

    private val binding by viewBinding(OneWidgetDipkoParkingFragmentLicencePlatesBinding::bind)
    /**
     * Scoped to the activity, so purchase state and the vehicle list are shared with other
     * fragments hosted by the same activity.
     */
    internal val viewModel: MainViewModel by activityViewModel()
    private val args: LicencePlatesFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle()

        // Loading starts before the observer is attached, and the plates appear once userVehicles
        // emits.
        viewModel.loadVehicles()
        collectErrorCodeFlow(viewModel.errorCodeFlow)

        observeVehicles()

        binding.apply {
            title.text = viewModel.configValues?.settingsMainParkingLicensePlate
            ColorUtils.setDimmedBackground(
                backgroundIsDark(),
                platesContainer.background,
                styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid
            )

            addButton.apply {
                text = viewModel.configValues?.settingsLicensePlateNewCTA
                setOnClickListener {
                    findNavController().navigate(LicencePlatesFragmentDirections.licencePlatesToAddLicencePlate())
                }
            }
        }
    }

    private fun observeVehicles() {
        viewModel.userVehicles.observe(viewLifecycleOwner) { vehicles ->
            binding.platesContainer.apply {
                // Each emission carries the whole list, so old rows are cleared first; without
                // this, rows would duplicate on every update.
                removeAllViews()
                vehicles.forEach {
                    addView(createPlateView(it))
                }
            }
        }
    }

    /**
     * The title is chosen once per view creation; a later change of purchaseInProgress does not
     * update it here.
     */
    private fun setToolbarTitle() = viewModel.run {
        (activity as? AppCompatActivity)?.run {
            supportActionBar?.apply {
                // For example, outside a purchase a null configValues gives an empty title, while
                // during a purchase purchaseFlowTitle is shown.
                val toolbarTitle =
                    if (!purchaseInProgress) {
                        viewModel.configValues?.subTitleSettingsLicensePlate.orEmpty()
                    } else {
                        viewModel.purchaseFlowTitle
                    }
                title = toolbarTitle
            }
        }

    }

    /**
     * Inflates a row without a parent; the caller adds it to platesContainer.
     */
    private fun createPlateView(vehicle: Vehicle): View {
        val platesItemBinding =
            OneWidgetDipkoParkingPlatesItemViewBinding.inflate(layoutInflater).apply {
                separator.setBackgroundColor(ColorUtils.getDividerColor(backgroundIsDark()))
                title.text = vehicle.licencePlate
                markerBackground.setColorFilter(secondaryColor)
                oneWidgetDipkoParkingParkingIcon.load(viewModel.configValues?.settingsLicensePlateIcon)

                // During a purchase, tapping a plate makes it the default vehicle
                if (viewModel.purchaseInProgress) {
                    root.setOnClickListener {
                        viewModel.defaultVehicle = vehicle

                        // A navigation argument decides whether selection returns to the caller or
                        // continues to the payments screen.
                        if (args.popBackStackOnPlateSelection) {
                            findNavController().popBackStack()
                        } else {
                            findNavController().navigate(R.id.paymentsFragment)
                        }
                    }
                }

                deleteIcon.apply {
                    // Hiding delete during a purchase leaves selection as the row's only action.
                    visibility = if (viewModel.purchaseInProgress) View.GONE else View.VISIBLE
                    setOnClickListener {
                        showDeleteDialog(vehicle)
                    }
                }
            }
        return platesItemBinding.root
    }

    private fun showDeleteDialog(vehicle: Vehicle) = viewModel.run {
        binding.bottomDialog.apply {
            title(vehicle.licencePlate + " " + this@run.configValues?.titleSettingsPaymentsDeleteHeader)
            description(this@run.configValues?.subTitleSettingsPaymentsDeleteHeader.orEmpty())
            image(this@run.configValues?.settingsLicensePlateDeleteIcon)
            // The dialog view is reused for every plate, so buttons from an earlier opening are
            // cleared before new ones are added.
            clearButtons()
            addButton(
                this@run.configValues?.settingsLicensePlateDeleteCancelCTA,
                2
            ) {
                collapse()
            }
            addButton(
                this@run.configValues?.settingsLicensePlateDeleteAcceptCTA,
                1
            ) {
                // The dialog closes before the removal request goes to the view model.
                collapse()
                removeVehicle(vehicle)
            }
            expand()
        }
    }
}
