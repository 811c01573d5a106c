/*
 * Sets up the SDK once per process. Native libraries load when the object is first touched. init
 * then records the asset prefix and the context, passes the serialized environment to the core and
 * runs the license check over a network interface. After that it copies the bundled assets and
 * starts monitoring. Every failure in that sequence surfaces as a LicenseException, so callers
 * catch one type. isInitialized and expiryDate read state held by the license check.
 */
package io.anyline2

import android.content.Context

import io.anyline2.core.LicenseCheck
import io.anyline2.core.LicenseException
import io.anyline2.core.license_error_codes
import io.anyline2.di.context.ContextProvider
import io.anyline2.di.reporting.NetworkInterfaceProvider
import io.anyline2.legacy.util.AssetUtil
import io.anyline2.reporting.NetworkImplementation

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

object AnylineSdk {

    /**
     * Loading happens in the object initializer, so the libraries are present before init or any
     * other member can reach native code.
     */
    init {
        System.loadLibrary("opencv_java3_al")
        System.loadLibrary("anylineCore")
    }

    var assetPathPrefix = ""
        get() {
            return field
        }

    @JvmStatic
    @JvmOverloads
    @Throws(LicenseException::class)
    fun init(
        licenseKey: String?,
        context: Context,
        assetPathPrefix: String = "",
        cacheConfigPreset: CacheConfig.Preset = CacheConfig.Preset.Default,
        wrapperConfig: WrapperConfig = WrapperConfig.Native
    ) {
        this.assetPathPrefix = assetPathPrefix
        // The context is kept globally here; exportCachedEvents later reads it back from this
        // provider instead of taking a parameter.
        ContextProvider.setInstance(context)
        // The Kotlin AppEnvironment is serialized to JSON and handed to the core class of the same
        // name, which is why that one is fully qualified.
        io.anyline2.core.AppEnvironment.initWithJsonString(
            AppEnvironment.getInstance(
                cacheConfigPreset,
                wrapperConfig
            ).toJsonString()
        )
        val appDataPath = context.filesDir.absolutePath
        try {
            NetworkInterfaceProvider.withNetworkInterface { networkInterface: NetworkImplementation ->
                LicenseCheck.getInstance().init(
                    licenseKey,
                    appDataPath,
                    context.packageName,
                    AppEnvironment.getInstance().platform,
                    networkInterface,
                    LicenseCheckSupport.create()
                )
            }
            // Assets are copied and monitoring starts only after the license check has returned
            // without throwing.
            copyAnylineAssets(context)
            MonitoringManager.initialize(context)
        } catch (e: LicenseException) {
            throw LicenseException(e.errorCode(), e.reason())
        } catch (e: Exception) {
            throw LicenseException(
                license_error_codes.LicenseNotInitialized.swigValue(),
                license_error_codes.LicenseNotInitialized.toString()
            )
        }
    }

    @JvmStatic
    internal fun reset() {
        // Teardown runs in the reverse order of init: monitoring, then license, then environment.
        MonitoringManager.reset()
        LicenseCheck.getInstance().reset()
        io.anyline2.core.AppEnvironment.reset()
    }

    fun isInitialized(): Boolean {
        return LicenseCheck.getInstance().isInitialized
    }

    private fun copyAnylineAssets(context: Context) {
        AssetUtil.copyAllAssetFiles(
            context, *arrayOf(
                "anyline/schemas",
                "anyline/module_barcode",
                "anyline/module_id",
                "anyline/module_license_plate",
                "anyline/module_energy",
                "anyline/module_anyline_ocr",
                "anyline/module_tire",
                "anyline/functions"
            )
        )
    }

    @JvmStatic
    val expiryDate: Date
        @Throws(LicenseException::class)
        get() {
            if (!isInitialized()) {
                throw LicenseException(
                    license_error_codes.LicenseNotInitialized.swigValue(),
                    license_error_codes.LicenseNotInitialized.toString()
                )
            }
            // The license's "valid" field must hold a yyyy-MM-dd value. A missing or empty field,
            // invalid JSON, or text not in that pattern all become LicenseKeyInvalid.
            try {
                val licenseData = JSONObject(LicenseCheck.getInstance().licenseString)
                val expiryDateString = licenseData.optString("valid", "")
                if (expiryDateString.isEmpty()) {
                    throw LicenseException(
                        license_error_codes.LicenseKeyInvalid.swigValue(),
                        license_error_codes.LicenseKeyInvalid.toString()
                    )
                }
                return SimpleDateFormat("yyyy-MM-dd").parse(expiryDateString)
            } catch (ex: JSONException) {
                throw LicenseException(
                    license_error_codes.LicenseKeyInvalid.swigValue(),
                    license_error_codes.LicenseKeyInvalid.toString()
                )
            } catch (ex: ParseException) {
                throw LicenseException(
                    license_error_codes.LicenseKeyInvalid.swigValue(),
                    license_error_codes.LicenseKeyInvalid.toString()
                )
            }
        }

    @JvmStatic
    @Throws(IOException::class)
    fun exportCachedEvents(): String? {
        // Returns null when the utility produces no file; the second argument is passed as null.
        val file = CachedEventsUtils.exportCachedEvents(ContextProvider.getInstance(), null)
        return file?.absolutePath
    }
}
