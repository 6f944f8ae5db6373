package app.base;

import n2.d_2;

/**
 * Adds no members to d_2, so all behaviour comes from the superclass.
 */
public class BaseWrapper extends d_2 {
}
