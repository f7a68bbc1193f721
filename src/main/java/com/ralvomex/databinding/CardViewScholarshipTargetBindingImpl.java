/*
 * Implements the scholarship-target card binding, showing a target's type and four numbers (cost,
 * reward, remaining fund and initial fund) as text. setTarget stores the target, sets dirty bit
 * 0x1 under the lock and requests a rebind. invalidateAll sets bit 0x2. executeBindings runs
 * whenever either bit is set, turning each number into a decimal string and writing all five text
 * views in a single pass.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.models.scholarship.ScholarshipTarget;

public class CardViewScholarshipTargetBindingImpl extends CardViewScholarshipTargetBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final TextView mboundView2;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final TextView mboundView4;

  @NonNull
  public final TextView mboundView5;

  public CardViewScholarshipTargetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 6 slots are the card view, targetType and the four number views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public CardViewScholarshipTargetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.TextView) bindings[1]
      );
    this.cardView.setTag(null);
    // The extra views are assigned after super returns, because the parent constructor takes only
    // the card view and targetType.
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.targetType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate bit, and it falls inside the 0x3 mask used by executeBindings, so
        // every view refreshes.
        mDirtyFlags = 0x2L;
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
    // 166 is the same id that setTarget passes to notifyPropertyChanged; any other id returns
    // false without changes.
    if (166 == variableId) {
      setTarget((ScholarshipTarget) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTarget(@Nullable ScholarshipTarget Target) {
    this.mTarget = Target;
    synchronized(this) {
      // ORing preserves a pending 0x2, so a full refresh already queued is not reduced.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(166);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and reset are atomic with respect to setters, so a change made during this pass
    // triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralvomex.models.scholarship.ScholarshipTarget mTarget = this.mTarget;
    long targetRemainingFund = 0;
    java.lang.String StringValueOfTargetRemainingFund = null;
    java.lang.String StringValueOfTargetCost = null;
    java.lang.String StringValueOfTargetReward = null;
    java.lang.String targetTargetTypeString = null;
    long targetReward = 0;
    java.lang.String StringValueOfTargetInitialFund = null;
    long targetCost = 0;
    long targetInitialFund = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null target all four numbers stay 0 and the type string stays null, so the views
      // show "0" and the type view shows no text.
      if (mTarget != null) {
        // read target.getRemainingFund()
        targetRemainingFund = mTarget.getRemainingFund();
        // read target.cost
        targetCost = mTarget.cost;
        // read target.reward
        targetReward = mTarget.reward;
        // read target.targetTypeString
        targetTargetTypeString = mTarget.getTargetTypeString();
        // read target.initialFund
        targetInitialFund = mTarget.initialFund;
      }


      // read String.valueOf(target.getRemainingFund())
      StringValueOfTargetRemainingFund = java.lang.String.valueOf(targetRemainingFund);
      // read String.valueOf(target.cost)
      StringValueOfTargetCost = java.lang.String.valueOf(targetCost);
      // read String.valueOf(target.reward)
      StringValueOfTargetReward = java.lang.String.valueOf(targetReward);
      // read String.valueOf(target.initialFund)
      StringValueOfTargetInitialFund = java.lang.String.valueOf(targetInitialFund);
    }
    // The mask is the same as in the block above, so views are written only when their values were
    // just computed.
    if ((dirtyFlags & 0x3L) != 0) {
      // String.valueOf on a long gives plain decimal text, for example a cost of 1500 shows as
      // "1500" with no grouping separators.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, StringValueOfTargetCost);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, StringValueOfTargetReward);
      // Remaining fund comes from getRemainingFund(), while the other three numbers are read
      // directly from fields.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, StringValueOfTargetRemainingFund);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, StringValueOfTargetInitialFund);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetType, targetTargetTypeString);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
