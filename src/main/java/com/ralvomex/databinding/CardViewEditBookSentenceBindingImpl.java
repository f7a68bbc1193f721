/*
 * Turns the sentence, the error flag and the selection flag into updates of the sentence card.
 * Each setter stores its value, sets one bit in mDirtyFlags (0x1 sentence, 0x2 hasError, 0x4
 * selected), notifies property listeners and requests a rebind. The bit 0x8 marks a full refresh.
 * executeBindings later takes and clears the bits, then updates only what they affect: the two
 * text views for sentence changes and the card colour for flag changes. Setters, invalidateAll,
 * hasPendingBindings and executeBindings read or write mDirtyFlags only inside synchronized(this).
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.book.BookSentence;
import com.ralvomex.models.core.Node;

public class CardViewEditBookSentenceBindingImpl extends CardViewEditBookSentenceBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Places the option button in slot 3 of the bindings array; the views with bound values are
    // located by their layout tags instead.
    sViewsWithIds.put(R.id.option_button, 3);
  }
  /**
   * Starts with every bit set, so a binding counts as pending even before the constructor replaces
   * the value through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public CardViewEditBookSentenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 card, 1 primary type, 2 card text, 3 option button, matching the casts in the
    // constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public CardViewEditBookSentenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (CardView) bindings[0]
        , (AppCompatImageButton) bindings[3]
        , (TextView) bindings[1]
        );
    // Clears the tags that mapBindings used to find these views.
    this.cardText.setTag(null);
    this.cardView.setTag(null);
    this.primaryType.setTag(null);
    setRootTag(root);
    // Queues a first pass, so every view is filled even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside both the 0x9 and 0xe masks, so a full refresh rebinds the texts and the
        // colour alike.
        mDirtyFlags = 0x8L;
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
      // Ids 113, 36 and 112 stand for sentence, hasError and selected. Any other id changes
      // nothing and returns false, telling the caller that this layout has no such variable.
      if (113 == variableId) {
        setSentence((BookSentence) variable);
      }
      else if (36 == variableId) {
        setHasError((Boolean) variable);
      }
      else if (112 == variableId) {
        setSelected((Boolean) variable);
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
      // Sets only the sentence bit, so the next pass rewrites the texts but not the colour.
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
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (the local field count is 0), so changes inside a BookSentence
    // trigger nothing; only the setters or invalidateAll cause a rebind.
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
      // Reading and resetting under one lock means a setter that runs after this point marks a new
      // pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BookSentence sentence = mSentence;
    boolean hasError = mHasError;
    boolean selected = mSelected;
    CharSequence sentenceSentenceChar = null;
    Node sentenceSentenceNode = null;
    CharSequence sentenceSentenceNodeDisplayLangTypeCharSequence = null;
    int selectedCardBackgroundColor = 0;
    int cardBackgroundColor = 0;

    // 0x9 covers the sentence bit 0x1 and the full-refresh bit 0x8.
    if ((dirtyFlags & 0x9L) != 0) {
        if (sentence != null) {
            // read sentence.char
            sentenceSentenceChar = sentence.getCharSequence();
            // read sentence.sentenceNode
            sentenceSentenceNode = sentence.sentenceNode;
        }
        // A null sentence, or one whose sentenceNode is null, leaves the language type null, and
        // setText then clears the view.
        if (sentenceSentenceNode != null) {
            // read sentence.sentenceNode.displayLangType
            sentenceSentenceNodeDisplayLangTypeCharSequence = sentenceSentenceNode.getDisplayLangType();
        }
    }
    // 0xe covers hasError, selected and full refresh. 0x20 marks the error branch and 0x10 the
    // no-error branch, and 0x10 gates the next block.
    if ((dirtyFlags & 0xeL) != 0) {
        if (hasError) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
    }
    // The selection colour is looked up only when there is no error. For example, hasError false
    // with selected true gives darker_gray, and with selected false it gives white.
    if ((dirtyFlags & 0x10L) != 0) {
        if (selected) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
            // read selected ? (@android:color/darker_gray) : (@android:color/white)
            selectedCardBackgroundColor = getColorFromResource(cardView, selected ? android.R.color.darker_gray : android.R.color.white);
    }
    if ((dirtyFlags & 0xeL) != 0) {
            // the error color takes precedence over the selection color
            cardBackgroundColor = hasError ? getColorFromResource(cardView, R.color.colorError) : selectedCardBackgroundColor;
    }
    if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.cardText, sentenceSentenceChar);
            TextViewBindingAdapter.setText(this.primaryType, sentenceSentenceNodeDisplayLangTypeCharSequence);
    }
    if ((dirtyFlags & 0xeL) != 0) {
            // This runs for any change to either flag, because the colour depends on both.
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
    }
  }
}
