package countries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The countries read from res/raw/countries, loaded once per process.
 */
public final class CountryData {
    public static CountryList countries;

    private CountryData() {
    }

    public static class CountryList implements Iterable<Country> {
        public final List<Country> items = new ArrayList<>();

        public void add(Country country) {
            items.add(country);
        }

        public Country get(int index) {
            return items.get(index);
        }

        /**
         * The position of the country with this code, ignoring case, or -1.
         */
        public int indexOfIso2(String iso2) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).iso2.equalsIgnoreCase(iso2)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public Iterator<Country> iterator() {
            return items.iterator();
        }
    }
}
