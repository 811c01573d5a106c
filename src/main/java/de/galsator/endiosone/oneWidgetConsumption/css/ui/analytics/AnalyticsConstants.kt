/*
 * Holds the fixed German labels that the consumption screens send to analytics. Screen names go
 * out with screen-view events, and the context names and details describe user decisions and
 * consumption results. The comparison fragment, for example, pairs a context name with the yes or
 * no detail when it tracks a choice.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.analytics

object AnalyticsConstants {

    //Screen names
    const val METER_READING_WIDGET_NAME = "CSS Zählerstand"
    /**
     * The same text appears again below as the budget-billing context detail, so either constant
     * yields an identical analytics value.
     */
    const val BUDGET_BILLING_WIDGET_NAME = "CSS Abschlag"

    const val WELCOME_SCREEN_NAME = "Begrüßung"
    const val MENU_SCREEN_NAME = "Menü"
    const val COMPARISON_START_SCREEN_NAME = "Fragebogen: Start"
    const val COMPARISON_HOUSE_SCREEN_NAME = "Fragebogen: Wohnsituation"
    const val COMPARISON_NUMBER_OF_PEOPLE_SCREEN_NAME = "Fragebogen: Personenzahl"
    const val COMPARISON_WATER_HEATING_SCREEN_NAME = "Fragebogen: Wasseraufbereitung"
    const val COMPARISON_RESULT_SCREEN_NAME = "Fragebogen: Ergebnis"
    const val MAP_SCREEN_NAME = "Auswahl: Adresse (Karte)"
    const val CONTRACT_OVERVIEW_SCREEN_NAME = "Auswahl: Vertrag"
    const val METER_OVERVIEW_SCREEN_NAME = "Auswahl: Zähler"
    const val METER_READING_DETAIL_SCREEN_NAME = "Ablesedetails"
    const val CONSUMPTION_OVERVIEW_SCREEN_NAME = "Verbrauchsübersicht"
    const val PHOTOVOLTAIC_OVERVIEW_SCREEN_NAME = "Photovoltaik"

    //Details für Verbrauchsübersicht
    const val CONTEXT_NAME_NUMBER_OF_PEOPLE = "Personenanzahl"
    /**
     * The house-situation fragment sends this as the event name for the own-house choice, together
     * with CONTEXT_DETAIL_YES or CONTEXT_DETAIL_NO as its detail.
     */
    const val CONTEXT_NAME_HOUSE_SITUATION = "Eigenheim"
    const val CONTEXT_NAME_USE_SERVICE = "Elektrische Warmwasseraufbereitung"

    //Daten für contextName Verbrauchsübersicht
    const val CONTEXT_NAME_POSITIVE_TYPE = "Unterdurchschnittlicher Verbrauch"
    /**
     * Together with the positive and neutral labels, this names one of three consumption verdicts,
     * so only one of the three should describe a single result.
     */
    const val CONTEXT_NAME_NEGATIVE_TYPE = "Überdurchschnittlicher Verbrauch"
    const val CONTEXT_NAME_NEUTRAL_TYPE = "Keine Vergleichsdaten"
    const val CONTEXT_NAME_INSUFFICIENT_DATA = "Verbrauchsübersicht: Keine aktuellen Daten"
    const val CONTEXT_NAME_ENERGY_SAVING_TIPS = "Energiespartipps angesehen"

    //Details für CSS-Abschlag-Widget
    const val CONTEXT_DETAIL_BUDGET_BILLING_WIDGET_NAME = "CSS Abschlag"

    //Alert
    const val CONSUMPTION_WARNING_DIALOG_NAME = "Verbrauch Gestiegen"
    const val CONTEXT_DETAIL_CONSUMPTION_EXPLANATION = "Erklärung Prognose"

    //Generische Details
    const val CONTEXT_DETAIL_YES="ja"
    /**
     * These yes/no texts are the click data values; an own-house answer of true sends "ja" and
     * false sends "nein".
     */
    const val CONTEXT_DETAIL_NO="nein" 

}
