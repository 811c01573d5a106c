/*
 * Builds a ScanController in three steps: it first obtains an AssetController for the full plugin
 * config and asset context, then passes the nested plugin config text, the asset path and the
 * schema path to the ScanController constructor, and finally attaches reporting values when there
 * are any.
 */
package io.anyline2.di.scancontroller;

import io.anyline2.core.AnylineException;
import io.anyline2.core.PluginCallback;
import io.anyline2.core.ScanController;
import io.anyline2.di.assetcontroller.AssetControllerProvider;
import io.anyline2.legacy.trainer.AssetContext;
import io.anyline2.legacy.trainer.AssetController;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanControllerProviderImpl implements ScanControllerProvider {

    /**
     * Looked up once when this provider is constructed and reused for every provideScanController
     * call.
     */
    private final AssetControllerProvider assetControllerProvider = AssetControllerProvider.Factory.getInstance();

    public ScanControllerProviderImpl() {
    }

    @Override
    public ScanController provideScanController(final JSONObject pluginConfig, final PluginCallback pluginCallback, final AssetContext assetContext) throws AnylineException, JSONException {

        final AssetController assetController = assetControllerProvider.provideAssetController(pluginConfig, assetContext);
        // getJSONObject throws JSONException if either key is missing, so the input must have the
        // shape {"viewPluginConfig": {"pluginConfig": {...}}}; only this inner object reaches the
        // ScanController, while the asset controller receives the whole config.
        final JSONObject viewPluginConfigJson = pluginConfig.getJSONObject("viewPluginConfig").getJSONObject("pluginConfig");

        final ScanController scanController = new ScanController(viewPluginConfigJson.toString(), assetController.getPath(), assetController.getSchemaPath(), pluginCallback);

        // Comes from the asset service while an update setup is active, otherwise from the last
        // stored value, which may be null.
        final String reportingValues = assetController.getReportingValues();
        if (reportingValues != null) {
            scanController.addReportingValues(reportingValues);
        }

        return scanController;
    }
}
