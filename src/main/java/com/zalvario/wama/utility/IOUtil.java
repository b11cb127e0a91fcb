package com.zalvario.wama.utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers.
 */
public class IOUtil {

    /**
     * Reads the stream to its end, decodes it with the named charset (e.g. "UTF8") and closes it.
     */
    public static String toString(InputStream is, String encoding) throws IOException {
        try (InputStream in = is) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(encoding);
        }
    }
}
