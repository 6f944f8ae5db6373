package app.indicator

/**
 * Marks that no position has been recorded yet.
 */
private const val UNDEFINED_PAGE_POSITION = -1

/**
 * Tracks item positions while scrolling and reports offsets and items to deactivate.
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class ScrollPositionTracker {

    private var previousPosition = UNDEFINED_PAGE_POSITION
    private var currentPosition = UNDEFINED_PAGE_POSITION

    /**
     * Updates the tracked positions from the given position and offset.
     */
    fun updatePosition(position: Int, positionOffset: Float) {
        val maxPosition: Float = (getCount() - 1).toFloat()
        // Clamps the offset. With 5 items, position 4 and offset 0 becomes 3.9999, so the pair (3,
        // 4) is still reported with offset near 1.
        val offset: Float = ensureMaxOffset(position + positionOffset, maxPosition)
        val nextPosition = offset.toInt()

        // Also returns when there are 0 or 1 items, since then nextPosition + 1 always exceeds
        // maxPosition.
        if (nextPosition + 1 > maxPosition || nextPosition == UNDEFINED_PAGE_POSITION) {
            return  // out of bounds
        }
        // offset % 1 keeps only the fractional progress towards nextPosition + 1.
        onPositionOffset(nextPosition, nextPosition + 1, offset % 1)

        // The first valid call only records positions and deactivates nothing.
        if (previousPosition != UNDEFINED_PAGE_POSITION) {
            when {
                // A right move deactivates every position from the previous lower one up to, but
                // not including, the new lower one.
                nextPosition > previousPosition -> {
                    // we go right
                    for (i in previousPosition until nextPosition) {
                        deactivateItem(i)
                    }
                }
                nextPosition + 1 < currentPosition -> {
                    // we go left
                    deactivateItem(currentPosition)
                    for (i in nextPosition + 2 until currentPosition) {
                        deactivateItem(i)
                    }
                }
                else -> {
                    // we stay on the same position
                }
            }
        }

        previousPosition = nextPosition
        currentPosition = nextPosition + 1
    }

    /**
     * Keeps the offset just below the last position.
     */
    private fun ensureMaxOffset(offset: Float, maxOffsetCount: Float): Float {
        return if (offset == maxOffsetCount) {
            maxOffsetCount - 0.0001f
        } else {
            offset
        }
    }

    /**
     * Returns the number of items.
     */
    abstract fun getCount(): Int

    /**
     * Called with the two positions around the current scroll position.
     * @param oldPosition  lower of the two positions
     * @param nextPosition position after oldPosition
     * @param offset relative offset towards nextPosition, from 0 to 1
     */
    abstract fun onPositionOffset(
        oldPosition: Int,
        nextPosition: Int,
        offset: Float
    )

    /**
     * Called when position changes and this item need to be deactivated and reduced to hidden
     */
    abstract fun deactivateItem(oldPosition: Int)
}
