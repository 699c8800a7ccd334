/*
 * Holds one block of SIZE waiter slots in the semaphore's queue. SemaphoreImpl fills the slots in
 * order and links the next block through next. remove lets a cancelled waiter clear its own slot.
 */
package app.sync

/**
 * A fixed-size block of the semaphore's waiter queue, linked forward by id in arrival order. The
 * previous segment and pointer count that SegmentFactory passes are not kept (nothing reads them).
 */
@Suppress("UNUSED_PARAMETER")
class SemaphoreSegment(val id: Long, prev: SemaphoreSegment?, pointers: Int) {
    var next: SemaphoreSegment? = null
    val waiters = arrayOfNulls<SemaphoreWaiter>(SIZE)

    /** Clears the slot of the waiter with this continuation; false when none is here. */
    fun remove(cont: Any): Boolean {
        for (i in waiters.indices) {
            // Continuations are compared by identity, so only the exact waiter that was cancelled
            // is cleared.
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
