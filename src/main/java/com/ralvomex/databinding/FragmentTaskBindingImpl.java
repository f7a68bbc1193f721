/*
 * Binds the fragment_task layout by mapping the root LinearLayout and the tab_layout and
 * view_pager views into slots 0 to 2, and accepts clazz, book and task values through setVariable
 * or the typed setters. No view reads those values, so executeBindings has nothing to apply. It
 * only clears the dirty flags that the constructor's invalidateAll set, and hasPendingBindings
 * reports true until that happens.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class FragmentTaskBindingImpl extends FragmentTaskBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slot in the array built by mapBindings; slot 0 holds the root, so
        // these ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole binding pass here, because no view depends on a
            // variable.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, so the caller learns the variable does not
        // belong to this layout; a value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (14 == variableId) {
            setClazz((com.ralvomex.models.school.MxClass) variable);
        }
        else if (8 == variableId) {
            setBook((com.ralvomex.models.book.Book) variable);
        }
        else if (170 == variableId) {
            setTask((com.ralvomex.models.school.ClassTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClazz(@Nullable com.ralvomex.models.school.MxClass Clazz) {
        // Only stores the reference; it marks nothing dirty and requests no rebind.
        this.mClazz = Clazz;
    }
    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
        this.mBook = Book;
    }
    public void setTask(@Nullable com.ralvomex.models.school.ClassTask Task) {
        this.mTask = Task;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public FragmentTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
