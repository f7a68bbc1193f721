/*
 * Concrete binding for the scholarship target card. It only collects the layout's views and hands
 * them to the base class: slot 0 is the root LinearLayout, and slots 1 to 22 are located by view
 * id. No expressions are bound, so the dirty mask holds just the invalidateAll bit and
 * executeBindings merely clears it.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewEditScholarshipTargetBindingImpl extends CardViewEditScholarshipTargetBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Each id's slot number is the index the constructor reads below. Changing one without the
    // other passes the wrong view or throws ClassCastException on the cast.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.enabled_checkbox, 2);
    sViewsWithIds.put(R.id.border1, 3);
    sViewsWithIds.put(R.id.cost_row, 4);
    sViewsWithIds.put(R.id.cost_label, 5);
    sViewsWithIds.put(R.id.cost, 6);
    sViewsWithIds.put(R.id.rate_row, 7);
    sViewsWithIds.put(R.id.rate_label, 8);
    sViewsWithIds.put(R.id.rate, 9);
    sViewsWithIds.put(R.id.reward_row, 10);
    sViewsWithIds.put(R.id.reward_label, 11);
    sViewsWithIds.put(R.id.reward, 12);
    sViewsWithIds.put(R.id.border2, 13);
    sViewsWithIds.put(R.id.point_limit_row, 14);
    sViewsWithIds.put(R.id.point_limit_label, 15);
    sViewsWithIds.put(R.id.point_limit, 16);
    sViewsWithIds.put(R.id.count_limit_row, 17);
    sViewsWithIds.put(R.id.count_limit_label, 18);
    sViewsWithIds.put(R.id.count_limit, 19);
    sViewsWithIds.put(R.id.border3, 20);
    sViewsWithIds.put(R.id.subtotal_label, 21);
    sViewsWithIds.put(R.id.subtotal, 22);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  /**
   * Starts at -1 and becomes 0x1 through the constructor's invalidateAll. hasPendingBindings then
   * reports true until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public CardViewEditScholarshipTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests 23 slots: the root plus the 22 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  public CardViewEditScholarshipTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TableRow) bindings[3]
        , (android.widget.TableRow) bindings[13]
        , (android.widget.TableRow) bindings[20]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TableRow) bindings[4]
        , (android.widget.EditText) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TableRow) bindings[17]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
        , (android.widget.EditText) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TableRow) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TableRow) bindings[7]
        , (android.widget.EditText) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TableRow) bindings[10]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[1]
        );
    // The root gets its own field because no base-class parameter takes it. Its tag is cleared
    // before setRootTag puts this binding's tag on it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Stores nothing for any id, yet returns true for every one.
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  public void executeBindings() {
    // no bound expressions; only clear the dirty state
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever requests a rebind.
    return false;
  }
}
