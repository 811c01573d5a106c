/*
 * The theme attributes of one theme: the shared common block, the app background and one
 * attribute group per kind of view. tile and viewItem describe the same group.
 */
package de.galsator.endiosone.foundation.theme.domain.attr

interface OneAttributes {
    val common: CommonAttributes
    val app: AppAttributes
    val text: ViewAttributes
    val textInputLayout: ViewAttributes
    val button: ViewAttributes
    val tabLayout: ViewAttributes
    val toolbar: ViewAttributes
    val bottomNav: ViewAttributes
    val viewItem: ViewAttributes
    val viewGroup: ViewAttributes
    val tile: ViewAttributes
}
