/*
 * Wraps one nullable enabled flag, which defaults to false when omitted.
 */
package app.model

class BooleanParams(val enabled: Boolean? = false)
