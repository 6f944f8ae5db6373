package countries;

/**
 * A country with its ISO 3166 alpha-2 code and telephone dialling code.
 */
public class Country {
    public final String name;
    public final String iso2;
    public final int dialCode;

    public Country(String name, String iso2, int dialCode) {
        this.name = name;
        this.iso2 = iso2;
        this.dialCode = dialCode;
    }
}
