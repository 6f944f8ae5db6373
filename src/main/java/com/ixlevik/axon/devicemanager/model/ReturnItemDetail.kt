/*
 * ReturnItemDetail is a ReturnItem that also holds the server's returnItemId and ticketId. Its
 * factory maps a ReturnItemResponse's nested attributes back onto the ReturnItem fields, reversing
 * the conversions done by toReturnItemRequest.
 */
package com.ixlevik.axon.devicemanager.model

class ReturnItemDetail(
        val returnItemId: String,
        val ticketId: String,
        deviceId: String,
        isDamaged: Boolean,
        needRecover: Boolean,
        evidenceRecoverNumber: Int?,
        evidenceOwner: User?,
        returnReasonIndex: Int,
        note: String,
        force: Boolean = false
) : ReturnItem(
        deviceId,
        isDamaged,
        needRecover,
        evidenceRecoverNumber,
        evidenceOwner,
        returnReasonIndex,
        note,
        force
) {
    companion object {
        /**
         * needRecover is inferred from whether an evidenceRecovery block exists; force is not read
         * from the response, so it stays false.
         */
        fun fromReturnItemResponse(item: ReturnItemResponse): ReturnItemDetail {
            val evidenceRecovery = item.attributes.returnOptions.evidenceRecovery
            val assignedTo = evidenceRecovery?.assignedTo
            // If recovery has no assignee, needRecover is true while evidenceOwner is null.
            val evidenceOwner = if (assignedTo != null) {
                User.fromParams(
                        assignedTo.id,
                        assignedTo.firstName,
                        assignedTo.lastName,
                        assignedTo.badgeNumber
                )
            } else {
                null
            }
            // A reason of "3" parses to 3, while a non-numeric reason falls back to
            // kUnknownReturnReasonIndex.
            return ReturnItemDetail(
                    item.id,
                    item.attributes.ticketId,
                    item.attributes.deviceId,
                    item.attributes.returnOptions.isDamaged,
                    item.attributes.returnOptions.evidenceRecovery != null,
                    evidenceRecovery?.numberOfVideos,
                    evidenceOwner,
                    item.attributes.returnReason.toIntOrNull()
                            ?: kUnknownReturnReasonIndex,
                    item.attributes.note
            )
        }
    }
}
