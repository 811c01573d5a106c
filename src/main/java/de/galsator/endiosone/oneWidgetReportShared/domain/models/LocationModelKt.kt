/*
 * Gives display strings that fall back to the coordinates, such as "52.5, 13.4", when the address
 * is empty.
 */
@file:JvmName("LocationModelKt")

package de.galsator.endiosone.oneWidgetReportShared.domain.models

fun LocationModel.getShortAddressNonEmpty() = if (shortAddress.isEmpty()) "$latitude, $longitude" else shortAddress
fun LocationModel.getFullAddressNonEmpty() = if (fullAddress.isEmpty()) "$latitude, $longitude" else fullAddress
