/*
 * Tile holder of the "picture" webview tile: a ViewPager2 of up to three image+link entries (from
 * toDetailsModels) with a page indicator. With a rotating rhythm the pager moves on to the next
 * entry every rhythmInSeconds while the tile is visible; a touch on an entry stops the rotation
 * until the tile has left the screen.
 * A click hands the entry's url to the callback set with setOnClick.
 */
package de.galsator.endiosone.oneWidgetWebview.viewholder

import androidx.viewpager2.widget.ViewPager2
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.views.tile.AttachStateListener
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetWebview.databinding.OneWidgetTilePictureBinding
import de.galsator.endiosone.oneWidgetWebview.viewholder.adapter.PictureDetailsAdapter
import de.galsator.endiosone.oneWidgetWebview.viewholder.model.rhythmInSeconds
import de.galsator.endiosone.oneWidgetWebview.viewholder.model.toDetailsModels

class PictureTileViewHolder(
    private val binding: OneWidgetTilePictureBinding,
    tileData: TileData
) : TileViewHolder(binding.root, tileData), AttachStateListener {

    private val models = tileData.toDetailsModels()
    private val rhythmInMillis: Long? = tileData.rhythmInSeconds?.times(1000L)
    private var onClick: ((String) -> Unit)? = null
    private var isRotating = false
    private var isTouched = false

    private val rotation: Runnable = object : Runnable {
        override fun run() {
            val pager = binding.viewPagerWebs
            pager.setCurrentItem((pager.currentItem + 1) % models.size, false)
            rhythmInMillis?.let { pager.postDelayed(this, it) }
        }
    }

    init {
        binding.viewPagerWebs.adapter = PictureDetailsAdapter(
            images = models,
            onClick = { position -> onClick?.invoke(models[position].url) },
            onTouch = {
                isTouched = true
                stopRotation()
            }
        )
        binding.pageIndicatorWebs.setNumOfPages(if (models.size > 1) models.size else 0)
        binding.viewPagerWebs.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.pageIndicatorWebs.setCurrentPage(position)
            }
        })
        binding.parentLayout.setAttachStateListener(this)
        startRotation()
    }

    fun setOnClick(onClick: (String) -> Unit) {
        this.onClick = onClick
    }

    private fun startRotation() {
        val millis = rhythmInMillis ?: return
        if (isRotating || isTouched || models.size < 2) return
        isRotating = true
        binding.viewPagerWebs.postDelayed(rotation, millis)
    }

    private fun stopRotation() {
        isRotating = false
        binding.viewPagerWebs.removeCallbacks(rotation)
    }

    override fun onAttachedAndVisible() = startRotation()

    override fun onAttachedAndNotVisible() = leaveScreen()

    override fun onDetached() = leaveScreen()

    override fun onDestroyed() = leaveScreen()

    private fun leaveScreen() {
        stopRotation()
        isTouched = false
    }
}
