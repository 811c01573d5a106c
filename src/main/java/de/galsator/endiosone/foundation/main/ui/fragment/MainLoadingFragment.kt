/*
 * Shows a placeholder grid while the main content loads. When the view is created, it gives the
 * recycler view a three-column grid layout and an evenly padded tile decoration. It then fills the
 * view with eighteen string labels, "0" through "17", through MainLoadingAdapter.
 */
package de.galsator.endiosone.foundation.main.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.main.R
import de.galsator.endiosone.foundation.main.databinding.FragmentMainLoadingBinding
import de.galsator.endiosone.foundation.main.ui.activity.adapter.MainLoadingAdapter
import de.galsator.endiosone.foundation.views.tile.decorations.AbstractTileItemDecoration

class MainLoadingFragment : Fragment(R.layout.fragment_main_loading) {
    private val binding by viewBinding { FragmentMainLoadingBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.fragmentMainLoadingRecyclerView) {
            layoutManager = GridLayoutManager(requireContext(), TILE_SPAN_COUNT)
            addItemDecoration(LoadingItemDecoration())
            // The labels only give the adapter eighteen items to draw. Eighteen items over three
            // columns make six full rows.
            val tileList = (0 until TILE_TOTAL_COUNT).map { it.toString() }

            adapter = MainLoadingAdapter(tileList)
        }
    }

    private inner class LoadingItemDecoration : AbstractTileItemDecoration(false, false) {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every tile gets the same padding on all four sides, whatever its position, so all
            // placeholders are spaced alike.
            outRect.set(padding, padding, padding, padding)
        }
    }

    companion object {
        private const val TILE_SPAN_COUNT = 3
        private const val TILE_TOTAL_COUNT = 18
    }
}
