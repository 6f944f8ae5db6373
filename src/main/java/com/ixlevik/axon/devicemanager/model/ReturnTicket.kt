/*
 * Holds one return ticket as an id plus nested attributes; its getters flatten the overview and
 * user fields so callers skip the nesting.
 */
package com.ixlevik.axon.devicemanager.model

data class ReturnTicket(
    val id: String,
    val attributes: Attributes,
) {
    val badgeNumber: String
        get() = attributes.overview.attributes.user.badgeNumber
    val firstName: String
        get() = attributes.overview.attributes.user.firstName
    /**
     * Recomputed on every read: each raw ReturnItemResponse is converted through
     * ReturnItemDetail's factory, producing a new list each time.
     */
    val items: List<ReturnItemDetail>
        get() = attributes.items.map(ReturnItemDetail.Companion::fromReturnItemResponse)
    val lastName: String
        get() = attributes.overview.attributes.user.lastName
    val status: TicketStatus
        get() = attributes.overview.attributes.status
    val ticketName: String
        get() = attributes.overview.attributes.name
    val userId: String
        get() = attributes.overview.attributes.user.id

    data class Attributes(
        val overview: Overview,
        val items: List<ReturnItemResponse>,
    ) {
        data class Overview(
            val attributes: TicketOverviewAttributes
        ) {
            data class TicketOverviewAttributes(
                val name: String,
                val status: TicketStatus,
                val user: ReturnUser
            ) {
                /**
                 * Prints with the label Attributes rather than the class name; user appears
                 * through ReturnUser's own toString.
                 */
                override fun toString(): String =
                    "Attributes(name=$name, status=$status, user=$user)"
            }
        }
    }
}
