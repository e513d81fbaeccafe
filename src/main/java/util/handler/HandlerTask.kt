package util.handler

import android.os.Handler

/**
 * A task that is run by posting its [Runnable] to a [Handler].
 *
 */
interface HandlerTask {
    /**
     * Gets the Runnable to post.
     */
    fun getRunnable(): Runnable

    /**
     * Gets Handler.
     */
    fun getHandler(): Handler

    /**
     * A utility class to start and stop [HandlerTask].
     */
    class HandlerTasks {
        companion object {
            /**
             * Starts [HandlerTask].
             *
             * @param task The [HandlerTask] to start
             */
            fun start(task: HandlerTask) {
                // Posts once; the Runnable runs on the Handler's thread.
                task.getHandler().post(task.getRunnable())
            }

            /**
             * Stops [HandlerTask].
             *
             * @param task The [HandlerTask] to cancel
             */
            fun stop(task: HandlerTask) {
                // removeCallbacks matches by Runnable instance, so getRunnable must return the
                // same object as at start, or this removes nothing.
                task.getHandler().removeCallbacks(task.getRunnable())
            }
        }
    }
}
