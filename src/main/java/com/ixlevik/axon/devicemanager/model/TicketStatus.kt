/*
 * Lists a ticket's statuses, each bound by Gson to a numeric string in JSON.
 */
package com.ixlevik.axon.devicemanager.model

import com.google.gson.annotations.SerializedName

enum class TicketStatus {
    /**
     * Gson matches this string, not the constant name.
     */
    @SerializedName("10")
    DRAFT,

    @SerializedName("20")
    SUBMITTED,

    @SerializedName("30")
    RETURNING,

    @SerializedName("40")
    RECEIVED,

    @SerializedName("50")
    REPLACED,

    @SerializedName("60")
    SHIPPED,

    @SerializedName("70")
    COMPLETED;
}
