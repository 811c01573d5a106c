/*
 * Converts one glyph record between JSON and FontLoader.FontGlyphJsonData using Moshi's streaming
 * reader and writer. The constructor resolves three delegate adapters once from the supplied
 * Moshi, and fromJson and toJson reuse them for every field. fromJson collects each recognised key
 * into a local variable, in whatever order the keys arrive, and then builds the data object. It
 * fails if any field other than advance_y is absent or null. toJson always writes all eleven keys,
 * in the same order as the options list.
 */
package io.ralmetra.mapscore.map.loader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FontLoader_FontGlyphJsonDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<FontLoader.FontGlyphJsonData>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order. Reordering or inserting a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "advance_x", "advance_y", "bbox_height", "bbox_width",
        "bearing_x", "bearing_y", "charcode", "s0", "s1", "t0", "t1"
    )

    /**
     * Shared by all nine required numeric fields, even though only advance_x is named in the
     * lookup.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java, emptySet(),
            "advance_x"
        )

    /**
     * javaObjectType asks for the boxed Double, so a JSON null can be read and written for
     * advance_y, the only optional field.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType, emptySet(),
            "advance_y"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "charcode")

    override fun toString(): String {
        return StringBuilder(50)
            .append("GeneratedJsonAdapter(", "FontLoader.FontGlyphJsonData", ")")
            .toString()
    }

    /**
     * The reader must be positioned at the start of one JSON object. Each local starts as null, so
     * after the loop a null means the key never appeared; advance_y is the exception, where a
     * missing key and an explicit null give the same result.
     */
    override fun fromJson(reader: JsonReader): FontLoader.FontGlyphJsonData {
        reader.beginObject()
        var advance_x: Double? = null
        var advance_y: Double? = null
        var bbox_height: Double? = null
        var bbox_width: Double? = null
        var bearing_x: Double? = null
        var bearing_y: Double? = null
        var charcode: String? = null
        var s0: Double? = null
        var s1: Double? = null
        var t0: Double? = null
        var t1: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, whatever its shape, so an
                    // extra entry such as "x": {...} does not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null value fails at once here. A repeated
                    // key overwrites the earlier value, so the last occurrence wins.
                    advance_x = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "advance_x", "advance_x",
                            reader
                        )
                }

                1 -> {
                    // Both {"advance_y": null} and an absent key leave this null without error.
                    advance_y = nullableDoubleAdapter.fromJson(reader)
                }

                2 -> {
                    bbox_height = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bbox_height", "bbox_height", reader
                        )
                }

                3 -> {
                    bbox_width = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bbox_width", "bbox_width", reader
                        )
                }

                4 -> bearing_x = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "bearing_x", "bearing_x", reader
                    )

                5 -> {
                    bearing_y = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bearing_y", "bearing_y", reader
                        )
                }

                6 -> {
                    // Read as a string, so a numeric JSON value such as 65 is accepted and stored
                    // as "65".
                    charcode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("charcode", "charcode", reader)
                }

                7 -> {
                    s0 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("s0", "s0", reader)
                }

                8 -> {
                    s1 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("s1", "s1", reader)
                }

                9 -> {
                    t0 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("t0", "t0", reader)
                }

                10 -> {
                    t1 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("t1", "t1", reader)
                }
            }
        }
        // endObject consumes the closing brace before the presence checks run, so a truncated
        // object fails as malformed JSON rather than with a missing-property error.
        reader.endObject()
        // Presence checks run in argument order, so when several keys are missing the exception
        // names the first one in this list, e.g. bbox_height before s0.
        return FontLoader.FontGlyphJsonData(
            advance_x = advance_x ?: throw Util.missingProperty(
                "advance_x", "advance_x", reader
            ),
            advance_y = advance_y,
            bbox_height = bbox_height ?: throw Util.missingProperty(
                "bbox_height", "bbox_height", reader
            ),
            bbox_width = bbox_width ?: throw Util.missingProperty(
                "bbox_width", "bbox_width", reader
            ),
            bearing_x = bearing_x ?: throw Util.missingProperty(
                "bearing_x", "bearing_x", reader
            ),
            bearing_y = bearing_y ?: throw Util.missingProperty(
                "bearing_y", "bearing_y", reader
            ),
            charcode = charcode ?: throw Util.missingProperty(
                "charcode", "charcode", reader
            ),
            s0 = s0 ?: throw Util.missingProperty("s0", "s0", reader),
            s1 = s1 ?: throw Util.missingProperty("s1", "s1", reader),
            t0 = t0 ?: throw Util.missingProperty("t0", "t0", reader),
            t1 = t1 ?: throw Util.missingProperty("t1", "t1", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FontLoader.FontGlyphJsonData?) {
        // A null record is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advance_x")
        doubleAdapter.toJson(writer, value_.advance_x)
        // A null advance_y is written as an explicit JSON null instead of leaving the key out.
        writer.name("advance_y")
        nullableDoubleAdapter.toJson(writer, value_.advance_y)
        writer.name("bbox_height")
        doubleAdapter.toJson(writer, value_.bbox_height)
        writer.name("bbox_width")
        doubleAdapter.toJson(writer, value_.bbox_width)
        writer.name("bearing_x")
        doubleAdapter.toJson(writer, value_.bearing_x)
        writer.name("bearing_y")
        doubleAdapter.toJson(writer, value_.bearing_y)
        writer.name("charcode")
        stringAdapter.toJson(writer, value_.charcode)
        writer.name("s0")
        doubleAdapter.toJson(writer, value_.s0)
        writer.name("s1")
        doubleAdapter.toJson(writer, value_.s1)
        writer.name("t0")
        doubleAdapter.toJson(writer, value_.t0)
        writer.name("t1")
        doubleAdapter.toJson(writer, value_.t1)
        writer.endObject()
    }
}
