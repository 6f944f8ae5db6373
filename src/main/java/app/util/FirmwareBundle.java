package app.util;

/**
 * The entries of a firmware bundle that an update sends: manifest, header, image, map and data.
 */
public class FirmwareBundle {
    public final BundleEntry manifest;
    public final BundleEntry header;
    public final BundleEntry image;
    public final BundleEntry map;
    public final BundleEntry data;

    public FirmwareBundle(BundleEntry manifest, BundleEntry header, BundleEntry image, BundleEntry map,
                          BundleEntry data) {
        this.manifest = manifest;
        this.header = header;
        this.image = image;
        this.map = map;
        this.data = data;
    }

    public static class BundleEntry {
        public final int type;
        public final byte[] header;
        public final byte flag;
        public final byte[] data;

        public BundleEntry(int type, byte[] header, byte flag, byte[] data) {
            this.type = type;
            this.header = header;
            this.flag = flag;
            this.data = data;
        }
    }
}
