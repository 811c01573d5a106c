/*
 * Shows the final page as Compose content inside a fragment, using a view state taken from the
 * activity-scoped MainViewModel's tileWidgetConfig and chosen by the isReportSent argument. If the
 * config or that state is null, the page draws nothing. When the view is created, the fragment
 * sets the toolbar title through the hosting context and swaps the up icon for a close icon.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.finalPage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.ui.MainViewModel
import de.galsator.endiosone.oneWidgetReportShared.ui.ToolbarTitleChangeListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EditReportFinalFragment : Fragment() {
    companion object {
        const val IS_REPORT_SENT_KEY = "isReportSent"
    }

    private var toolbarTitleChangeListener: ToolbarTitleChangeListener? = null
    private val mainViewModel: MainViewModel by activityViewModel()
    /**
     * A missing arguments bundle or missing key both yield false; lazy reads the bundle once, on
     * first use during composition.
     */
    private val isReportSent by lazy { arguments?.getBoolean(IS_REPORT_SENT_KEY) == true }

    // Back press on the final page closes the whole activity
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if the host context does not implement
        // ToolbarTitleChangeListener.
        toolbarTitleChangeListener = context as ToolbarTitleChangeListener
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed rather
        // than piling up across recreated views.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OneTheme {
                    mainViewModel.tileWidgetConfig?.getFinalViewState(isReportSent)
                        ?.let { FinalContent(it) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the listener is already set here.
        toolbarTitleChangeListener?.onToolbarTitleChanged(
            getString(R.string.report_edit_success)
        )
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }
}
