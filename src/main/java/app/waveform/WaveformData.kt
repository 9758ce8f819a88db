/*
 * Holds raw PCM bytes and lazily derives 16-bit samples and their peak amplitude from them,
 * caching each result. setRawBytes replaces the bytes and clears the caches, so the next read
 * recomputes them.
 */
package app.waveform

class WaveformData {
    private var rawBytes: ByteArray? = null
    private var samples: IntArray? = null
    private var doubleSamples: DoubleArray? = null
    private var normalizer = 0.0
    private var maxAmplitude = 0
    private var offset = 0.0

    fun getMaxAmplitude(): Int {
        // Zero stands for "not yet computed", so audio that is entirely silent is rescanned on
        // every call.
        if (maxAmplitude == 0) computePeaks()
        return maxAmplitude
    }


    fun computePeaks(): IntArray {
        if (samples == null) getSamples()
        var max = 0
        var min = 0
        for (i in samples!!) {
            if (i > max) max = i
            if (i < min) min = i
        }
        // For samples [100, -300], max is 100, min is -300 and the peak is 300.
        maxAmplitude = max.coerceAtLeast(min * -1)
        return intArrayOf(max, min)
    }


    fun getSamples(): IntArray? {
        if (samples == null) samples = if (rawBytes != null) decodeSamples(rawBytes!!) else null
        return samples
    }

    // Reads the bytes as signed 16-bit little-endian samples.
    fun decodeSamples(bs: ByteArray): IntArray? {
        // An odd trailing byte is dropped, so 5 bytes yield 2 samples.
        val out = IntArray(bs.size / 2)
        var i = 0
        while (i + 1 < bs.size) {
            out[i / 2] = (bs[i + 1].toInt() and 255 shl 8 or (bs[i].toInt() and 255)).toShort().toInt()
            i += 2
        }
        return out
    }

    fun setRawBytes(bytes: ByteArray?) {
        rawBytes = bytes
        samples = null
        doubleSamples = null
        normalizer = 0.0
        maxAmplitude = 0
        offset = 0.0
    }
}
