/*
 * Shows an alphanumerical redemption code to the user. A caller builds the launch intent with
 * callingIntent, which stores the code under a private extra key. onCreate reads that extra back
 * and puts it into the code text view. The binding also supplies the shared bottom section and the
 * close button that the base redemption activity works with.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.redemption

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton

import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersActivityRedemptionAlphanumericalBinding
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersActivityRedemptionBottomBinding

/**
 * A code based redemption activity which shows an alphanumerical redemption code to the user.
 */
class OneWidgetOffersRedemptionActivityAlphanumerical : OneWidgetOffersBaseRedemptionActivity() {
    companion object {
        private const val CODE_STRING_KEY = "code_string"

        /**
         * code holds the code text that onCreate later shows. A null value leaves the code view
         * empty.
         */
        fun callingIntent(
            context: Context,
            code: String?,
        ): Intent {
            return Intent(context, OneWidgetOffersRedemptionActivityAlphanumerical::class.java).apply {
                putExtra(CODE_STRING_KEY, code)
            }
        }
    }
    /**
     * The binding is created on first use. LazyThreadSafetyMode.NONE skips locking, so the first
     * read must happen on a single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { OneWidgetOffersActivityRedemptionAlphanumericalBinding.inflate(layoutInflater) }

    override val redemptionBottomBinding: OneWidgetOffersActivityRedemptionBottomBinding
        get() = binding.redemptionLayout

    override val ibCloseView: AppCompatImageButton
        get() = binding.ibClose

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.redemptionLayout.countdownTopTextView.setText(R.string.one_widget_offers_redemption_code_message)

        // The code is read from the launch intent on each onCreate, so a recreated activity shows
        // the same code again.
        binding.codeTextView.text = intent.getStringExtra(CODE_STRING_KEY)
    }
}
