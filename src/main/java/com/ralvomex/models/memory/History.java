/*
 * Packs one answer record into a single long. The question type code sits in the low byte, a
 * correctness flag in bit 8, and the time in whole minutes in the upper 32 bits. Getters mask and
 * shift the fields out, and setters clear a field before OR-ing in its new value. encode returns
 * the raw long, and equality and hashing also use the raw long, so two records match only when
 * every bit is the same.
 */
package com.ralvomex.models.memory;

import java.util.Objects;

public class History {
    /**
     * Bits 9 to 31 are not touched by any method here.
     */
    public static long MASK_QUESTION_TYPE = 0xFF;
    public static long MASK_CORRECT = 0x100;
    public static long MASK_TIMESTAMP = 0xFFFFFFFF00000000L;

    public static int SHIFT_QUESTION_TYPE = 0;
    public static int SHIFT_CORRECT = 8;
    public static int SHIFT_TIMEPSTAMP = 32;

    /**
     * Each constant's value is the code stored in the low byte. The int valueOf searches linearly
     * and returns null for a code with no constant.
     */
    public enum QUESTION_TYPE {
        NONE(0),
        CHOICE(1),
        CHOICE_ALT(2),
        CHOICE_QUESTION(3),
        SHUFFLE(4),
        SHUFFLE_QUESTION(5),
        WRITING(6),
        WRITING_QUESTION(7),
        DICTATION(8),
        SPEAKING(9),
        FORMULA(10);
        public final int value;
        private QUESTION_TYPE(int val) {
            value = val;
        }

        public int getValue() {
            return this.value;
        }  

        public static QUESTION_TYPE valueOf(int val) {
            for(QUESTION_TYPE type : values()) {
                if(type.getValue() == val) {
                    return type;
                }
            }
            return null;
        }
    }

    public long mHist = 0;

    public History() {
        this(0);
    }

    public History(long hist) {
        mHist = hist;
    }

    /**
     * encode to long.
     */
    public long encode() {
        return mHist;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof History)) return false;
        return this.mHist == ((History) other).mHist;
    }

    public long getElapsedTimeMillis(long timestamp) {
        return timestamp - getTimestamp();
    }

    public boolean getIsCorrect() {
        return (mHist & MASK_CORRECT) >> SHIFT_CORRECT != 0;
    }

    public QUESTION_TYPE getQuestionType() {
        // A code from 11 to 255 fits the mask but has no constant, so this returns null for it.
        return QUESTION_TYPE.valueOf((int) ((mHist & MASK_QUESTION_TYPE) >> SHIFT_QUESTION_TYPE));
    }

    public long getTimestamp() {
        // stored in minutes, returned in milliseconds
        return ((mHist & MASK_TIMESTAMP) >> SHIFT_TIMEPSTAMP) * 60L * 1000L;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mHist);
    }

    public boolean isValid() {
        // Only type code 0 counts as invalid. A code with no constant gives null, which is not
        // NONE.
        return getQuestionType() != QUESTION_TYPE.NONE;
    }

    public void setIsCorrect(boolean val) {
        // & binds tighter than |, so the old bit is cleared before the new one is OR-ed in.
        mHist = mHist & (~MASK_CORRECT) | ((val ? 1:0) << SHIFT_CORRECT);
    }

    public void setQuestionType(QUESTION_TYPE type) {
        // type must be non-null. Every constant's value fits in the 8-bit field.
        mHist = mHist & (~MASK_QUESTION_TYPE) | (type.getValue() << SHIFT_QUESTION_TYPE);
    }

    public void setTimestamp(long timestamp) {
        long rest = mHist & (~MASK_TIMESTAMP);
        // Milliseconds are divided down to whole minutes before shifting. The type and correctness
        // bits are kept.
        mHist = rest | ((timestamp / 60L / 1000L) << SHIFT_TIMEPSTAMP);
    }

    public void updateTimestamp() {
        setTimestamp(System.currentTimeMillis());
    }

    /**
     * CHOICE_ALT, DICTATION, SPEAKING, FORMULA and NONE count as neither an answer nor a question.
     */
    public boolean wasAnswer() {
        final QUESTION_TYPE type = getQuestionType();
        return type == QUESTION_TYPE.CHOICE ||
                type == QUESTION_TYPE.SHUFFLE ||
                type == QUESTION_TYPE.WRITING;
    }
    public boolean wasQuestion() {
        final QUESTION_TYPE type = getQuestionType();
        return type == QUESTION_TYPE.CHOICE_QUESTION ||
                type == QUESTION_TYPE.SHUFFLE_QUESTION ||
                type == QUESTION_TYPE.WRITING_QUESTION;
    }
}
