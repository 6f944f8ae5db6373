/*
 * Step-based setup screen contract with next and back navigation, help, title, skip and enabling
 * or disabling the next control.
 */
package app.devicesetup.ui;

public interface SetupView extends ScreenView {
    void showNext();

    void showBack();

    void showHelp();

    void enableNext();

    void disableNext();

    void onSkip();
    void showTitle();

}
