/*
 * Fills the task editing form from three inputs, a study-plan flag, a Book and a ClassTask, while
 * the base class holds the twenty-one view references. Setters record the value, OR a bit into the
 * lock-guarded dirty mask, notify listeners of the property id and request a rebind.
 * executeBindings later takes and zeroes the mask and refreshes only the view groups whose bits
 * are set. The book drives the book name, the flag drives the plan switch and plan controls, and
 * the task drives the description, the start and limit switches and their date and time fields.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentEditTaskBindingImpl extends FragmentEditTaskBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 14 to 21; slots 1 to 13 are the views whose tags the constructor
        // clears and whose content executeBindings sets.
        sViewsWithIds.put(R.id.book_layout, 14);
        sViewsWithIds.put(R.id.book_icon, 15);
        sViewsWithIds.put(R.id.class_icon, 16);
        sViewsWithIds.put(R.id.class_name, 17);
        sViewsWithIds.put(R.id.description_layout, 18);
        sViewsWithIds.put(R.id.advance_strategy_stay, 19);
        sViewsWithIds.put(R.id.advance_strategy_move, 20);
        sViewsWithIds.put(R.id.button_done, 21);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEditTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at 0 and 21 child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentEditTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.NumberPicker) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        // Only the thirteen views that executeBindings updates, plus the root, have their tags
        // cleared.
        this.advanceRadioGroup.setTag(null);
        this.bookName.setTag(null);
        this.description.setTag(null);
        this.limitDate.setTag(null);
        this.limitDateEditText.setTag(null);
        this.limitSwitch.setTag(null);
        this.limitTitme.setTag(null);
        this.limitTitmeEditText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.numPicker.setTag(null);
        this.startDate.setTag(null);
        this.startDateEditText.setTag(null);
        this.startSwitch.setTag(null);
        this.studyPlanSwitch.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the whole-binding bit. Each check in executeBindings includes it (0x14,
                // 0x11, 0x18), so the first pass after this call refreshes all three groups.
                mDirtyFlags = 0x10L;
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
        // Ids 18 and 45 need a non-null Boolean, because the cast value is unboxed into a boolean
        // parameter; ids 8 and 170 accept null.
        if (18 == variableId) {
            setCreatePlan((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setIsForCreate((java.lang.Boolean) variable);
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

    /**
     * Example: setCreatePlan(true) on a clean binding leaves the mask at 0x1, so the next pass
     * runs only the 0x11 group, checking the plan switch and showing the radio group and number
     * picker.
     */
    public void setCreatePlan(boolean CreatePlan) {
        this.mCreatePlan = CreatePlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setIsForCreate(boolean IsForCreate) {
        this.mIsForCreate = IsForCreate;
    }
    /**
     * A null book is allowed; the book-name text is then set to null.
     */
    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * The task feeds nine view updates in the 0x18 group, so replacing it rewrites all of them
     * even if only one date changed.
     */
    public void setTask(@Nullable com.ralvomex.models.school.ClassTask Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the mask is cleared, so a setter that runs meanwhile also leaves a
        // bit behind for another pass.
        boolean createPlan = mCreatePlan;
        com.ralvomex.models.book.Book book = mBook;
        com.ralvomex.models.school.ClassTask task = mTask;

        // Example: after only setBook the mask is 0x4. 0x4 & 0x14 is nonzero but 0x4 & 0x11 and
        // 0x4 & 0x18 are zero, so only the book name is rewritten.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, book != null ? book.name : null);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.studyPlanSwitch, createPlan);
            // With createPlan false the radio group and number picker are GONE, so they take no
            // space in the form.
            this.advanceRadioGroup.setVisibility((createPlan) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.numPicker.setVisibility((createPlan) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, task != null ? task.getComment() : null);
            // A null task, or one with no start, unchecks the start switch, hides the start date
            // row and clears its text; the limit fields below follow the same rule with getLimit.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.startSwitch, task != null && task.getStart() != null);
            this.startDate.setVisibility((task != null && task.getStart() != null) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateEditText, task != null && task.getStart() != null ? org.joda.time.format.DateTimeFormat.mediumDate().print(task.getStart()) : null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.limitSwitch, task != null && task.getLimit() != null);
            this.limitDate.setVisibility((task != null && task.getLimit() != null) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.limitTitme.setVisibility((task != null && task.getLimit() != null) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The limit is shown twice: its date in Joda's medium date format and, in the next
            // line, its time of day in the short time format.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitDateEditText, task != null && task.getLimit() != null ? org.joda.time.format.DateTimeFormat.mediumDate().print(task.getLimit()) : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitTitmeEditText, task != null && task.getLimit() != null ? org.joda.time.format.DateTimeFormat.shortTime().print(task.getLimit()) : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createPlan
        flag 1 (0x2L): isForCreate
        flag 2 (0x4L): book
        flag 3 (0x8L): task
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
