/*
 * Implements the plan-creation binding. setBook and setPlanInfo store their value, set a dirty bit
 * under a lock and request a rebind. executeBindings reads a snapshot of those bits to decide
 * which views to update. The book's name goes into bookName, and the plan's limit date is
 * formatted into limitDateEditText and also decides whether two rows are shown. Whether the plan
 * has progress decides the startNow checkbox. Dirty bits are 0x1 for book, 0x2 for planInfo and
 * 0x4 for a full invalidate.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.plan.StudyPlanInfo;

import org.joda.time.base.AbstractPartial;
import org.joda.time.format.DateTimeFormat;

public class FragmentCreatePlanBindingImpl extends FragmentCreatePlanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These ids map to slots 6 through 13 of the 14-slot bindings array. Slots 0 to 5 hold the
        // root, bookName, startNow, the two rows and limitDateEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_layout, 6);
        sViewsWithIds.put(R.id.book_icon, 7);
        sViewsWithIds.put(R.id.numPicker, 8);
        sViewsWithIds.put(R.id.limit_date, 9);
        sViewsWithIds.put(R.id.advance_radio_group, 10);
        sViewsWithIds.put(R.id.advance_strategy_stay, 11);
        sViewsWithIds.put(R.id.advance_strategy_move, 12);
        sViewsWithIds.put(R.id.button_done, 13);
    }

    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    /**
     * Starts with every bit set, then the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public FragmentCreatePlanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1 to 5 are the views executeBindings writes to. Slot 0 is the root, and slots 6 to 13
     * are only passed on to the superclass.
     */
    public FragmentCreatePlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioGroup) bindings[10]
                , (RadioButton) bindings[12]
                , (RadioButton) bindings[11]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[1]
                , (CardView) bindings[13]
                , (TextInputLayout) bindings[9]
                , (EditText) bindings[5]
                , (NumberPicker) bindings[8]
                , (CheckBox) bindings[2]
        );
        this.bookName.setTag(null);
        this.limitDateEditText.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.startNow.setTag(null);
        setRootTag(root);
        // Called last so that the first pass runs with every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks checked by executeBindings (0x5 and 0x6), so every bound view
            // is refreshed.
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, and a wrong object type for a known id throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setBook((Book) variable);
        } else if (86 == variableId) {
            setPlanInfo((StudyPlanInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBook(@Nullable Book Book) {
        this.mBook = Book;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPlanInfo(@Nullable StudyPlanInfo PlanInfo) {
        this.mPlanInfo = PlanInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so a set made during this pass stays
        // flagged for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.Book book = mBook;
        java.lang.String bookNameText = null;
        com.ralvomex.models.plan.StudyPlanInfo planInfo = mPlanInfo;
        AbstractPartial planInfoLimit = null;
        java.lang.String planInfoLimitToStringDateTimeFormatMediumDate = null;
        int planInfoLimitViewGONEViewVISIBLE = 0;
        boolean planInfoProgressNullFalseTrue = false;
        com.ralvomex.models.plan.StudyPlanProgress planInfoProgress = null;
        boolean planInfoProgressNull = false;
        boolean planInfoLimitNull = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null book leaves bookNameText null, and that null is still passed to setText
            // below.
            if (book != null) {
                // read book.name
                bookNameText = book.name;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null planInfo behaves like a plan with no limit and no progress: the rows are
            // hidden, the date text is null and the checkbox is unchecked.
            if (planInfo != null) {
                // read planInfo.getLimit()
                planInfoLimit = planInfo.getLimit();
                // read planInfo.getProgress()
                planInfoProgress = planInfo.getProgress();
            }

            // Formats the Joda partial with the DateTimeFormat medium date style; a null limit
            // leaves the text null.
            if (planInfoLimit != null) {
                // read planInfo.getLimit().toString(DateTimeFormat.mediumDate())
                planInfoLimitToStringDateTimeFormatMediumDate = planInfoLimit.toString(DateTimeFormat.mediumDate());
            }

            // read planInfo.getLimit() == null
            planInfoLimitNull = (planInfoLimit) == (null);
            // read planInfo.getProgress() == null
            planInfoProgressNull = (planInfoProgress) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (planInfoLimitNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read planInfo.getLimit() == null ? View.GONE : View.VISIBLE
            planInfoLimitViewGONEViewVISIBLE = ((planInfoLimitNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read planInfo.getProgress() != null
            planInfoProgressNullFalseTrue = !planInfoProgressNull;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, bookNameText);
        }
        // Worked case: setPlanInfo with a null limit and a non-null progress gives dirtyFlags 0x2.
        // Since 0x2 & 0x5 is zero, bookName is untouched. Here both rows get GONE, the date text
        // is set to null and startNow is checked.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitDateEditText, planInfoLimitToStringDateTimeFormatMediumDate);
            this.mboundView3.setVisibility(planInfoLimitViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(planInfoLimitViewGONEViewVISIBLE);
            // startNow is checked exactly when the plan already has progress.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.startNow, planInfoProgressNullFalseTrue);
        }
    }
}
