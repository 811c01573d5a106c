/*
 * Describes one widget tile on a page: its widget type, row and column position and size, and a
 * list of keyed config values that the getters look up by TileConfig keys. The widget type string
 * decides the tile's kind through case-insensitive checks. Parcelable support writes the tile and
 * its nested types field by field, and CREATOR reads them back in the same order, so both sides
 * must change together.
 */
package de.galsator.endiosone.foundation.model.tile

import android.os.Parcel
import android.os.Parcelable

/**
 * Equality and hashCode cover only these constructor properties; widgetHashCode and the getters in
 * the body take no part.
 */
data class TileData(
    val pageIndex: Int,
    val widgetId: Long,
    val widgetType: String,
    val type: String,
    val position: Position,
    val size: Size,
    val configValues: List<ConfigValue> = emptyList(),
    val name: String? = null,
) : Parcelable {

    // Hash of the tile's data, computed on first access
    val widgetHashCode: Int by lazy { hashCode() }

    // Returns the value of the first config entry with the given key, or null if there is none.
    fun configValue(key: String): String? {
        // A present key whose value is null gives the same null as a missing key; with duplicate
        // keys, later entries are never seen.
        return configValues.find { it.key == key }?.value
    }

    /**
     * Each getter rescans configValues on every call and turns a missing or null value into an
     * empty string.
     */
    val title: String get() = configValue(TileConfig.KEY_TITLE).orEmpty()
    val defaultImage: String get() = configValue(TileConfig.KEY_DEFAULT_IMAGE).orEmpty()
    val tileTitle: String get() = configValue(TileConfig.KEY_TILE_TITLE).orEmpty()
    val tileIcon: String get() = configValue(TileConfig.KEY_ICON).orEmpty()
    val tileImage: String get() = configValue(TileConfig.KEY_IMAGE).orEmpty()

    /**
     * Matching ignores case, so a widgetType of "PLACEHOLDER" also counts as a placeholder.
     */
    val isPlaceHolder: Boolean get() = widgetType.equals(TYPE_PLACEHOLDER, ignoreCase = true)

    val isDeviceDebug: Boolean get() = widgetType.equals(TYPE_DEVICE_DEBUG, ignoreCase = true)

    val isEmpty: Boolean get() = widgetType.equals(TYPE_EMPTY, ignoreCase = true)

    fun getContentDescriptionForAccessibility(defaultDescription: String): String {
        // Blank titles fall through: with tileTitle "  " and title "News" the result is "News"; if
        // both are blank, defaultDescription is returned.
        return tileTitle.takeIf { it.isNotBlank() }
            ?: title.takeIf { it.isNotBlank() }
            ?: defaultDescription
    }

    data class ConfigValue(
        val id: Int,
        val key: String,
        val value: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * The write order must match the read order in createFromParcel; key is non-null here, so
         * the !! on read holds for parcels written by this method.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(key)
            parcel.writeString(value)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
         * lookup needs.
         */
        companion object CREATOR : Parcelable.Creator<ConfigValue> {
            override fun createFromParcel(parcel: Parcel): ConfigValue {
                return ConfigValue(parcel.readInt(), parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<ConfigValue?> = arrayOfNulls(size)
        }
    }

    data class Position(
        val row: Int,
        val col: Int,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Row is written before col, matching the read order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(row)
            parcel.writeInt(col)
        }

        companion object CREATOR : Parcelable.Creator<Position> {
            override fun createFromParcel(parcel: Parcel): Position {
                return Position(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Position?> = arrayOfNulls(size)
        }
    }

    data class Size(
        val row: Int,
        val col: Int,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(row)
            parcel.writeInt(col)
        }

        companion object CREATOR : Parcelable.Creator<Size> {
            override fun createFromParcel(parcel: Parcel): Size {
                return Size(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Size?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Nested values are written inline without type markers, so createFromParcel must call the
     * nested creators directly in this sequence.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(pageIndex)
        parcel.writeLong(widgetId)
        parcel.writeString(widgetType)
        parcel.writeString(type)
        position.writeToParcel(parcel, flags)
        size.writeToParcel(parcel, flags)
        // The count goes first so the reader knows how many ConfigValue records follow; an empty
        // list writes just 0.
        parcel.writeInt(configValues.size)
        configValues.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(name)
    }

    companion object {
        const val TYPE_EMPTY: String = "Empty"
        const val TYPE_PLACEHOLDER: String = "placeholder"
        const val TYPE_DEVICE_DEBUG: String = "deviceDebug"

        /** Empty tile data used as a default value. */
        val DEFAULT: TileData = TileData(
            pageIndex = 0,
            widgetId = 0L,
            widgetType = TYPE_EMPTY,
            type = "",
            position = Position(0, 0),
            size = Size(0, 0),
            configValues = emptyList(),
            name = "",
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TileData> = object : Parcelable.Creator<TileData> {
            override fun createFromParcel(parcel: android.os.Parcel): TileData {
                val pageIndex = parcel.readInt()
                val widgetId = parcel.readLong()
                val widgetType = parcel.readString()!!
                val type = parcel.readString()!!
                val position = Position.createFromParcel(parcel)
                val size = Size.createFromParcel(parcel)
                val configCount = parcel.readInt()
                // Reads configCount records one after another; a count of 0 yields an empty list.
                val configValues = List(configCount) { ConfigValue.createFromParcel(parcel) }
                val name = parcel.readString()
                return TileData(pageIndex, widgetId, widgetType, type, position, size, configValues, name)
            }

            override fun newArray(size: Int): Array<TileData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
