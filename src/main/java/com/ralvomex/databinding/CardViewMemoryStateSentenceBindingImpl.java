/*
 * Fills the sentence memory-state card from a BookSentence and a MemoryStateForSentenceContent,
 * redoing only the views whose inputs changed. Each setter stores its value, sets bit 0x1
 * (sentence) or 0x2 (state) under the object lock and requests a rebind; invalidateAll sets 0x4 to
 * force everything. executeBindings snapshots and clears the mask. It then sets the language label
 * from the sentence, the highlighted text from sentence and state together, and the progress bar
 * from the state.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.ralvomex.models.memory.MemoryStateForSentenceContent;

public class CardViewMemoryStateSentenceBindingImpl extends CardViewMemoryStateSentenceBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only ll_primary is looked up by id; mapBindings fills slots 0 to 3 from binding tags.
    sViewsWithIds.put(R.id.ll_primary, 4);
  }

  /**
   * Shows the sentence node's language type; mboundView2 below shows the highlighted sentence.
   */
  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final TextView mboundView2;

  /**
   * 0x1 marks the sentence, 0x2 the state and 0x4 a full refresh; the -1 start lasts only until
   * invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;

  public CardViewMemoryStateSentenceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public CardViewMemoryStateSentenceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (LinearLayout) bindings[4]
        , (ProgressBar) bindings[3]
        );
    this.cardView.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.progress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (113 == variableId) {
      setSentence((BookSentence) variable);
    }
    else if (162 == variableId) {
      setState((MemoryStateForSentenceContent) variable);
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
  public void setState(@Nullable MemoryStateForSentenceContent State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so edits inside the sentence or state reach the views only
    // after a setter or invalidateAll.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so bits set by a concurrent setter wait for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int stateProgress = 0;
    BookSentence sentence = mSentence;
    MemoryStateForSentenceContent state = mState;
    String sentenceNodeDisplayLangType = null;
    Node sentenceSentenceNode = null;
    CharSequence sentenceHighlighted = null;

    // 0x7 catches any change, since the highlighted text needs both the sentence and the state.
    if ((dirtyFlags & 0x7L) != 0) {
        if ((dirtyFlags & 0x5L) != 0) {
            if (sentence != null) {
                // read sentence.sentenceNode
                sentenceSentenceNode = sentence.sentenceNode;
            }
            if (sentenceSentenceNode != null) {
                // read sentence.sentenceNode.getDisplayLangType()
                sentenceNodeDisplayLangType = sentenceSentenceNode.getDisplayLangType();
            }
        }
        // The state is passed as-is, possibly null; a null sentence leaves the highlighted text
        // null.
        if (sentence != null) {
            // read sentence.getHighlighted(state)
            sentenceHighlighted = sentence.getHighlighted(state);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (state != null) {
                // read state.getProgress()
                stateProgress = state.getProgress();
            }
        }
    }
    // batch finished

    if ((dirtyFlags & 0x5L) != 0) {
        // Example: setState alone gives mask 0x2; 0x2 & 0x5 is 0, so the language label stays,
        // while 0x2 & 0x7 and 0x2 & 0x6 are non-zero, so the highlighted text and the progress are
        // rewritten.
        TextViewBindingAdapter.setText(this.mboundView1, sentenceNodeDisplayLangType);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, sentenceHighlighted);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.progress.setProgress(stateProgress);
    }
  }
}
