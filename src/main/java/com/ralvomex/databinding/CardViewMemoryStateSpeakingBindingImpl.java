/*
 * Fills the speaking memory-state card from a MemoryStateForSpeakingContent and a
 * BookSpeakingEntry, redoing only the views whose inputs changed. Unlike the question and sentence
 * cards, bit 0x1 here marks the state and 0x2 the bound entry, with 0x4 forcing a full refresh
 * from invalidateAll. Each setter stores its value, sets its bit under the object lock and
 * requests a rebind. executeBindings snapshots and clears the mask. It then writes the speaking
 * node's language type and the text node's text to two TextViews, and the state's progress to the
 * bar.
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
import com.ralvomex.models.book.BookSpeakingEntry;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.memory.MemoryStateForSpeakingContent;
import com.ralvomex.view.sound.SoundView;

public class CardViewMemoryStateSpeakingBindingImpl extends CardViewMemoryStateSpeakingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These five views get no value from executeBindings, so they are looked up by id; mapBindings
    // fills slots 0 to 3 from binding tags.
    sViewsWithIds.put(R.id.bar, 4);
    sViewsWithIds.put(R.id.ll_primary, 5);
    sViewsWithIds.put(R.id.middle_border, 6);
    sViewsWithIds.put(R.id.sound_view, 7);
    sViewsWithIds.put(R.id.speaking_text_view, 8);
  }

  /**
   * Shows the speaking node's language type; mboundView2 below shows the text node's text.
   */
  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final TextView mboundView2;

  public long mDirtyFlags = -1L;

  public CardViewMemoryStateSpeakingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots, 0 to 8, matching the indices read in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public CardViewMemoryStateSpeakingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (CardView) bindings[0]
        , (LinearLayout) bindings[5]
        , (View) bindings[6]
        , (ProgressBar) bindings[3]
        , (SoundView) bindings[7]
        , (TextView) bindings[8]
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
        // 0x4 alone passes both the 0x5 and the 0x6 test in executeBindings, so plain assignment
        // still refreshes every view.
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
    // Accepts only ids 162 and 161; any other id returns false, and a value of the wrong type
    // throws ClassCastException.
    if (162 == variableId) {
      setState((MemoryStateForSpeakingContent) variable);
    }
    else if (161 == variableId) {
      setSpeaking((BookSpeakingEntry) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable MemoryStateForSpeakingContent State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }

  @Override
  public void setSpeaking(@Nullable BookSpeakingEntry Speaking) {
    this.mSpeaking = Speaking;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so changes inside the state or entry appear only after a
    // setter or invalidateAll.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int stateProgress = 0;
    Node speakingSpeakingNode = null;
    String speakingNodeDisplayLangType = null;
    String speakingTextNodeText = null;
    Node speakingTextNode = null;
    MemoryStateForSpeakingContent state = mState;
    BookSpeakingEntry speaking = mSpeaking;

    // 0x5 is the state bit or a full refresh; a null state leaves progress at 0. Example:
    // setSpeaking alone gives mask 0x2, and 0x2 & 0x5 is 0, so the progress bar is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
            if (state != null) {
                // read state.getProgress()
                stateProgress = state.getProgress();
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (speaking != null) {
            // read speaking.getTextNode()
            speakingTextNode = speaking.getTextNode();
            // read speaking.getSpeakingNode()
            speakingSpeakingNode = speaking.getSpeakingNode();
        }
        // The text and speaking nodes are null-checked separately, so either TextView can get null
        // while the other still shows its value.
        if (speakingTextNode != null) {
            // read speaking.getTextNode().text
            speakingTextNodeText = speakingTextNode.text;
        }
        if (speakingSpeakingNode != null) {
            // read speaking.getSpeakingNode().getDisplayLangType()
            speakingNodeDisplayLangType = speakingSpeakingNode.getDisplayLangType();
        }
    }

    // 0x6 is the entry bit or a full refresh; a null entry sets both TextViews to null.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, speakingNodeDisplayLangType);
        TextViewBindingAdapter.setText(this.mboundView2, speakingTextNodeText);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.progress.setProgress(stateProgress);
    }
  }
}
