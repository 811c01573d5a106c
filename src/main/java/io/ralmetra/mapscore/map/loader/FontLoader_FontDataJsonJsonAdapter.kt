/*
 * Converts between JSON objects and FontLoader.FontDataJson, covering a font's name, bitmap size,
 * vertical metrics, advances and a map of per-glyph data. fromJson reads the keys in any order
 * into nullable locals, then builds the object only after the whole JSON object is consumed.
 * toJson writes the same ten keys in a fixed order. Both directions share one adapter per value
 * type, created once from the supplied Moshi instance. Unknown keys are skipped when reading, and
 * any missing or null required field throws.
 */
package io.ralmetra.mapscore.map.loader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FontLoader_FontDataJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FontLoader.FontDataJson>() {
    /**
     * selectName returns a key's position in this list, so the order must match the numbered
     * branches in fromJson; adding a key or reordering here without updating them would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "bitmap_height", "bitmap_width", "size", "height", "ascender", "descender",
            "space_advance", "max_advance", "glyph_data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * One adapter serves all three integer fields (bitmap_height, bitmap_width, size); the five
     * double fields likewise share doubleAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "bitmap_height")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "height")

    /**
     * Reads glyph_data as an object whose string keys map to FontGlyphJsonData values, each
     * decoded by the adapter that Moshi supplies for that type.
     */
    private val mapOfStringFontGlyphJsonDataAdapter: JsonAdapter<Map<String, FontLoader.FontGlyphJsonData>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            FontLoader.FontGlyphJsonData::class.java), emptySet(), "glyph_data")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("FontLoader.FontDataJson").append(')') }

    /**
     * Each local stays null until its key is seen, which separates two failures: an explicit JSON
     * null throws unexpectedNull right away, while an absent key throws missingProperty only after
     * the object ends. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): FontLoader.FontDataJson {
        var name: String? = null
        var bitmap_height: Int? = null
        var bitmap_width: Int? = null
        var size: Int? = null
        var height: Double? = null
        var ascender: Double? = null
        var descender: Double? = null
        var space_advance: Double? = null
        var max_advance: Double? = null
        var glyph_data: Map<String, FontLoader.FontGlyphJsonData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the key is not in options; its name and its whole value, even a
            // nested object, are skipped.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> bitmap_height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bitmap_height", "bitmap_height", reader)
                2 -> bitmap_width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bitmap_width", "bitmap_width", reader)
                3 -> size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                4 -> height = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                5 -> ascender = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ascender", "ascender", reader)
                6 -> descender = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descender", "descender", reader)
                7 -> space_advance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("space_advance", "space_advance", reader)
                8 -> max_advance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max_advance", "max_advance", reader)
                9 -> glyph_data = mapOfStringFontGlyphJsonDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("glyph_data", "glyph_data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required fields are checked, and they are checked in
        // argument order, so the first absent one is reported: for {"name":"a"} the error names
        // bitmap_height.
        reader.endObject()
        return FontLoader.FontDataJson(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                bitmap_height = bitmap_height ?: throw Util.missingProperty("bitmap_height", "bitmap_height", reader),
                bitmap_width = bitmap_width ?: throw Util.missingProperty("bitmap_width", "bitmap_width", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                ascender = ascender ?: throw Util.missingProperty("ascender", "ascender", reader),
                descender = descender ?: throw Util.missingProperty("descender", "descender", reader),
                space_advance = space_advance ?: throw Util.missingProperty("space_advance", "space_advance", reader),
                max_advance = max_advance ?: throw Util.missingProperty("max_advance", "max_advance", reader),
                glyph_data = glyph_data ?: throw Util.missingProperty("glyph_data", "glyph_data", reader)
        )
    }

    /**
     * Writes every field unconditionally, so the output always contains all ten keys, which
     * fromJson can read back.
     */
    override fun toJson(writer: JsonWriter, value_: FontLoader.FontDataJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("bitmap_height")
        intAdapter.toJson(writer, value_.bitmap_height)
        writer.name("bitmap_width")
        intAdapter.toJson(writer, value_.bitmap_width)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("height")
        doubleAdapter.toJson(writer, value_.height)
        writer.name("ascender")
        doubleAdapter.toJson(writer, value_.ascender)
        writer.name("descender")
        doubleAdapter.toJson(writer, value_.descender)
        writer.name("space_advance")
        doubleAdapter.toJson(writer, value_.space_advance)
        writer.name("max_advance")
        doubleAdapter.toJson(writer, value_.max_advance)
        writer.name("glyph_data")
        mapOfStringFontGlyphJsonDataAdapter.toJson(writer, value_.glyph_data)
        writer.endObject()
    }
}
