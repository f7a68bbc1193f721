/*
 * Fetches per-character stroke SVG files from a remote bucket into a local "strokes" directory,
 * parses them into IdealShape objects and scores user drawings against them. getFile is the core
 * step: it returns a non-empty local copy at once or downloads one through OkHttp. getShape and
 * hasShape build on getFile. The public methods split a node into single-letter nodes and combine
 * the per-letter results in letter order. Load and save hooks do nothing, so the class keeps no
 * synced state.
 */
package com.ralvomex.managers.user

import com.ralvomex.kanji.evaluate.Evaluator
import com.ralvomex.kanji.shape.IdealShape
import com.ralvomex.kanji.shape.IdealShapeReader
import com.ralvomex.kanji.shape.UserShape
import com.ralvomex.models.account.User
import com.ralvomex.models.core.Node
import com.ralvomex.util.MxTextUtils
import com.ralvomex.view.book.WritingNodeUtil
import com.ralvomex.view.util.MxSchedulers

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.AsyncSubject

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.BufferedSink
import okio.buffer
import okio.sink

class WritingManager(user: User) : BaseLoadSaveManager(user, WritingManager.NAME) {

    companion object {
        val TAG = WritingManager::class.java.simpleName
        val NAME = WritingManager::class.java.simpleName

        /**
         * The file name is appended directly, so the base URL must end with a slash.
         */
        var bucket = "https://storage.example/kanji/"
    }

    val okHttpClient = OkHttpClient()

    /**
     * Switches delivery onto the concurrent scheduler instead of the OkHttp callback thread.
     */
    private fun cacheShape(node: Node): Observable<File> {
        return getFile(node).observeOn(MxSchedulers.concurrent)
    }

    private fun getFile(node: Node): Observable<File> {
        // A node whose text is not exactly one code point fails at once, with the text as the
        // message.
        val path = getStrokeFilePath(node) ?: return Observable.error(IllegalArgumentException(node.text))
        val dir = getDir("strokes")
        val file = File(dir, path)
        // An empty file left behind counts as missing and is fetched again.
        if (file.exists() && file.length() > 0) {
            return Observable.just(file)
        }
        // AsyncSubject hands the final file and completion to late subscribers too, so a response
        // that arrives before subscription is not lost.
        val subject = AsyncSubject.create<File>()
        val request = Request.Builder()
                .url("$bucket$path")
                .build()
        // The download starts here, when the method is called, not when someone subscribes.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                try {
                    file.delete()
                } catch (e: Exception) {
                }
                subject.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    var sink: BufferedSink? = null
                    try {
                        val source = response.body?.source()
                        if (source != null) {
                            sink = file.sink().buffer()
                            sink.writeAll(source)
                            sink.flush()
                        }
                    } catch (e: Exception) {
                        // Removing a partial write keeps the length check above from treating a
                        // truncated non-empty file as cached.
                        try {
                            file.delete()
                        } catch (e: Exception) {
                        }
                        subject.onError(e)
                        return
                    } finally {
                        sink?.close()
                    }
                    subject.onNext(file)
                    subject.onComplete()
                } else {
                    // A non-success status closes the response and fails with a bare Exception.
                    response.close()
                    subject.onError(Exception())
                }
            }
        })
        return subject
    }

    private fun getShape(node: Node): Observable<IdealShape> {
        // The SVG is parsed on the concurrent scheduler, and the stream is closed even if parsing
        // throws.
        return getFile(node).observeOn(MxSchedulers.concurrent).map({
            FileInputStream(it).use { input ->
                IdealShapeReader().read(input)
            }
        })
    }

    // Stroke files are named after the hex code point of a single character
    private fun getStrokeFilePath(node: Node): String? {
        val codePoints = MxTextUtils.codePoints(node.text).toList()
        if (codePoints.size != 1) {
            return null
        }
        // Zero-pads to at least five hex digits, so code point 0x5B57 becomes 05b57.svg.
        return String.format("%05x.svg", codePoints.first())
    }

    private fun hasShape(node: Node): Observable<Boolean> {
        return Observable.just(node)
                .observeOn(MxSchedulers.concurrent)
                .flatMap({
                    // Only existence is checked here, so an existing empty file reports true
                    // without being parsed.
                    if (isShapeCached(it)) {
                        Observable.just(true)
                    } else {
                        getShape(it)
                                .map { true }
                    }
                })
                .onErrorReturnItem(false)
    }

    private fun isShapeCached(node: Node): Boolean {
        val path = getStrokeFilePath(node) ?: return false
        val dir = getDir("strokes")
        val file = File(dir, path)
        // Unlike getFile, an empty file also counts as cached.
        return file.exists()
    }

    /**
     * Nothing to load or save; needsLoad and needsSave report false.
     */
    override fun loadSynced() {
    }

    override fun saveSynced() {
    }

    override fun needsLoad(): Boolean {
        return false
    }

    override fun needsSave(): Boolean {
        return false
    }

    public fun cacheShapes(node: Node): Observable<List<File>> {
        val ops = WritingNodeUtil.splitIntoSingleLetterWritingNodes(node)
                .map { cacheShape(it) }
        // concatEager starts every letter's download together but emits files in letter order; one
        // failure fails the whole list.
        return Observable.concatEager(ops)
                .toList()
                .toObservable()
    }

    public fun evaluate(ideal: IdealShape, userShape: UserShape): Observable<Evaluator> {
        // Each call builds a fresh Evaluator and runs it off the caller's thread.
        return Observable.just(0)
                .observeOn(MxSchedulers.concurrent)
                .map {
                    val evaluator = Evaluator()
                    evaluator.evaluate(ideal, userShape)
                    evaluator
                }
    }

    public fun getShapes(node: Node): Observable<List<IdealShape>> {
        val ops = WritingNodeUtil.splitIntoSingleLetterWritingNodes(node)
                .map { getShape(it) }
        return Observable.concatEager(ops)
                .toList()
                .toObservable()
    }

    fun hasShapes(nodes: List<Node>): Single<List<Pair<Node, Boolean>>> {
        val ops = nodes.map {
            node -> hasShape(node).map { Pair(node, it) }
        }
        // concat checks nodes one after another in input order; errors already became false, so
        // one missing shape does not fail the list.
        return Observable.concat(ops)
                .toList()
    }

    /**
     * A synchronous disk check; a node that splits into no letters gives true.
     */
    public fun isShapesCached(node: Node): Boolean {
        return WritingNodeUtil.splitIntoSingleLetterWritingNodes(node)
                .all { isShapeCached(it) }
    }
}
