/*
 * Callback that receives a raw byte array.
 */
package app.listener;

public interface ByteConsumer
{
    void accept(byte[] byteData);
}
