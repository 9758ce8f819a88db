/*
 * Declares an empty sealed class with no state or members.
 */
package app.support

sealed class StaticHolder
