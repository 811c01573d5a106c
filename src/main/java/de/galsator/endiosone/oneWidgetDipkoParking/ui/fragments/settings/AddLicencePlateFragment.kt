/*
 * This screen lets the user add a licence plate. The typed plate is checked for emptiness, and
 * only a non-empty plate is passed to the activity-scoped MainViewModel through addVehicle. The
 * outcome comes back asynchronously through the addVehicleResult observer. On Success the keyboard
 * is hidden and the screen pops itself, Empty is ignored, and every other state shows a plate
 * error. The title, hint, button text and toolbar title are all taken from the view model's config
 * values, so any of them may be null.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentAddLicencePlateBinding
import de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.BaseFragment
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.hideKeyboard
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AddLicencePlateFragment : BaseFragment(R.layout.one_widget_dipko_parking_fragment_add_licence_plate) {
    /**
     * activityViewModel hands back the activity's MainViewModel instance, so add-vehicle state and
     * config are shared with the other screens of that activity.
     */
    private val viewModel: MainViewModel by activityViewModel()
    private val binding by viewBinding(OneWidgetDipkoParkingFragmentAddLicencePlateBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This call comes before the observer is attached, because LiveData passes its current
        // value to a new observer at once. A Success left in addVehicleResult would otherwise pop
        // this screen immediately.
        viewModel.resetAddVehicleState()

        collectErrorCodeFlow(viewModel.errorCodeFlow)

        with(binding) {
            with(viewModel) {
                // Tying the observer to viewLifecycleOwner stops delivery once the view is
                // destroyed, even if the fragment itself lives on.
                addVehicleResult.observe(viewLifecycleOwner, {
                    when (it) {
                        is StatefulViewModel.State.Success -> {
                            hideKeyboard()
                            findNavController().popBackStack()
                        }
                        is StatefulViewModel.State.Empty -> {
                            // nothing to do
                        }
                        else -> {
                            oneWidgetDipkoParkingFragmentAddLicencePlatePlateInput.error =
                                resources.getString(R.string.one_widget_dipko_parking_plate_error)
                        }
                    }
                })

                // If getConfigValues returns null, the safe call sets the text to null and the
                // view shows nothing.
                oneWidgetDipkoParkingFragmentAddLicencePlateTitle.text =
                    viewModel.configValues?.subTitleSettingsLicensePlateNew

                oneWidgetDipkoParkingFragmentAddLicencePlatePlateInput.hint =
                    viewModel.configValues?.settingsLicensePlateNewLabel

                // The Done key runs the same path as the button. Returning true consumes the
                // action; every other action id returns false and falls through to default
                // handling.
                oneWidgetDipkoParkingFragmentAddLicencePlateLicencePlateNumber.setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            validateAndAddVehicle()
                            true
                        }
                        else -> false
                    }
                }

                oneWidgetDipkoParkingFragmentAddLicencePlateTitle.doOnTextChanged { text, _, _, _ ->
                    oneWidgetDipkoParkingFragmentAddLicencePlateAddButton.isEnabled =
                        text != null && text.isNotEmpty()
                }

                oneWidgetDipkoParkingFragmentAddLicencePlateAddButton.text =
                    viewModel.configValues?.settingsLicensePlateNewSaveCTA

                oneWidgetDipkoParkingFragmentAddLicencePlateAddButton.setOnClickListener {
                    validateAndAddVehicle()
                }

                (requireActivity() as AppCompatActivity).supportActionBar?.title =
                    viewModel.configValues?.titleSettingsLicensePlateNew ?: ""
            }
        }
    }

    /**
     * Only an empty string fails, so " " passes. The check also sets or clears the input error: ""
     * shows the validation message and returns false, while "AB 123" clears the error and returns
     * true.
     */
    private fun isLicencePlateValid(plate: String): Boolean {
        return if (plate.isEmpty()) {
            binding.oneWidgetDipkoParkingFragmentAddLicencePlatePlateInput.error =
                resources.getString(
                    R.string.one_widget_dipko_parking_validation_error_licence_plate,
                )
            false
        } else {
            binding.oneWidgetDipkoParkingFragmentAddLicencePlatePlateInput.error = null
            true
        }
    }

    /**
     * Nothing is sent when the plate is invalid. A valid plate's result arrives later through the
     * addVehicleResult observer, not from this call.
     */
    private fun validateAndAddVehicle() {
        val licencePlateNumber =
            binding.oneWidgetDipkoParkingFragmentAddLicencePlateLicencePlateNumber.text.toString()

        if (isLicencePlateValid(licencePlateNumber)) {
            viewModel.addVehicle(licencePlateNumber)
        }
    }
}
