package de.galsator.endiosone.foundation.appconfig.data.mapping

import de.galsator.endiosone.foundation.appconfig.data.network.model.config.ApplicationConsentLayout
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.ConfigurationValue
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.ConsentItem
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.Coordinate
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.MainContainer
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.Page
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.Widget
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.WidgetTile
import de.galsator.endiosone.foundation.appconfig.data.network.model.style.Position
import de.galsator.endiosone.foundation.appconfig.data.network.model.style.Size
import de.galsator.endiosone.foundation.model.appconfig.config.ApplicationConsentLayoutModel
import de.galsator.endiosone.foundation.model.appconfig.config.ConfigurationValueModel
import de.galsator.endiosone.foundation.model.appconfig.config.ConsentItemModel
import de.galsator.endiosone.foundation.model.appconfig.config.CoordinateModel
import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel
import de.galsator.endiosone.foundation.model.appconfig.config.PageModel
import de.galsator.endiosone.foundation.model.appconfig.config.WidgetModel
import de.galsator.endiosone.foundation.model.appconfig.config.WidgetTileModel
import de.galsator.endiosone.foundation.model.appconfig.credentials.CredentialFieldGroupModel
import de.galsator.endiosone.foundation.model.appconfig.style.PositionModel
import de.galsator.endiosone.foundation.model.appconfig.style.SizeModel
import de.galsator.endiosone.foundation.model.appconfig.style.StyleModel

/**
 * Page indices come from list order: a response with three pages gives PageModel indices 0, 1 and
 * 2, and each widget gets its page's index.
 */
fun MainContainer.toDomain(): MainContainerModel {
    // loginEnabled and registerEnabled read only the available flag, so a missing login section
    // gives false plus a default CredentialFieldGroupModel. deleteProfile needs no safe call
    // because its mapper accepts a null receiver and always returns a model. appRating,
    // applicationConsentLayout and cssAccountCheck stay null when absent.
    return MainContainerModel(
        id = id ?: 0,
        appVersionNumber = appVersionNumber ?: "",
        style = style?.toDomain() ?: StyleModel(),
        pages = pages?.mapIndexed { index, page -> page.toDomain(index) } ?: emptyList(),
        analytics = analytics ?: false,
        loginAvailable = this.login?.available ?: false,
        registerAvailable = this.register?.available ?: false,
        register = register?.toDomain() ?: CredentialFieldGroupModel(),
        login = login?.toDomain() ?: CredentialFieldGroupModel(),
        coordinate = coordinate?.toDomain() ?: CoordinateModel(),
        appRating = appRating?.toDomain(),
        applicationConsentLayoutModel = applicationConsentLayout?.toDomain(),
        deleteProfile = deleteProfile.toDomain(),
        cssAccountCheck = cssAccountCheck?.toDomain(),
    )
}

/**
 * Latitude and longitude stay strings and are not parsed here, so a missing value becomes ""
 * rather than a number.
 */
private fun Coordinate.toDomain(): CoordinateModel {
    return CoordinateModel(
        latitude = latitude ?: "",
        longitude = longitude ?: "",
    )
}

/**
 * index is the page's position in the pages list and is reused as the page number of every widget
 * it holds. A missing widgets list becomes empty, but a missing overlays list stays null, so
 * readers must handle both.
 */
private fun Page.toDomain(index: Int): PageModel {
    return PageModel(
        index = index,
        name = name ?: "",
        iconUrl = iconUrl ?: "",
        widgets = widgets?.map { it.toDomain(index) } ?: emptyList(),
        overlays = overlays?.map { it.toDomain() }
    )
}

/**
 * page is the owning page's index, not a value from the response; a missing id becomes 0L.
 */
private fun Widget.toDomain(page: Int): WidgetModel {
    return WidgetModel(
        id = id ?: 0L,
        type = type ?: "",
        page = page,
        position = position?.toDomain() ?: PositionModel(),
        size = size?.toDomain() ?: SizeModel(),
        tile = tile?.toDomain() ?: WidgetTileModel(),
        configurationValues = configurationValues?.map { it.toDomain() } ?: emptyList(),
        name = name ?: ""
    )
}

/**
 * id and key fall back to 0 and "", while value is passed through without any fallback.
 */
private fun ConfigurationValue.toDomain(): ConfigurationValueModel {
    return ConfigurationValueModel(
        id = id ?: 0,
        key = key ?: "",
        value = value,
    )
}

private fun WidgetTile.toDomain(): WidgetTileModel {
    return WidgetTileModel(
        id = id ?: 0,
        type = type ?: ""
    )
}

/**
 * A missing row or column becomes 0, so an absent position and a top-left position look the same.
 */
private fun Position.toDomain(): PositionModel {
    return PositionModel(
        row = row ?: 0,
        col = col ?: 0,
    )
}

/**
 * Uses the same row/col fallback as Position, so a missing size becomes 0 by 0.
 */
private fun Size.toDomain(): SizeModel {
    return SizeModel(
        row = row ?: 0,
        col = col ?: 0,
    )
}

/**
 * Text fields that are shown as titles or bodies fall back to "". id, enabled, the web-view text
 * and URL, several button texts and all images are passed through as received. consentItems stays
 * null when absent rather than becoming an empty list.
 */
private fun ApplicationConsentLayout.toDomain(): ApplicationConsentLayoutModel {
    return ApplicationConsentLayoutModel(
        id = id,
        enabled = enabled,
        summaryTitle = summaryTitle ?: "",
        summaryHeadline = summaryHeadline ?: "",
        summaryFirstBody = summaryFirstBody ?: "",
        summaryWebViewText = summaryWebViewText,
        summaryWebViewUrl = summaryWebViewUrl,
        summaryButtonAcceptText = summaryButtonAcceptText,
        summaryButtonSettingsText = summaryButtonSettingsText ?: "",
        settingsTitle = settingsTitle ?: "",
        settingsHeadline = settingsHeadline ?: "",
        settingsBody = settingsBody ?: "",
        settingsButtonSave = settingsButtonSave,
        successTitle = successTitle ?: "",
        successHeader = successHeader ?: "",
        successImage = successImage,
        successBody = successBody ?: "",
        errorTitle = errorTitle ?: "",
        errorHeader = errorHeader ?: "",
        errorImage = errorImage,
        errorBody = errorBody ?: "",
        errorButtonHome = errorButtonHome,
        errorButtonTryAgain = errorButtonTryAgain ?: "",
        noDataTitle = noDataTitle ?: "",
        noDataHeader = noDataHeader ?: "",
        noDataImage = noDataImage,
        noDataBody = noDataBody ?: "",
        consentItems = this.consentItems?.map {
            it.toDomain()
        }
    )
}

/**
 * Every field is passed through without defaults, so any missing values reach the domain model
 * unchanged.
 */
private fun ConsentItem.toDomain(): ConsentItemModel {
    return ConsentItemModel(
        id = id,
        name = name,
        headline = headline,
        body = body,
        webViewText = webViewText,
        webViewURL = webViewURL,
    )
}
