/*
 * Runs an in-app rating prompt. tryStartRatingProcess checks the app config, whether feedback was
 * already stored and the accumulated screen time, then opens a quick-feedback dialog. That
 * dialog's buttons lead to a positive dialog, which links to the store, or a negative dialog,
 * which can open a feedback activity. replaceCurrentDialog keeps one OneDialog on screen by
 * dismissing the previous one first. Each outcome is saved as JSON under one preference key, and
 * every step logs a popup view through the shared trackBundle.
 */
package de.galsator.endionsone.foundation.onecoreapprating.service

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.gson.Gson

import de.galsator.endionsone.foundation.onecoreapprating.R
import de.galsator.endionsone.foundation.onecoreapprating.internal.FeedbackStatus
import de.galsator.endionsone.foundation.onecoreapprating.internal.UserFeedback
import de.galsator.endionsone.foundation.onecoreapprating.ui.captureNegativeFeedback.CaptureNegativeFeedbackActivity
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.model.appconfig.config.AppRatingModel
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.views.OneDialog

import java.util.concurrent.TimeUnit

internal class AppRatingServiceImpl(
    private val appContext: Context,
    private val prefService: OnePreferences,
    private val gson: Gson,
    private val appConfigContainer: AppConfigContainer,
    private val analyticsService: OneAnalyticsService,
) : AppRatingService {

    /**
     * A single mutable bundle: each apply sets contextName on this same instance and returns it,
     * so every event overwrites the contextName left by the previous one.
     */
    val trackBundle = TrackBundle().apply { widgetName = "App Bewertung" }

    /**
     * replaceCurrentDialog sets this and the dialog's dismiss listener clears it; it holds the
     * open dialog so the next step can dismiss it.
     */
    private var currentDialog: OneDialog? = null

    private fun getRatingConfig() = appConfigContainer.appConfig().appRating

    override fun tryStartRatingProcess(dialogContext: Context) {
        // With no appRating section in the config, no prompt is shown and nothing is tracked.
        val ratingConfig: AppRatingModel = getRatingConfig() ?: return

        // Only the key's presence is checked, so any stored status blocks later prompts, including
        // INCOMPLETE.
        val hasFeedbackBeenProvided = prefService.contains(LAST_FEEDBACK_PROVIDED)
        val minScreenTimeMinutes = getTotalAccumulatedScreenTimeMinutes()
        // Minutes are truncated, so 179999 ms counts as 2 minutes and fails a minimum of 3.
        val isScreenEnoughTimeMinutesActiveToUser = minScreenTimeMinutes >= ratingConfig.minRequiredScreenTimeMinutes

        if (ratingConfig.isActive && !hasFeedbackBeenProvided && isScreenEnoughTimeMinutesActiveToUser) {
            showQuickFeedbackDialog(dialogContext)
        }
    }

    private fun showQuickFeedbackDialog(
        dialogContext: Context,
    ) {
        // The view is tracked before the config checks below, so it is logged even when
        // quickFeedback is null and no dialog opens.
        analyticsService.trackEvent(
            mapOf(
                EventType.POP_UP_VIEW to trackBundle.apply {
                    contextName = "Bewertungsaufruf"
                }
            )
        )

        val ratingConfig = getRatingConfig() ?: return
        val quickFeedback = ratingConfig.quickFeedback ?: return

        replaceCurrentDialog(dialogContext) { dialog ->
            dialog.setTitle(quickFeedback.title)
            dialog.setMessage(quickFeedback.message)
            dialog.setPositiveButton(quickFeedback.positiveButtonText) {
                showPositiveFeedbackDialog(dialogContext)
            }
            dialog.setNegativeButton(quickFeedback.negativeButtonText) {
                showNegativeFeedbackDialog(dialogContext)
            }

            dialog.setOnDismissListener {
                // any dismissal of the quick feedback dialog marks the feedback as incomplete
                if (currentDialog === dialog) currentDialog = null
                saveUserFeedback(FeedbackStatus.INCOMPLETE)
            }
        }
    }

    fun showNegativeFeedbackDialog(
        dialogContext: Context,
    ) {
        analyticsService.trackEvent(
            mapOf(
                EventType.POP_UP_VIEW to trackBundle.apply {
                    contextName = "Nutzer mag App nicht"
                }
            )
        )

        val ratingConfig = getRatingConfig() ?: return
        val negativeFeedback = ratingConfig.negativeFeedback ?: return

        replaceCurrentDialog(dialogContext) { dialog ->
            dialog.setTitle(negativeFeedback.title)
            dialog.setMessage(negativeFeedback.message)
            dialog.setPositiveButton(negativeFeedback.positiveButtonText) {
                captureNegativeFeedback(dialogContext)
            }
            // Cancel stores NEGATIVE, while the positive button above only opens the activity and
            // saves nothing itself.
            dialog.setNegativeButton(appContext.getString(R.string.app_rating_cancel)) {
                saveUserFeedback(FeedbackStatus.NEGATIVE)
            }
        }
    }

    fun showPositiveFeedbackDialog(
        dialogContext: Context,
    ) {
        analyticsService.trackEvent(
            mapOf(
                EventType.POP_UP_VIEW to trackBundle.apply {
                    contextName = "Nutzer mag App"
                }
            )
        )

        val ratingConfig = getRatingConfig() ?: return
        val positiveFeedback = ratingConfig.positiveFeedback ?: return

        replaceCurrentDialog(dialogContext) { dialog ->
            dialog.setTitle(positiveFeedback.title)
            dialog.setMessage(positiveFeedback.message)
            dialog.setPositiveButton(positiveFeedback.positiveButtonText) {
                // POSITIVE is saved before the store is opened, so the stored key already blocks
                // future prompts even if the store launch fails.
                saveUserFeedback(FeedbackStatus.POSITIVE)

                analyticsService.trackEvent(
                    mapOf(EventType.DEEPLINK to trackBundle.apply {
                        contextName = "Bewertung im Store"
                    })
                )

                analyticsService.trackEvent(
                    mapOf(EventType.CONVERSION_SUCCESS to trackBundle.apply {
                        contextName = "Bewertung im Store"
                    })
                )

                // The config is read again at click time rather than reusing the ratingConfig
                // captured when the dialog was built.
                getRatingConfig()!!
                    .playStoreUrl
                    .let { playStoreUrlString ->
                        Uri.parse(playStoreUrlString)
                    }.let { playStoreUri ->
                        Intent(Intent.ACTION_VIEW, playStoreUri)
                    }.let {
                        // The dialog's context is used to launch the intent, so the store view
                        // starts from that context's task.
                        dialogContext.startActivity(it)
                    }
            }
            dialog.setNegativeButton(appContext.getString(R.string.app_rating_not_now)) {
                saveUserFeedback(FeedbackStatus.INCOMPLETE)
            }
        }
    }

    fun captureNegativeFeedback(
        dialogContext: Context,
    ) {
        // An explicit intent opens the in-app feedback screen; no status is saved on this path.
        val intent = Intent(dialogContext, CaptureNegativeFeedbackActivity::class.java)
        dialogContext.startActivity(intent)
    }

    /**
     * The new record always replaces the previous one, so the last call wins. It also stores the
     * screen time at the moment of feedback.
     */
    override fun saveUserFeedback(status: FeedbackStatus) {
        UserFeedback(
            status = status,
            totalAccumulatedScreenTimeMillis = getTotalAccumulatedScreenTimeMillis()
        ).let {
            gson.toJson(it)
        }.also {
            prefService.setString(LAST_FEEDBACK_PROVIDED, it)
        }
    }

    /**
     * This defaults to 0 when the key is unset, so a user with no recorded time passes only a
     * minimum of 0 or less.
     */
    private fun getTotalAccumulatedScreenTimeMillis() = prefService.getLong(TOTAL_SCREEN_TIME_MILLIS, 0)

    /**
     * toMinutes drops the remainder: 59999 ms gives 0.
     */
    private fun getTotalAccumulatedScreenTimeMinutes(): Long = TimeUnit.MILLISECONDS.toMinutes(getTotalAccumulatedScreenTimeMillis())

    private fun replaceCurrentDialog(
        dialogContext: Context,
        dialogSetup: (OneDialog) -> Unit,
    ) {
        // The old dialog is dismissed before the new one is built, so two rating dialogs are never
        // shown together.
        currentDialog?.dismiss()

        OneDialog(dialogContext).apply {
            // Setup runs before show, so the title, buttons and listeners are in place when the
            // dialog appears.
            setOnDismissListener { if (currentDialog === this) currentDialog = null }
            dialogSetup.invoke(this)
            show()
        }.let {
            currentDialog = it
        }
    }

    private companion object {
        /**
         * The key whose presence suppresses the prompt; its value is the Gson JSON of
         * UserFeedback.
         */
        const val LAST_FEEDBACK_PROVIDED = "lastFeedbackProvided"
        /**
         * This class only reads this key here, as milliseconds in a Long.
         */
        const val TOTAL_SCREEN_TIME_MILLIS = "totalAccumulatedScreenTimeMillis"
    }

}
