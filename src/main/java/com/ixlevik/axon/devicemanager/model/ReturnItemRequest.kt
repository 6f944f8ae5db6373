/*
 * ReturnItem.toReturnItemRequest fills in this nested request. A null evidenceRecovery means no
 * recovery was requested, and agreedForFlag is null unless the return was forced.
 */
package com.ixlevik.axon.devicemanager.model

data class ReturnItemRequest(
        val deviceId: String,
        val returnReason: String,
        val returnOptions: ReturnOptions,
        val note: String,
        val agreedForFlag: Boolean?
) {
    data class ReturnOptions(
            val evidenceRecovery: EvidenceRecovery?,
            val isDamaged: Boolean
    ) {
        data class EvidenceRecovery(
                val numberOfVideos: Int?,
                val assignedTo: Assignee
        ) {
            data class Assignee(
                    val id: String = ""
            )
        }
    }
}
