package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text helpers for Java-style callers.
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    /**
     * Decodes base64 text to a UTF-8 string; null when the text is null or not base64.
     */
    public static String base64Decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
