/*
 * Holds one key/value tag and classifies it by key as part of speech, dialect or loanword source.
 * getPos maps a part-of-speech value to an Android string resource id, returning 0 when the tag is
 * not a part-of-speech tag or no pattern matches.
 */
package com.ralvomex.models.core;

import com.ralvomex.R;

import java.io.Serializable;

public class EdgeTag implements Serializable {

    public int id;
    public String key;
    public String value;

    public boolean isPosTag() {
        return key.equals("pos") || key.equals("JMDict::pos");
    }

    public boolean isDialect() {
        return key.equals("dial");
    }

    public boolean isLoadword() {
        return key.equals("lsource");
    }

    /**
     * Checks run in order and the first match wins: "adverb" returns adverb before the
     * startsWith("a") test, and "adjectival nouns" returns adjective_noun before it.
     */
    public int getPos() {
        if (!isPosTag()) {
            return 0;
        }
        if (value.startsWith("noun") || value.equals("n") ) {
            return R.string.noun;
        }
        if (value.startsWith("verb") || value.equals("v")) {
            return R.string.verb;
        }
        if (value.startsWith("adverb") || value.equals("r")) {
            return R.string.adverb;
        }
        if (value.startsWith("adjectival nouns")) {
            return R.string.adjective_noun;
        }
        if (value.startsWith("pre-noun adjectival")) {
            return R.string.pre_noun_adjectival;
        }
        // Any remaining value starting with "a", including a bare "a", maps to adjective.
        if (value.contains("adjective") || value.startsWith("a")) {
            return R.string.adjective;
        }
        if (value.startsWith("pronoun")) {
            return R.string.pronoun;
        }
        if (value.startsWith("proper noun")) {
            return R.string.proper_noun;
        }
        if (value.contains("copula")) {
            return R.string.copula;
        }
        if (value.contains("numeric")) {
            return R.string.numeric;
        }
        if (value.contains("conjunction")) {
            return R.string.conjunction;
        }
        if (value.contains("interjection")) {
            return R.string.interjection;
        }
        return 0;
    }
}
