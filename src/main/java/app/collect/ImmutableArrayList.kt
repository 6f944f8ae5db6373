package app.collect

import java.io.Serializable
import java.util.ArrayList
import java.util.RandomAccess

/**
 * Read-only list backed by a copy of the given list.
 * @param list contents to copy
 */
internal class ImmutableArrayList<out T>(list: List<T>) : AbstractList<T>(),
    RandomAccess, Serializable {
    /**
     * Backing list.
     */
    private val items = ArrayList(list)

    // base methods
    override val size get() = items.size
    override operator fun get(index: Int): T = items[index]

    /**
     * Returns a new array, so writing into it never changes this list.
     */
    override fun toArray(): Array<Any?> = items.toTypedArray<Any?>()
}
