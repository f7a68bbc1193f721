/*
 * Applies a sentence node, an error flag and a selection flag to the node card. Each setter stores
 * its value, sets a bit in mDirtyFlags (0x1 node, 0x2 hasError, 0x4 selected), notifies property
 * listeners and requests a rebind, while 0x8 marks a full refresh. executeBindings then takes and
 * clears the bits and touches only the affected views: the card text for node changes and the card
 * colour for flag changes. The delete button is only located, never bound.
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
import com.ralvomex.models.book.SentenceNode;
import com.ralvomex.models.core.Node;

public class CardViewEditBookSentenceNodeBindingImpl extends CardViewEditBookSentenceNodeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The delete button fills slot 2 of the bindings array; slots 0 and 1, the card and its text,
    // are found by their layout tags.
    sViewsWithIds.put(R.id.delete_button, 2);
  }
  /**
   * Every bit stays set until the constructor's invalidateAll, so hasPendingBindings reports true
   * from the start.
   */
  public long mDirtyFlags = -1L;

  public CardViewEditBookSentenceNodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public CardViewEditBookSentenceNodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (CardView) bindings[0]
        , (AppCompatImageButton) bindings[2]
        );
    this.cardText.setTag(null);
    this.cardView.setTag(null);
    setRootTag(root);
    // The 0x8 bit it sets lies in both the 0x9 and 0xe masks, so the first pass fills the text and
    // the colour.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Ids 114, 36 and 112 stand for sentenceNode, hasError and selected. Any other id returns
      // false and leaves the binding unchanged.
      if (114 == variableId) {
        setSentenceNode((SentenceNode) variable);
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
  public void setSentenceNode(@Nullable SentenceNode SentenceNode) {
    this.mSentenceNode = SentenceNode;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are notified before the rebind is requested, so they see the new mSentenceNode
    // while the text view may still show the old value.
    notifyPropertyChanged(114);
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
    // With no observed fields, edits to node.text only reach the view after setSentenceNode or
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
      // Taking and resetting the bits under the lock lets bits set by a later setter survive for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SentenceNode sentenceNode = mSentenceNode;
    boolean hasError = mHasError;
    boolean selected = mSelected;
    Node sentenceNodeNode = null;
    String sentenceNodeNodeText = null;
    int selectedCardBackgroundColor = 0;
    int cardBackgroundColor = 0;

    if ((dirtyFlags & 0x9L) != 0) {
        if (sentenceNode != null) {
            // read sentenceNode.node
            sentenceNodeNode = sentenceNode.node;
        }
        // A null sentenceNode or a null node leaves the text null, and setText then clears the
        // view.
        if (sentenceNodeNode != null) {
            // read sentenceNode.node.text
            sentenceNodeNodeText = sentenceNodeNode.text;
        }
    }
    // 0xe covers hasError, selected and full refresh. 0x20 marks the error branch and 0x10 the
    // no-error branch.
    if ((dirtyFlags & 0xeL) != 0) {
        if (hasError) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
    }
    // Only the no-error branch resolves a selection colour: white when unselected, darker_gray
    // when selected.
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
    // For example, hasError true with selected true still yields colorError.
    if ((dirtyFlags & 0xeL) != 0) {
            // the error color takes precedence over the selection color
            cardBackgroundColor = hasError ? getColorFromResource(cardView, R.color.colorError) : selectedCardBackgroundColor;
    }
    if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.cardText, sentenceNodeNodeText);
    }
    if ((dirtyFlags & 0xeL) != 0) {
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
    }
  }
}
