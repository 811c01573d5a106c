/*
 * RecyclerView adapter that shows a mutable list of image models, loading each URL into an
 * ImageView with default loading options. Each holder receives the click and touch callbacks when
 * it is created. Clicks report the holder's current adapter position. Any press or drag reports a
 * touch without consuming it.
 */
package de.galsator.endiosone.oneWidgetImage.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetImage.R
import de.galsator.endiosone.oneWidgetImage.utils.getDefaultLoadingOptions
import de.galsator.endiosone.oneWidgetImage.viewholders.models.ImageDetailsModel

class ImageAdapter(
    var images: MutableList<ImageDetailsModel> = mutableListOf(),
    private val onClick: (position: Int) -> Unit,
    private val onTouch: () -> Unit
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false),
        onClick, onTouch
    )

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The item_image root is cast to ImageView, so that layout's root must be one.
        val image =  images[position]
        (holder.view as ImageView).load(
            image.url,
            getDefaultLoadingOptions()
        )
    }

    class ImageViewHolder(
        val view: View,
        onClick: (position: Int) -> Unit,
        onTouch: () -> Unit
    ) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                // Skips clicks while the holder has no bound position, for example during removal,
                // so onClick never receives NO_POSITION.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onClick.invoke(adapterPosition)
            }
            view.setOnTouchListener { touchView, event ->
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                    onTouch.invoke()
                }
                // Passing the event to the view's own handling keeps the click listener firing and
                // returns whether the view consumed it.
                touchView.onTouchEvent(event)
            }
        }
    }

}
