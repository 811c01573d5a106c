/*
 * Defines the string keys for the registration form fields and two type labels. It maps those keys
 * to layout resource ids and to autofill hint strings, and sets up a German medium date format.
 * Both maps use the same keys, so one key selects a field's layout and its hint. A lookup for a
 * key missing from a map returns null.
 */
package de.galsator.endiosone.foundation.auth.ui.register

import de.galsator.endiosone.foundation.auth.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

internal const val TYPE_BOOLEAN = "Boolean"

internal const val TYPE_COMBO = "Combo"

/**
 * DateFormat instances keep mutable state, so this shared instance should be used from one thread
 * at a time. With Locale.GERMAN and MEDIUM style, a date is formatted like 05.03.1990.
 */
internal val BIRTHDAY_DATE_FORMAT: DateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, Locale.GERMAN)

/**
 * Contract account id and postal code have no entry here, so looking them up returns null.
 */
internal val layoutIdentifiers =
    mapOf(
        KEY_EMAIL to R.id.layout_key_email,
        KEY_PASSWORD to R.id.layout_key_password,
        KEY_PASSWORD_REPEAT to R.id.layout_key_password_repeat,
        KEY_EXTERNAL_CUSTOMER_NUMBER to R.id.layout_key_external_customer_number,
        KEY_CUSTOMER_USERNAME to R.id.layout_key_customer_username,
        KEY_STREET to R.id.layout_key_street,
        KEY_HOUSE_NUMBER to R.id.layout_key_house_number,
        KEY_ZIP_CODE to R.id.layout_key_zip_code,
        KEY_CITY to R.id.layout_key_city,
        KEY_SALUTATION to R.id.layout_key_salutation,
        KEY_BIRTHDAY to R.id.layout_key_birthday,
        KEY_FIRST_NAME to R.id.layout_key_first_name,
        KEY_LAST_NAME to R.id.layout_key_last_name,
        KEY_METER_NUMBER to R.id.layout_key_meter_number,
        KEY_CONTRACT_NUMBER to R.id.layout_key_contract_number,
        KEY_CUSTOMER_NUMBER to R.id.layout_key_customer_number,
        KEY_OPT_OUT_DIGITAL_COMMUNICATION to R.id.layout_key_opt_out_digital_communication,
    )

/**
 * Password and password repeat share the same hint. Keys without a hint, such as salutation or
 * meter number, return null on lookup.
 */
internal val autofillHintMap =
    mapOf(
        KEY_EMAIL to "emailAddress",
        KEY_PASSWORD to "password",
        KEY_PASSWORD_REPEAT to "password",
        KEY_CUSTOMER_USERNAME to "username",
        KEY_STREET to "streetAddress",
        KEY_ZIP_CODE to "postalCode",
        KEY_CITY to "addressLocality",
        KEY_BIRTHDAY to "birthDateFull",
        KEY_FIRST_NAME to "personGivenName",
        KEY_LAST_NAME to "personFamilyName",
    )

// Region Data model
const val KEY_FIRST_NAME = "firstName"

/**
 * The values follow no single style (lastname, housenumber, password_repeat), so they must be
 * matched exactly, not derived from the constant names.
 */
const val KEY_LAST_NAME = "lastname"

const val KEY_EMAIL = "email"

const val KEY_PASSWORD = "password"

const val KEY_PASSWORD_REPEAT = "password_repeat"

const val KEY_SALUTATION = "salutation"

const val KEY_BIRTHDAY = "birthday"

const val KEY_METER_NUMBER = "meterNumber"

const val KEY_CONTRACT_NUMBER = "contractNumber"

const val KEY_CUSTOMER_NUMBER = "customerNumber"

const val KEY_CONTRACT_ACCOUNT_ID = "contractAccountId"

const val KEY_ZIP_CODE = "zipCode"

const val KEY_STREET = "street"

const val KEY_HOUSE_NUMBER = "housenumber"

/**
 * This key is separate from KEY_ZIP_CODE and is in neither map above.
 */
const val KEY_POSTAL_CODE = "postalCode"

const val KEY_CITY = "city"

const val KEY_CUSTOMER_USERNAME = "customerUsername"

const val KEY_EXTERNAL_CUSTOMER_NUMBER = "externalCustomerNumber"

const val KEY_ADDITIONAL_FIELDS = "additionalFields"

const val KEY_OPT_OUT_DIGITAL_COMMUNICATION = "optOutDigitalCommunication"
