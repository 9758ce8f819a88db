/*
 * Callback receiving a string and a ResultData through one onResult call.
 */
package resultcallback;

import results.ResultData;

public interface ResultListener {
    public void onResult(String s, ResultData result);
}
