/*
 * Applies a sentence and an error flag to the plain sentence card. Each of the two setters stores
 * its value, sets bit 0x1 (sentence) or 0x2 (hasError) in mDirtyFlags, notifies listeners and
 * requests a rebind, and 0x4 marks a full refresh. executeBindings takes and clears the bits under
 * the same lock as the setters. It updates the texts for sentence changes and the card colour for
 * error changes, so a call to one setter does not redo the other's work.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSentence;
import com.ralvomex.models.core.Node;

public class CardViewEditBookSentenceTextBindingImpl extends CardViewEditBookSentenceTextBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No views are looked up by id; all three come from their layout tags in mapBindings.
    sViewsWithIds = null;
  }
  /**
   * Every bit stays set until the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public CardViewEditBookSentenceTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 card, 1 primary type, 2 card text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public CardViewEditBookSentenceTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (CardView) bindings[0]
        , (TextView) bindings[1]
        );
    this.cardText.setTag(null);
    this.cardView.setTag(null);
    this.primaryType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside both the 0x5 and 0x6 masks, so a full refresh fills the texts and the
        // colour.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only 113 and 36 are handled here. Id 112, which the other sentence card uses for selected,
      // returns false because this layout has no selection variable.
      if (113 == variableId) {
        setSentence((BookSentence) variable);
      }
      else if (36 == variableId) {
        setHasError((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSentence(@Nullable BookSentence Sentence) {
    this.mSentence = Sentence;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  @Override
  public void setHasError(boolean HasError) {
    this.mHasError = HasError;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changes inside a BookSentence appear only after setSentence or
    // invalidateAll.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int cardBackgroundColor = 0;
    BookSentence sentence = mSentence;
    boolean hasError = mHasError;
    Node sentenceSentenceNode = null;
    CharSequence sentenceSentenceNodeDisplayLangTypeCharSequence = null;
    CharSequence sentenceSentenceChar = null;

    // 0x5 covers the sentence bit 0x1 and the full-refresh bit 0x4.
    if ((dirtyFlags & 0x5L) != 0) {
        if (sentence != null) {
            // read sentence.char
            sentenceSentenceChar = sentence.getCharSequence();
            // read sentence.sentenceNode
            sentenceSentenceNode = sentence.sentenceNode;
        }
        if (sentenceSentenceNode != null) {
            // read sentence.sentenceNode.displayLangType
            sentenceSentenceNodeDisplayLangTypeCharSequence = sentenceSentenceNode.getDisplayLangType();
        }
    }
    // The colour depends on hasError alone: colorError when it is true and white when it is false.
    // 0x10 and 0x8 record which branch ran.
    if ((dirtyFlags & 0x6L) != 0) {
        if (hasError) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
            // read hasError ? (@color/colorError) : (@android:color/white)
            cardBackgroundColor = getColorFromResource(cardView, hasError ? R.color.colorError : android.R.color.white);
    }
    if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.cardText, sentenceSentenceChar);
            TextViewBindingAdapter.setText(this.primaryType, sentenceSentenceNodeDisplayLangTypeCharSequence);
    }
    if ((dirtyFlags & 0x6L) != 0) {
            // This runs for the error bit or a full refresh, and not when only the sentence
            // changes.
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
    }
  }
}
