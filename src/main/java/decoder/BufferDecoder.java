/*
 * Turns one SampleInputBuffer into media3 Metadata through a single decode call.
 */
package decoder;

import androidx.media3.common.Metadata;

public interface BufferDecoder {
  Metadata decode(SampleInputBuffer sampleInputBuffer);
}
