/*
 * Captures the microphone on its own thread at 8 kHz and passes each block it reads to the
 * consumer on that thread, not on the caller's. stop only clears the flags, so the loop ends once
 * its current read returns, and then the recorder is stopped and released.
 */
package app.listener;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.Arrays;

/**
 * Reads the microphone while started and hands each block it reads (16-bit mono PCM) to its
 * consumer; the live-class settings show the mic level from them.
 */
public class AudioMonitor {

    private static final int SAMPLE_RATE = 8000;

    private final ByteConsumer consumer;
    private volatile boolean running;
    private volatile Thread thread;

    public AudioMonitor(ByteConsumer consumer) {
        this.consumer = consumer;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        thread = new Thread(this::record, "AudioMonitor");
        thread.start();
    }

    public synchronized void stop() {
        running = false;
        thread = null;
    }

    @SuppressLint("MissingPermission")
    private void record() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // An uninitialised recorder reads nothing; clearing running lets a later start try again.
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            recorder.release();
            running = false;
            return;
        }
        byte[] buffer = new byte[bufferSize];
        recorder.startRecording();
        // The thread check ends an old loop when stop and start follow each other quickly, so only
        // the newest thread keeps reading.
        while (running && thread == Thread.currentThread()) {
            int read = recorder.read(buffer, 0, buffer.length);
            if (read > 0) {
                // The copy is trimmed to the bytes read, because the next read reuses buffer.
                consumer.accept(Arrays.copyOf(buffer, read));
            }
        }
        recorder.stop();
        recorder.release();
    }
}
