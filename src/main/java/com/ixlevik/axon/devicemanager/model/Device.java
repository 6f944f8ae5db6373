/*
 * A device record shaped as an id with attributes and owner and agency relationships, mapped to
 * JSON through Gson field and enum names. fromParams builds one with empty strings and unknown
 * statuses in place of missing input, the getters read through the nested objects, and isActive
 * decides activity from status2 when it is set, falling back to status otherwise.
 */
package com.ixlevik.axon.devicemanager.model;

import android.content.res.Resources;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.network.model.DataWrapper;

import com.google.gson.annotations.SerializedName;

import app.ui2.StringUtils;

public class Device {
    public String id;
    /**
     * Both nested objects are created with the Device, so fromParams and setOwner can write into
     * them right away.
     */
    public Attributes attributes = new Attributes();
    public Relationships relationships = new Relationships();

    public static Device fromParams(String id, String serial, String friendlyName,
                                    String deviceType, String make, String model,
                                    String agencyId, String ownerId, String ownerType,
                                    Status status, Status2 status2, String errorStatus) {
        Device device = new Device();

        // Blank input becomes "" wherever StringUtils.isEmpty reports it, but friendlyName and
        // ownerType are stored as given and homeId is left unset.
        device.id = StringUtils.isEmpty(id) ? "" : id;

        device.attributes.deviceType = StringUtils.isEmpty(deviceType) ? "" : deviceType;
        device.attributes.serial = StringUtils.isEmpty(serial) ? "" : serial;
        device.attributes.make = StringUtils.isEmpty(make) ? "" : make;
        device.attributes.model = StringUtils.isEmpty(model) ? "" : model;
        // Missing statuses default to UNKNOWN for both enums.
        device.attributes.status = status == null ? Status.UNKNOWN : status;
        device.attributes.status2 = status2 == null ? Status2.UNKNOWN : status2;
        // Only null becomes "good" here; an empty errorStatus is kept as is.
        device.attributes.errorStatus = errorStatus == null ? "good" : errorStatus;
        device.attributes.deviceName = friendlyName;

        device.relationships.agency.data.id = StringUtils.isEmpty(agencyId) ? "" : agencyId;
        device.relationships.owner.data.id = StringUtils.isEmpty(ownerId) ? "" : ownerId;
        device.relationships.owner.data.type = ownerType;

        return device;
    }

    public String getDeviceType() {
        return attributes.deviceType;
    }

    public String getHomeId() {
        return attributes.homeId;
    }

    public String getId() {
        return id;
    }

    public String getMake() {
        return attributes.make;
    }

    public String getModel() {
        return attributes.model;
    }

    public String getName() {
        return attributes.deviceName;
    }

    public String getOwnerId() {
        return relationships.owner.data.id;
    }

    public String getOwnerType() {
        return relationships.owner.data.type;
    }

    public String getPartnerId() {
        return relationships.agency.data.id;
    }

    public String getSerial() {
        return attributes.serial;
    }

    public String getSerialDisplayString() {
        // A char plus a String concatenates, so serial "A12" gives "#A12".
        return '#' + attributes.serial;
    }

    public boolean isActive() {
        // status2 takes priority: SHIPPED or ASSIGNED counts as active, while UNKNOWN, RMA,
        // RELINQUISHED and DECOMMISSIONED do not, whatever status says.
        if (attributes.status2 != null) {
            return !(attributes.status2 == Status2.UNKNOWN ||
                    attributes.status2 == Status2.RMA ||
                    attributes.status2 == Status2.RELINQUISHED ||
                    attributes.status2 == Status2.DECOMMISSIONED);
        }
        // Reached only when status2 is null; then only ACTIVE counts.
        return attributes.status == Status.ACTIVE;
    }

    /**
     * Copies id and type into the existing owner data rather than keeping the Relationship object,
     * so later changes to owner do not reach the device.
     */
    public void setOwner(Relationship owner) {
        relationships.owner.data.id = owner.id;
        relationships.owner.data.type = owner.type;
    }

    /**
     * Coarser status values; Gson maps each constant to the lowercase string in its annotation.
     */
    public enum Status {

        @SerializedName("unknown")
        UNKNOWN,

        @SerializedName("active")
        ACTIVE,

        @SerializedName("inactive")
        INACTIVE,

        @SerializedName("rma")
        RMA,

        @SerializedName("decommissioned")
        DECOMMISSIONED
    }

    public static class Attributes {
        /**
         * The JSON fields friendlyName and type land in deviceName and deviceType.
         */
        @SerializedName("friendlyName")
        public String deviceName;

        @SerializedName("type")
        public String deviceType;
        public String errorStatus;
        public String homeId;
        public String make;
        public String model;
        public String serial;
        public Status status;
        public Status2 status2;
    }

    public static class Relationships {
        public DataWrapper<Relationship> owner = new DataWrapper<Relationship>(new Relationship());
        public DataWrapper<Relationship> agency = new DataWrapper<Relationship>(new Relationship());
    }

    /**
     * Detailed status: Gson reads the annotated string, toString returns the same text, and
     * getDisplayValue looks up a localized label from the string resource stored with each
     * constant.
     */
    public enum Status2 {
        @SerializedName("unknown")
        UNKNOWN("unknown", R.string.unknown_status),

        @SerializedName("shipped")
        SHIPPED("shipped", R.string.shipped_status),

        @SerializedName("instock")
        IN_STOCK("instock", R.string.in_stock_status),

        @SerializedName("assigned")
        ASSIGNED("assigned", R.string.assigned_status),

        @SerializedName("lost")
        LOST("lost", R.string.lost_status),

        @SerializedName("stolen")
        STOLEN("stolen", R.string.stolen_status),

        @SerializedName("review")
        REVIEW("review", R.string.review_status),

        @SerializedName("rma")
        RMA("rma", R.string.rma_status),

        @SerializedName("scrapped")
        SCRAPPED("scrapped", R.string.scrapped_status),

        @SerializedName("relinquished")
        RELINQUISHED("relinquished", R.string.relinquished_status),

        @SerializedName("decommissioned")
        DECOMMISSIONED("decommissioned", R.string.decommissioned_status),

        @SerializedName("inevidence")
        IN_EVIDENCE("inevidence", R.string.in_evidence_status),

        @SerializedName("spent")
        SPENT("spent", R.string.spent_status);

        private final String textValue;
        private final int displayValueRes;

        Status2(String textValue, int displayValueRes) {
            this.textValue = textValue;
            this.displayValueRes = displayValueRes;
        }

        public String getDisplayValue(Resources resources) {
            return resources.getString(displayValueRes);
        }

        @Override
        public String toString() {
            return textValue;
        }
    }
}
