/*
 * Shows a redemption image. callingIntent puts an image URL into the intent under IMAGE_URL_KEY,
 * and onCreate passes that URL to the foundation image loader for the main image view. The shared
 * bottom layout uses the QR-code message above its countdown. The binding provides the bottom
 * section and the close button that the base activity uses.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.redemption

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton

import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersActivityRedemptionBottomBinding
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersActivityRedemptionImageBinding

/**
 * An image based redemption activity which shows a redemption image to the user.
 */
class OneWidgetOffersRedemptionActivityImage : OneWidgetOffersBaseRedemptionActivity() {
    companion object {
        /**
         * This key is public, unlike the code key in the alphanumerical screen, so other code can
         * read or write the extra directly.
         */
        const val IMAGE_URL_KEY = "image_url"

        fun callingIntent(
            context: Context,
            imageUrl: String?,
        ): Intent {
            return Intent(context, OneWidgetOffersRedemptionActivityImage::class.java).apply {
                putExtra(IMAGE_URL_KEY, imageUrl)
            }
        }
    }

    /**
     * The binding is inflated on first access. With LazyThreadSafetyMode.NONE there is no locking,
     * so first use must be on one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { OneWidgetOffersActivityRedemptionImageBinding.inflate(layoutInflater) }

    override val redemptionBottomBinding: OneWidgetOffersActivityRedemptionBottomBinding
        get() = binding.redemptionLayout

    override val ibCloseView: AppCompatImageButton
        get() = binding.ibClose

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.redemptionLayout.countdownTopTextView.setText(R.string.one_widget_offers_redemption_qr_code_message)

        // The URL is read from the retained intent on every onCreate, so a recreated activity
        // loads the same image again.
        binding.imageView.load(intent.getStringExtra(IMAGE_URL_KEY))
    }
}
