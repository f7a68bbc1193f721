/*
 * Text helpers that work on Unicode code points or locale-aware character boundaries instead of
 * single chars. They also provide linkIdsAndTags, which scans a Spannable and attaches clickable
 * spans to @user ids and #tags. Id validity comes from USER_ID_PATTERN and tag validity comes from
 * MxTag.isValid. Both span classes take their colours from app resources, and the id span opens a
 * browser screen when clicked.
 */
package com.ralvomex.util;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ibm.icu.text.BreakIterator;
import com.ralvomex.R;
import com.ralvomex.managers.LangManager;
import com.ralvomex.models.tag.MxTag;
import com.ralvomex.view.browser.BrowserActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class MxTextUtils {

    /**
     * The whole string must be 1 to 40 letters, digits or underscores; the anchors make find() act
     * as a full match.
     */
    public static final Pattern USER_ID_PATTERN = Pattern.compile("^[a-zA-Z0-9_]{1,40}$");

    /**
     * Returns one string per code point, so a surrogate pair stays a single element of length two.
     */
    static public List<String> codePointStrings(String str) {
        ArrayList<String> list = new ArrayList<>();
        for (int i : codePoints(str))
            list.add(new String(new int[]{i}, 0, 1));
        return list;
    }

    /**
     * Walks code points lazily; each iterator keeps its own index, so the Iterable can be looped
     * over more than once.
     */
    static public Iterable<Integer> codePoints(final String string) {
        return new Iterable<Integer>() {
            public Iterator<Integer> iterator() {
                return new Iterator<Integer>() {
                    int nextIndex = 0;

                    public boolean hasNext() {
                        return nextIndex < string.length();
                    }

                    public Integer next() {
                        int result = string.codePointAt(nextIndex);
                        nextIndex += Character.charCount(result);
                        return result;
                    }

                    public void remove() {
                        throw new UnsupportedOperationException();
                    }
                };
            }
        };
    }

    /**
     * Keeps about length UTF-16 chars and appends an ellipsis only if more code points remain:
     * "abcdef" with length 3 gives "abc…", while "abc" comes back unchanged. Because the check
     * counts chars, a surrogate pair appended at length-1 makes the result one char longer than
     * length before the ellipsis.
     */
    public static String ellipsize(String str, int length) {
        Iterable<Integer> it = codePoints(str);
        final StringBuilder sb = new StringBuilder();
        for (int i : it) {
            if (sb.length() >= length) {
                sb.append("\u2026");
                break;
            }
            sb.appendCodePoint(i);
        }
        return sb.toString();
    }

    /**
     * Falls back to the default character iterator when the language code maps to no locale.
     */
    public static BreakIterator getCharBreakIterator(int lang) {
        Locale locale = LangManager.get().getLocale(lang);
        if(locale == null) {
            return BreakIterator.getCharacterInstance();
        } else {
            return BreakIterator.getCharacterInstance(locale);
        }
    }

    public static boolean isValidUserId(String str) {
        return USER_ID_PATTERN.matcher(str).find();
    }

    public static Spannable linkIdsAndTags(Spannable spanText, final Context context) {
        // 0: no link, 1: user id after '@', 2: tag after '#'
        int linkType = 0;
        StringBuilder linkText = new StringBuilder();
        int currentLinkStart = 0;

        for(int i = 0; i < spanText.length(); ++i) {

            char currentChar = spanText.charAt(i);
            if(linkType != 0) {
                linkText.append(currentChar);
            }

            if(linkType == 1) {
                final String idText = linkText.toString();
                if(isValidUserId(idText) == false) {
                    linkType = 0;
                    // A length of 1 means the first char after the marker was already invalid, so
                    // a lone '@' or '#' gets no span.
                    if(idText.length() > 1) {
                        String idCopy = idText.substring(0, idText.length() - 1);
                        ClickableSpan linkSpan = new IdClickableSpan(idCopy, context);
                        spanText.setSpan(linkSpan, currentLinkStart, i, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                } else if(i == spanText.length()-1 && idText.isEmpty() == false) {
                    ClickableSpan linkSpan = new IdClickableSpan(idText, context);
                    spanText.setSpan(linkSpan, currentLinkStart, spanText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } else if(linkType == 2) {
                final String tagText = linkText.toString();
                if(MxTag.isValid(tagText) == false) {
                    linkType = 0;
                    if(tagText.length() > 1) {
                        String tagCopy = tagText.substring(0, tagText.length() - 1);
                        ClickableSpan linkSpan = new TagClickableSpan(tagCopy, context);
                        spanText.setSpan(linkSpan, currentLinkStart, i, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                } else if(i == spanText.length()-1 && tagText.isEmpty() == false) {
                    ClickableSpan linkSpan = new TagClickableSpan(tagText, context);
                    spanText.setSpan(linkSpan, currentLinkStart, spanText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }

            // The marker checks come after the validation above, so a marker that ends one link
            // also starts the next: "@a@b" gives spans for "a" and "b".
            if(currentChar == '@') {
                linkType = 1;
                currentLinkStart = i;
                linkText = new StringBuilder();
            }

            if(currentChar == '#') {
                linkType = 2;
                currentLinkStart = i;
                linkText = new StringBuilder();
            }
        }

        return spanText;
    }

    public static class TagClickableSpan extends ClickableSpan {

        public final String tag;
        public final Context context;

        public TagClickableSpan(String tag, Context c) {
            this.tag = tag;
            context = c;
        }

        @Override
        public void onClick(View widget) {

        }

        public void updateDrawState(TextPaint ds) {// override updateDrawState
            ds.setColor(ContextCompat.getColor(context, R.color.colorLinkTag));
            ds.setUnderlineText(false);
        }
    }

    public static class IdClickableSpan extends ClickableSpan {

        public final String id;
        public final Context context;

        public IdClickableSpan(String id, Context c) {
            this.id = id;
            context = c;
        }

        @Override
        public void onClick(View widget) {
            // Opens the browser screen for this user id, using the context captured when the span
            // was created.
            BrowserActivity.Companion.openWithUser(context, id);
        }

        public void updateDrawState(TextPaint ds) {// override updateDrawState
            ds.setColor(ContextCompat.getColor(context, R.color.colorLinkUser));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Splits text into user-perceived characters with the ICU break iterator, so a letter plus its
     * combining marks stays one string; each piece is the text between two consecutive boundaries.
     */
    public static List<String> splitIntoChars(String string, int lang) {

        final List<String> strings = new ArrayList<>();

        BreakIterator boundary = getCharBreakIterator(lang);
        boundary.setText(string);
        //noinspection WhileLoopReplaceableByForEach
        int start = boundary.first();
        int end = boundary.next();
        while (end != BreakIterator.DONE) {
            strings.add(string.substring(start, end));
            start = end;
            end = boundary.next();
        }
        return strings;
    }
}
