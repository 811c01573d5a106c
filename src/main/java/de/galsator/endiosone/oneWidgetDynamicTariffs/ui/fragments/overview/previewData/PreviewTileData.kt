/*
 * Builds one fixed, fully populated TileData for the dynamic-tariff tile out of literal values
 * alone, so code that takes a TileData can be handed a complete configuration without loading one.
 * The whole tile is a single top-level val, so it is created once, the first time it is read, and
 * the same instance is shared by every reader. Its configuration is a flat list of
 * option-and-value pairs rather than typed fields, so every setting travels as a string and any
 * reader must find an entry by its option name and parse the value itself. No other state, call
 * order or set-up step is involved.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.previewData

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * The identity fields are fixed literals: id 0, user_id 1, status "basic", and position and size
 * all zero. The data list holds 71 ConfigValue entries with ids running from 1 to 71, each id and
 * each option name used once. Every value is a plain string whatever it stands for. Flags such as
 * costsBillingInfo or showContextSwitch hold "true" or "false" as text, and firstMonthHint is the
 * only one set to "false". Colours are hex strings such as "#2f80de", and the labels and messages
 * are German text. Option names keep their spelling as it stands, for example fisrtMonthHintButton
 * and contextSwitchTitel.
 */
val previewTileData: TileData = TileData(
    pageIndex = 0,
    widgetId = 1,
    widgetType = "one_widget_css_dynt",
    type = "basic",
    position = TileData.Position(
        row = 0,
        col = 0,
    ),
    size = TileData.Size(
        row = 0,
        col = 0,
    ),
    configValues = listOf(
        TileData.ConfigValue(
            id = 1,
            key = "colorNegative",
            value = "#f01509",
        ),
        TileData.ConfigValue(
            id = 2,
            key = "colorPositive",
            value = "#49d80b",
        ),
        TileData.ConfigValue(
            id = 3,
            key = "consumptionAvarageColor",
            value = "#ded02f",
        ),
        TileData.ConfigValue(
            id = 4,
            key = "consumptionAvarageToggleText",
            value = "Durchschnittsverbrauch anzeige",
        ),
        TileData.ConfigValue(
            id = 5,
            key = "consumptionEmptyState",
            value = "Keine Verbrauchsdaten vorhanden. Versuchen Sie es zu einem späteren Zeitpunkt nochmal.",
        ),
        TileData.ConfigValue(
            id = 6,
            key = "consumptionLabel",
            value = "Gesamtverbrauch",
        ),
        TileData.ConfigValue(
            id = 7,
            key = "contractsDescription",
            value = "Bitte wählen Sie einen Ihrer Verträge mit dynamischer Bepreisung aus der Liste aus, welchen Sie einsehen möchten..",
        ),
        TileData.ConfigValue(
            id = 8,
            key = "contractsHeadline",
            value = "Ihre Verträge",
        ),
        TileData.ConfigValue(
            id = 9,
            key = "contractsNav",
            value = "Vertrag wählen",
        ),
        TileData.ConfigValue(
            id = 10,
            key = "costsBillingInfo",
            value = "true",
        ),
        TileData.ConfigValue(
            id = 11,
            key = "costsBillingInfoDescription",
            value = "Die monatliche Abrechnung richtet sich nach Ihrem tatsächlichen Stromverbrauch, der mit dem stündlichen Börsenpreis multipliziert wird. Zusätzlich werden noch die gesetzlichen Steuern und Umlagen erhoben.",
        ),
        TileData.ConfigValue(
            id = 12,
            key = "costsBillingInfoHeadline",
            value = "Kostenabrechnung",
        ),
        TileData.ConfigValue(
            id = 13,
            key = "costsBillingInfoUrl",
            value = "https://www.provider.example",
        ),
        TileData.ConfigValue(
            id = 14,
            key = "costsBillingInfoUrlText",
            value = "weitere Infos",
        ),
        TileData.ConfigValue(
            id = 15,
            key = "costsBillingInfoUseUrl",
            value = "true",
        ),
        TileData.ConfigValue(
            id = 16,
            key = "costsEmptyState",
            value = "Keine Abtrechnungsdaten vorhanden. Versuchen Sie es zu einem späteren Zeitpunkt nochmal.",
        ),
        TileData.ConfigValue(
            id = 17,
            key = "costsInvoiceDeeplinkText",
            value = "Rechnungen",
        ),
        TileData.ConfigValue(
            id = 18,
            key = "costsLabel",
            value = "Gesamtkosten",
        ),
        TileData.ConfigValue(
            id = 19,
            key = "errorButtonClose",
            value = "Schließen",
        ),
        TileData.ConfigValue(
            id = 20,
            key = "errorButtonTryAgain",
            value = "Erneut versuchen",
        ),
        TileData.ConfigValue(
            id = 21,
            key = "errorDescription",
            value = "Leider scheint unser Service gerade nicht erreichbar zu sein. Bitte überprüfen Sie Ihre Internetverbindung und versuchen Sie es erneut. Sollte das Problem weiterhin bestehen, bitten wir Sie zu einem späteren Zeitpunkt wiederzukommen.",
        ),
        TileData.ConfigValue(
            id = 22,
            key = "errorHeadline",
            value = "Es ist etwas schiefgelaufen",
        ),
        TileData.ConfigValue(
            id = 23,
            key = "errorImage",
            value = "",
        ),
        TileData.ConfigValue(
            id = 24,
            key = "errorNav",
            value = "Fehler",
        ),
        TileData.ConfigValue(
            id = 25,
            key = "firstMonthHint",
            value = "false",
        ),
        TileData.ConfigValue(
            id = 26,
            key = "firstMonthHintDescription",
            value = "Es sieht so aus, als hätten Sie den Vertrag gerade erst begonnen. Bitte beachten Sie, dass ihr Vertrag im ersten Monat einen Festpreis hat. Weitere Details dazu können Sie aus Ihren Unterlagen entnehmen.",
        ),
        TileData.ConfigValue(
            id = 27,
            key = "firstMonthHintHeadline",
            value = "Ihre Preise im ersten Monat",
        ),
        TileData.ConfigValue(
            id = 28,
            key = "fisrtMonthHintButton",
            value = "OK",
        ),
        TileData.ConfigValue(
            id = 29,
            key = "icon",
            value = "https://imagehub-test.provider.example/icon/4111564d_8d7f_b502_8f36_89499b4e00cd.png",
        ),
        TileData.ConfigValue(
            id = 30,
            key = "mapButton",
            value = "Weiter",
        ),
        TileData.ConfigValue(
            id = 31,
            key = "mapDescription",
            value = "Wählen Sie durch Anklicken des Pins die Lieferstelle aus, für die Sie eine Meldung vornehmen wollen.",
        ),
        TileData.ConfigValue(
            id = 32,
            key = "mapHeadline",
            value = "Adresse auswählen",
        ),
        TileData.ConfigValue(
            id = 33,
            key = "mapNav",
            value = "Lieferstelle",
        ),
        TileData.ConfigValue(
            id = 34,
            key = "navMainViews",
            value = "Dynamischer Tarif",
        ),
        TileData.ConfigValue(
            id = 35,
            key = "noDynTariffsButtonText",
            value = "More Infos Url",
        ),
        TileData.ConfigValue(
            id = 36,
            key = "noDynTariffsButtonUrl",
            value = "https://www.provider.example",
        ),
        TileData.ConfigValue(
            id = 37,
            key = "noDynTariffsDescription",
            value = "Description text for users who do not have a dynamic tariff",
        ),
        TileData.ConfigValue(
            id = 38,
            key = "noDynTariffsHeadline",
            value = "Sie haben noch keinen dynamischen Stromtarif",
        ),
        TileData.ConfigValue(
            id = 39,
            key = "noDynTariffsImage",
            value = "https://imagehub-test.provider.example/2/537/icon/14929_777c0c5b_1662_98f6_e51f_88e9e6012b7b.jpg",
        ),
        TileData.ConfigValue(
            id = 40,
            key = "noDynTariffsShowButton",
            value = "true",
        ),
        TileData.ConfigValue(
            id = 41,
            key = "optimizationCalculationInfoDescription",
            value = "Wenn Sie Energie zu einer Zeit verbrauchen, in der die Marktpreise im Tagesverlauf in den oberen 25% der relativen Tagespreise verortet sind, markieren wir diesen Verbrauch als einen „teureren Verbrauch“. Das Gegenteil gilt für niedrige Preise in den unteren 25% der Tagespreise. Neutrale Preise, welche dazwischen liegen, werden transparent dargestellt. Als Faustregel gilt: Je mehr Ihr Verbrauch mit den \"günstigen\" Stunden übereinstimmt, desto mehr ist Ihr Verbrauch optimiert.",
        ),
        TileData.ConfigValue(
            id = 42,
            key = "optimizationCalculationInfoHeadline",
            value = "Wie wir „günstigen“ und „teuren“ Verbrauch definieren",
        ),
        TileData.ConfigValue(
            id = 43,
            key = "optimizationEmptyState",
            value = "Keine Daten vorhanden. Versuchen Sie es zu einem späteren Zeitpunkt nochmal.",
        ),
        TileData.ConfigValue(
            id = 44,
            key = "optimizationLabel",
            value = "Verbrauch",
        ),
        TileData.ConfigValue(
            id = 45,
            key = "optimizationLabelNegative",
            value = "Teurer Verbrauch",
        ),
        TileData.ConfigValue(
            id = 46,
            key = "optimizationLabelPositive",
            value = "Günstiger Verbrauch",
        ),
        TileData.ConfigValue(
            id = 47,
            key = "pricesEmptyState",
            value = "Keine Preisdaten vorhanden. Versuchen Sie es zu einem späteren Zeitpunkt nochmal.",
        ),
        TileData.ConfigValue(
            id = 48,
            key = "pricesEmptyStateTomorrow",
            value = "Noch keine Preisdaten für morgen vorhanden. Versuchen Sie es nach 13 Uhr noch einmal.",
        ),
        TileData.ConfigValue(
            id = 49,
            key = "pricesHighlightColor",
            value = "#2f80de",
        ),
        TileData.ConfigValue(
            id = 50,
            key = "pricesHintNegative",
            value = "Schlechter Zeitpunkt zum Stromverbrauch",
        ),
        TileData.ConfigValue(
            id = 51,
            key = "pricesHintPositive",
            value = "Günstiger Zeitpunkt zum Stromverbrauch",
        ),
        TileData.ConfigValue(
            id = 52,
            key = "pricesLabel",
            value = "Aktueller Börsenpreis",
        ),
        TileData.ConfigValue(
            id = 53,
            key = "pricesPushActivationDescription",
            value = "Erhalten Sie täglich eine Erinnerung & Tipps zu den Preisen des nächsten Tages.",
        ),
        TileData.ConfigValue(
            id = 54,
            key = "pricesPushActivationHeadline",
            value = "Preisalarm",
        ),
        TileData.ConfigValue(
            id = 55,
            key = "pricesPushDeactivationDescription",
            value = "Nicht mehr täglich eine Erinnerung & Tipps zu den Preisen des nächsten Tages erhalten?",
        ),
        TileData.ConfigValue(
            id = 56,
            key = "pricesPushDeactivationHeadline",
            value = "Preisalarm ausschalten?",
        ),
        TileData.ConfigValue(
            id = 57,
            key = "pricesPushToggleText",
            value = "tgl. Preisalarm aktivieren?",
        ),
        TileData.ConfigValue(
            id = 58,
            key = "pricesTaxAlertDisposable",
            value = "true",
        ),
        TileData.ConfigValue(
            id = 59,
            key = "pricesTaxHintDisposableColor",
            value = "#ef851f",
        ),
        TileData.ConfigValue(
            id = 60,
            key = "pricesTaxHintDisposableText",
            value = "Die angezeigten Preise sind lediglich die Börsenpreise. Ihr endgültiger Arbeitspreis wird zusätzlich einen fixen Anteil an Steuern, Abgaben und Umlagen enthalten. Weitere Details finden Sie unten.",
        ),
        TileData.ConfigValue(
            id = 61,
            key = "pricesTaxInfo",
            value = "true",
        ),
        TileData.ConfigValue(
            id = 62,
            key = "pricesTaxInfoDescription",
            value = "Ihr Strompreis setzt sich aus dem hier zu sehenden Börsenpreis und weiteren Bestandteilen, wie Umlagen und Steuern, zusammen.",
        ),
        TileData.ConfigValue(
            id = 63,
            key = "pricesTaxInfoHeadline",
            value = "Strompreiszusammensetzung",
        ),
        TileData.ConfigValue(
            id = 64,
            key = "pricesTaxInfoUrl",
            value = "https://www.provider.example",
        ),
        TileData.ConfigValue(
            id = 65,
            key = "pricesTaxInfoUrlText",
            value = "weitere Infos",
        ),
        TileData.ConfigValue(
            id = 66,
            key = "pricesTaxInfoUseUrl",
            value = "true",
        ),
        TileData.ConfigValue(
            id = 67,
            key = "tileTitle",
            value = "Dynamic Tariff",
        ),
        TileData.ConfigValue(
            id = 68,
            key = "title",
            value = "Dynamische Tarife",
        ),
        TileData.ConfigValue(
            id = 69,
            key = "showContextSwitch",
            value = "true",
        ),
        TileData.ConfigValue(
            id = 70,
            key = "contextSwitchTitel",
            value = "Kundennummer wechseln",
        ),
        TileData.ConfigValue(
            id = 71,
            key = "labelContextSwitch",
            value = "Kundennummer",
        ),
    ),
    name = "Dynamic tariffs",
)
