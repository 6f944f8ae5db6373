package model;

/**
 * An open-source license text bundled under assets/licenses.
 */
public class License {
    public final String name;
    /** The asset path of the text, e.g. "licenses/mit.txt". */
    public final String path;

    public License(String name, String path) {
        this.name = name;
        this.path = path;
    }

    @Override
    public String toString() {
        return name;
    }
}
