/*
 * Holds the inputs for a read-text sound request; langId starts invalid until set.
 */
package com.ralvomex.models.sound

import com.ralvomex.models.core.Language

class CreateReadTextSoundRequest {
  var text: String = ""
  var langId: Int = Language.INVALID_ID
  var langCode: String = ""
  var voiceName: String = ""
}
