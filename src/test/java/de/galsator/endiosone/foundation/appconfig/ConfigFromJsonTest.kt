/*
 * Reads the bundled test_app_config.json twice, once as a raw Gson tree and once through
 * configFromJson, and compares the two section by section, so a change to the asset needs no
 * change here. The other two tests feed minimal JSON strings and pin the values the parser
 * supplies for absent or null fields. The raw tree is read only through the three private
 * JsonObject helpers.
 */
package de.galsator.endiosone.foundation.appconfig

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.galsator.endiosone.foundation.model.appconfig.config.WidgetTileModel
import de.galsator.endiosone.foundation.model.appconfig.style.PositionModel
import de.galsator.endiosone.foundation.model.appconfig.style.SizeModel
import de.galsator.endiosone.foundation.model.appconfig.style.StyleModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The bundled default config through configFromJson, as GalsatorOneApplication parses it, and the fallbacks for absent fields. */
class ConfigFromJsonTest {

    /**
     * Gson's get returns null for an absent member, so these helpers throw instead of yielding a
     * default, and a field missing from the asset fails the test.
     */
    private fun JsonObject.int(name: String) = get(name).asInt
    private fun JsonObject.str(name: String) = get(name).asString
    private fun JsonObject.obj(name: String) = getAsJsonObject(name)

    @Test
    fun assetConfigMapsPagesTilesStyleAndFlags() {
        // The path is relative to the working directory, which must be the module root for the
        // file to be found.
        val json = File("src/main/assets/test_app_config.json").readText()
        val raw = JsonParser.parseString(json).asJsonObject
        // The same text goes through the parser, so both sides describe identical input.
        val config = configFromJson(json)

        // Pages keep their order; every widget carries its page's index, its type, position, size and tile.
        val rawPages = raw.getAsJsonArray("pages").map { it.asJsonObject }
        assertEquals(rawPages.map { it.str("name") to it.str("icon") }, config.pages.map { it.name to it.iconUrl })
        // Each page's index must equal its position in the JSON array: for three pages, [0, 1, 2].
        assertEquals(rawPages.indices.toList(), config.pages.map { it.index })
        // flatMapIndexed supplies the page index that every widget of that page must carry. An
        // absent configValues array gives an empty map, and a JSON null value gives a null string,
        // for example {"key":"k","value":null} becomes "k" to null.
        val expectedTiles = rawPages.flatMapIndexed { page, p ->
            p.getAsJsonArray("widgets").map { it.asJsonObject }.map { w ->
                listOf(
                    w.get("id").asLong, w.str("type"), page,
                    PositionModel(w.obj("position").int("row"), w.obj("position").int("col")),
                    SizeModel(w.obj("size").int("row"), w.obj("size").int("col")),
                    WidgetTileModel(w.obj("tile").int("id"), w.obj("tile").str("type")),
                    w.getAsJsonArray("configValues")?.associate { c ->
                        c.asJsonObject.run { str("key") to get("value").takeUnless { it.isJsonNull }?.asString }
                    }.orEmpty(),
                )
            }
        }
        // The parsed widgets are flattened in page order into lists of the same seven values in
        // the same order, so one list comparison checks every field of every widget.
        val actualTiles = config.pages.flatMap { it.widgets }.map { w ->
            listOf(w.id, w.type, w.page, w.position, w.size, w.tile, w.configurationValues.associate { it.key to it.value })
        }
        assertEquals(expectedTiles, actualTiles)
        // An absent overlays array yields null on the raw side, so a page without overlays must
        // parse to null, not to an empty list.
        assertEquals(
            rawPages.map { p -> p.getAsJsonArray("overlays")?.map { it.asJsonObject.int("id") } },
            config.pages.map { p -> p.overlays?.map { it.id } }
        )

        val rawStyle = raw.obj("style")
        val style = config.style
        // The five colours are compared as one list, so a mismatch shows all of them at once.
        assertEquals(
            listOf("navBarBackgroundColor", "primaryColor", "secondaryColor", "tertiaryColor", "shadowColor").map { rawStyle.str(it) },
            listOf(style.navBarBackgroundColor, style.primaryColor, style.secondaryColor, style.tertiaryColor, style.shadowColor)
        )
        assertEquals(rawStyle.int("cornerRadius"), style.cornerRadius)
        assertEquals(rawStyle.obj("backgroundMedia").str("url"), style.backgroundMedia?.url)
        // Texts are compared in order as (type, size, font family) triples.
        assertEquals(
            rawStyle.getAsJsonArray("texts").map { it.asJsonObject.run { Triple(str("type"), int("size"), obj("font").str("fontFamily")) } },
            style.texts.map { Triple(it.type, it.size, it.font.fontFamily) }
        )
        assertEquals(rawStyle.obj("tile").int("spacing"), style.tile.spacing)
        assertEquals(rawStyle.obj("tile").obj("border").str("color"), style.tile.border.color)
        assertEquals(rawStyle.obj("tabBar").str("activeColor"), style.tabBar.activeColor)
        // A delta of 0.0 demands the exact double from the asset.
        assertEquals(rawStyle.obj("dynamicColoring").get("luminosityThreshold").asDouble, style.dynamicColoring.luminosityThreshold, 0.0)

        assertEquals(raw.int("id"), config.id)
        assertEquals(raw.get("analytics").asBoolean, config.analytics)
        assertEquals(raw.obj("login").get("available").asBoolean, config.loginAvailable)
        assertEquals(raw.obj("register").get("available").asBoolean, config.registerAvailable)
        assertEquals(raw.obj("register").getAsJsonArray("fields").size(), config.register.fields.size)
        // The latitude is compared with the raw JSON string, not with a parsed number.
        assertEquals(raw.obj("coordinate").str("latitude"), config.coordinate.latitude)
        // The model's appRating, deleteProfile and cssAccountCheck are nullable; if a section were
        // dropped these sides would be null and not equal the asset's boolean.
        assertEquals(raw.obj("appRating").get("active").asBoolean, config.appRating?.isActive)
        assertEquals(raw.obj("deleteProfile").get("available").asBoolean, config.deleteProfile?.available)
        assertEquals(raw.obj("cssAccountCheck").get("active").asBoolean, config.cssAccountCheck?.active)
    }

    @Test
    fun absentFieldsFallBackToDefaults() {
        // Only one page with one widget that has nothing but a type, and no style, login, register
        // or other top-level sections.
        val config = configFromJson("""{"pages":[{"name":"Start","widgets":[{"type":"one_widget_news"}]}]}""")

        val widget = config.pages.single().widgets.single()
        // The missing id, page, position, size and tile fall back to zeros and an empty tile
        // model.
        assertEquals(0L, widget.id)
        assertEquals(0, widget.page)
        assertEquals(PositionModel(0, 0), widget.position)
        assertEquals(SizeModel(0, 0), widget.size)
        assertEquals(WidgetTileModel(), widget.tile)
        assertTrue(widget.configurationValues.isEmpty())
        // A missing overlays array stays null here, as in the asset comparison above.
        assertNull(config.pages.single().overlays)
        // The missing style section equals a StyleModel built with its constructor defaults.
        assertEquals(StyleModel(), config.style)
        assertFalse(config.loginAvailable || config.registerAvailable || config.analytics)
        // Without a deleteProfile section the parser still creates one with available false,
        // whereas appRating stays null below.
        assertEquals(false, config.deleteProfile?.available)
        assertNull(config.appRating)
    }

    @Test
    fun aTileStyleWithoutBackgroundColorsGetsAnEmptyList() {
        // backgroundColors is an explicit JSON null rather than absent, next to a spacing that
        // must still be read.
        val config = configFromJson("""{"style":{"tile":{"spacing":8,"backgroundColors":null}}}""")
        assertEquals(8, config.style.tile.spacing)
        // The explicit null becomes an empty list, not null.
        assertEquals(emptyList<String>(), config.style.tile.backgroundColors)
    }
}
