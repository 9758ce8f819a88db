package decoder;

import androidx.media3.common.j0_2;

/**
 * Turns one sample input buffer into a decoded result.
 */
public interface BufferDecoder {
  j0_2 decode(SampleInputBuffer sampleInputBuffer);
}
