package app.widget.gesture;

/**
 * Marker type with no methods, passed to onDetach.
 */
public interface FilePickerHelper
{
}
