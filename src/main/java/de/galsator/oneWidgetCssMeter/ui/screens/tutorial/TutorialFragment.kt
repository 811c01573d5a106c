/*
 * Shows a widget's tutorial screen using the tutorial section of the widget configuration. When
 * the view is created, it first gives the tip area a rounded background in the primary color with
 * an alpha applied. It then watches the view model's state, and on each successful state it picks
 * the matching tutorial entry and fills in the headline, description and tip views. The next
 * button's label comes from the same configuration, and tapping it asks the view model to go to
 * the meter-number step.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.tutorial

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.setTextOrGone
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterTutorialBinding
import de.galsator.oneWidgetCssMeter.ui.config.page.tutorial.Tutorial
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TutorialFragment : BaseFragment<String>() {

    override val layoutId: Int = R.layout.fragment_css_meter_tutorial
    private val binding: FragmentCssMeterTutorialBinding by viewBinding(
        FragmentCssMeterTutorialBinding::bind,
    )
    /**
     * The view model is created with this fragment's widgetId, so every widget gets its own
     * TutorialViewModel.
     */
    override val viewModel: TutorialViewModel by viewModel { parametersOf(widgetId) }
    /**
     * Read lazily and only once, so later changes to widgetConfigValues are not seen; it is null
     * when there is no configuration or no tutorial section.
     */
    private val tutorialConfigValues: Tutorial? by lazy {
        widgetConfigValues?.tutorial
    }
    private val colors by inject<Colors.Common>()

    override val navBarTitle: String
        get() = tutorialConfigValues?.tutorialNav ?: ""

    override val showMenu: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            applyStyle()
            // Loading and error states are ignored and leave the views as they were. A null
            // configuration or an unmatched state.data also skips setTutorial.
            collectFlowLifeCycleAware(viewModel.state) { state ->
                if (state is StatefulViewModel.VmState.Success)
                    tutorialConfigValues
                        ?.getTutorialConfig(state.data)
                        ?.let(::setTutorial)
            }
        binding.fragmentCssMeterTutorialNextButton.let {
            it.setText(tutorialConfigValues?.tutorialButton)
            it.setOnClickListener {
                viewModel.goToMeterNumber()
            }
        }
        binding.fragmentCssMeterTutorialContextSwitch.setupContextSwitch()
    }

    private fun setTutorial(config: Tutorial.TutorialConfig): FragmentCssMeterTutorialBinding = binding.apply {
        fragmentCssMeterTutorialTitle.setText(config.headline)
        fragmentCssMeterTutorialText.apply {
            setTextColorForAppBackground()
            setText(config.description)
        }
        val tipGroup = fragmentCssMeterTutorialTipGroup
        fragmentCssMeterTutorialTipTitle.setTextColorForAppBackground()
        fragmentCssMeterTutorialTipText.apply {
            setTextColorForAppBackground()
            setTextOrGone(config.tipText)
        }
        // The tip image is only loaded when a non-empty source is configured
        fragmentCssMeterTutorialTipImage.let {
            config.tipImage
                ?.takeIf { it.isNotEmpty() }
                ?.let { image ->
                    it.load(image)
                }
        }
        // showTip alone decides whether the whole tip group is shown, even when tipText or
        // tipImage is set.
        tipGroup.visibility = when (config.showTip) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    private fun applyStyle() {
        binding.fragmentCssMeterTutorialTipBackgroundView.let {
            val drawable = GradientDrawable().apply {
                cornerRadius = ThemeComponent.attributes.app
                    .dimens.corner
                    ?.radius
                    .toPx().toFloat()
                // Shows the primary color see-through, using PRIMARY_COLOR_ALPHA as the alpha
                // passed to withAlpha.
                setColor(this@TutorialFragment.colors.primary.withAlpha(PRIMARY_COLOR_ALPHA))
            }
            it.background = drawable
        }
    }

    companion object {
        private const val PRIMARY_COLOR_ALPHA = 51
    }
}
