/*
 * Concrete binding for activity_login whose only bound work is showing or hiding the progress
 * overlay. The constructor fills a five-slot view array through mapBindings, passes four views to
 * the parent, keeps the root itself, then calls invalidateAll. setLoading sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the mask under the object lock and
 * updates visibility when either bit is set.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 4 come from this id table; slot 0 (the root) and slot 1 (progressBarHolder, which
   * carries a bound expression) are not listed.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.toolBar, 3);
    sViewsWithIds.put(R.id.fragment, 4);
  }
  // views
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots cover the highest index read below, which is 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // These views' tags are reset to null after mapBindings has placed them.
    this.progressBarHolder.setTag(null);
    setRootTag(root);
    // The all-ones initial mask is replaced by 0x2, so the first pass applies the visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (60 == variableId) {
      // Unboxing a null variable throws NullPointerException; a non-Boolean throws
      // ClassCastException.
      setLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told before the rebind runs, and the field already holds the new value when
    // they read it.
    notifyPropertyChanged(60);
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
      // Snapshot and clear happen together under the lock, so a setLoading during this pass sets a
      // fresh bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean loading = mLoading;
    int ifVarLoadingVisibleGone = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      if((dirtyFlags & 0x3L) != 0) {
        if(loading) {
                dirtyFlags |= 0x8L;
        } else {
                dirtyFlags |= 0x4L;
        }
      }
      // Loading true gives 0 (View.VISIBLE) and false gives 8 (View.GONE), so the overlay takes no
      // space when idle.
      ifVarLoadingVisibleGone = ((loading) ? (0) : (8));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.progressBarHolder.setVisibility(ifVarLoadingVisibleGone);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
