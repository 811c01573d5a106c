/*
 * Turns a tile's config values into a contact email from "mail", entries from "entryN" keys paired
 * with "entryNEmail", and tab names from five fixed "tabN" keys. All of it is computed once at
 * construction, and the class also gives analytics the widget id, title and type.
 */
package de.galsator.oneWidgetMeterReading.tile

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * A null value becomes an empty title, and getEntries fills in the email afterwards.
 */
internal fun TileData.ConfigValue.toEntry() : EntryModel = EntryModel(this.value ?: "", null)

class MeterReadingConfigValues(val tileData: TileData): FirebaseAnalyticsDataProvider {

    companion object{
        const val KEY_EMAIL = "mail"
    }

    override fun provideWidgetId(): Long = tileData.widgetId
    override fun provideWidgetTitle(): String = tileData.title
    override fun provideWidgetType(): String = widgetType

    private val widgetType = tileData.widgetType

    private val tabsKeys = listOf(
        "tab1",
        "tab2",
        "tab3",
        "tab4",
        "tab5"
    )

    private fun getEntries(configValues: List<TileData.ConfigValue>): List<EntryModel> {
        // Keys sort as strings, so "entry10" comes before "entry2", and blank values are dropped.
        val entries = configValues.filter { isEntry(it.key) && !it.value.isNullOrBlank() }.sortedBy { it.key }
        val emails = configValues.filter { isEntryEmail(it.key) && !it.value.isNullOrBlank() }.sortedBy { it.key }

        // Each "entryN" gets the value of its matching "entryNEmail" key, if present
        return entries.map { entry ->
            val email = emails.find { it.key == "${entry.key}Email" }
            entry.toEntry().copy(email = email?.value)
        }
    }

    private fun getExistingTabs(tileData: TileData): List<String> {
        val list = mutableListOf<String>()
        // Keeps the order tab1 to tab5 and skips missing or empty values, so if only tab2 and tab4
        // are set the list has two items.
        tabsKeys.map { tileData.configValue(it).takeUnless { it.isNullOrEmpty() } }.forEach {
            if(it != null) list.add(it)
        }
        return list
    }

    private fun isEntry(key: String) = Regex("^entry\\d{1,2}\$").matches(key)

    private fun isEntryEmail(key: String) = Regex("^entry\\d{1,2}Email").matches(key)

    var email: String = tileData.configValue(KEY_EMAIL).orEmpty()
    val entriesList = getEntries(tileData.configValues)
    // Must stay below tabsKeys, because initializers run in declaration order and getExistingTabs
    // reads it.
    val tabsList: List<String> = getExistingTabs(tileData)
}
