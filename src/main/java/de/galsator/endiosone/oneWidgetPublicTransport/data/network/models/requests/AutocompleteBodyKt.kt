/*
 * File-private constant equal to AutocompleteBody's default operation tag.
 */
@file:JvmName("AutocompleteBodyKt")

package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests

private const val OPERATION_DEFAULT = "AUTO_COMPLETE"
