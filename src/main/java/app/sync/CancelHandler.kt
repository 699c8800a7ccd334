package app.sync

/**
 * Mode 0 only cancels; any other mode sets the updater to the waiter's continuation first.
 */
class CancelHandler(
    val semaphore: SemaphoreImpl,
    val waiter: SemaphoreWaiter,
    val mode: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        cancel(cause)
    }

    // Any mode other than 0 records the waiter's owner before releasing it
    fun cancel(cause: Throwable?) {
        when (mode) {
            0 -> semaphore.cancelWaiter(waiter.cont)
            else -> {
                // Stored before cancelWaiter runs, so the value is already set during
                // cancellation.
                SemaphoreImpl.updater.set(semaphore, waiter.cont)
                semaphore.cancelWaiter(waiter.cont)
            }
        }
    }
}
