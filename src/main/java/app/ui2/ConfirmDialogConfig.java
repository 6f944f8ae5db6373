/*
 * Immutable settings for a confirm dialog: title, message, positive button text, one callback and
 * a required flag. ConfigBuilder has public mutable fields that build() copies into a new config.
 * The constructor keeps only the positive text and the positive callback; the negative text,
 * negative callback and toast flag it accepts are not stored.
 */
package app.ui2;

public class ConfirmDialogConfig {
    public final String title;
    public final String message;
    public final ConfirmCallback callback;
    public final boolean required;
    public final String buttonText;

    public ConfirmDialogConfig(String title, String message,
                               String positiveButtonText,
                               String negativeButtonText,
                               ConfirmCallback positiveCallback,
                               ConfirmCallback negativeCallback,
                               boolean useToast,
                               boolean requiresPermission) {
        this.title = title;
        this.message = message;
        this.buttonText = positiveButtonText;
        this.callback = positiveCallback;
        this.required = requiresPermission;
    }

    /**
     * Callback interface for both positive and negative responses from the user
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    public static class ConfigBuilder {
        public String title;
        public String message;
        public String buttonText;
        public ConfirmCallback callback;
        public boolean required;

        /**
         * Passes null for the negative text and callback and false for the toast flag, so only the
         * builder's five fields reach the config.
         */
        public ConfirmDialogConfig build() {
            return new ConfirmDialogConfig(
                    this.title,
                    this.message,
                    this.buttonText,
                    null,
                    this.callback,
                    null,
                    false,
                    this.required
            );
        }

    }



}
