/*
 * Converts between org.json JSONObject and the PluginConfig model by going through JSON text with
 * one shared Moshi instance. Reading prints the JSONObject and parses that text with a
 * PluginConfig adapter; writing runs the steps the other way round.
 */
package io.anyline2.di.config;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.anyline.plugin.config.PluginConfig;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginConfigProviderImpl implements PluginConfigProvider {

    final Moshi moshi = new Moshi.Builder().build();

    @Override
    public PluginConfig providePluginConfig(final JSONObject pluginConfig) throws IOException {

        final JsonAdapter<PluginConfig> adapter = moshi.adapter(PluginConfig.class);
        return adapter.fromJson(pluginConfig.toString());
    }

    @Override
    public JSONObject toJsonObject(final PluginConfig config) throws JSONException {

        final JsonAdapter<PluginConfig> adapter = moshi.adapter(PluginConfig.class);
        // The adapter's output is parsed back into a JSONObject, so text that cannot be parsed
        // surfaces as JSONException, not IOException.
        return new JSONObject(adapter.toJson(config));
    }
}
