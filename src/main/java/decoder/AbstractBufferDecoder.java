package decoder;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;

import java.nio.ByteBuffer;

/**
 * Base class for decoders that need the input data in an array-backed buffer starting at offset 0.
 */
public abstract class AbstractBufferDecoder implements BufferDecoder {

  /**
   * Final so every subclass gets the buffer check before decodeBuffer runs.
   */
  @Override
  public final Metadata decode(SampleInputBuffer inputBuffer) {
    ByteBuffer inputData = Assertions.checkNotNull(inputBuffer.data);
    // Subclasses can index the backing array directly, since data starts at array index 0.
    Assertions.checkArgument(inputData.position() == 0 && inputData.hasArray()
            && inputData.arrayOffset() == 0);
    return decodeBuffer(inputBuffer, inputData);
  }

  public abstract Metadata decodeBuffer(SampleInputBuffer inputBuffer, ByteBuffer inputData);
}
