/*
 * Loads garbage-calendar streets, collection dates and garbage types through the API client, and
 * defines or cancels reminders. The three read methods build a cache key from the URL and request
 * body, then hand firstInCache a block that runs the client call on the IO context inside
 * executeSafe. The two notification methods use no cache, so each call goes to the client. Dates
 * are only requested when the widget's stored preferences hold an address, and a successful date
 * list is deduplicated and sorted before it is returned.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.network

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.caching.domain.CacheParams
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.components.PreferencesComponent
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageCalendarBody
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageType
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarNotificationCancelResult
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarNotificationDefineResult
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.GarbageCalendarUser
import kotlinx.coroutines.withContext

class GarbageCalendarRepositoryImpl(
    val client: OneGarbageCalendarAPI,
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
) : GarbageCalendarRepository {

    private val tag = GarbageCalendarRepositoryImpl::class.java.simpleName
    private val logger: OneLogger = UtilsComponent.getLogger()


    override suspend fun getStreets(
        url: String,
        body: GarbageCalendarBody,

        ): DomainResult<List<String>> {
        logger.d(tag, "getStreets url: $url")

        // The key has the form "streets_<url hash>_<body hash>", so the same URL with a different
        // body gets its own entry. The outer and inner classes describe the cached value as
        // List<String>.
        val cacheParams: CacheParams = cacheParamsDefault(
            key = "streets_${url.hashCode()}_${body.hashCode()}",
            List::class,
            String::class
        )

        return cacheDataSource
            .firstInCache(cacheParams = cacheParams) {
                withContext(contextProvider.io()) {
                    // executeSafe wraps the client call so that the block yields a DomainResult,
                    // which is the type this method returns.
                    executeSafe { client.getStreets(url, body) }
                }
            }
    }

    override suspend fun getGarbageDates(
        url: String,
        body: GarbageCalendarBody,
        widgetId: Long
    ): DomainResult<List<OneWidgetGarbageCalendarData>> {

        logger.d(tag, "getGarbageDates url: $url, body: $body")
        // Preferences are read per widget id. A user with no address gets an empty Success, and
        // neither the cache nor the network is used.
        val preferences = PreferencesComponent.getPreferences(widgetId)
        val user = GarbageCalendarUser(preferences)
        if (user.hasNoAddress) {
            return DomainResult.Success(emptyList())
        }

        // The widget id is not part of this key, so widgets that send the same URL and body share
        // one cached date list.
        val cacheParams: CacheParams = cacheParamsDefault(
            key = "dates_${url.hashCode()}_${body.hashCode()}",
            List::class,
            OneWidgetGarbageCalendarData::class
        )

        return cacheDataSource
            .firstInCache(cacheParams = cacheParams) {
                withContext(contextProvider.io()) {
                    val result = executeSafe { client.getGarbageDates(url, body) }

                    // Only a Success is reshaped. Any other result falls through to the final line
                    // unchanged.
                    if (result is DomainResult.Success) {
                        val list = result.data
                        // Keep one entry per date and garbage group, ordered by date
                        val uniqueList = list
                            .distinctBy { it.collectionDateMs to it.garbageGroup }
                            .sortedBy { it.collectionDateMs }
                        // The labelled return makes the deduplicated list, rather than the raw
                        // result, the value handed back to firstInCache.
                        return@withContext DomainResult.Success(uniqueList)
                    }

                    result
                }
            }
    }

    override suspend fun getGarbageTypes(
        url: String,
        body: GarbageCalendarBody
    ): DomainResult<List<GarbageType>> {
        logger.d(tag, "getGarbageTypes url: $url")

        val cacheParams: CacheParams = cacheParamsDefault(
            key = "types_${url.hashCode()}_${body.hashCode()}",
            List::class,
            GarbageType::class
        )

        return cacheDataSource
            .firstInCache(cacheParams = cacheParams) {
                withContext(contextProvider.io()) {
                    executeSafe { client.getGarbageTypes(url, body) }
                }
            }
    }

    override suspend fun defineGarbageNotification(
        url: String,
        body: GarbageCalendarBody
    ): DomainResult<OneWidgetGarbageCalendarNotificationDefineResult> {
        logger.d(tag, "defineGarbageNotification url: $url")

        // The define result is not cached, so repeated calls each reach the client on the IO
        // context.
        return withContext(contextProvider.io()) {
            executeSafe { client.defineGarbageNotification(url, body) }
        }
    }

    override suspend fun cancelGarbageNotification(
        url: String,
        body: GarbageCalendarBody
    ): DomainResult<OneWidgetGarbageCalendarNotificationCancelResult> {

        logger.d(tag, "cancelGarbageNotification url: $url")

        // Like define, cancel runs uncached on the IO context and returns whatever DomainResult
        // executeSafe produces.
        return withContext(contextProvider.io()) {
            executeSafe { client.cancelGarbageNotification(url, body) }
        }
    }
}
