/*
 * Shows the report intro screen from the tile configuration held by the activity-scoped
 * MainViewModel. It sets the toolbar title through the host activity and fills the title,
 * description and optional image from the config's intro page. A screen-view analytics event is
 * sent shortly after the fragment is created. The continue button opens the report editor only
 * when the config is valid; otherwise it jumps to the final screen marked as not sent.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.intro

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.loadTintedImage
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.common.ReportConfigValues
import de.galsator.endiosone.oneWidgetReportShared.databinding.FragmentReportIntroBinding
import de.galsator.endiosone.oneWidgetReportShared.ui.MainViewModel
import de.galsator.endiosone.oneWidgetReportShared.ui.ToolbarTitleChangeListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class IntroFragment : Fragment(R.layout.fragment_report_intro) {

    private val binding: FragmentReportIntroBinding by viewBinding(FragmentReportIntroBinding::bind)
    private val mainViewModel: MainViewModel by activityViewModel()
    /**
     * lazy reads the view model's config once on first access and keeps that value, so later
     * changes to tileWidgetConfig are not seen here.
     */
    private val tileConfig: ReportConfigValues? by lazy {
        mainViewModel.tileWidgetConfig
    }

    private lateinit var toolbarTitleChangeListener: ToolbarTitleChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement ToolbarTitleChangeListener, or this cast throws
        // ClassCastException during attach.
        toolbarTitleChangeListener = context as ToolbarTitleChangeListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The event is sent after a 5 ms delay in lifecycleScope, so it is cancelled if the
        // fragment is destroyed before then.
        lifecycleScope.launch {
            delay(5)
            mainViewModel.trackAnalyticsEvent(
                name = "Begrüßung",
                type = EventType.SCREEN_VIEW
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tileTitle = tileConfig?.tileData?.title
        // A missing config or title gives an empty toolbar title instead of null.
        toolbarTitleChangeListener.onToolbarTitleChanged(tileTitle.orEmpty())
        setHasOptionsMenu(true)

        setupView()
    }

    private fun setupView() {
        setupButton()
        setupTexts()
        // An empty image string counts as missing, so the image view is hidden instead of loaded.
        val introImageUrl = tileConfig
            ?.introPage
            ?.image
            ?.takeIf { it.isNotEmpty() }
        if (introImageUrl != null) {
            binding.fragmentReportIntroImage.loadTintedImage(introImageUrl, null)
        } else {
            binding.fragmentReportIntroImage.gone()
        }
    }

    private fun setupTexts() {
        // Without an intro page, the title and description keep what the layout defines.
        val tileConfigIntroPage = tileConfig?.introPage ?: return
        with(binding) {
            fragmentReportIntroTitle.text = tileConfigIntroPage.title
            fragmentReportIntroDescription.text = tileConfigIntroPage.description
            fragmentReportIntroDescription.setTextColorForAppBackground()
        }
    }

    private fun setupButton() {
        binding.fragmentReportIntroBtnContinue.setOnClickListener {
            // The `!!` cannot fail after the null check because the lazy value does not change, so
            // a null and an invalid config lead to the same result.
            if (tileConfig == null || !tileConfig!!.isValid()) {
                findNavController().navigate(
                    R.id.action_intro_to_report_final,
                    bundleOf("isReportSent" to false)
                )
            } else {
                findNavController().navigate(R.id.editReportFragment)
            }

        }
    }
}
