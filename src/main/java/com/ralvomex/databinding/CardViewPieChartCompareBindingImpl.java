/*
 * Concrete binding for the pie-chart comparison card that keeps the button label in step with the
 * showBefore flag. Construction maps the layout's views into a three-slot array, clears their tags
 * and calls invalidateAll, so the first pass always writes the label. setShowBefore and
 * setVariable set bit 0x1 of mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock and writes "Before" or "After" to the button. The chart is only
 * located, never bound.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.mikephil.charting.charts.PieChart;
import com.ralvomex.R;

public class CardViewPieChartCompareBindingImpl extends CardViewPieChartCompareBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The chart is found by its id and stored in slot 2; slots 0 and 1 (card and button) are found
    // through their tags instead.
    sViewsWithIds.put(R.id.chart, 2);
  }

  /**
   * Bit 0x1 means showBefore changed and bit 0x2 means a full refresh; the constructor's
   * invalidateAll replaces this all-ones start value with 2.
   */
  public long mDirtyFlags = -1L;

  public CardViewPieChartCompareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots because three views are bound: card at 0, button at 1, chart at 2, matching the
    // casts in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public CardViewPieChartCompareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (CardView) bindings[0]
        , (PieChart) bindings[2]
        );
    this.button.setTag(null);
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Sets only the full-refresh bit and drops any pending 0x1, which loses nothing because
          // executeBindings treats either bit the same way.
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
    // Only this variable id is accepted, and the value must then be a non-null Boolean because the
    // cast and unboxing throw otherwise; any other id changes nothing and returns false.
    if (118 == variableId) {
      setShowBefore((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setShowBefore(boolean ShowBefore) {
    this.mShowBefore = ShowBefore;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners learn of the new value at once, while the button text waits for the requested
    // rebind.
    notifyPropertyChanged(118);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so there is never a field change to
    // react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and resetting under the lock means a change arriving during this pass sets fresh
    // bits and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showBefore = mShowBefore;
    java.lang.String showBeforeButton = null;

    // Example: after setShowBefore(true) the flags are 1, and 1 & 3 = 1, so the label becomes
    // "Before"; with flags 0 nothing is written.
    if ((dirtyFlags & 0x3L) != 0) {



        if((dirtyFlags & 0x3L) != 0) {
          if(showBefore) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read showBefore ? "Before" : "After"
        showBeforeButton = ((showBefore) ? ("Before") : ("After"));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.button, showBeforeButton);
    }
  }
}
