/*
 * Preferences key for the provider's saved report-state JSON.
 */
@file:JvmName("CssMeterReportProviderKt")

package de.galsator.oneWidgetCssMeter.ui.di

const val METER_REPORT_STATE_PREFERENCES_KEY = "meterReportState"
