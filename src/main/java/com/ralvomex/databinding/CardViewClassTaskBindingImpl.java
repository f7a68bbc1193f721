/*
 * Binds a card's views to a book, a class, a task and five show flags, turning each value into
 * text or a VISIBLE/GONE state. Each setter that marks a change stores its value, sets its bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock, then updates only the views whose mask overlaps them. invalidateAll sets the extra
 * bit 0x200, which every mask contains, so the first pass after construction writes every bound
 * view.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewClassTaskBindingImpl extends CardViewClassTaskBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; each number is the slot the view takes
        // in the bindings array, after the bound views at slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.book_icon, 10);
        sViewsWithIds.put(R.id.word_container, 11);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CardViewClassTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array that mapBindings fills from the layout, covering
        // slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CardViewClassTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and handed to the base class in order. The 0 means no
        // observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.ralvomex.view.memory.MemoryBarView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clears the tags that mapBindings used to find the bound views, leaving them free for
        // other uses.
        this.cardView.setTag(null);
        this.classIcon.setTag(null);
        this.memoryBar.setTag(null);
        this.openClass.setTag(null);
        this.openPlan.setTag(null);
        this.optionButton.setTag(null);
        this.startTest.setTag(null);
        this.textDescription.setTag(null);
        this.wordBooksBookSubtitle.setTag(null);
        this.wordBooksBookTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x200 alone is enough, because every
                // mask in executeBindings contains it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching setter and returns false for any id it does
        // not know. A value of the wrong type throws ClassCastException. A null passed for one of
        // the Boolean flags throws NullPointerException when it is unboxed.
        boolean variableSet = true;
        if (8 == variableId) {
            setBook((com.ralvomex.models.book.Book) variable);
        }
        else if (14 == variableId) {
            setClazz((com.ralvomex.models.school.MxClass) variable);
        }
        else if (83 == variableId) {
            setPlan((com.ralvomex.models.plan.StudyPlan) variable);
        }
        else if (121 == variableId) {
            setShowButtons((java.lang.Boolean) variable);
        }
        else if (135 == variableId) {
            setShowOpenClass((java.lang.Boolean) variable);
        }
        else if (137 == variableId) {
            setShowOptionButton((java.lang.Boolean) variable);
        }
        else if (152 == variableId) {
            setShowStartPlan((java.lang.Boolean) variable);
        }
        else if (153 == variableId) {
            setShowStat((java.lang.Boolean) variable);
        }
        else if (170 == variableId) {
            setTask((com.ralvomex.models.school.ClassTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            // The bit is set under the lock so it is not lost to executeBindings clearing the
            // flags at the same moment. The value is stored before the bit, so any pass that sees
            // the bit also sees the value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setClazz(@Nullable com.ralvomex.models.school.MxClass Clazz) {
        this.mClazz = Clazz;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setPlan(@Nullable com.ralvomex.models.plan.StudyPlan Plan) {
        this.mPlan = Plan;
    }
    public void setShowButtons(boolean ShowButtons) {
        this.mShowButtons = ShowButtons;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public void setShowOpenClass(boolean ShowOpenClass) {
        this.mShowOpenClass = ShowOpenClass;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    public void setShowOptionButton(boolean ShowOptionButton) {
        this.mShowOptionButton = ShowOptionButton;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public void setShowStartPlan(boolean ShowStartPlan) {
        this.mShowStartPlan = ShowStartPlan;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    public void setShowStat(boolean ShowStat) {
        this.mShowStat = ShowStat;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    public void setTask(@Nullable com.ralvomex.models.school.ClassTask Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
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
            // Copies and zeroes the flags in one locked step. A setter that runs during this pass
            // sets a fresh bit and gets a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.Book book = mBook;
        com.ralvomex.models.school.MxClass clazz = mClazz;
        boolean showButtons = mShowButtons;
        boolean showOpenClass = mShowOpenClass;
        boolean showOptionButton = mShowOptionButton;
        boolean showStartPlan = mShowStartPlan;
        boolean showStat = mShowStat;
        com.ralvomex.models.school.ClassTask task = mTask;

        // 0x201 is the book bit or the invalidate bit. A null book leaves the title with no text.
        if ((dirtyFlags & 0x201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordBooksBookTitle, book != null ? book.name : null);
        }

        // A null class hides both the subtitle and the class icon as GONE, so neither takes up
        // space in the layout.
        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordBooksBookSubtitle, clazz != null ? clazz.getName() : null);
            this.wordBooksBookSubtitle.setVisibility((clazz != null) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.classIcon.setVisibility((clazz != null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // 0x300 is the task bit or the invalidate bit. A null task leaves the description empty.
        if ((dirtyFlags & 0x300L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, task != null ? task.getComment() : null);
        }

        // Both flags are needed: showButtons true with showOpenClass false gives GONE. The mask
        // 0x218 reruns this line when either flag changes.
        if ((dirtyFlags & 0x218L) != 0) {
            this.openClass.setVisibility((showButtons && showOpenClass) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // openPlan and startTest share showButtons and take opposite sides of showStartPlan, so at
        // most one of them is VISIBLE. With showButtons true and showStartPlan false, startTest
        // shows and openPlan is GONE. With showButtons false, both are GONE.
        if ((dirtyFlags & 0x248L) != 0) {
            this.openPlan.setVisibility((showButtons && showStartPlan) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.startTest.setVisibility((showButtons && !showStartPlan) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x220L) != 0) {
            this.optionButton.setVisibility((showOptionButton) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // Only showStat (0x80) or the invalidate bit reruns this line.
        if ((dirtyFlags & 0x280L) != 0) {
            this.memoryBar.setVisibility((showStat) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): clazz
        flag 2 (0x4L): plan
        flag 3 (0x8L): showButtons
        flag 4 (0x10L): showOpenClass
        flag 5 (0x20L): showOptionButton
        flag 6 (0x40L): showStartPlan
        flag 7 (0x80L): showStat
        flag 8 (0x100L): task
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
