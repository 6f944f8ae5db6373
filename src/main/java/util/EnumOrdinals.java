package util;

/**
 * Maps the bulk screen's chooser mode (1 actions, 2 statuses, 3 homes) to the chooser click's
 * case: 0 none, 1 status, 2 home.
 */
public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    public static int ordinal(int chooserMode) {
        return chooserMode - 1;
    }
}
