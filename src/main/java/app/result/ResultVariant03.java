/*
 * Marker subtype of ResultState; its class alone distinguishes it.
 */
package app.result;

public final class ResultVariant03 extends ResultState {
}
