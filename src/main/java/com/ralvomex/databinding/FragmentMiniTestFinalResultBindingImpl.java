/*
 * Binds the final-result layout: it maps 10 views into FragmentMiniTestFinalResultBinding and, on
 * each pass, writes the test's name into the title. setTest stores the test, sets bit 0x2 and
 * requests a rebind. executeBindings takes and clears the bits under a lock and updates the title
 * when bit 0x2 or the full-refresh bit 0x4 is set. setTestInfo only stores its value, and the
 * binding pass never reads it.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;

public class FragmentMiniTestFinalResultBindingImpl extends FragmentMiniTestFinalResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slots 0 and 1 are absent and hold the root layout and the
     * title, the two views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mini_test_icon, 2);
        sViewsWithIds.put(R.id.score, 3);
        sViewsWithIds.put(R.id.achieved_score, 4);
        sViewsWithIds.put(R.id.max_score, 5);
        sViewsWithIds.put(R.id.details, 6);
        sViewsWithIds.put(R.id.correct_count, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.button_start, 9);
    }
    /**
     * The root RelativeLayout from slot 0; the base class has no field for it, so this class keeps
     * it.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    public FragmentMiniTestFinalResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array to 10, one slot for each index 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentMiniTestFinalResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root; its tag and the title's are reset because neither is in
        // sViewsWithIds.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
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
        if (172 == variableId) {
            setTest((com.ralvomex.models.miniTest.MiniTest) variable);
        }
        else if (173 == variableId) {
            setTestInfo((com.ralvomex.models.miniTest.MiniTestInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTest(@Nullable com.ralvomex.models.miniTest.MiniTest Test) {
        this.mTest = Test;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setTestInfo(@Nullable com.ralvomex.models.miniTest.MiniTestInfo TestInfo) {
        this.mTestInfo = TestInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setTest call during this pass leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String testName = null;
        com.ralvomex.models.miniTest.MiniTest test = mTest;

        // Example: right after construction the flags are 0x4, and 0x4 & 0x6 is 4, so the name is
        // read; a lone setTestInfo sets no bit, so it never reaches this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null test, testName stays null and that null is what the title receives.
                if (test != null) {
                    // read Test.getName()
                    testName = test.getName();
                }
        }
        // The title is written under the same mask that read the name, so a null left over from a
        // skipped read is never written.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.title, testName);
        }
    }
    /* flag mapping
        flag 1 (0x2L): test
        flag 2 (0x4L): null
    flag mapping end*/
}
