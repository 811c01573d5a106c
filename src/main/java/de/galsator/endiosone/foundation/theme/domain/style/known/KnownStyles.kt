/*
 * Names of the text styles by the numeric id the One* views read from their XML attributes.
 */
package de.galsator.endiosone.foundation.theme.domain.style.known

val resIdToNameMapping: Map<Int, String> = mapOf(
    0 to "headline1",
    1 to "headline2",
    2 to "headline3",
    3 to "headline4",
    4 to "subline1",
    5 to "subline2",
    6 to "body",
    7 to "note",
    8 to "link",
)
