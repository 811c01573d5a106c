/*
 * Shows a vertical, themed group containing a list of images, each of which can be tapped to open
 * in the media viewer. The constructor styles and pads the container, then connects the
 * RecyclerView to an ImageOverviewViewAdapter and installs the click handler on it. submitList
 * later supplies the images and hides the whole group when there are none.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview.view.imageOverview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.views.media.OneMediaImageUtility
import de.galsator.endiosone.foundation.views.media.internal.ImagePageInfo
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingImageOverviewViewBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload.model.ImageViewItemModel

class ImageOverviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = IncidentReportingImageOverviewViewBinding.inflate(LayoutInflater.from(context), this)

    private val imageOverviewViewAdapter = ImageOverviewViewAdapter()

    init {
        orientation = VERTICAL
        val groupBackgroundStyle = ThemeComponent.styles.view.groupBackgroundStyle
        groupBackgroundStyle.applyTo(this)
        // The same pixel size taken from two_grid_unit is used as padding on all four sides.
        val paddingDimensionPixelSize = resources.getDimensionPixelSize(R.dimen.two_grid_unit)
        setPadding(paddingDimensionPixelSize, paddingDimensionPixelSize, paddingDimensionPixelSize, paddingDimensionPixelSize)
        // This call relies on binding and the adapter already existing, which holds because their
        // initializers are declared above this init block and Kotlin runs them in order.
        setupViews()
    }

    private fun setupViews() = with(binding) {
        imageOverviewRecyclerView.adapter = imageOverviewViewAdapter
        // Tapping an image opens it in the media viewer
        imageOverviewViewAdapter.imageClickHandler = { imageItem ->
            OneMediaImageUtility.openImage(
                context,
                IntentParams(
                    ImagePageInfo(
                        imageItem.url,
                    ),
                )
            )
        }
    }

    fun submitList(imageList: List<ImageViewItemModel>) {
        // An empty list collapses the view with GONE so it takes no space. The list is still
        // submitted so the adapter drops any earlier items.
        visibility = if (imageList.isNotEmpty()) VISIBLE else View.GONE
        imageOverviewViewAdapter.submitList(imageList)
    }
}
