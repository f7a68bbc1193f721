/*
 * Fills the question memory-state card from a BookQuestion and a MemoryStateForQuestionContent,
 * redoing only the views whose inputs changed. setQuestion and setState store their value, set a
 * dirty bit under the object lock and request a rebind; invalidateAll sets its own bit to force
 * every view. executeBindings later snapshots and clears the mask and reads the question's nodes,
 * its image and sound flags and the state's progress. It then writes the texts, the visibilities
 * and the progress. A null question leaves all four texts null and hides the image and sound
 * views; a null state sets progress to 0.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.book.BookQuestion;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.memory.MemoryStateForQuestionContent;
import com.ralvomex.view.sound.SoundView;

public class CardViewMemoryStateQuestionBindingImpl extends CardViewMemoryStateQuestionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that carry no expression to their slot in the bindings array; mapBindings
   * fills the remaining slots 0 to 7 from the views' binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_primary, 8);
    sViewsWithIds.put(R.id.middle_border, 9);
    sViewsWithIds.put(R.id.ll_secondary, 10);
  }

  /**
   * Held only by this subclass: 1 and 5 show the language types of the question and answer nodes,
   * 3 and 6 their texts.
   */
  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final TextView mboundView5;

  @NonNull
  public final TextView mboundView6;

  /**
   * Bit 0x1 marks the question, 0x2 the state and 0x4 a full refresh; the -1 start has every bit
   * set until the constructor's invalidateAll replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;

  public CardViewMemoryStateQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the length of the bindings array, holding slots 0 to 10 as read in the next
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public CardViewMemoryStateQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[10]
        , (View) bindings[9]
        , (ProgressBar) bindings[7]
        , (AppCompatImageView) bindings[2]
        , (SoundView) bindings[4]
        );
    // Clears the tags mapBindings used to find these views.
    this.cardView.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.progress.setTag(null);
    this.questionImage.setTag(null);
    this.soundView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, which loses nothing: 0x4 alone passes both the 0x5 and the
        // 0x6 test in executeBindings.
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
    // Ids other than these two return false, telling the caller this layout has no such variable;
    // a value of the wrong type throws ClassCastException at the cast.
    if (94 == variableId) {
      setQuestion((BookQuestion) variable);
    }
    else if (162 == variableId) {
      setState((MemoryStateForQuestionContent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuestion(@Nullable BookQuestion Question) {
    this.mQuestion = Question;
    // The lock guards mDirtyFlags, which executeBindings reads and clears under the same lock.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }

  @Override
  public void setState(@Nullable MemoryStateForQuestionContent State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observable local fields were passed to the base constructor, so nothing inside the
    // question or state triggers a rebind; such a change shows only after a setter or
    // invalidateAll.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter running during the pass sets bits for the
    // next pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int stateProgress = 0;
    String questionNodeDisplayLangType = null;
    String questionQuestionNodeText = null;
    String questionAnswerNodeDisplayLangType = null;
    String questionAnswerNodeText = null;
    int questionHasImageViewVISIBLEViewGONE = 0;
    int questionHasSoundViewVISIBLEViewGONE = 0;
    MemoryStateForQuestionContent state = mState;
    BookQuestion question = mQuestion;
    Node questionAnswerNode = null;
    Node questionQuestionNode = null;
    boolean questionHasImage = false;
    boolean questionHasSound = false;

    // 0x5 means the question changed or a full refresh is due. Example: after setState alone the
    // mask is 0x2, and 0x2 & 0x5 is 0, so texts and visibilities keep their values while only
    // progress is rewritten.
    if ((dirtyFlags & 0x5L) != 0) {
        if (question != null) {
            // read question.hasImage()
            questionHasImage = question.hasImage();
            // read question.getAnswerNode()
            questionAnswerNode = question.getAnswerNode();
            // read question.questionNode
            questionQuestionNode = question.questionNode;
            // read question.hasSound()
            questionHasSound = question.hasSound();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (questionHasImage) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (questionHasSound) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
            // read questionHasImage ? VISIBLE : View.GONE
            questionHasImageViewVISIBLEViewGONE = ((questionHasImage) ? (View.VISIBLE) : (View.GONE));
            // read questionHasSound ? VISIBLE : View.GONE
            questionHasSoundViewVISIBLEViewGONE = ((questionHasSound) ? (View.VISIBLE) : (View.GONE));

        // Each node is checked on its own, so a question with no answer node still shows its
        // question text while the answer views get null.
        if (questionAnswerNode != null) {
            // read questionAnswerNode.getDisplayLangType()
            questionAnswerNodeDisplayLangType = questionAnswerNode.getDisplayLangType();
            // read questionAnswerNode.text
            questionAnswerNodeText = questionAnswerNode.text;
        }
        if (questionQuestionNode != null) {
            // read questionNode.getDisplayLangType()
            questionNodeDisplayLangType = questionQuestionNode.getDisplayLangType();
            // read question.questionNode.text
            questionQuestionNodeText = questionQuestionNode.text;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
            if (state != null) {
                // read state.progress()
                stateProgress = state.progress();
            }
    }
    // batch finished

    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, questionNodeDisplayLangType);
        TextViewBindingAdapter.setText(this.mboundView3, questionQuestionNodeText);
        TextViewBindingAdapter.setText(this.mboundView5, questionAnswerNodeDisplayLangType);
        TextViewBindingAdapter.setText(this.mboundView6, questionAnswerNodeText);
        this.questionImage.setVisibility(questionHasImageViewVISIBLEViewGONE);
        this.soundView.setVisibility(questionHasSoundViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.progress.setProgress(stateProgress);
    }
  }
}
