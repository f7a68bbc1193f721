/*
 * Maps stored integer codes to a thread watch state; get falls back to NOT_WATCHING for any
 * unknown code, such as 5.
 */
package com.ralvomex.models.school

enum class WatchThreadStatus(val rawValue: Int) {
  NOT_WATCHING(0),
  WATCHING(1),
  WATCH_CANCELLED(2);

  companion object {
    operator fun get(rawValue: Int): WatchThreadStatus {
      return when {
        rawValue == NOT_WATCHING.rawValue -> WatchThreadStatus.NOT_WATCHING
        rawValue == WATCHING.rawValue -> WatchThreadStatus.WATCHING
        rawValue == WATCH_CANCELLED.rawValue -> WatchThreadStatus.WATCH_CANCELLED
        else -> WatchThreadStatus.NOT_WATCHING
      }
    }
  }
}
