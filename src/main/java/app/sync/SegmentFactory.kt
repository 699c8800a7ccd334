/*
 * Creates each SemaphoreSegment from its id and previous segment, passing zero.
 */
package app.sync

// --- luôn trả kiểu non-null ---
object SegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
