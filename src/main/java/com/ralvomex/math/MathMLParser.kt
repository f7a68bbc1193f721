/*
 * Turns a MathML string into a tree of MathElement nodes with a recursive pull parser. parse
 * places the parser on the first tag, readRoot loops over the child start tags of math, and
 * readElement dispatches on each tag name to one reader per element kind. Each reader begins on
 * its element's START_TAG and leaves the parser on a later token, normally that element's END_TAG,
 * from which the enclosing loop's next() moves on. Unknown tags are skipped whole and dropped.
 * Readers of two-part elements throw MathMlFormatException when a part is missing.
 */
package com.ralvomex.math

import android.util.Xml
import org.xmlpull.v1.XmlPullParser

class MathMLParser {

    private fun readRoot(parser: XmlPullParser): MathRoot {
        // root wraps this same list, so children added through root.children end up here.
        var mathRoot = ArrayList<MathElement>()
        val root = MathRoot(mathRoot)

        // Throws XmlPullParserException unless the current event is a start tag named math.
        parser.require(XmlPullParser.START_TAG, null, "math")
        // After each child the parser sits on that child's END_TAG, so the next END_TAG met at
        // this level is the closing math tag; whitespace text between children is passed over by
        // the continue.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // A null result is an unsupported tag that was already skipped, so it is left out of
            // the children.
            readElement(parser)?.let { root.children.add(it) }
        }
        return root
    }

    private fun readElement(parser: XmlPullParser): MathElement? {
        // Tag names are compared exactly as written, because parse turns namespace processing off.
        return when (parser.name) {
            "mi" -> read_mi(parser)
            "mn" -> read_mn(parser)
            "mo" -> read_mo(parser)
            "mrow" -> read_mrow(parser)
            "msub" -> read_msub(parser)
            "msup" -> read_msup(parser)
            "mfrac" -> read_mfrac(parser)
            "mroot" -> read_mroot(parser)
            "msqrt" -> read_msqrt(parser)
            "mfenced" -> read_mfenced(parser)
            else -> {
                skip(parser)
                null
            }
        }

    }

    // Moves from an unread element's START_TAG to its matching END_TAG
    private fun skip(parser: XmlPullParser) {
        // Called on the unknown element's START_TAG; for <x><y/></x> depth goes to 2 at <y>, 1 at
        // </y> and 0 at </x>, so the parser stops on </x>.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }


    // Collects text and entity references (kept as "&name;") until the next other token
    private fun readText(parser: XmlPullParser): String {
        // nextToken is used instead of next so that entity references arrive as their own tokens;
        // for <mn>12</mn> this returns "12" and leaves the parser on </mn>.
        var result = ""
        do {
            // An empty element such as <mi/> reaches END_TAG at once and gives "".
            when (parser.nextToken()) {
                XmlPullParser.TEXT-> result += parser.text
                XmlPullParser.ENTITY_REF->result += "&${parser.name};"
                else->return result
            }
        } while (true)
    }

    private fun read_mn(parser: XmlPullParser): MathElement {
        parser.require(XmlPullParser.START_TAG, null, "mn")
        var text = readText(parser)
        // The text is not checked here, so an empty element yields a node whose isValid is false.
        return Math_mn(text)
    }

    private fun read_mo(parser: XmlPullParser): MathElement {
        parser.require(XmlPullParser.START_TAG, null, "mo")
        var text = readText(parser)
        return Math_mo(text)
    }

    private fun read_mi(parser: XmlPullParser): MathElement {
        parser.require(XmlPullParser.START_TAG, null, "mi")
        var text = readText(parser)
        return Math_mi(text)
    }

    private fun read_msub(parser: XmlPullParser): MathElement {
        parser.require(XmlPullParser.START_TAG, null, "msub")
        // The first nextTag() moves to main's start tag, the second from main's end tag to sub's
        // start tag, and the third onto </msub>, where the caller's loop expects it.
        parser.nextTag()
        var main = readElement(parser)
        parser.nextTag()
        var sub = readElement(parser)
        parser.nextTag()
        // The checks run only after the parser has reached </msub>; an unknown child tag is
        // skipped and yields null, so <msub><foo/><mi>i</mi></msub> throws for main.
        if (main == null) throw MathMlFormatException("msub must have main.")
        if (sub == null) throw MathMlFormatException("msub must have sub.")
        return Math_msub(main, sub)
    }

    private fun read_msup(parser: XmlPullParser): MathElement {
        parser.require(XmlPullParser.START_TAG, null, "msup")
        // Same three-step walk as read_msub; nextTag throws XmlPullParserException if
        // non-whitespace text sits between the parts.
        parser.nextTag()
        var main = readElement(parser)
        parser.nextTag()
        var sup = readElement(parser)
        parser.nextTag()
        if (main == null) throw MathMlFormatException("msup must have main.")
        if (sup == null) throw MathMlFormatException("msup must have sup.")
        return Math_msup(main, sup)
    }

    private fun read_mfrac(parser: XmlPullParser): MathElement {
        parser.require(XmlPullParser.START_TAG, null, "mfrac")
        parser.nextTag()
        var numerator = readElement(parser)
        parser.nextTag()
        var denominator = readElement(parser)
        parser.nextTag()
        if (numerator == null) throw MathMlFormatException("mfrac must have numerator.")
        if (denominator == null) throw MathMlFormatException("mfrac must have denominator.")
        return Math_mfrac(numerator, denominator)
    }

    private fun read_mroot(parser: XmlPullParser): MathElement {
        parser.require(XmlPullParser.START_TAG, null, "mroot")
        parser.nextTag()
        var main = readElement(parser)
        parser.nextTag()
        // The second child is kept as root, matching MathML's base-then-index order for mroot.
        var root = readElement(parser)
        parser.nextTag()
        if (main == null) throw MathMlFormatException("mroot must have main.")
        if (root == null) throw MathMlFormatException("mroot must have root.")
        return Math_mroot(main, root)
    }

    private fun read_msqrt(parser: XmlPullParser): MathElement {
        parser.require(XmlPullParser.START_TAG, null, "msqrt")
        // All children are read up to </msqrt>; several form an inferred row.
        val row: ArrayList<MathElement> = ArrayList()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            readElement(parser)?.let { row.add(it) }
        }
        // A single child is used as is, so <msqrt><mi>x</mi></msqrt> holds the Math_mi directly;
        // unknown children were already dropped before this count.
        var main: MathElement? = if (row.size == 1) row[0] else if (row.isEmpty()) null else Math_mrow(row)
        if (main == null) throw MathMlFormatException("msqrt must have main.")
        return Math_msqrt(main)
    }

    private fun read_mrow(parser: XmlPullParser): MathElement {
        val row: ArrayList<MathElement> = ArrayList()
        // The row is created before it is filled, and children are appended through
        // math_row.children as they are read; an empty <mrow/> gives an empty row.
        val math_row = Math_mrow(row)
        parser.require(XmlPullParser.START_TAG, null, "mrow")
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            readElement(parser)?.let { math_row.children.add(it) }
        }
        return math_row
    }

    private fun read_mfenced(parser: XmlPullParser): MathElement {
        val row: ArrayList<MathElement> = ArrayList()
        // Only child elements are kept, in order; attributes on the mfenced tag are not read.
        val math_fenced = Math_mfenced(row)
        parser.require(XmlPullParser.START_TAG, null, "mfenced")
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            readElement(parser)?.let { math_fenced.children.add(it) }
        }
        return math_fenced
    }


    fun parse(xmlText:String): MathRoot {
        val parser = Xml.newPullParser()
        // With namespaces off, a prefixed tag such as <m:math> keeps its prefix and fails the math
        // check in readRoot.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        // byteInputStream encodes the string as UTF-8, and the null encoding lets the parser
        // detect it from the bytes.
        parser.setInput(xmlText.byteInputStream(), null)
        // Moves from the document start to the first start tag, which readRoot requires to be
        // math.
        parser.nextTag()
        return readRoot(parser)
    }
}
