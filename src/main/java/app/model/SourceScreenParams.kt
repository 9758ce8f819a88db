/*
 * Carries the name of a source screen as one immutable value.
 */
package app.model

class SourceScreenParams(val sourceScreenName: String)
