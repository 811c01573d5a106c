/*
 * Base screen for the summary step. It inflates the shared summary layout and exposes its binding
 * to subclasses. It takes the host activity as the toolbar-title listener when the activity
 * implements that interface, and it makes the back button close the whole activity.
 */
package de.galsator.oneWidgetAnylineShared.ui.screens.summary

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.oneWidgetAnylineShared.R
import de.galsator.oneWidgetAnylineShared.databinding.FragmentAnylineSummaryBinding
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener

abstract class AnylineSummaryFragment : Fragment(R.layout.fragment_anyline_summary) {

    protected val binding: FragmentAnylineSummaryBinding by viewBinding(FragmentAnylineSummaryBinding::bind)

    /**
     * Assigned only in onAttach, and only when the host implements the interface, so reading it
     * before that throws.
     */
    lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and tied to this fragment's lifecycle, so back finishes the
        // activity while the fragment is active instead of popping the back stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            callback
        )
    }

}
