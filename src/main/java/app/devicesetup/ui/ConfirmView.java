/*
 * Screen contract that shows a confirmation with a title and message.
 */
package app.devicesetup.ui;

public interface ConfirmView extends ScreenView {
    void showConfirm(final String title, final String message);

}
