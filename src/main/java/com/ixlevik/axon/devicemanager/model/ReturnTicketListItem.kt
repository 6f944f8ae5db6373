/*
 * Holds one ticket row for a list as an id and flat attributes, with getters forwarding status,
 * name and the user's fields.
 */
package com.ixlevik.axon.devicemanager.model

data class ReturnTicketListItem(
    val id: String,
    val attributes: Attributes,
) {
    val status: TicketStatus
        get() = attributes.status
    val ticketName: String
        get() = attributes.name
    val userBadgeNumber: String
        get() = attributes.user.badgeNumber
    val userFirstName: String
        get() = attributes.user.firstName
    val userId: String
        get() = attributes.user.id
    val userLastName: String
        get() = attributes.user.lastName

    /**
     * Unlike ReturnTicket, no overview layer wraps these fields.
     */
    data class Attributes(
        val name: String,
        val status: TicketStatus,
        val user: ReturnUser,
    )
}
