/*
 * Wraps an optional Sound as a generic file entry. The icon, name, creation text and FileType all
 * depend on whether sound is set.
 */
package com.ralvomex.models.file

import com.ralvomex.R
import com.ralvomex.models.sound.Sound
import java.io.Serializable
import org.joda.time.format.DateTimeFormat

class FileObject: Serializable {

    var sound: Sound? = null

    fun getIcon(): Int {
        if (sound != null) {
            return R.drawable.ic_music_note_black_24dp
        }
        return R.drawable.ic_insert_drive_file_black_24dp
    }

    val name: String
        get() {
            return sound?.title ?: ""
        }

    val createdAtString: String
        get() {
            // This is empty when there is no sound or no createdAt; otherwise it uses Joda's short
            // date-time style.
            return sound?.createdAt?.toString(DateTimeFormat.shortDateTime()) ?: ""
        }

    val fileType: FileType
        get() {
            if (sound != null) {
                return FileType.Sound
            }
            return FileType.None
        }
}
