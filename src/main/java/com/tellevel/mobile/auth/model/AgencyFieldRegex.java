/*
 * Holds an agency's field pattern with its descriptor and enabled flag. isValidSyntax checks the
 * pattern by compiling it, and toString yields the raw pattern.
 */
package com.tellevel.mobile.auth.model;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * An agency's pattern for a text field, with its description and whether it applies.
 */
public class AgencyFieldRegex {
    public final String regex;
    public final String descriptor;
    public final boolean isEnabled;

    public AgencyFieldRegex(String regex, String descriptor, boolean isEnabled) {
        this.regex = regex;
        this.descriptor = descriptor;
        this.isEnabled = isEnabled;
    }

    /**
     * Compiles on every call and keeps nothing; only a syntax error gives false.
     */
    public boolean isValidSyntax() {
        try {
            Pattern.compile(regex);
            return true;
        } catch (PatternSyntaxException e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return regex;
    }
}
