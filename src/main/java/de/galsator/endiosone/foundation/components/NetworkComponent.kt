/*
 * Serves as a lookup for shared networking objects: the HTTP client, IO service, Gson, cache data
 * source and network-state live data. Each is resolved by type from Koin's root scope at call
 * time.
 */
package de.galsator.endiosone.foundation.components

import com.google.gson.Gson
import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext

object NetworkComponent {

    /**
     * Captured once when the object is first used. Accessing the object before Koin is started
     * fails, because GlobalContext.get() throws then.
     */
    private val koin get() = GlobalContext.get()

    fun getHttpClient(): OkHttpClient {
        return koin.scopeRegistry.rootScope.get()
    }

    fun getIOService(): OneIOService {
        return koin.scopeRegistry.rootScope.get()
    }

    fun getGson(): Gson {
        return koin.scopeRegistry.rootScope.get()
    }

    fun getCacheDataSource(): CacheDataSource {
        return koin.scopeRegistry.rootScope.get()
    }

    fun getNetworkState(): NetworkStateLiveData {
        return koin.scopeRegistry.rootScope.get()
    }

    // Property forms of the getters above, as the callers read them.
    val ioService: OneIOService
        @JvmName("ioServiceProperty") get() = getIOService()

    val IOService: OneIOService
        @JvmName("IOServiceProperty") get() = getIOService()

    val iOService: OneIOService
        @JvmName("iOServiceProperty") get() = getIOService()

    val gson: Gson
        @JvmName("gsonProperty") get() = getGson()
}
