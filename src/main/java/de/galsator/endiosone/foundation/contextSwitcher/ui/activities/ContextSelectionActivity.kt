/*
 * Defines a file-private constant for the HTTP unauthorized status code.
 */
package de.galsator.endiosone.foundation.contextSwitcher.ui.activities

private const val ERROR_CODE_UNAUTHORIZED = 401
