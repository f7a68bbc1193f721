/*
 * Describes a voice by language tag, name and integer gender code, rendering as a localized
 * language name followed by a gender label.
 */
package com.ralvomex.models.sound

import java.util.Locale

/**
 * Voice information.
 */
class VoiceInfo {
  var lang = ""
  var name = ""
  var gender = VoiceGender.UNSPECIFIED.rawValue

  private fun getGenderEnum(): VoiceGender {
    return when (gender) {
      VoiceGender.MALE.rawValue -> {
        VoiceGender.MALE
      }
      VoiceGender.FEMALE.rawValue -> {
        VoiceGender.FEMALE
      }
      VoiceGender.NEUTRAL.rawValue -> {
        VoiceGender.NEUTRAL
      }
      else -> {
        VoiceGender.UNSPECIFIED
      }
    }
  }

  override fun toString(): String {
    // A tag such as en-US splits into language en and country US; a tag without a hyphen leaves
    // country empty.
    val langCC = lang.split('-')
    val lang = langCC.getOrElse(0) { "" }
    val country = langCC.getOrElse(1) { "" }
    val locale = Locale(lang, country)
    //get gender string.
    return "${locale.displayName} ${getGenderEnum()}"
  }
}
