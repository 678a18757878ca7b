/*
 * Reads a whole file into memory and returns it as standard Base64 text; any read failure becomes
 * an UncheckedIOException carrying the path.
 */
package app.ui.helper;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;

public class FileBase64Encoder {
    /**
     * java.util.Base64 is available only from API 26 (Android O), so callers must check for O or
     * later.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encodeToBase64(String imagePath) {
        byte[] bytes=null;
        try {
            FileInputStream inputFile = new FileInputStream(imagePath);
            bytes = new byte[inputFile.available()];
            inputFile.read(bytes);
            inputFile.close();
        } catch (IOException e) {
            throw new UncheckedIOException(imagePath, e);
        }
        return Base64.getEncoder().encodeToString(bytes);
    }
}
