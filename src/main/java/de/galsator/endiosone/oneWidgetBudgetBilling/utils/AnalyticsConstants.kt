/*
 * Holds the German labels sent to analytics. Screen names go with SCREEN_VIEW events, as
 * WelcomeFragment does with its own. The context names label steps of the payment adjustment: the
 * confirmation dialog and its two outcomes, the result of sending the change, and the state with
 * no current payment. Changing a value changes the label that is reported.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.utils

object AnalyticsConstants {

    const val WELCOME_SCREEN_NAME = "Begrüßung"
    const val CONTRACT_OVERVIEW_SCREEN_NAME = "Auswahl: Vertragsgruppen"
    const val CONTRACT_GROUP_SUMMARY_SCREEN_NAME = "Übersicht: Vertragsgruppen"
    const val EDIT_PAYMENT_SCREEN_NAME = "Abschlag anpassen"
    const val MENU_SCREEN_NAME = "Menü"
    const val NO_BUDGET_PLAN_SCREEN_NAME = "Kein Abschlagsplan verfügbar"
    const val BILLING_PLAN_SCREEN_NAME = "Abschlagsplan"

    const val CONTEXT_NAME_CONFIRMATION = "Bestätigung Anpassung"
    const val CONTEXT_NAME_CONFIRMATION_CANCELED = "Abschlagsanpassung abgebrochen"
    const val CONTEXT_NAME_CONFIRMATION_OK = "Abschlagsanpassung bestätigt"

    const val CONTEXT_NAME_BILLING_ADJUSTED = "Abschlag angepasst"
    const val CONTEXT_NAME_DATA_SENDING_FAILED = "Fehler beim Anpassen"
    const val CONTEXT_NAME_DATA_SENDING_SUCCEED = "Erfolgreich angepasst"

    const val CONTEXT_NAME_NO_BUDGET_BILLING = "Kein aktueller Abschlag"
}
