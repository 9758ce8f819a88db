package decoder;

import androidx.media3.common.j0_2;

import java.nio.ByteBuffer;

/**
 * Base class for decoders that need the input data in an array-backed buffer starting at offset 0.
 */
public abstract class AbstractBufferDecoder implements BufferDecoder {

  /**
   * Final so every subclass gets the buffer check before decodeBuffer runs.
   */
  @Override
  public final j0_2 decode(SampleInputBuffer inputBuffer) {
    ByteBuffer inputData = (ByteBuffer) w4.a_2.e(inputBuffer.data);
    // Subclasses can index the backing array directly, since data starts at array index 0.
    w4.a_2.a(inputData.position() == 0 && inputData.hasArray()
            && inputData.arrayOffset() == 0);
    return decodeBuffer(inputBuffer, inputData);
  }

  public abstract j0_2 decodeBuffer(SampleInputBuffer inputBuffer, ByteBuffer inputData);
}
