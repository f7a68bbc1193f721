/*
 * Parses an XML document, turning the d attribute of each path element into an ideal stroke, and
 * builds an IdealShape from those strokes.
 */
package com.ralvomex.kanji.shape

import android.util.Log

import com.ralvomex.kanji.stroke.IdealStroke
import com.ralvomex.kanji.stroke.IdealStrokeReader

import java.io.InputStream

import javax.xml.parsers.DocumentBuilderFactory

class IdealShapeReader {
    fun read(inputStream: InputStream): IdealShape {
        val dbFactory = DocumentBuilderFactory.newInstance()
        val dBuilder = dbFactory.newDocumentBuilder()
        val doc = dBuilder.parse(inputStream)

        val strokes = mutableListOf<IdealStroke>()
        doc.getElementsByTagName("path").let { pathNodes ->
            for (i in 0 until pathNodes.length) {
                val node = pathNodes.item(i) ?: continue
                val strokeReader = IdealStrokeReader()
                // A missing d attribute or an unreadable path is logged and skipped, so one bad
                // element does not discard the rest.
                try {
                    val pathData = node.attributes.getNamedItem("d").nodeValue
                    Log.d("IdealShapeReader", pathData)
                    strokes.add(strokeReader.read(pathData))
                } catch (e: Throwable) {
                    Log.d("IdealShape", "", e)
                }
            }
        }

        // Fails only when no path produced a stroke.
        if (strokes.isEmpty()) {
            throw IllegalArgumentException("Invalid stroke file.")
        }

        return IdealShape(strokes)
    }
}
