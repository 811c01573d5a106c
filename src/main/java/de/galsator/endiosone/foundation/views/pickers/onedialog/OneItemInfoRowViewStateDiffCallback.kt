/*
 * Tells a ListAdapter how two lists of info row states line up: rows with the same header are the
 * same row, and their contents are the same when the whole states are equal.
 */
package de.galsator.endiosone.foundation.views.pickers.onedialog

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState

internal class OneItemInfoRowViewStateDiffCallback : DiffUtil.ItemCallback<OneItemInfoRowViewState>() {

    override fun areItemsTheSame(oldItem: OneItemInfoRowViewState, newItem: OneItemInfoRowViewState): Boolean =
        oldItem.headerState == newItem.headerState

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: OneItemInfoRowViewState, newItem: OneItemInfoRowViewState): Boolean =
        oldItem == newItem
}
