/*
 * Hosts a help list inside a FrameLayout and switches between the list, an error text and a
 * progress indicator. The caller passes a prepared view state to fill the list and toggles error
 * and progress separately.
 */
package de.galsator.endiosone.foundation.views.help.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import de.galsator.endiosone.foundation.views.help.databinding.OneViewHelpListBinding
import de.galsator.endiosone.foundation.views.help.list.adapter.HelpListAdapter
import de.galsator.endiosone.foundation.views.help.list.viewstate.OneHelpListViewState
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible

class OneHelpListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached to this view on first access, so nothing appears until
     * one of the methods below is called.
     */
    private val binding: OneViewHelpListBinding by lazy {
        OneViewHelpListBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Each call builds a fresh adapter from the state's items and replaces any previous one.
     */
    fun setupHelpList(state: OneHelpListViewState) {
        val adapter = HelpListAdapter(state.items)
        binding.viewHelpListRecyclerView.adapter = adapter
    }

    /**
     * The error text and the list are kept mutually exclusive, and hideError reverses this.
     */
    fun showError() {
        binding.viewHelpListErrorText.visible()
        binding.viewHelpListRecyclerView.gone()
    }

    fun hideError() {
        binding.viewHelpListErrorText.gone()
        binding.viewHelpListRecyclerView.visible()
    }

    /**
     * Progress is toggled independently, so the caller must also hide it when showing an error.
     */
    fun setProgressVisibility(isVisible: Boolean) {
        binding.viewHelpListProgress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
