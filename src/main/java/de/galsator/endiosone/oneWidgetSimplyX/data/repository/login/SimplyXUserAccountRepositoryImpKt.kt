/*
 * Preferences key for the customer number, shared by login and points.
 */
@file:JvmName("SimplyXUserAccountRepositoryImpKt")

package de.galsator.endiosone.oneWidgetSimplyX.data.repository.login

const val CUSTOMER_NUMBER_KEY = "customerNumber"
