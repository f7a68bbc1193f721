/*
 * Converts stored integer member levels into roles and answers permission checks from them;
 * hasModeratorRight builds on hasAdminRight, and toString gives a localized label.
 */
package com.ralvomex.models.school

import com.ralvomex.MxApp
import com.ralvomex.R

/**
 * Member type.
 */
enum class UserType(val rawValue: Int) {
  BLOCKED(-1),
  GUEST(0),
  MEMBER(100),
  MODERATOR(200),
  ADMIN(300),
  OWNER(400);

  companion object {
    /**
     * Looks up a role by raw code; any unmatched value, such as 150, falls through to GUEST, so
     * unknown levels never gain membership.
     */
    operator fun get(rawValue: Int): UserType {
      return when {
        rawValue == BLOCKED.rawValue -> UserType.BLOCKED
        rawValue == MEMBER.rawValue -> UserType.MEMBER
        rawValue == MODERATOR.rawValue -> UserType.MODERATOR
        rawValue == ADMIN.rawValue -> UserType.ADMIN
        rawValue == OWNER.rawValue -> UserType.OWNER
        else -> UserType.GUEST  // UserType.GUEST.
      }
    }
  }

  fun isBlocked(): Boolean {
    return when (this) {
      BLOCKED -> true
      else -> false
    }
  }

  /**
   * Only BLOCKED and GUEST lack membership; MEMBER and every higher role pass.
   */
  fun hasMembership(): Boolean {
    return when (this) {
      BLOCKED -> false
      GUEST -> false
      else -> true
    }
  }

  /**
   * Delegates to hasAdminRight, so ADMIN and OWNER also count as moderators.
   */
  fun hasModeratorRight(): Boolean {
    return when (this) {
      MODERATOR -> true
      else -> hasAdminRight()
    }
  }

  fun hasAdminRight(): Boolean {
    return when (this) {
      UserType.ADMIN -> true
      UserType.OWNER -> true
      else -> false
    }
  }

  override fun toString(): String {
    //get string of enum.
    return when (this) {
      // Labels come from app resources through MxApp.context, which must be available when this
      // runs.
      BLOCKED -> MxApp.context.getString(R.string.blocked)
      GUEST -> MxApp.context.getString(R.string.guest)
      MEMBER -> MxApp.context.getString(R.string.member)
      MODERATOR -> MxApp.context.getString(R.string.moderator)
      ADMIN -> MxApp.context.getString(R.string.admin)
      OWNER -> MxApp.context.getString(R.string.owner)
    }
  }
}
