/*
 * Switches a list screen between loading and content: the progress bar and the recycler view are
 * always set to opposite visibilities.
 */
package de.galsator.endiosone.oneWidgetCinema.utils

import android.view.View

import androidx.fragment.app.Fragment

import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaFragmentListBinding

fun Fragment.showLoading(shouldShow: Boolean, binding: OneWidgetCinemaFragmentListBinding) {
    binding.progressBar.visibility = if (shouldShow) View.VISIBLE else View.GONE
    binding.recyclerView.visibility = if (shouldShow) View.GONE else View.VISIBLE
}
