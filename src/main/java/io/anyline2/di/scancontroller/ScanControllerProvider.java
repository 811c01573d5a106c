/*
 * Declares how a ScanController is built from a plugin JSON config, a callback and an asset
 * context. It also holds one process-wide provider that is created on first use and can be
 * replaced.
 */
package io.anyline2.di.scancontroller;

import io.anyline2.core.AnylineException;
import io.anyline2.core.PluginCallback;
import io.anyline2.core.ScanController;
import io.anyline2.legacy.trainer.AssetContext;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScanControllerProvider {

    ScanController provideScanController(final JSONObject pluginConfig, final PluginCallback pluginCallback, final AssetContext assetContext) throws AnylineException, JSONException;

    class Factory {

        private static ScanControllerProvider instance;

        public static ScanControllerProvider getInstance() {
            if (instance == null) instance = new ScanControllerProviderImpl();
            return instance;
        }

        /**
         * Replacing the instance affects every later getInstance call; passing null makes the next
         * call build a fresh ScanControllerProviderImpl.
         */
        public static void setInstance(final ScanControllerProvider instance) {
            Factory.instance = instance;
        }
    }
}
