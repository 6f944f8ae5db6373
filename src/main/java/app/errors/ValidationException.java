/*
 * Checked exception with no message that Validator.validate declares for events it cannot
 * validate.
 */
package app.errors;

public class ValidationException extends Exception {
}
