/*
 * Media3 decoder input buffer with an added public timestampUs field.
 */
package decoder;

import androidx.media3.decoder.DecoderInputBuffer;

public final class SampleInputBuffer extends DecoderInputBuffer {

  public long timestampUs;

  public SampleInputBuffer() {
    super(1);
  }
}
