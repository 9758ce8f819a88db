/*
 * Holds one batch code string as an immutable parameter object.
 */
package app.model

class BatchCodeParams(val batchCode: String)
