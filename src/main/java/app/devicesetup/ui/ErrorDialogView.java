/*
 * Progress screen that can also show a dialog with a title and message.
 */
package app.devicesetup.ui;

public interface ErrorDialogView extends ProgressView {
    void showDialog(String title, String message);
}
