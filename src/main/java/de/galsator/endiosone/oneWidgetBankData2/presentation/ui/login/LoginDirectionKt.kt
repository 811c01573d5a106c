/*
 * Declares a compile-time constant of zero, private to this file.
 */
@file:JvmName("LoginDirectionKt")

package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.login

private const val LOGIN_ACTION_ID: Int = 0
