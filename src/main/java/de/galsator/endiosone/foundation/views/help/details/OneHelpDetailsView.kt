/*
 * Shows one help answer: the question, titles and description as text, and its media as swipeable
 * pages with a page indicator. setupDetailsView fills the text fields and then hands the media
 * list to setupViewPager. setupViewPager builds the pager adapter, sizes the indicator and shows
 * or hides it and the media container. The pager and the indicator stay in step through one
 * page-change callback held in a field.
 */
package de.galsator.endiosone.foundation.views.help.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.model.media.hasValidVideo
import de.galsator.endiosone.foundation.model.media.replay
import de.galsator.endiosone.foundation.views.help.databinding.OneViewHelpDetailsBinding
import de.galsator.endiosone.foundation.views.help.details.adapter.HelpDetailsImagesAdapter
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.endiosone.foundation.views.utils.visible

internal class OneHelpDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the layout becomes this FrameLayout's child as soon as
     * the view is constructed.
     */
    private val binding = OneViewHelpDetailsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * A single shared callback instance that mirrors each page the pager selects to the indicator
     * by position.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.viewHelpDetailsImagesIndicator.setCurrentPage(position)
        }
    }

    fun setupDetailsView(answerViewState: OneHelpAnswerViewState) {
        binding.apply {
            viewHelpDetailsTitle.text = answerViewState.question
            viewHelpDetailsSubTitle1.text = answerViewState.title

            // The second subtitle is made visible explicitly before its text is set, whatever
            // visibility the layout gave it.
            viewHelpDetailsSubTitle2.visible()
            viewHelpDetailsSubTitle2.text = answerViewState.subTitle
            viewHelpDetailsDescription.text = answerViewState.description
            setupViewPager(answerViewState.media)
        }
    }

    private fun setupViewPager(media: List<MediaSource>) {
        binding.apply {
            // Before the adapter is created, every source with a valid video gets replay(true).
            // Other sources pass through unchanged.
            media.onEach { source ->
                if (source.hasValidVideo()) {
                    source.replay(true)
                }
            }
            viewHelpDetailsImages.apply {
                adapter = HelpDetailsImagesAdapter(media)
                registerOnPageChangeCallback(pageChangeListener)
            }
            // The indicator appears only with two or more pages. For example, 3 sources give a
            // visible indicator with 3 pages, while 1 source hides it. An empty list also hides
            // the whole media container below.
            viewHelpDetailsImagesIndicator.visibility =
                if (media.size > 1) VISIBLE else GONE
            viewHelpDetailsImagesIndicator.setNumOfPages(media.size)
            viewHelpDetailsImagesContainer.visibility = if (media.isEmpty()) GONE else VISIBLE
        }
    }
}
