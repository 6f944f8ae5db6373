package bulk;

/**
 * What the RETURN tile shows: its title and hint, the edit button's label, and which buttons are
 * enabled.
 */
public final class BulkState {
    public final String title;
    public final String editLabel;
    public final boolean editEnabled;
    public final boolean removeEnabled;
    public final String hint;

    public BulkState(String title, String editLabel, boolean editEnabled, boolean removeEnabled, String hint) {
        this.title = title;
        this.editLabel = editLabel;
        this.editEnabled = editEnabled;
        this.removeEnabled = removeEnabled;
        this.hint = hint;
    }
}
