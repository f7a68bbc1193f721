/*
 * Shows or hides three radio toggles of the book-selection dialog from three boolean variables.
 * Each setter stores its value in an inherited field, ORs its own bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, and updates only the
 * toggles whose bit, or the full-rebind bit, is set. The constructor resolves the views into a
 * nine-slot array and passes them to the parent. It ends with invalidateAll, so the first pass
 * sets all three toggles.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;

@SuppressWarnings("ALL")
public class DialogFragmentSelectBookBindingImpl extends DialogFragmentSelectBookBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills, and the array constructor
        // reads slots 4 to 8 by these same numbers, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.toggle, 5);
        sViewsWithIds.put(R.id.toggle_my_library, 6);
        sViewsWithIds.put(R.id.toggle_search, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    // 0x1 showSchool, 0x2 showTasks, 0x4 showClass, 0x8 full rebind
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Slot 0 of the nine-slot array is the root LinearLayout.
     */
    public DialogFragmentSelectBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DialogFragmentSelectBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[8]
                , (SearchView) bindings[4]
                , (RadioGroup) bindings[5]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags on the root and on the three toggles whose visibility is bound, then
        // setRootTag links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.toggleClass.setTag(null);
        this.toggleSchool.setTag(null);
        this.toggleTask.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because the full-rebind bit on its own already makes every
        // toggle update.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not use; Boolean values must be non-null, because
     * they are unboxed for the boolean setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setShowSchool((Boolean) variable);
        } else if (155 == variableId) {
            setShowTasks((Boolean) variable);
        } else if (123 == variableId) {
            setShowClass((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view changes only when executeBindings runs; this call just records the value, sets bit
     * 0x1 and notifies listeners of this property.
     */
    @Override
    public void setShowSchool(boolean ShowSchool) {
        this.mShowSchool = ShowSchool;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setShowTasks(boolean ShowTasks) {
        this.mShowTasks = ShowTasks;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setShowClass(boolean ShowClass) {
        this.mShowClass = ShowClass;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    /**
     * The parent gets a local field count of 0, so no observable field can ever report a change
     * here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter running during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showSchool = mShowSchool;
        int showSchoolInt3217 = 0;
        boolean showTasks = mShowTasks;
        int showTasksInt3217 = 0;
        boolean showClass = mShowClass;
        int showClassInt3217 = 0;

        // Mask 0x9 is the showSchool bit or the full-rebind bit. For example, after only
        // setShowSchool(false) the flags are 0x1, so this branch picks GONE while the 0xa and 0xc
        // branches are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (showSchool) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if (showSchool) {
                showSchoolInt3217 = View.VISIBLE;
            } else {
                showSchoolInt3217 = View.GONE;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (showTasks) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if (showTasks) {
                showTasksInt3217 = View.VISIBLE;
            } else {
                showTasksInt3217 = View.GONE;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (showClass) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if (showClass) {
                showClassInt3217 = View.VISIBLE;
            } else {
                showClassInt3217 = View.GONE;
            }
        }
        // After invalidateAll the flags are 0x8, which matches all three masks, so every toggle
        // gets its current value.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toggleClass.setVisibility(showClassInt3217);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.toggleSchool.setVisibility(showSchoolInt3217);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.toggleTask.setVisibility(showTasksInt3217);
        }
    }

}
