/*
 * Display names for analytics in the app rating flow: the feedback entry with its success and
 * error outcomes, the rating prompt, the positive and negative branches, the store rating and the
 * widget itself.
 */
package de.galsator.endionsone.foundation.onecoreapprating.internal

internal const val ANALYTICS_CONTEXT_NAME_FEEDBACK_VIEW = "Feedbackeingabe"

internal const val ANALYTICS_CONTEXT_NAME_FEEDBACK_VIEW_SUCCESS = "Feedback erfolgreich gesendet"

internal const val ANALYTICS_CONTEXT_NAME_FEEDBACK_VIEW_ERROR = "Fehler beim Absenden"

internal const val ANALYTICS_CONTEXT_NAME_QUICK_FEEDBACK = "Bewertungsaufruf"

internal const val ANALYTICS_WIDGET_NAME = "App Bewertung"

internal const val ANALYTICS_CONTEXT_NAME_POSITIVE_FEEDBACK = "Nutzer mag App"

internal const val ANALYTICS_CONTEXT_NAME_NEGATIVE_FEEDBACK = "Nutzer mag App nicht"

internal const val ANALYTICS_CONTEXT_NAME_STORE_FEEDBACK = "Bewertung im Store"
