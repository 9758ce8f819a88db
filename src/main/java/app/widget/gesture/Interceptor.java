/*
 * Marker interface with no methods; GestureHandler.onRecycle accepts it as an argument.
 */
package app.widget.gesture;

public interface Interceptor
{
}
