/*
 * Writes the given files into one zip archive at a path, copying each file through a shared 8 KB
 * buffer.
 */
package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileTypes {

    /**
     * Writes the files into a zip archive at path, each entry named after its file.
     */
    public static void archive(File[] files, String path) throws IOException {
        byte[] buffer = new byte[8192];
        // The try-with-resources block closes the zip stream, which finishes the archive, and also
        // closes it when reading a file throws.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(path))) {
            for (File file : files) {
                // Entries are flat and named only by file name, so two files with the same name
                // from different directories give a duplicate entry, which ZipOutputStream rejects
                // with a ZipException.
                zip.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int count;
                    while ((count = in.read(buffer)) > 0) {
                        zip.write(buffer, 0, count);
                    }
                }
                zip.closeEntry();
            }
        }
    }
}
