/*
 * Three possible login states of a session: one logged out, two logged in.
 */
package de.galsator.endiosone.oneWidgetBadersuite.session;

public enum SessionStatus {NOT_LOGGED_IN,LOGGED_IN_WIDGET,LOGGED_IN_FOUNDATION}
