/*
 * Range callbacks default to no-ops, so subclasses override only the ones they handle.
 */
package listener;

public abstract class ViewRangeListener {
  public void onRangeChanged(int positionStart, int itemCount) {
    // Intentionally empty
  }

  public void onRangeRemoved(int positionStart, int itemCount) {
    // Intentionally empty
  }
}
