package app.sync

import kotlinx.coroutines.CancellableContinuation

/** One suspended acquire, queued in a SemaphoreSegment until a permit is released to it. */
class SemaphoreWaiter(val cont: CancellableContinuation<Unit>)
