package results;

import android.os.Bundle;

/**
 * What a finished step hands back to a ResultListener: its result code and its extras.
 */
public final class ResultData {

    public final int resultCode;

    public final Bundle extras;

    public ResultData(int resultCode, Bundle extras) {
        this.resultCode = resultCode;
        this.extras = extras;
    }
}
