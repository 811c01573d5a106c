/*
 * Shows a screen whose toolbar title, heading and description all come from navigation arguments,
 * and passes the toolbar title to the host activity through its ToolbarTitleChangeListener. In
 * onViewCreated it swaps the action bar's up indicator to a close icon, and in onDestroyView it
 * puts the back icon back, so the two callbacks must run in that order.
 */
package de.galsator.oneWidgetLottery.ui.screens.personaldata.agreement

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.oneWidgetLottery.R
import de.galsator.endiosone.oneWidgetLottery.databinding.FragmentLotteryConfigurableAgreementBinding
import de.galsator.oneWidgetLottery.ui.screens.main.ToolbarTitleChangeListener

class ConfigurableAgreementFragment :
    Fragment(R.layout.fragment_lottery_configurable_agreement) {
    private val binding by viewBinding(FragmentLotteryConfigurableAgreementBinding::bind)
    private val args: ConfigurableAgreementFragmentArgs by navArgs()

    /**
     * Set only in onAttach, and only when the host context implements the listener. onViewCreated
     * reads it unconditionally, so the host must implement ToolbarTitleChangeListener.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(de.galsator.endiosone.foundation.fragment.R.drawable.ic_close)
        onToolbarTitleChangeListener.onToolbarTitleChanged(args.toolbarTitle)
        binding.fragmentLotteryConfigurableAgreementTitle.text = args.title

        // Layout
        binding.fragmentLotteryConfigurableAgreementDescription.text = args.description
        // Recolors the description text so it contrasts with the app background the theme defines.
        binding.fragmentLotteryConfigurableAgreementDescription.setTextColorForAppBackground()
    }

    /**
     * Resets the up indicator so the screens shown after this one do not keep the close icon.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(de.galsator.endiosone.foundation.fragment.R.drawable.ic_back)
    }
}
