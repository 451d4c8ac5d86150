package android.support.sdk.ads.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * The data field of the SDK's server protocol: Base64 of the UTF-8 text.
 */
public class DataCodec {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(final String s) {
        return Base64.encodeToString(s.getBytes(DataCodec.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Throws IllegalArgumentException for a string that is not encode's output, such as plain
     * JSON, which Base64 alone would partly skip.
     */
    public static String decode(final String s) {
        final String text = new String(Base64.decode(s, Base64.NO_WRAP), DataCodec.UTF_8);
        if (!encode(text).equals(s)) {
            throw new IllegalArgumentException("not encoded data: " + s);
        }
        return text;
    }
}
