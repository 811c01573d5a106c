/*
 * Shared string constants: cache identifiers, an injection qualifier name, service base URLs,
 * preference store names and the keys read from push payloads.
 */
package de.galsator.endiosone.foundation.core.const_

const val CACHE_MEMORY = "memory"
const val CACHE_SOURCE_FOUNDATION = "foundation"
// NAMED INJECTIONS
const val NAMED_CONFIG_ID = "ConfigId"

// CONTENT HUB
const val CONTENT_HUB_URL = "https://contenthub.app.example"
const val CONTENT_HUB_URL_TEST = "https://contenthub-test.app.example"

// IMAGE HUB
const val IMAGE_HUB_URL = "https://imagehub.app.example"
const val IMAGE_HUB_URL_TEST = "https://imagehub-test.app.example"

/**
 * Each base URL here has a test counterpart of the same shape, while the tracking URL below has
 * only one value.
 */
const val GALSATOR_URL = "https://api.app.example"
const val GALSATOR_URL_TEST = "https://api-test.app.example"

const val TRACKING_URL = "https://t.app.example"

// PREFS
const val PREFS_WIDGET_TYPE = "PREFS_WIDGET_TYPE"
const val PREFS_ENCRYPTED_TYPE = "PREFS_ENCRYPTED_TYPE"
const val PREFS_FOUNDATION_TYPE = "PREFS_FOUNDATION_TYPE"

// PUSHCHANNEL
const val PUSH_CHANNEL_ID = "de.galsator.one.pushchannel.general"
const val REDIRECT_ACTION_KEY = "action"


const val PUSH_CONTENT_WIDGETID_KEY  = "widgetId"
const val PUSH_CONTENT_WIDGETTYPE_KEY = "widgetType"
const val PUSH_URL = "url"
const val PUSH_TARGET_KEY = "target"
/**
 * Unlike the keys around it, this is a URL path prefix rather than a payload key.
 */
const val PUSH_VALIDATE_PREFIX = "/v1/validate/mobile"

const val SCREEN_BACKGROUND_VIDEO_PLAYER_POOL =
  "SCREEN_BACKGROUND_VIDEO_PLAYER_POOL"
