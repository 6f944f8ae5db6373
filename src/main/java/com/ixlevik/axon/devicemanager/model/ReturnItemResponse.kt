/*
 * Models one returned item as an id plus nested attributes; its return options record damage and
 * optional evidence recovery assigned to a ReturnUser.
 */
package com.ixlevik.axon.devicemanager.model

data class ReturnItemResponse(
    val id: String,
    val attributes: Attributes
) {
    data class Attributes(
        val deviceId: String,
        val ticketId: String,
        val returnOptions: ReturnOptions,
        val returnReason: String,
        val note: String
    ) {
        data class ReturnOptions(
            val evidenceRecovery: EvidenceRecovery?,
            val isDamaged: Boolean
        ) {
            /**
             * Null when the item's options carry no evidence recovery.
             */
            data class EvidenceRecovery(
                val numberOfVideos: Int,
                val assignedTo: ReturnUser
            )
        }
    }
}
