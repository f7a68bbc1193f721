/*
 * A serializable, JSON-mapped record of a sound tied to a language and a node; the copy
 * constructor duplicates each field, and type decodes the stored soundType integer into the Type
 * enum.
 */
package com.ralvomex.models.sound

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.models.core.Language
import com.ralvomex.models.core.Node
import java.io.Serializable
import org.joda.time.DateTime

/**
 * Fields and accessors that are not private are picked up for JSON mapping.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class Sound() : Serializable {

  var id: Long = -1L
  var userId: Long = 1L
  var langId: Int = Language.INVALID_ID
  var soundType: Int = Type.ReadText.rawValue
  var title: String = ""
  var fileName: String = ""
  var nodeId: Long = Node.INVALID_ID
  var createdAt: DateTime? = null

  /**
   * Copies field by field; createdAt shares the same DateTime reference, which joda keeps
   * immutable.
   */
  constructor(sound: Sound) : this() {
    this.id = sound.id
    this.userId = sound.userId
    this.langId = sound.langId
    this.soundType = sound.soundType
    this.title = sound.title
    this.fileName = sound.fileName
    this.nodeId = sound.nodeId
    this.createdAt = sound.createdAt
  }

  /**
   * Sound type.
   */
  enum class Type(val rawValue: Int) {

    ReadText     (0),
    File         (1);

    override fun toString(): String {
      // Get string of enum.
      return when (this) {
        ReadText -> MxApp.context.getString(R.string.read_text)
        File -> MxApp.context.getString(R.string.sound_file)
      }
    }
  }

  /**
   * Type.
   */
  val type: Type get() {
    // Unknown codes, such as 7, decode as ReadText, matching the default soundType.
    return when (soundType) {
      Type.ReadText.rawValue -> Type.ReadText
      Type.File.rawValue     -> Type.File
      else                   -> Type.ReadText
    }
  }
}
