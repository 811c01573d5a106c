/*
 * Keeps per-meter, per-OBIS consumption limits in SharedPreferences under JSON-encoded keys and
 * syncs them with the remote API. Upload builds a request body from every stored entry, grouped by
 * meter, and sends it on the IO context. On success it writes the limits from the response back
 * into local storage. Reads and writes ignore null identifiers, and a missing limit is marked by a
 * -1 sentinel.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.api.EpcApi
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.MeterInfo
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.ObisInfo
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.SubsidizedConsumptionLimitBody
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.ContractsByAddressesResponse
import de.galsator.endiosone.oneWidgetEnergyPriceCap.domain.repository.EpcRepository
import kotlinx.coroutines.withContext

class EpcRepositoryImpl(private val sharedPrefs: SharedPreferences, private val epcApi: EpcApi, private val contextProvider: CoroutineContextProvider) : EpcRepository {
    override suspend fun uploadSubsidizedConsumptionLimit(): DomainResult<ContractsByAddressesResponse> {
        // executeSafe wraps the network call, so failures come back as a DomainResult rather than
        // being thrown.
        val uploadResult = withContext(contextProvider.io()) {
            executeSafe {
                epcApi.uploadSubsidizedConsumptionLimit(createSubsidizedConsumptionLimitBody())
            }
        }
        // Limits are written back only on success; a null limit in the response leaves the stored
        // value untouched, because the write skips nulls.
        if (uploadResult is DomainResult.Success) {
            uploadResult.data.allMeters.forEach { meter ->
                meter.obisDataList.forEach { obisData ->
                    writeLocalStorageConsumptionLimit(meter.meterNumber, obisData.obisNumber, obisData.priceCapOverview?.subsidizedConsumptionLimit)
                }
            }
        }
        return uploadResult
    }

    /**
     * Assumes every preference key is one of these JSON keys and every value a Float. For example,
     * keys for M1/A and M1/B become one MeterInfo M1 with two ObisInfo entries.
     */
    fun createSubsidizedConsumptionLimitBody(): SubsidizedConsumptionLimitBody = sharedPrefs.all.entries
        .groupBy { extractMeterNumberFromSharedPreferenceKey(it.key) }
        .map { (meterNumber, obisList) ->
            MeterInfo(
                meterNumber = meterNumber,
                obisList = obisList.map { ObisInfo(
                    obisNumber = extractObisNumberFromSharedPreferenceKey(it.key),
                    subsidizedConsumptionLimit = it.value as Float
                ) }
            )
        }
        .let { SubsidizedConsumptionLimitBody(it) }

    override fun readLocalStorageConsumptionLimit(meterNumber: String?, obisNumber: String?): Float? =
        if (meterNumber != null && obisNumber != null) {
            // The -1 default comes back when the key is absent and is then turned into null, so a
            // stored -1 also reads as null.
            sharedPrefs.getFloat(getSharedPrefsKey(meterNumber, obisNumber), CONSUMPTION_LIMIT_NON_EXISTENT)
                .takeIf { it != CONSUMPTION_LIMIT_NON_EXISTENT }
        } else {
            null
        }

    override fun writeLocalStorageConsumptionLimit(meterNumber: String?, obisNumber: String?, consumptionLimit: Float?) {
        if (meterNumber != null && obisNumber != null && consumptionLimit != null) {
            // Uses the androidx edit extension with its default apply, so the write is
            // asynchronous.
            sharedPrefs.edit {
                putFloat(getSharedPrefsKey(meterNumber, obisNumber), consumptionLimit)
            }
        }
    }

    // Preference keys are the JSON form of a meter/OBIS number pair.
    private data class SharedPreferenceKey(val meterNumber: String, val obisNumber: String)

    fun extractMeterNumberFromSharedPreferenceKey(key: String): String = Gson().fromJson(key, SharedPreferenceKey::class.java).meterNumber

    fun extractObisNumberFromSharedPreferenceKey(key: String): String = Gson().fromJson(key, SharedPreferenceKey::class.java).obisNumber

    /**
     * Gson writes the fields in declaration order, so the same pair always yields the same key,
     * and the extract functions can parse it back.
     */
    fun getSharedPrefsKey(meterNumber: String, obisNumber: String): String = Gson().toJson(SharedPreferenceKey(meterNumber, obisNumber))

    private companion object {
        const val CONSUMPTION_LIMIT_NON_EXISTENT = -1f
    }
}
