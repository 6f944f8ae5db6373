package app.collect

import java.io.Serializable
import java.util.ArrayList
import java.util.RandomAccess

/**
 * List that wraps an immutable list and copies it into an ArrayList on the first
 * modification; later modifications change that copy.
 * @param immutableList wrapped collection which is never modified.
 */
internal class CopyOnWriteList<T>(
    private val immutableList: List<T>
) : AbstractMutableList<T>(), RandomAccess, Serializable {

    /**
     * List in use: the wrapped list until the first modification, then its mutable copy.
     */
    private var current = immutableList

    override val size: Int get() = current.size
    override operator fun get(index: Int) = current[index]

    override operator fun set(index: Int, element: T): T {
        // The identity check makes the copy happen only on the first write. After that, current is
        // the ArrayList, so the cast below always succeeds and immutableList is never modified.
        if (current === immutableList) {
            current = ArrayList(immutableList)
        }
        return (current as ArrayList<T>).set(index, element)
    }

    override fun add(index: Int, element: T) {
        if (current === immutableList) {
            current = ArrayList(immutableList)
        }
        (current as ArrayList<T>).add(index, element)
    }

    override fun removeAt(index: Int): T {
        if (current === immutableList) {
            current = ArrayList(immutableList)
        }
        return (current as ArrayList<T>).removeAt(index)
    }
}
