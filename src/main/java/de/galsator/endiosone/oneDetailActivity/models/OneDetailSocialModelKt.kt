/*
 * Type keys for the supported social networks, plus an analytics context label for social media.
 */
package de.galsator.endiosone.oneDetailActivity.models

const val TYPE_FACEBOOK = "FACEBOOK"

const val TYPE_INSTAGRAM = "INSTAGRAM"

const val TYPE_TWITTER = "TWITTER"

const val TYPE_YOUTUBE = "YOUTUBE"

const val ANALYTICS_CONTEXT_NAME_SOCIAL_MEDIA = "Social Media aufgerufen"
