/*
 * Describes a node content type as an id code paired with a short name. The static factories each
 * build a fresh Type, and get maps an id code to the matching factory. Equality and hashing rest
 * on the id alone, so separately built instances of one kind compare equal and hash alike.
 */
package com.ralvomex.models.core;

import android.content.Context;

import com.ralvomex.R;

public class Type
{
	public int id;
	public String name;

	public static int INVALID_TYPE_ID = -1;

	public static int TYPE_ID_WORD = 1;
	public static int TYPE_ID_EXPLANATION = 3;
	public static int TYPE_ID_IMAGE = 4;
	public static int TYPE_ID_SENTENCE = 5;
	public static int TYPE_ID_QUESTION = 6;
	public static int TYPE_ID_WRITING = 7;
	public static int TYPE_ID_LISTENING_SOUND = 8;
	public static int TYPE_ID_DICTATION = 9;
	public static int TYPE_ID_SPEAKING = 10;
	public static int TYPE_ID_MATH_FORMULA = 11;
	public static int TYPE_ID_COMPOUND = 12;

	/**
	 * Returns a new instance on each call; any id without a branch here, such as 5
	 * (TYPE_ID_SENTENCE) or INVALID_TYPE_ID, gives null, so callers must check the result.
	 */
	public static Type get(int typeId)
	{
		if (typeId == TYPE_ID_WORD) {
			return getWordType();
		} else if (typeId == TYPE_ID_EXPLANATION) {
			return getExplanationType();
		} else if (typeId == TYPE_ID_IMAGE) {
			return getImageType();
		} else if (typeId == TYPE_ID_WRITING) {
			return getWritingType();
		} else if (typeId == TYPE_ID_LISTENING_SOUND) {
			return getListeningSoundType();
		} else if (typeId == TYPE_ID_DICTATION) {
			return getDictationType();
		} else if (typeId == TYPE_ID_SPEAKING) {
			return getSpeakingType();
		} else if (typeId == TYPE_ID_MATH_FORMULA) {
			return getMathFormulaType();
		} else if (typeId == TYPE_ID_COMPOUND) {
			return getCompoundType();
		} else {
			return null;
		}
	}

	/**
	 * The name strings are plain identifiers, distinct from the localized labels that
	 * toString(Context) gives.
	 */
	public static Type getWordType()
	{
		Type type = new Type();
		type.id = TYPE_ID_WORD;
		type.name = "word";
		return type;
	}

	public static Type getWritingType()
	{
		Type type = new Type();
		type.id = TYPE_ID_WRITING;
		type.name = "writing";
		return type;
	}

	public static Type getMathFormulaType()
	{
		Type type = new Type();
		type.id = TYPE_ID_MATH_FORMULA;
		type.name = "mathFormula";
		return type;
	}

	public static Type getListeningSoundType()
	{
		Type type = new Type();
		type.id = TYPE_ID_LISTENING_SOUND;
		type.name = "listeningSound";
		return type;
	}

	public static Type getDictationType()
	{
		Type type = new Type();
		type.id = TYPE_ID_DICTATION;
		type.name = "dictation";
		return type;
	}

	public static Type getCompoundType()
	{
		Type type = new Type();
		type.id = TYPE_ID_COMPOUND;
		type.name = "compound";
		return type;
	}

	public static Type getSpeakingType()
	{
		Type type = new Type();
		type.id = TYPE_ID_SPEAKING;
		type.name = "speaking";
		return type;
	}

	public static Type getImageType()
	{
		Type type = new Type();
		type.id = TYPE_ID_IMAGE;
		type.name = "image";
		return type;
	}

	public static Type getExplanationType()
	{
		Type type = new Type();
		type.id = TYPE_ID_EXPLANATION;
		type.name = "explanation";
		return type;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Type)) {
			return super.equals(o);
		}
		return ((Type) o).id == id;
	}

	@Override
	public int hashCode() {
		// Returning the id keeps hashing consistent with the id-only equals.
		return id;
	}

	public String toString(Context context) {
		if (id == TYPE_ID_WORD) {
			return context.getString(R.string.word);
		} else if (id == TYPE_ID_EXPLANATION) {
			return context.getString(R.string.word);
		} else if (id == TYPE_ID_IMAGE) {
			return context.getString(R.string.image);
		} else if (id == TYPE_ID_WRITING) {
			return context.getString(R.string.writing);
		} else if (id == TYPE_ID_LISTENING_SOUND) {
			return context.getString(R.string.sound);
		} else if (id == TYPE_ID_DICTATION) {
			return context.getString(R.string.dictation);
		} else if (id == TYPE_ID_SPEAKING) {
			return context.getString(R.string.speaking);
		} else if (id == TYPE_ID_MATH_FORMULA) {
			return context.getString(R.string.math_formula);
		} else if (id == TYPE_ID_COMPOUND) {
			return context.getString(R.string.compound);
		} else {
			return super.toString();
		}
	}
}
