/*
 * Integer-coded voice genders whose toString gives a localized label from app resources.
 */
package com.ralvomex.models.sound

import com.ralvomex.MxApp
import com.ralvomex.R

/**
 * Voice gender.
 */
enum class VoiceGender(val rawValue: Int) {

  UNSPECIFIED(0),
  MALE(1),
  FEMALE(2),
  NEUTRAL(3);

  override fun toString(): String {
    //get string of enum.
    return when (this) {
      // UNSPECIFIED has no label, so it prints as an empty string.
      UNSPECIFIED -> {
        ""
      }
      MALE -> {
        MxApp.context.getString(R.string.voice_male)
      }
      FEMALE -> {
        MxApp.context.getString(R.string.voice_female)
      }
      NEUTRAL -> {
        MxApp.context.getString(R.string.voice_neutral)
      }
    }
  }
}
