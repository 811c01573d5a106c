/*
 * The "webPolicy" destination of the settings' legal links and the map: shows the web page whose
 * address the navigation argument "url" carries (terms, data privacy, imprint from the config).
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingFragmentPaymentBinding

class WebPolicyFragment : Fragment(R.layout.one_widget_dipko_parking_fragment_payment) {
    private val binding by viewBinding(OneWidgetDipkoParkingFragmentPaymentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webview.loadUrl(requireArguments().getString("url").orEmpty())
    }
}
