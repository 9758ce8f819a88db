/*
 * Single no-argument, no-result method, so any matching lambda can implement it.
 */
package callback;

public interface Callback2 {
  void call();
}
