/*
 * Concrete binding for the speaking card. It maps the layout's views into six slots, tracks
 * changed inputs in a bit mask, and on executeBindings writes the card color and three texts from
 * hasError, selected and the speaking entry. Setters store a value, set its bit, notify observers
 * and request a rebind. executeBindings takes and clears the mask under the lock, then recomputes
 * only the outputs whose inputs are dirty. The constructor's invalidateAll sets a bit that both
 * output masks contain, so the first pass fills every view.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewEditBookSpeakingBindingImpl extends CardViewEditBookSpeakingBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.option_button, 4);
    sViewsWithIds.put(R.id.sound_view, 5);
  }
  @NonNull
  public final android.widget.TextView mboundView3;

  // 0x1 hasError, 0x2 selected, 0x4 speaking, 0x8 invalidateAll; higher bits mark evaluated branches
  public long mDirtyFlags = -1L;

  public CardViewEditBookSpeakingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public CardViewEditBookSpeakingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (com.ralvomex.view.sound.SoundView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags on the views that expressions write. setRootTag then marks the root with
    // this binding.
    this.cardView.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.primaryType.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Starts with a full rebind, so the first executeBindings sets the color and every text.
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
        // True after any setter call or invalidateAll, until executeBindings zeroes the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids 36 and 112 unbox their value to boolean, so a null there throws NullPointerException.
      // Any id other than the three leaves every field untouched and returns false.
      if (36 == variableId) {
          setHasError((boolean) variable);
      }
      else if (112 == variableId) {
          setSelected((boolean) variable);
      }
      else if (161 == variableId) {
          setSpeaking((com.ralvomex.models.book.BookSpeakingEntry) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setHasError(boolean HasError) {
    this.mHasError = HasError;
    synchronized(this) {
        // Bit 0x1 lies in mask 0xb, so only the card color is recomputed and the texts keep their
        // values.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }
  @Override
  public void setSpeaking(@Nullable com.ralvomex.models.book.BookSpeakingEntry Speaking) {
    this.mSpeaking = Speaking;
    synchronized(this) {
        // Bit 0x4 lies in 0xc but not in 0xb, so the next pass rewrites the three texts and leaves
        // the card color alone.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Because the mask is read and zeroed inside the lock, a setter that runs during this pass
        // sets its bit again and triggers a later rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    boolean hasError = mHasError;
    boolean selected = mSelected;
    com.ralvomex.models.book.BookSpeakingEntry speaking = mSpeaking;
    com.ralvomex.models.core.Node speakingTextNode = null;
    java.lang.String speakingTextNodeText = null;
    java.lang.String speakingSpeakingNodeText = null;
    com.ralvomex.models.core.Node speakingSpeakingNode = null;
    java.lang.String speakingSpeakingNodeDisplayLangType = null;
    int selectedCardViewColorDarkerGrayCardViewColorWhite = 0;
    int hasErrorCardViewColorErrorSelectedColor = 0;

    // The hasError bit, the selected bit and invalidateAll's 0x8 all fall in 0xb. The local branch
    // bit 0x20 or 0x10 records which side of hasError applies.
    if ((dirtyFlags & 0xbL) != 0) {
          if(hasError) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
    }
    if ((dirtyFlags & 0xcL) != 0) {
                // A null entry leaves both nodes null, and a null node leaves its strings null, so
                // the texts are cleared instead of throwing.
                if (speaking != null) {
                    // read speaking.textNode
                    speakingTextNode = speaking.getTextNode();
                    // read speaking.speakingNode
                    speakingSpeakingNode = speaking.getSpeakingNode();
                }

                if (speakingTextNode != null) {
                    // read speaking.textNode.text
                    speakingTextNodeText = speakingTextNode.text;
                }
                if (speakingSpeakingNode != null) {
                    // read speaking.speakingNode.text
                    speakingSpeakingNodeText = speakingSpeakingNode.text;
                    // read speaking.speakingNode.displayLangType
                    speakingSpeakingNodeDisplayLangType = speakingSpeakingNode.getDisplayLangType();
                }
    }
    // Reached only when hasError is false. For example, hasError true with selected true sets
    // 0x20, skips this block, and the card becomes colorError without the gray ever being looked
    // up.
    if ((dirtyFlags & 0x10L) != 0) {
          if(selected) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }

              selectedCardViewColorDarkerGrayCardViewColorWhite = selected ? getColorFromResource(cardView, android.R.color.darker_gray) : getColorFromResource(cardView, android.R.color.white);
    }
    if ((dirtyFlags & 0xbL) != 0) {
              // Error wins over selection. With hasError false, selected false gives white and
              // selected true gives darker gray.
              hasErrorCardViewColorErrorSelectedColor = hasError ? getColorFromResource(cardView, R.color.colorError) : selectedCardViewColorDarkerGrayCardViewColorWhite;
    }

    if ((dirtyFlags & 0xbL) != 0) {
        cardView.setCardBackgroundColor(hasErrorCardViewColorErrorSelectedColor);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // speakingNode.text goes to the unnamed TextView in slot 3, its display language type goes
        // to primaryType, and textNode.text goes to title.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, speakingSpeakingNodeText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryType, speakingSpeakingNodeDisplayLangType);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, speakingTextNodeText);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and a field change never
    // requests a rebind.
    return false;
  }
}
