/*
 * Immutable style settings that nest the border, text, tile, tab bar and dynamic-coloring models;
 * because every property has a default, it can be built with no arguments.
 */
package de.galsator.endiosone.foundation.model.appconfig.style

import de.galsator.endiosone.foundation.model.appconfig.config.MediaObjectModel

/**
 * Every single color field defaults to "#ffffff", while backgroundImageURL and backgroundMedia may
 * each be null on their own.
 */
data class StyleModel(
    val id: Int = 0,
    val navBarBackgroundColor: String = "#ffffff",
    val backgroundImageURL: String? = null,
    val backgroundMedia: MediaObjectModel? = null,
    val backgroundColors: List<String> = emptyList(),
    val primaryColor: String = "#ffffff",
    val secondaryColor: String = "#ffffff",
    val tertiaryColor: String = "#ffffff",
    val shadowColor: String = "#ffffff",
    val border: BorderModel = BorderModel(),
    val cornerRadius: Int = 0,
    val texts: List<TextModel> = emptyList(),
    val tile: TileModel = TileModel(),
    val tabBar: TabBarModel = TabBarModel(),
    val dynamicColoring: DynamicColoringModel = DynamicColoringModel()
)
