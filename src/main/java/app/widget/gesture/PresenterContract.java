package app.widget.gesture;

/**
 * Marker type with no methods, passed to onAttach.
 */
public interface PresenterContract
{
}
