/*
 * Holds a ticket's user and converts it to User.
 */
package com.ixlevik.axon.devicemanager.model

data class ReturnUser(
    val id: String,
    val firstName: String,
    val lastName: String,
    val badgeNumber: String,
) {
    /**
     * Passes all four fields, in declaration order.
     */
    fun toUser(): User = User.fromParams(id, firstName, lastName, badgeNumber)
}
