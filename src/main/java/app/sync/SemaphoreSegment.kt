package app.sync

/**
 * A fixed-size block of the semaphore's waiter queue. Segments are linked by id in arrival order;
 * pointers counts the queue ends (head, tail) that point at this segment.
 */
class SemaphoreSegment(val id: Long, var prev: SemaphoreSegment?, var pointers: Int) {
    var next: SemaphoreSegment? = null
    val waiters = arrayOfNulls<SemaphoreWaiter>(SIZE)

    /** Clears the slot of the waiter with this continuation; false when none is here. */
    fun remove(cont: Any): Boolean {
        for (i in waiters.indices) {
            if (waiters[i]?.cont === cont) {
                waiters[i] = null
                return true
            }
        }
        return false
    }

    companion object {
        const val SIZE = 16
    }
}
