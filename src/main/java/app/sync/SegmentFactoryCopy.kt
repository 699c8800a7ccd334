package app.sync

object SegmentFactoryCopy : (Long, SemaphoreSegment?) -> SemaphoreSegment {
        /**
         * Same result as SegmentFactory: a new segment from id and prev, with 0.
         */
        override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
            SemaphoreSegment(id, prev, 0)
    }
