/*
 * Fetches, caches and uploads sound files, and requests sound-related nodes and voices from the
 * remote service. getSoundFile maps a Sound to a name inside the sound cache directory through
 * getSoundCachedFile, returns that file if it exists, and otherwise streams the downloaded body
 * into it. Uploading from a content Uri copies the content to a local cache file, rejects it if
 * too large, passes it to the File-based upload and deletes the copy afterwards. Network calls are
 * guarded by offline() and fail with NoConnectivityException when it is true.
 */
package com.ralvomex.managers.user

import android.net.Uri
import android.provider.OpenableColumns
import com.ralvomex.MxApp
import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type
import com.ralvomex.models.sound.CreateReadTextSoundRequest
import com.ralvomex.models.sound.Sound
import com.ralvomex.models.sound.SoundAndNode
import com.ralvomex.models.sound.VoiceInfo
import com.ralvomex.view.util.MxSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

class SoundManager(user: User): BaseLoadSaveManager(user, NAME) {

    companion object {
        val TAG: String = SoundManager::class.java.simpleName
        val NAME = SoundManager::class.java.simpleName
        /**
         * Subdirectory name handed to getCacheDir for downloaded sounds; as a var, changing it
         * moves where later lookups and downloads go.
         */
        var SOUND_DIR = "sound"
    }

    override fun loadSynced() {

    }

    override fun needsLoad(): Boolean {
        return false
    }

    override fun saveSynced() {

    }

    override fun needsSave(): Boolean {
        return false
    }

    private val okHttpClient = OkHttpClient()

    /**
     * Reads the display name column from the content resolver and returns null when there is no
     * cursor or it has no rows; use closes the cursor.
     */
    private fun getFileName(uri: Uri): String? {
        return MxApp.context.contentResolver.query(uri, null,
                null, null, null, null)?.use {
            if (!it.moveToFirst()) return@use null
            it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        }
    }

    private fun getSoundCachedFile(sound: Sound): File? {
        // Unsaved sounds are keyed by title hash, saved ones by id plus the original extension
        val name = if (sound.id < 0) sound.title.hashCode().toString()
        else {
            // The suffix starts at the first dot: id 42 with fileName "a.b.mp3" finds pos 1, keeps
            // the last 6 characters ".b.mp3" and gives "42.b.mp3"; no dot, or a dot at position 0,
            // gives just "42".
            val pos = sound.fileName.indexOf('.')
            if (pos > 0)
                "${sound.id}${sound.fileName.takeLast(sound.fileName.length - pos)}"
            else
                "${sound.id}"
        }
        val dir = getCacheDir(SOUND_DIR) ?: return null
        // The file is kept only if its canonical path lies inside dir; otherwise null, which
        // getSoundFile turns into FileNotFoundException.
        return File(dir, name).takeIf { it.canonicalPath.startsWith(dir.canonicalPath + File.separator) }
    }

    private fun writeResponseStreamToFile(file: File, responseBody: ResponseBody) {
        var stream: InputStream? = null
        var output: FileOutputStream? = null
        try {
            stream = responseBody.byteStream()
            val buffer = ByteArray(4096)
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                // read returns -1 at end of stream, which flushes the output and ends the loop.
                if (read <= 0) {
                    output.flush()
                    break
                }
                output.write(buffer, 0, read)
            }
        } catch (e: Throwable) {
            // A partial body is removed so the cache path never holds a truncated file.
            file.delete()
            throw e
        } finally {
            stream?.close()
            output?.close()
        }
    }

    fun getDictationNodes(node: Node): Observable<List<Node>> {
        // The type check runs before the connectivity check, so a non-dictation node fails with
        // IllegalArgumentException even when offline.
        return if (node.typeId != Type.TYPE_ID_DICTATION) {
            Observable.error(IllegalArgumentException())
        } else if (!offline()) {
            client.service.getDictationNodes(node)
                .subscribeOn(Schedulers.io())
        } else Observable.error(NoConnectivityException())
    }

    fun getReadTextVoices(): Observable<List<VoiceInfo>> {
        return if (!offline()) {
            client.service.getReadTextVoices()
                .subscribeOn(Schedulers.io())
        } else Observable.error(NoConnectivityException())
    }

    fun getReadTextSound(request: CreateReadTextSoundRequest): Observable<SoundAndNode> {
        return if (!offline()) {
            client.service.createReadTextSoundFile(request)
                .subscribeOn(Schedulers.io())
        } else Observable.error(NoConnectivityException())
    }

    fun getSpeakingWordNodes(node: Node): Observable<List<Node>> {
        return if (node.typeId != Type.TYPE_ID_SPEAKING) {
            Observable.error(IllegalArgumentException())
        } else if (!offline()) {
            client.service.getSpeakingNodes(node)
                .subscribeOn(Schedulers.io())
        } else Observable.error(NoConnectivityException())
    }

    fun getSoundFile(sound: Sound?): Observable<File> {
        if (sound == null)
            return Observable.error(IllegalArgumentException())
        val cached = getSoundCachedFile(sound)
            ?: return Observable.error(FileNotFoundException())
        // A cache hit is returned without consulting offline(), so a sound downloaded earlier
        // stays available offline; only a miss needs the network.
        return if (cached.exists()) Observable.just(cached) else {
            if (offline()) Observable.error(NoConnectivityException())
            else {
                client.service.getSoundFile(sound.id, sound.fileName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MxSchedulers.concurrent)
                    .map {
                        writeResponseStreamToFile(cached, it)
                        cached
                    }
            }
        }
    }

    fun uploadSoundFile(file: File, langId: Int): Observable<SoundAndNode> {
        return if (!offline()) {
            val body = RequestBody.create(MediaType.run { "multipart/form-data".toMediaTypeOrNull() }, file)
            val part = MultipartBody.Part.createFormData("sound", file.name, body)
            client.service.uploadSoundFile(part, langId)
                .subscribeOn(Schedulers.io())
        } else Observable.error(NoConnectivityException())
    }

    fun uploadSoundFile(uri: Uri, langId: Int): Observable<SoundAndNode> {
        return if (!offline()) {
            // just(0) only seeds the chain so the Uri reading and copying below run on
            // MxSchedulers.concurrent; its value is ignored.
            Observable.just(0)
                .observeOn(MxSchedulers.concurrent)
                .map {
                    // Only the last path segment of the display name is kept, and "." or ".." are
                    // dropped, so the name cannot refer to the cache directory itself or its
                    // parent.
                    val fileName = getFileName(uri)
                        ?.let { File(it).name }
                        ?.takeUnless { it == "." || it == ".." }
                    // Without a usable name, a temp file with a timestamp prefix and an .mp3
                    // suffix is created in the app cache directory.
                    val soundFile = if (fileName.isNullOrEmpty())
                        File.createTempFile(System.currentTimeMillis().toString(), ".mp3", MxApp.context.cacheDir)
                    else
                        File(getCacheDir(TAG), fileName)
                    try {
                        val inputStream = MxApp.context.contentResolver.openInputStream(uri)
                            ?: throw IllegalArgumentException("Cannot open file.")
                        inputStream.use {
                            FileOutputStream(soundFile).use { output ->
                                it.copyTo(output)
                            }
                        }
                    } catch (e: Throwable) {
                        // A failed open or copy removes the partial file before rethrowing.
                        soundFile.delete()
                        throw e
                    }
                    // Uploads are limited to 1 MiB
                    if (soundFile.length() > 1024 * 1024) {
                        // The size is checked only after the full copy: a file of 1,048,576 bytes
                        // passes, one of 1,048,577 bytes is deleted and rejected.
                        val size = soundFile.length()
                        soundFile.delete()
                        throw IllegalArgumentException("File too large: $size")
                    }
                    soundFile
                }
                .flatMap { soundFile ->
                    uploadSoundFile(soundFile, langId)
                        .doFinally {
                            // doFinally removes the local copy once the upload completes, errors
                            // or is disposed.
                            soundFile.delete()
                        }
                }
        } else Observable.error(NoConnectivityException())
    }
}
