/*
 * Serves as the base for offer redemption screens. Subclasses supply the bottom binding and, if
 * they want, a close button. onCreate reads the offer id, applies theming, tints the views, and
 * starts a 15-minute countdown that refreshes its text every second and shows an "expired" text
 * when it ends. The view model is created by Koin from the intent's widget id. When a subclass
 * calls redeemOffer, the view model emits a response, and the observer shows a dialog for it. On
 * success it also deletes the paper card, and pressing OK closes the screen.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.redemption

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Observer

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.dialog.okAlertDialog
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersActivityRedemptionBottomBinding
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionResponse
import de.galsator.endiosone.oneWidgetOffersLarge.network.redemption.OneWidgetOffersRedemptionViewModel

import java.util.concurrent.TimeUnit

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class OneWidgetOffersBaseRedemptionActivity : AppCompatActivity() {

    /**
     * onCreate calls this through setupView and setCountdownTextView, so it must already return an
     * inflated binding when this class's onCreate body runs.
     */
    abstract val redemptionBottomBinding: OneWidgetOffersActivityRedemptionBottomBinding
    /**
     * This is null by default, so no close button is set up. When a subclass overrides it,
     * setupView tints the button and makes it finish the activity.
     */
    open val ibCloseView: AppCompatImageButton? = null

    /**
     * The widget id is passed as the Koin parameter, and it becomes -1 when the intent has no
     * "widgetId" extra.
     */
    internal val viewModel: OneWidgetOffersRedemptionViewModel by viewModel {
        parametersOf(
            intent.getLongExtra(
                    "widgetId", -1
            )
        )
    }

    private val commonColors: Colors.Common = ThemeComponent.commonColors

    /**
     * The offer id stays 0 when the intent has no OFFER_ID_KEY extra, and redeemOffer sends
     * whatever value is stored here.
     */
    protected var offerId: Int = 0

    private var countdownEndTime: Long = 0L

    private var activeCountdownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offerId = intent.getIntExtra(OFFER_ID_KEY, 0)
        applyTheming()
        setupView()

        countdownEndTime = savedInstanceState?.getLong(COUNTDOWN_END_TIME_KEY)
                ?: (SystemClock.elapsedRealtime() + TimeUnit.MINUTES.toMillis(VALIDITY_TIME_IN_MINUTES))
        val timerDurationInMills = (countdownEndTime - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
        // The remaining time is shown right away, so the text is already filled before the timer
        // ticks.
        setCountdownTextView(timerDurationInMills)

        // Update textView every second
        val timerInterval = TimeUnit.SECONDS.toMillis(TIMER_INTERVAL_SECONDS)

        val countdownTimer = object : CountDownTimer(
                timerDurationInMills,
                timerInterval
        ) {
            // This is called about once per interval with the remaining milliseconds, which are
            // formatted as minutes and seconds.
            override fun onTick(millisUntilFinished: Long) {
                setCountdownTextView(millisUntilFinished)
            }

            // At zero, the top and bottom labels are hidden and the countdown text is replaced by
            // the expired message.
            override fun onFinish() {
                with(redemptionBottomBinding) {
                    countdownTopTextView.invisible()
                    countdownBottomTextView.invisible()
                    countdownTextView.text =
                            getString(R.string.one_widget_offers_redemption_expired)
                }
            }
        }
        Log.d("OneWidgetOffersBaseRedemptionActivity", "offerId: $offerId")
        countdownTimer.start()
        activeCountdownTimer = countdownTimer

        // The observer is tied to this activity's lifecycle, and each emitted response opens a new
        // dialog.
        viewModel.redemptionResponse.observe(this, Observer<OneWidgetOffersRedemptionResponse> { redemptionResponse ->

            var title = getString(R.string.one_widget_offers_redemption_title_error)
            var message = getString(R.string.one_widget_offers_redemption_text_error)

            // The error title and message stay in place unless the response reports success.
            if (redemptionResponse.success) {
                title = getString(R.string.one_widget_offers_redemption_title_success)
                message = getString(R.string.one_widget_offers_redemption_text_success)

                // Only on success
                viewModel.deletePaperCard()
            }

            val dialog = okAlertDialog(this, title, message)

            // Positive button, calls finish() on click
            dialog.setPositiveButton(getString(R.string.one_widget_offers_redemption_ok)) { finish() }

            dialog.show()

        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(COUNTDOWN_END_TIME_KEY, countdownEndTime)
    }

    override fun onDestroy() {
        activeCountdownTimer?.cancel()
        activeCountdownTimer = null
        super.onDestroy()
    }

    private fun setupView() {
        ibCloseView?.apply {
            imageTintList = ColorStateList.valueOf(commonColors.secondary)
            setOnClickListener {
                finish()
            }
        }

        with(redemptionBottomBinding) {
            countdownLayout.setBackgroundColor(commonColors.shadow)
            countdownTextView.setTextColor(commonColors.primary)
        }
    }

    /**
     * The remaining seconds are the total seconds minus the whole minutes. For example, 125000 ms
     * gives 2 minutes and 125 − 120 = 5 seconds, so the format receives (2, 5).
     */
    internal fun setCountdownTextView(millisUntilFinished: Long) {
        redemptionBottomBinding.countdownTextView.text = String.format(
                getString(R.string.one_widget_offers_redemption_bottom_center),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )
        )
    }

    protected fun redeemOffer() {
        // offerName is null when the intent has no EXTRA_OFFER_NAME extra.
        viewModel.redeemOffer(offerId, offerName = intent.getStringExtra(EXTRA_OFFER_NAME))
    }

    companion object {
        const val OFFER_ID_KEY = "offer_id"
        const val EXTRA_OFFER_NAME = "offer_name"
        private const val COUNTDOWN_END_TIME_KEY = "countdown_end_time"
        private const val VALIDITY_TIME_IN_MINUTES = 15L
        private const val TIMER_INTERVAL_SECONDS = 1L
    }
}
