/*
 * Defines the preferences key for the saved meter report state.
 */
@file:JvmName("AnonMeterReportProviderKt")

package de.galsator.oneWidgetAnonMeter.ui.di

const val METER_REPORT_STATE_PREFERENCES_KEY = "meterReportState"
