/*
 * Models one graph node: a piece of content with an id, language, type code, owner and visibility,
 * plus outgoing links and tags that Gson may fill but LoganSquare ignores. The type predicates
 * compare typeId with Type constants, and equals accepts either a matching valid id or matching
 * content.
 */
package com.ralvomex.models.core;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.Expose;
import com.ralvomex.MxApp;
import com.ralvomex.R;
import com.ralvomex.managers.LangManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Node implements Serializable
{
	public static long INVALID_ID = -1;
	public static int VISIBILITY_PRIVATE = 1;
	public static int VISIBILITY_PUBLIC = 0;
	public static final String lineSeparator = System.getProperty("line.separator");
	public long id = INVALID_ID;
	public String text = "";
	public int langId = Language.INVALID_ID;
	public int typeId = Type.TYPE_ID_WORD;
	public long userId = -1L;
	public int priority = 0;
	public int visibility = VISIBILITY_PUBLIC;
	@Expose(deserialize = true, serialize = false)
	@JsonIgnore
	public ArrayList<Link> next = new ArrayList<>();
	@Expose(deserialize = true, serialize = false)
	@JsonIgnore
	public ArrayList<NodeTag> tags = new ArrayList<>();

	public static int EN_LANG_ID = 1;

	public Node(long id)
	{
		this.id = id;
	}

	/**
	 * The lists are copied into new ArrayLists, so adding to one node's list leaves the other's
	 * unchanged, though the Link and NodeTag elements are shared.
	 */
	public Node(Node n) {
		this.id = n.id;
		this.text = n.text;
		this.langId = n.langId;
		this.typeId = n.typeId;
		this.userId = n.userId;
		this.priority = n.priority;
		this.visibility = n.visibility;

		if (n.next != null) {
			this.next = new ArrayList<>(n.next);
		}
		if (n.tags != null) {
			this.tags = new ArrayList<>(n.tags);
		}
	}

	@Override public boolean equals(Object o) {
		if (!(o instanceof Node)) {
			return false;
		}
		Node node = (Node) o;
		// Two nodes are equal when their ids match and are valid, or when text, langId and typeId
		// all match. For example, nodes 7 and 8 with the same text, language and type are equal,
		// while two unsaved nodes with different text are not.
		return (this.id == node.id && this.id != INVALID_ID) ||
			(
				Objects.equals(this.text, node.text) &&
				this.langId == node.langId &&
				this.typeId == node.typeId
			);
	}

	public String getDisplayLangType() {
		// Image nodes show a localized image label instead of a language, and an unknown langId
		// gives an empty string.
		if (isImageNode()) {
			return MxApp.context.getString(R.string.image);
		}

		Locale locale = LangManager.get().getLocale(langId);
		if (locale != null) {
			return locale.getDisplayName();
		} else {
			return "";
		}
	}

	public String getKey() {
		// Builds a key from the same fields that content equality uses; for example, text "cat",
		// langId 2 and typeId 1 give "cat 2 1".
		return text + " " + langId + " " + typeId;
	}

	public boolean isFormulaNode()
	{
		return typeId == Type.TYPE_ID_MATH_FORMULA;
	}

	public boolean hasMultiLines() {
		return this.isTextNode() && text.contains(lineSeparator);
	}

	public boolean isPrivateImage()
	{
		return this.visibility == VISIBILITY_PRIVATE && this.isImageNode() && this.id > 0;
	}

	public boolean isImageNode() {
		return typeId == Type.TYPE_ID_IMAGE;
	}

	public boolean isSoundNode()
	{
		return typeId == Type.TYPE_ID_LISTENING_SOUND;
	}

	public boolean isWordNode()
	{
		return this.typeId == Type.TYPE_ID_WORD;
	}

	public boolean isProperToRead() {
		// True only for a saved English word: a positive id, TYPE_ID_WORD and langId equal to
		// EN_LANG_ID.
		if (this.id <= 0) {
			return false;
		} else if (this.typeId != Type.TYPE_ID_WORD) {
			return false;
		} else if (this.langId == EN_LANG_ID) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isPrivate()
	{
		return this.visibility == VISIBILITY_PRIVATE;
	}

	public boolean isValid()
	{
		return this.id != INVALID_ID;
	}

	public boolean isWritingNode() {
		return this.typeId == Type.TYPE_ID_WRITING;
	}

	@Override public int hashCode() {
		// Equality may rest on the id alone or on the content alone, so no field can feed the hash.
		return 0;
	}

	public boolean isSentenceLike() {
		return hasMultiLines() && !isWordNode();
	}

	public boolean isSpeakingNode() {
		return typeId == Type.TYPE_ID_SPEAKING;
	}

	/**
	 * Word, explanation, speaking and any other ids not excluded here all count as text.
	 */
	public boolean isTextNode() {
		return !isImageNode() && !isWritingNode() && !isSoundNode() && !isFormulaNode();
	}

	public Node()
	{
		this(INVALID_ID);
	}
}
