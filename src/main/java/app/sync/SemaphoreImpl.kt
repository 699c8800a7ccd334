/*
 * Implements a counting semaphore for coroutines, with the waiter queue kept as a linked chain of
 * fixed-size SemaphoreSegments. A single lock on the instance guards available, the segment
 * pointers and both counters. Resuming a waiter always happens outside that lock. A release either
 * resumes the oldest queued waiter or returns the permit to the pool, and a cancelled waiter's
 * slot is nulled so that dequeue skips it.
 */
package app.sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A counting semaphore for coroutines. acquire() takes a free permit or suspends; release() hands
 * the permit to the oldest waiter still waiting, else returns it to the pool. A cancelled waiter
 * leaves the queue (CancelHandler); a permit released to a waiter cancelled meanwhile is passed on.
 */
class SemaphoreImpl(permits: Int) {
    /** The continuation of the last waiter a recording cancel handler (mode 1) gave up. */
    @Volatile
    @JvmField
    var owner: Any? = null

    /**
     * This is the free permit count. It never goes below zero, because a decrement only happens
     * after a check that it is positive.
     */
    private var available = permits
    private var head: SemaphoreSegment = SegmentFactory(0, null)
    private var tail: SemaphoreSegment = head
    /**
     * Total waiters ever queued. A waiter's number n lives in the segment with id n / SIZE, at
     * slot n % SIZE; for example, n = 35 means segment 2, slot 3.
     */
    private var enqueued = 0L
    /**
     * Total slots consumed, so dequeued <= enqueued always holds, and the gap counts queued slots,
     * including cancelled ones that are now null.
     */
    private var dequeued = 0L

    fun tryAcquire(): Boolean = synchronized(this) {
        if (available > 0) {
            available--
            true
        } else {
            false
        }
    }

    suspend fun acquire() {
        if (tryAcquire()) return
        suspendCancellableCoroutine<Unit> { cont ->
            val waiter = SemaphoreWaiter(cont)
            val queued = synchronized(this) {
                // The check is repeated under the lock because a release may have freed a permit
                // after tryAcquire failed.
                if (available > 0) {
                    available--
                    false
                } else {
                    enqueue(waiter)
                    true
                }
            }
            // The cancellation handler is registered only for a queued waiter, and the immediate
            // resume runs outside the lock.
            if (queued) cont.invokeOnCancellation(CancelHandler(this, waiter, 0)) else cont.resume(Unit)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun release() {
        val waiter = synchronized(this) {
            val next = dequeue()
            // With nobody waiting, the permit goes back to the pool instead of being lost.
            if (next == null) available++
            next
        } ?: return
        // If the waiter was cancelled before this resume lands, the permit goes to the next one.
        waiter.cont.resume(Unit) { release() }
    }

    /** Takes a cancelled waiter out of the queue; nothing when a release already took it. */
    fun cancelWaiter(cont: CancellableContinuation<Unit>) {
        synchronized(this) {
            var segment: SemaphoreSegment? = head
            // The search runs from head because only live segments can still hold the waiter; if a
            // release already took it, nothing is found.
            while (segment != null && !segment.remove(cont)) segment = segment.next
        }
    }

    private fun enqueue(waiter: SemaphoreWaiter) {
        val id = enqueued / SemaphoreSegment.SIZE
        // A new segment is linked once the current tail is full; for example, the 17th waiter (n =
        // 16) starts segment 1.
        if (tail.id < id) {
            val segment = SegmentFactory(id, tail)
            tail.next = segment
            tail = segment
        }
        tail.waiters[(enqueued++ % SemaphoreSegment.SIZE).toInt()] = waiter
    }

    private fun dequeue(): SemaphoreWaiter? {
        while (dequeued < enqueued) {
            // Head moves forward once every slot of its segment is used up, so fully consumed
            // segments become unreachable.
            if (head.id < dequeued / SemaphoreSegment.SIZE) head = head.next!!
            val slot = (dequeued++ % SemaphoreSegment.SIZE).toInt()
            val waiter = head.waiters[slot]
            head.waiters[slot] = null
            // Null slots belong to cancelled waiters and are skipped, so a release always reaches
            // a live waiter or the pool.
            if (waiter != null) return waiter
        }
        return null
    }

    companion object {
        @JvmField
        val updater: AtomicReferenceFieldUpdater<SemaphoreImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(SemaphoreImpl::class.java, Any::class.java, "owner")
    }
}
