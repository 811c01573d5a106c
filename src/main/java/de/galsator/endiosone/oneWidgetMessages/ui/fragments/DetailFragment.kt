/*
 * Shows a single message in detail, taking the message from navigation arguments and the screen
 * title from the view model shared with the host activity. All views are filled once, when the
 * view is created, and a PDF attachment is made tappable.
 */
package de.galsator.endiosone.oneWidgetMessages.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.oneWidgetMessages.R
import de.galsator.endiosone.oneWidgetMessages.databinding.FragmentMessagesDetailBinding
import de.galsator.endiosone.oneWidgetMessages.ui.extensions.getDateFormatted
import de.galsator.endiosone.oneWidgetMessages.ui.extensions.loadImageOrPdf
import de.galsator.endiosone.oneWidgetMessages.ui.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DetailFragment : Fragment(R.layout.fragment_messages_detail) {

    private val binding by viewBinding(FragmentMessagesDetailBinding::bind)
    /**
     * Scoped to the activity, so widget config set elsewhere in that activity is visible here.
     */
    private val viewModel: MainViewModel by activityViewModel()
    private val args: DetailFragmentArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // A missing config, tile data or title falls back to an empty title instead of null.
        requireActivity().title = viewModel.tileWidgetConfig?.tileData?.title
            .orEmpty()

        // Runs after the superclass call, so the view behind the binding already exists.
        setViews()
    }

    private fun setViews() {
        with(binding) {
            fragmentMessagesDetailTitle.text = args.message.title
            fragmentMessagesDetailBody.text = args.message.body
            fragmentMessagesDetailDate.text = args.message.getDateFormatted(resources)
            fragmentMessagesDetailMedia.loadImageOrPdf(args.message.media)

            // A PDF attachment opens in the PDF viewer when the media is tapped
            args.message.media?.pdfFile?.run {
                // This block runs only when media and its PDF are both non-null, so other media
                // get no click listener.
                val parcelable = PdfPageInfo(
                    file = this
                )
                val intentParams = IntentParams(parcelable)
                fragmentMessagesDetailMedia.apply {
                    setOnClickListener {
                        // Uses the media view's own context at the time of the tap.
                        OneMediaPdfUtility.openPdf(context, intentParams)
                    }
                }
            }
        }
    }
}
