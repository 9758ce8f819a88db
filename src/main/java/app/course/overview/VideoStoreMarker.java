/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package app.course.overview;

public interface VideoStoreMarker {
}
