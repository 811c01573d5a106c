/* Stand-in (see io/anyline2/AnylineSdk.kt): the result of the plugin that scanned, one kind set. */
package io.anyline.plugin.result;

public class PluginResult {
    private final OcrResult ocrResult;
    private final MeterResult meterResult;
    private final BarcodeResult barcodeResult;

    public PluginResult(OcrResult ocrResult, MeterResult meterResult, BarcodeResult barcodeResult) {
        this.ocrResult = ocrResult;
        this.meterResult = meterResult;
        this.barcodeResult = barcodeResult;
    }

    public OcrResult getOcrResult() {
        return ocrResult;
    }

    public MeterResult getMeterResult() {
        return meterResult;
    }

    public BarcodeResult getBarcodeResult() {
        return barcodeResult;
    }
}
