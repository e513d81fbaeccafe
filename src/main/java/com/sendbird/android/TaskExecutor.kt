/*
 * Wraps an ExecutorService so that tasks are submitted only while it is neither shut down nor
 * terminated, and a RuntimeException is thrown otherwise. Both submit methods hand the task's
 * callable to the service and return its Future. The companion builds futures that are already
 * done, for callers that need a Future without running anything.
 */
package com.sendbird.android

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal class TaskExecutor(private val executorService: ExecutorService) {

  fun <T> submit(task: r1<T>): Future<T> {
    if (isRunning()) {
      val future = executorService.submit(task.callable)
      return future
    } else {
      throw RuntimeException("Task has been terminated")
    }
  }

  fun <T> submitTask(task: s1<T>): Future<T> {
    if (isRunning()) {
      return executorService.submit(task.callable)
    } else {
      throw RuntimeException("Task has been terminated")
    }
  }

  fun setThrottled(throttled: Boolean) {
    // Only a service of type w receives the flag; for any other service the call does nothing.
    if (executorService is w) {
      executorService.c(throttled)
    }

  }

  fun isRunning(): Boolean {
    return !executorService.isShutdown && !executorService.isTerminated
  }

  companion object {

    @JvmStatic
    fun <T> emptyFuture(): Future<T> {
      // The null is cast unchecked, so get() returns null.
      return completedFuture(null as T)
    }

    @JvmStatic
    fun <T> completedFuture(value: T): Future<T> {
      // Done from the start: get never blocks and ignores the timeout, and cancel always returns
      // false.
      return object : Future<T> {

        override fun isDone(): Boolean {
          return true
        }

        override fun get(): T {
          return value
        }

        override fun get(timeout: Long, unit: TimeUnit): T {
          return value
        }

        override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
          return false
        }

        override fun isCancelled(): Boolean {
          return false
        }
      }
    }
  }
}
