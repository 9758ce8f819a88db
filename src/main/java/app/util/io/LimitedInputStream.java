/*
 * Caps how far a caller can read after mark. mark sets remaining to the read limit, and each read
 * and skip subtracts what it consumed. Once the budget reaches zero, reads return -1 and skips
 * return 0. A value of Integer.MIN_VALUE in remaining means no limit, which is the state before
 * any mark and after reset.
 */
package app.util.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(final InputStream in) {
        super(in);
    }

    public final long clampToRemaining(final long byteCount) {
        // Returns -1 when the budget is spent, the budget when the request is larger, and
        // otherwise the request. For example, remaining 10 with a request of 64 gives 10.
        if (remaining == 0) {
            return -1;
        } else if ((remaining != Integer.MIN_VALUE) && (byteCount > remaining)) {
            return remaining;
        } else {
            return byteCount;
        }
    }

    @Override
    public int available() throws IOException {
        return remaining == Integer.MIN_VALUE ? super.available() : Math.min(remaining, super.available());
    }

    public final void decrementRemaining(final long byteCount) {
        // A -1 from end of stream leaves the budget as it was, so it is not reduced by one.
        if (remaining != Integer.MIN_VALUE && byteCount != -1) {
            remaining -= byteCount;
        }
    }

    @Override
    public synchronized void mark(final int readLimit) {
        super.mark(readLimit);
        // The base stream is marked first, and then the budget restarts at the same read limit.
        remaining = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToRemaining(1) == -1) {
            return -1;
        }
        final int result = super.read();
        decrementRemaining(1);
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Reset removes the limit entirely; it does not restore the budget from the last mark.
        remaining = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = clampToRemaining(byteCount);
        if (byteCount == -1) {
            return 0;
        }
        final long skipped = super.skip(byteCount);
        decrementRemaining(skipped);
        return skipped;
    }

    @Override
    public int read(final byte[] buffer, final int byteOffset, int byteCount) throws IOException {
        // The clamped value is the int request, the int budget or -1, so the cast keeps it
        // unchanged.
        byteCount = (int) clampToRemaining(byteCount);
        if (byteCount == -1) {
            return -1;
        }
        final int read = super.read(buffer, byteOffset, byteCount);
        decrementRemaining(read);
        return read;
    }

}
