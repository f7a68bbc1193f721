/*
 * Concrete point-history card binding that shows a PointHistory's description and target type. The
 * constructor maps five views, clears the tags of the three found by tag and calls invalidateAll,
 * so the first pass writes both texts. setHist and setVariable store the value, set bit 0x1 and
 * request a rebind. executeBindings then writes displayDesc to description and the target type's
 * toString to target. dateTime and point are located by id but not written here.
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
import com.ralvomex.models.points.PointHistory;
import com.ralvomex.models.points.PointTargetType;

public class CardViewPointHistoryBindingImpl extends CardViewPointHistoryBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These two views are found by id into slots 3 and 4; slots 0 to 2 (card, target, description)
    // are found through their tags.
    sViewsWithIds.put(R.id.dateTime, 3);
    sViewsWithIds.put(R.id.point, 4);
  }

  /**
   * Bit 0x1 marks a new hist and bit 0x2 a full refresh; the constructor overwrites this all-ones
   * start with 2.
   */
  public long mDirtyFlags = -1L;

  public CardViewPointHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public CardViewPointHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.cardView.setTag(null);
    this.description.setTag(null);
    this.target.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Any pending 0x1 is dropped, which loses nothing because both bits lead to the same
          // writes.
          mDirtyFlags = 2L;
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
    // Accepts only this variable id, and the value must be a PointHistory or null, else the cast
    // throws ClassCastException; other ids return false with nothing changed.
    if (41 == variableId) {
      setHist((PointHistory) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHist(@Nullable PointHistory Hist) {
    this.mHist = Hist;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear of the change right away, while the view updates wait for the requested
    // rebind.
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String histDisplayDesc = null;
    java.lang.String histDisplayTarget = null;
    PointHistory hist = mHist;
    PointTargetType histPointTargetType = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null hist both strings stay null, so description and target are cleared rather
        // than left showing the previous entry.
        if (hist != null) {
          // read hist.displayDesc()
          histDisplayDesc = hist.displayDesc();
          // read hist.pointTargetType
          histPointTargetType = hist.getPointTargetType();
        }


        // A non-null hist can still give a null target type; then target is cleared while
        // description is still set.
        if (histPointTargetType != null) {
          // read (hist.pointTargetType).toString()
          histDisplayTarget = (histPointTargetType).toString();
        }
    }
    // Example: after setHist(h) the flags are 1, and 1 & 3 = 1, so both views are written; with
    // flags 0 the views are left as they are.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.description, histDisplayDesc);
      TextViewBindingAdapter.setText(this.target, histDisplayTarget);
    }
  }
}
