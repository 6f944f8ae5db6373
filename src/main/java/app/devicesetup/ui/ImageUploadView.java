/*
 * Screen contract that shows an image file, uploads an image Uri tagged with a device serial,
 * evidence ids and a content group and title, and shows upload errors.
 */
package app.devicesetup.ui;

import android.net.Uri;

import java.util.List;

public interface ImageUploadView extends ScreenView {
    void showImage(String imageFile);
    void uploadImage(String deviceSerial, List<String> evidenceId, String contentGroup, String contentTitle, Uri image);
    void showUploadError(final String message);
}
