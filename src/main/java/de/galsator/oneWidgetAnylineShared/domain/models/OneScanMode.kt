/*
 * Lists the three scan modes: barcode, serial number and meter.
 */
package de.galsator.oneWidgetAnylineShared.domain.models

enum class OneScanMode {
    BARCODE,
    SERIAL_NUMBER,
    METER
}
