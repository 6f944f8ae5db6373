/*
 * ReturnItem converts one device return between a Flutter-side HashMap and a request model.
 * fromFlutterMap parses a map keyed by the companion constants, toFlutterMap writes those keys
 * back, and toReturnItemRequest builds the nested ReturnItemRequest. The evidence fields only
 * count when needRecover is true. The properties are read when a conversion runs, so any edits
 * made after parsing appear in later maps and requests.
 */
package com.ixlevik.axon.devicemanager.model

open class ReturnItem(
        val deviceId: String,
        var isDamaged: Boolean,
        var needRecover: Boolean,
        var evidenceRecoverNumber: Int?,
        var evidenceOwner: User?,
        var returnReasonIndex: Int = kUnknownReturnReasonIndex,
        var note: String,
        var force: Boolean = false
) {
    companion object {
        /**
         * This is the default returnReasonIndex, and ReturnItemDetail also falls back to it when a
         * response reason is not an integer.
         */
        const val kUnknownReturnReasonIndex = 6
        /**
         * The same keys serve both fromFlutterMap and toFlutterMap, so renaming one changes the
         * map format in both directions.
         */
        const val kDeviceId = "deviceId"
        const val kReturnReasonIndex = "returnReasonIndex"
        const val kNeedRecover = "needRecover"
        const val kIsDamaged = "isDamaged"
        const val kNote = "note"
        const val kEvidenceRecoverNumber = "evidenceRecoverNumber"
        const val kEvidenceOwner = "evidenceOwner"
        const val kForceReturnFlag = "force"

        /**
         * Returns null unless all six core entries are present with exactly these types; a value
         * of another type, such as a Long where an Int is expected, counts as missing.
         */
        @JvmStatic
        fun fromFlutterMap(map: HashMap<String, Any>): ReturnItem? {
            val deviceId = map[kDeviceId] as? String
            val returnReasonIndex = map[kReturnReasonIndex] as? Int
            val needRecover = map[kNeedRecover] as? Boolean
            val isDamaged = map[kIsDamaged] as? Boolean
            val note = map[kNote] as? String
            val forceReturnFlag = map[kForceReturnFlag] as? Boolean

            if (deviceId != null && returnReasonIndex != null
                    && needRecover != null && isDamaged != null
                    && note != null && forceReturnFlag != null) {
                // When recovery is needed, the item is rejected if evidenceOwner is not a map, but
                // evidenceRecoverNumber may still be absent and stay null.
                if (needRecover) {
                    if (map[kEvidenceOwner] is Map<*, *>) {
                        val evidenceOwner =
                                User.fromFlutterResponse(map[kEvidenceOwner] as Map<String, String>)
                        val evidenceRecoverNumber = map[kEvidenceRecoverNumber] as? Int
                        return ReturnItem(
                                deviceId,
                                isDamaged,
                                needRecover,
                                evidenceRecoverNumber,
                                evidenceOwner,
                                returnReasonIndex,
                                note,
                                forceReturnFlag
                        )
                    }
                    return null
                } else {
                    // Any evidence entries in the map are ignored here.
                    return ReturnItem(
                            deviceId,
                            isDamaged,
                            needRecover,
                            null,
                            null,
                            returnReasonIndex,
                            note,
                            forceReturnFlag
                    )
                }
            } else {
                return null
            }
        }
    }

    fun toFlutterMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map[kDeviceId] = deviceId
        map[kReturnReasonIndex] = returnReasonIndex
        map[kNeedRecover] = needRecover
        map[kIsDamaged] = isDamaged
        map[kNote] = note
        // Null evidence fields are left out of the map rather than stored as null.
        evidenceRecoverNumber?.let { map[kEvidenceRecoverNumber] = it }
        evidenceOwner?.let { map[kEvidenceOwner] = it.toFlutterMap() }
        map[kForceReturnFlag] = force
        return map
    }

    fun toReturnItemRequest(): ReturnItemRequest {
        // A missing owner yields an Assignee with an empty id instead of failing.
        val assignee =
                ReturnItemRequest.ReturnOptions.EvidenceRecovery.Assignee(evidenceOwner?.id.orEmpty())
        // Only needRecover decides this, so a set evidenceRecoverNumber is dropped when the flag
        // is false.
        val evidenceRecovery: ReturnItemRequest.ReturnOptions.EvidenceRecovery? = if (needRecover) {
            ReturnItemRequest.ReturnOptions.EvidenceRecovery(
                    evidenceRecoverNumber,
                    assignee
            )
        } else {
            null
        }

        // The reason index is sent as its decimal string, so 6 becomes "6"; force false is sent as
        // null, not false.
        val request = ReturnItemRequest(
                deviceId,
                returnReasonIndex.toString(),
                ReturnItemRequest.ReturnOptions(
                        evidenceRecovery,
                        isDamaged
                ),
                note,
                if (force) {
                    force
                } else {
                    null
                }
        )
        return request
    }
}
