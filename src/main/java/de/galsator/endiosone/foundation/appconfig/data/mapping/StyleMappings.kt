/*
 * Converts the network style config into the domain style model by mapping each nested object
 * through its own private mapper. Absent color strings usually become white, numbers zero, lists
 * empty, and absent nested objects a default-constructed model. The exceptions are backgroundMedia
 * and a text's margin, which stay null, and tab bar colors, which default to an empty string.
 * Colors stay strings here and are not parsed.
 */
package de.galsator.endiosone.foundation.appconfig.data.mapping

import de.galsator.endiosone.foundation.appconfig.data.network.model.config.MediaObject
import de.galsator.endiosone.foundation.appconfig.data.network.model.style.Border
import de.galsator.endiosone.foundation.appconfig.data.network.model.style.DynamicColoring
import de.galsator.endiosone.foundation.appconfig.data.network.model.style.Font
import de.galsator.endiosone.foundation.appconfig.data.network.model.style.Margin
import de.galsator.endiosone.foundation.appconfig.data.network.model.style.Style
import de.galsator.endiosone.foundation.appconfig.data.network.model.style.TabBar
import de.galsator.endiosone.foundation.appconfig.data.network.model.style.Text
import de.galsator.endiosone.foundation.appconfig.data.network.model.style.Tile
import de.galsator.endiosone.foundation.model.appconfig.config.MediaObjectModel
import de.galsator.endiosone.foundation.model.appconfig.style.BorderModel
import de.galsator.endiosone.foundation.model.appconfig.style.DynamicColoringModel
import de.galsator.endiosone.foundation.model.appconfig.style.FontModel
import de.galsator.endiosone.foundation.model.appconfig.style.MarginModel
import de.galsator.endiosone.foundation.model.appconfig.style.StyleModel
import de.galsator.endiosone.foundation.model.appconfig.style.TabBarModel
import de.galsator.endiosone.foundation.model.appconfig.style.TextModel
import de.galsator.endiosone.foundation.model.appconfig.style.TileModel

/**
 * Fallback luminosity threshold for dynamic coloring when the remote value is absent.
 */
private const val LUMINANCE_THRESHOLD = 0.3185

/**
 * The one public entry point; every private mapper below is reached only through it.
 */
fun Style.toDomain(): StyleModel =
  StyleModel(
    id = id ?: 0,
    navBarBackgroundColor = navBarBackgroundColor ?: "#ffffff",
    backgroundImageURL = backgroundImageURL,
    backgroundMedia = backgroundMedia?.toDomain(),
    backgroundColors = backgroundColors ?: emptyList(),
    primaryColor = primaryColor ?: "#ffffff",
    secondaryColor = secondaryColor ?: "#ffffff",
    tertiaryColor = tertiaryColor ?: "#ffffff",
    shadowColor = shadowColor ?: "#ffffff",
    border = border?.toDomain() ?: BorderModel(),
    cornerRadius = cornerRadius ?: 0,
    texts = texts?.map { it.toDomain() } ?: emptyList(),
    tile = tile?.toDomain() ?: TileModel(),
    tabBar = tabBar?.toDomain() ?: TabBarModel(),
    dynamicColoring = dynamicColoring?.toDomain() ?: DynamicColoringModel(),
  )

/**
 * Replay and url are copied unchanged, while a missing media type becomes an empty string.
 */
private fun MediaObject.toDomain(): MediaObjectModel =
  MediaObjectModel(
    replay = replay,
    id = id ?: 0,
    mediaType = mediaType ?: "",
    url = url,
  )

/**
 * Shared by the top-level style and the tile, so both borders default to white with zero width.
 */
private fun Border.toDomain(): BorderModel =
  BorderModel(
    color = color ?: "#ffffff",
    width = width ?: 0,
  )

/**
 * Margin stays null when absent, unlike the font, which falls back to a default FontModel.
 */
private fun Text.toDomain(): TextModel =
  TextModel(
    type = type ?: "",
    size = size ?: 0,
    color = color ?: "#ffffff",
    margin = margin?.toDomain(),
    kerning = kerning ?: 0,
    lineSpacing = lineSpacing ?: 0,
    font = font?.toDomain() ?: FontModel(),
  )

/**
 * Background colors are copied as given; an absent list becomes empty.
 */
private fun Tile.toDomain(): TileModel =
  TileModel(
    id = id ?: 0,
    spacing = spacing ?: 0,
    border = border?.toDomain() ?: BorderModel(),
    backgroundColors = backgroundColors ?: emptyList(),
  )

/**
 * Active and inactive colors default to an empty string rather than white, so an absent tab bar
 * color ends up as no color at all.
 */
private fun TabBar.toDomain(): TabBarModel =
  TabBarModel(
    id = id ?: 0,
    font = font?.toDomain() ?: FontModel(),
    size = size ?: 0,
    activeColor = activeColor ?: "",
    inactiveColor = inactiveColor ?: "",
    backgroundColors = backgroundColors ?: emptyList(),
  )

/**
 * The onLight and onDark defaults are hex values written without a leading '#', unlike the color
 * defaults elsewhere in this mapping.
 */
private fun DynamicColoring.toDomain(): DynamicColoringModel =
  DynamicColoringModel(
    onLight = onLight ?: "000000",
    onDark = onDark ?: "ffffff",
    luminosityThreshold = luminosityThreshold ?: LUMINANCE_THRESHOLD,
  )

/**
 * Every missing side becomes zero, so a partly filled margin keeps the given sides and zeroes the
 * rest.
 */
private fun Margin.toDomain(): MarginModel =
  MarginModel(
    top = top ?: 0,
    right = right ?: 0,
    bottom = bottom ?: 0,
    left = left ?: 0,
  )

/**
 * Missing text fields become empty strings and missing ids zero, so the resulting font never holds
 * null.
 */
private fun Font.toDomain(): FontModel =
  FontModel(
    id = id ?: 0,
    type = type ?: "",
    url = url ?: "",
    name = name ?: "",
    applicationId = applicationId ?: 0,
    fontFamily = fontFamily ?: "",
  )
