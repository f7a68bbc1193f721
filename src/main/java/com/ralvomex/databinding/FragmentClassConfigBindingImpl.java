/*
 * Binds a class-configuration screen by holding five nullable model objects and pushing their
 * values into a floating button, four rows and three switches. Each setter records a dirty bit and
 * schedules a rebind. executeBindings then updates only the view groups whose inputs changed.
 * mDirtyFlags is the shared state: the setters and invalidateAll write it under a lock, and
 * executeBindings copies and clears it. The floating button shows only while classConfig differs
 * from original, and the rows show only for a premium class. Each switch is enabled by a
 * school-level permission and checked from totalConfig.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Dirty bits are 0x1 for original, 0x2 for clazz, 0x4 for schoolConfig, 0x8 for classConfig and
 * 0x10 for totalConfig. Bit 0x20 is set by invalidateAll to force every view group to refresh.
 */
public class FragmentClassConfigBindingImpl extends FragmentClassConfigBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both stay null, so mapBindings has no included layouts and no id-to-index table for this
        // layout.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final CoordinatorLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final LinearLayout mboundView5;
    @NonNull
    public final LinearLayout mboundView6;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentClassConfigBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array (indices 0 to 8) from the root, and the second
        // constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 8, 7, 4 and 1 go to the superclass as fab and the three switches. Slots 0, 2, 3, 5 and
     * 6 are kept here as the root layout and the four rows.
     */
    public FragmentClassConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[8]
                , (Switch) bindings[7]
                , (Switch) bindings[4]
                , (Switch) bindings[1]
        );
        this.fab.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.switchAllowLeaveClass.setTag(null);
        this.switchEnableClassAdminThreads.setTag(null);
        this.switchEnableClassThreads.setTag(null);
        setRootTag(root);
        // Called last so that the first pass runs with every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 0x20 lies in every mask that
            // executeBindings checks (0x29, 0x22, 0x24, 0x30), so all four view groups refresh on
            // the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id to the typed setter, and a wrong object type for a known id
        // throws ClassCastException at the cast. Unknown ids return false so the caller can tell
        // the variable was not bound here.
        if (79 == variableId) {
            setOriginal((com.ralvomex.models.school.ClassConfig) variable);
        } else if (14 == variableId) {
            setClazz((com.ralvomex.models.school.MxClass) variable);
        } else if (104 == variableId) {
            setSchoolConfig((com.ralvomex.models.school.SchoolConfig) variable);
        } else if (12 == variableId) {
            setClassConfig((com.ralvomex.models.school.ClassConfig) variable);
        } else if (183 == variableId) {
            setTotalConfig((com.ralvomex.models.school.TotalClassConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOriginal(@Nullable com.ralvomex.models.school.ClassConfig Original) {
        this.mOriginal = Original;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setClazz(@Nullable com.ralvomex.models.school.MxClass Clazz) {
        this.mClazz = Clazz;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setSchoolConfig(@Nullable com.ralvomex.models.school.SchoolConfig SchoolConfig) {
        this.mSchoolConfig = SchoolConfig;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setClassConfig(@Nullable com.ralvomex.models.school.ClassConfig ClassConfig) {
        this.mClassConfig = ClassConfig;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setTotalConfig(@Nullable com.ralvomex.models.school.TotalClassConfig TotalConfig) {
        this.mTotalConfig = TotalConfig;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs during this pass
        // therefore leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.school.ClassConfig original = mOriginal;
        com.ralvomex.models.school.MxClass clazz = mClazz;
        com.ralvomex.models.school.SchoolConfig schoolConfig = mSchoolConfig;
        int classClassConfigEqualsOriginalBooleanVisibilityGone = 0;
        boolean clazzIsPremium = false;
        int isPremiumViewVISIBLEViewGONE = 0;
        boolean schoolConfigAllowEnableClassAdminThreads = false;
        boolean schoolConfigAllowEnableClassThreads = false;
        boolean schoolConfigAllowAllowLeaveClass = false;
        boolean totalClassAdminThreadEnabled = false;
        boolean totalCanLeaveClass = false;
        boolean totalClassThreadEnabled = false;
        com.ralvomex.models.school.ClassConfig classConfig = mClassConfig;
        boolean classClassConfigEqualsOriginal = false;
        com.ralvomex.models.school.TotalClassConfig totalConfig = mTotalConfig;

        // Worked case: after only setClassConfig, dirtyFlags is 0x8. Since 0x8 & 0x29 is nonzero,
        // this block runs, while 0x8 & 0x22, 0x24 and 0x30 are all zero, so the rows and switches
        // are left alone.
        if ((dirtyFlags & 0x29L) != 0) {
            // A null classConfig leaves the comparison false, so the floating button is shown.
            if (classConfig != null) {
                // read classConfig.equals(original)
                classClassConfigEqualsOriginal = classConfig.equals(original);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (classClassConfigEqualsOriginal) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }


            // read classConfig.equals(original) ? View.GONE : View.VISIBLE
            classClassConfigEqualsOriginalBooleanVisibilityGone = ((classClassConfigEqualsOriginal) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // A null clazz counts as not premium, which hides all four rows.
            if (clazz != null) {
                // read clazz.isPremium()
                clazzIsPremium = clazz.isPremium();
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (clazzIsPremium) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            // read clazz.isPremium() ? View.VISIBLE : View.GONE
            isPremiumViewVISIBLEViewGONE = ((clazzIsPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // With a null schoolConfig, all three permissions stay false and every switch is
            // disabled.
            if (schoolConfig != null) {
                // read schoolConfig.getAllowEnableClassAdminThreads()
                schoolConfigAllowEnableClassAdminThreads = schoolConfig.getAllowEnableClassAdminThreads();
                // read schoolConfig.getAllowEnableClassThreads()
                schoolConfigAllowEnableClassThreads = schoolConfig.getAllowEnableClassThreads();
                // read schoolConfig.getAllowAllowLeaveClass()
                schoolConfigAllowAllowLeaveClass = schoolConfig.getAllowAllowLeaveClass();
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (schoolConfigAllowEnableClassAdminThreads) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (schoolConfigAllowEnableClassThreads) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (schoolConfigAllowAllowLeaveClass) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null totalConfig leaves every switch unchecked.
            if (totalConfig != null) {
                // read totalConfig.classAdminThreadEnabled()
                totalClassAdminThreadEnabled = totalConfig.classAdminThreadEnabled();
                // read totalConfig.canLeaveClass()
                totalCanLeaveClass = totalConfig.canLeaveClass();
                // read totalConfig.classThreadEnabled()
                totalClassThreadEnabled = totalConfig.classThreadEnabled();
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (totalClassAdminThreadEnabled) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (totalCanLeaveClass) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (totalClassThreadEnabled) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // Views are written only after all values are computed, each group under the same mask
        // used to compute it, so a group whose inputs did not change keeps its current state.
        if ((dirtyFlags & 0x29L) != 0) {
            this.fab.setVisibility(classClassConfigEqualsOriginalBooleanVisibilityGone);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView2.setVisibility(isPremiumViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(isPremiumViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(isPremiumViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(isPremiumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.switchAllowLeaveClass.setEnabled(schoolConfigAllowAllowLeaveClass);
            this.switchEnableClassAdminThreads.setEnabled(schoolConfigAllowEnableClassAdminThreads);
            this.switchEnableClassThreads.setEnabled(schoolConfigAllowEnableClassThreads);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Checked state comes from totalConfig and enabled state from schoolConfig,
            // independently, so a disabled switch can still show as checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAllowLeaveClass, totalCanLeaveClass);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchEnableClassAdminThreads, totalClassAdminThreadEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchEnableClassThreads, totalClassThreadEnabled);
        }
    }
}
