/* Stand-in (see io/anyline2/AnylineSdk.kt): the plugin results the widgets read. */
package io.anyline.plugin.result

class OcrResult(val text: String)

class MeterResult(val value: String)

class BarcodeResult(val barcodes: List<Barcode>)

class Barcode(val value: String)
