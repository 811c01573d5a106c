/*
 * Shows the redeem screen: a description and an image from the widget configuration, plus an NFC
 * icon whose colors reflect the NFC status reported by RedeemViewModel. A screen-view event is
 * tracked once when the fragment is created. The icon colors are applied in onViewCreated and
 * again on every onResume, so the icon matches the NFC status each time the screen returns to the
 * foreground.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.redeem

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.oneWidgetSimplyX.R
import de.galsator.endiosone.oneWidgetSimplyX.databinding.OneWidgetSimplyXFragmentRedeemBinding
import de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.BaseFragment

import org.koin.android.ext.android.inject

internal class RedeemFragment : BaseFragment(R.layout.one_widget_simply_x_fragment_redeem) {

    private val binding by viewBinding(OneWidgetSimplyXFragmentRedeemBinding::bind)

    private val oneColors by lazy {
        ThemeComponent.commonColors
    }

    private val viewModel: RedeemViewModel by inject()

    override val navBarTitle: String
        get() {
            // Falls back to an empty title when no widget configuration is present.
            return widgetConfigValues?.redeemNavTitle ?: ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.trackEvent("Punkte Einlösen & Sammeln", type = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStyle()
        setupConfigData()
    }

    override fun onResume() {
        super.onResume()
        setNfcIconColors()
    }

    private fun setupConfigData() = with(binding) {
        // With no configuration, nothing is set and the layout's own text and image stay in place.
        widgetConfigValues?.apply {
            simplyXRedeemDescription.text = redeemDescription
            simplyXRedeemImage.load(redeemImageUrl)
        }
    }

    private fun setupStyle() = with(binding) {
        simplyXRedeemDescription.setTextColorForAppBackground()
        setNfcIconColors()
    }

    private fun setNfcIconColors() = with(binding.simplyXRedeemNfcIcon) {
        viewModel.getNfcIconColor().let {
            // A null color from the view model falls back to the theme's primary color. The icon
            // tint is the contrasting color of that same background, so the icon stays readable on
            // it.
            backgroundTintList = ColorStateList.valueOf(it ?: oneColors.primary)
            imageTintList = ColorStateList.valueOf(getContrastingColor(it ?: oneColors.primary))
        }
        // Returns the icon view as the result of with; callers ignore it.
        this
    }
}
