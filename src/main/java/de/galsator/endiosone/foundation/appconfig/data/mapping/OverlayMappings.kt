/*
 * Converts the network overlay config into the domain overlay model, filling absent scalars with
 * fixed defaults (empty text, zero, false, empty list) and turning hex color strings into Android
 * color ints. The public top-level mapper hands nested data to private mappers for the style, the
 * background type and each checkable item. The style mapper first builds the background shape,
 * then wraps it in the background, builds the colors separately and finally assembles the style
 * from both. A missing style becomes a default-constructed style rather than null.
 */
package de.galsator.endiosone.foundation.appconfig.data.mapping

import android.graphics.Color
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.OverlayRemoteBackgroundType
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.OverlayRemoteCheckableItem
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.OverlayRemoteModel
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.OverlayRemoteStyle
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainBackground
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainBackgroundShape
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainBackgroundType
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainCheckableItemModel
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainColors
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainInteractionColor
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainModel
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainStyle

/**
 * Upper end of the Android alpha channel, used to scale a percentage into a channel value.
 */
private const val MAX_ALPHA = 255

/**
 * Alpha used when the remote style gives no shape alpha, so the shape is fully opaque by default.
 */
private const val OVERLAY_DEFAULT_ALPHA = 255

private const val PERCENT_100_FLOAT = 100f

/**
 * Maps the top-level [OverlayRemoteModel] to [OverlayDomainModel].
 */
fun OverlayRemoteModel.toDomain(): OverlayDomainModel {
  // Nullable remote text fields such as description, image and url pass through unchanged, while
  // ids, counts and order fall back to zero.
  return OverlayDomainModel(
    buttonText = buttonText ?: "",
    checkableItems = checkableItems?.map { it.toDomain() } ?: emptyList(),
    description = description,
    displayOrder = displayOrder ?: 0,
    id = id ?: 0,
    imageUrl = image,
    headline = name,
    showCount = showCount ?: 0,
    timestampFrom = timestampFrom,
    timestampTo = timestampTo,
    url = url,
    urlText = urlText,
    style = style?.toDomain() ?: OverlayDomainStyle(),
  )
}

/**
 * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a malformed
 * color string fails the whole mapping instead of being dropped.
 */
private fun OverlayRemoteStyle.toDomain(): OverlayDomainStyle {
  val backgroundShape: OverlayDomainBackgroundShape =
    OverlayDomainBackgroundShape(
      useBackgroundShape = backgroundShape,
      color = backgroundShapeColor?.let { Color.parseColor(it) },
      alpha =
        backgroundShapeAlpha?.let { percentageToAlpha(it) } ?: OVERLAY_DEFAULT_ALPHA,
    )
  // Only the shape needs building first; the background embeds it together with the mapped
  // background type.
  val backgroundDomain: OverlayDomainBackground =
    OverlayDomainBackground(
      shape = backgroundShape,
      type = backgroundType.toDomain(),
      imageUrl = backgroundImageUrl,
    )

  // The interaction color keeps the remote flag and its hex string as given, without parsing,
  // unlike the upper and lower overlay colors.
  val colorsDomain: OverlayDomainColors =
    OverlayDomainColors(
      useDynamicTextColor = dynamicTextColor,
      upperColor = overlayUpperColor?.let { Color.parseColor(it) },
      lowerColor = overlayLowerColor?.let { Color.parseColor(it) },
      customInteractionColor =
        OverlayDomainInteractionColor(
          useInteractionColors = customInteractionColor,
          colorHex = customInteractionColorHex,
        ),
    )

  return OverlayDomainStyle(
    background = backgroundDomain,
    voiceOverText = voiceOverText,
    colors = colorsDomain,
  )
}

/**
 * Scales a percentage to 0..255 and truncates it: 50 gives 50 / 100 * 255 = 127.5, which becomes
 * 127, and 100 gives 255.
 */
private fun percentageToAlpha(percentage: Int): Int {
  return (percentage / PERCENT_100_FLOAT * MAX_ALPHA).toInt()
}

/**
 * The when is used as an expression over an enum, so adding a remote constant without a branch
 * here stops compilation.
 */
private fun OverlayRemoteBackgroundType.toDomain(): OverlayDomainBackgroundType =
  when (this) {
    OverlayRemoteBackgroundType.DEFAULT -> OverlayDomainBackgroundType.DEFAULT
    OverlayRemoteBackgroundType.CUSTOM -> OverlayDomainBackgroundType.CUSTOM
    OverlayRemoteBackgroundType.IMAGE -> OverlayDomainBackgroundType.IMAGE
  }

/**
 * A missing required flag maps to false, so an item counts as optional unless the remote data
 * marks it.
 */
private fun OverlayRemoteCheckableItem.toDomain(): OverlayDomainCheckableItemModel =
  OverlayDomainCheckableItemModel(
    id = id ?: 0,
    text = text ?: "",
    required = required ?: false,
    url = url,
    urlText = urlText,
  )
