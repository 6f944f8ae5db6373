/*
 * Adds one public option string to TextMessageEncoder and defines no behaviour of its own.
 */
package app.logging.pattern;

import app.serial.TextMessageEncoder;

public class OptionConverter<E> extends TextMessageEncoder<E> {
    public String option;
}
