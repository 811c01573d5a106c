/*
 * Lets the user enter a postal code and, on the next button, asks the activity-scoped view model
 * for that code's streets. Typed text goes through a debounced flow that enables the button once
 * the trimmed input has at least three characters and records it as the selected code. Texts, hint
 * and illustration come from the view model's config values. Observers bound to the view lifecycle
 * handle the answer: a non-empty street list stores the code on the user and navigates to the
 * address screen, while an empty list or any error shows the error text.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.showLostConnectionToast
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.FragmentChangeZipBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.PickUpAddress
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarState
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import org.koin.androidx.viewmodel.ext.android.activityViewModel

@FlowPreview
class ChangeZIPFragment : Fragment(R.layout.fragment_change_zip) {

    companion object {
        private const val TYPE_STREET = "Straße"
        /**
         * Trimmed input shorter than this keeps the button disabled; for example "12 " trims to
         * "12", length 2, so it is rejected.
         */
        private const val MIN_LENGTH_ZIP_CODE = 3
        /**
         * Pause in milliseconds that must pass without a new text value before the latest one is
         * checked, so only the last value of a typing burst arrives.
         */
        private const val DEBOUNCE_INSERT_SYMBOL_INTERVAL = 1000L
    }

    private var _binding: FragmentChangeZipBinding? = null
    private val viewModel: GarbageCalendarViewModel by activityViewModel()
    private var addressesForSearchOrigin: List<PickUpAddress> = listOf()
    /**
     * Replaced only by input that passes the length check, so a later shorter input leaves the
     * previous value here while the button is disabled.
     */
    private var selectedZipCode: String = ""
    /**
     * Usable only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the selection with the stored code, so if the text never changes, loadStreets is
        // called with that code.
        selectedZipCode = viewModel.user.postalCode
        viewModel.trackEvent(eventName = "Adresseinrichtung", eventType = EventType.SCREEN_VIEW)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangeZipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewModel()
        setupZipCodeTextListener()
        binding.showProgress(false)
        binding.addressTitle.text = viewModel.configValues?.addressCollectionHeadline
        binding.addressSubtitle.text = viewModel.configValues?.addressCollectionText
        binding.addressErrorText.text = viewModel.configValues?.addressCollectionError
        binding.zipLayout.hint = viewModel.configValues?.addressCollectionHint
        binding.addressIllustration.load(viewModel.configValues?.addressCollectionIllustration)
        binding.nextButton.text = viewModel.configValues?.addressCollectionCTA
        binding.nextButton.setOnClickListener {
            binding.showProgress(true)
            // The answer comes back through the streets, addressErrorLiveData or errorLiveData
            // observers registered in setViewModel, each of which hides the progress bar again.
            viewModel.loadStreets(selectedZipCode)
        }
    }

    private fun setViewModel() = viewModel.apply {
        streets.observe(viewLifecycleOwner) { addresses ->
            binding.showProgress(false)
            // Each returned street name becomes a PickUpAddress tagged with TYPE_STREET.
            addressesForSearchOrigin = addresses.getAddresses(TYPE_STREET)
            if (addressesForSearchOrigin.isEmpty()) {
                binding.showErrorView(true)
                binding.showProgress(false)
            } else {
                binding.showErrorView(false)
                // The code is written to the user only after streets were found, so a code with no
                // streets never replaces the stored one.
                user.postalCode = selectedZipCode
                val action = ChangeZIPFragmentDirections.zipToAddressScreen()
                findNavController().navigate(action)
            }
        }
        addressErrorLiveData.observe(viewLifecycleOwner) {
            binding.showProgress(false)
            binding.showErrorView(true)
        }
        errorLiveData.observe(viewLifecycleOwner) {
            binding.showProgress(false)
            handleError(it)
        }
        networkStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state == NetworkState.NO_CONNECTION) {
                showLostConnectionToast()
            }
        }
    }

    private fun setupZipCodeTextListener() {
        // afterTextChanged pushes every edit into the flow's channel through trySend, which does
        // not suspend. The debounce then lets a value through only after a full second without
        // further edits.
        collectFlowLifeCycleAware(callbackFlow {
            binding.zipEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        trySend(s.toString())
                    }

                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                }
            )
            // Keeps the callbackFlow open until collection is cancelled. Without it, the block
            // would return at once and callbackFlow would throw.
            awaitClose()
        }.debounce(DEBOUNCE_INSERT_SYMBOL_INTERVAL),
                collector = {
                    val zip = it.trim()
                    if (zip.length >= MIN_LENGTH_ZIP_CODE) {
                        selectedZipCode = zip
                        binding.nextButton.isEnabled = true
                    } else {
                        binding.nextButton.isEnabled = false
                    }
                }
            )
    }

    private fun List<String>.getAddresses(type: String): List<PickUpAddress> =
        map { PickUpAddress(type = type, address = it) }

    /**
     * Every state shows the error text. Network and no-connection errors first show their own
     * message through the fragment helpers.
     */
    private fun handleError(state: GarbageCalendarState<*>) {
        when (state) {
            is GarbageCalendarState.Error -> {
                binding.showErrorView(true)
            }

            is GarbageCalendarState.Empty -> {
                binding.showErrorView(true)
            }

            is GarbageCalendarState.NetworkError -> {
                showNetworkError()
                binding.showErrorView(true)
            }

            is GarbageCalendarState.NoConnectionError -> {
                showNoConnection()
                binding.showErrorView(true)
            }
            is GarbageCalendarState.Success -> {}
        }
    }

    /**
     * Returns the receiver so calls on the binding can be chained. Hiding uses gone, so the error
     * text takes no space in the layout.
     */
    private fun FragmentChangeZipBinding.showErrorView(should: Boolean): FragmentChangeZipBinding {
        if (should) addressErrorText.visible()
        else addressErrorText.gone()
        return this
    }

    /**
     * Shown only by the button press and hidden by every observer result, so the bar is visible
     * while a street request is pending.
     */
    private fun FragmentChangeZipBinding.showProgress(should: Boolean): FragmentChangeZipBinding {
        if (should) zipProgressBar.visible()
        else zipProgressBar.gone()
        return this
    }
}
