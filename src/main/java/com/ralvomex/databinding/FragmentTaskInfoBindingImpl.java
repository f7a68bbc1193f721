/*
 * Fills the fragment_task_info views from three nullable inputs: a class's name, a book's name and
 * subtitle, and a task's comment and deadline. Each setter stores its value, raises one bit in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those bits and computes values only for groups whose own bit or the full-refresh bit is
 * set. It then writes those values to the views. The constructor maps all fourteen views and ends
 * with invalidateAll, so the first pass fills every view.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class FragmentTaskInfoBindingImpl extends FragmentTaskInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 8 to 13 of the bindings array; slots 0 to 7 hold the views that
        // carry expressions, which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.edit_button, 9);
        sViewsWithIds.put(R.id.class_row, 10);
        sViewsWithIds.put(R.id.classIcon, 11);
        sViewsWithIds.put(R.id.book_row, 12);
        sViewsWithIds.put(R.id.book_icon, 13);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TableRow mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TableRow mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setter called while this pass
            // runs sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.school.MxClass clazz = mClazz;
        java.lang.String clazzGetName = null;
        int bookSubtitleVisibility = 0;
        org.joda.time.base.AbstractInstant taskLimit = null;
        java.lang.String bookName = null;
        com.ralvomex.models.book.Book book = mBook;
        java.lang.String taskComment = null;
        java.lang.String bookSubTitle = null;
        java.lang.String taskLimitToStringMediumDateTime = null;
        int taskCommentVisibility = 0;
        com.ralvomex.models.school.ClassTask task = mTask;
        int taskLimitVisibility = 0;

        // Mask 0x9 joins setClazz's bit 0x1 with invalidateAll's bit 0x8; a null clazz leaves the
        // name null when it reaches setText.
        if ((dirtyFlags & 0x9L) != 0) {



                if (clazz != null) {
                    // read clazz.getName()
                    clazzGetName = clazz.getName();
                }
        }
        // Mask 0xa joins setBook's 0x2 with 0x8. For example, after setBook(b) alone the flags are
        // 0x2, so only this group and its view writes run, and the class and task views are left
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {

                boolean bookHasSubTitle = false;

                // With a null book, the name and subtitle stay null and hasSubTitle stays false,
                // so the subtitle view is set to GONE.
                if (book != null) {
                    // read book.name
                    bookName = book.name;
                    // read book.hasSubTitle()
                    bookHasSubTitle = book.hasSubTitle();
                    // read book.subTitle
                    bookSubTitle = book.subTitle;
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(bookHasSubTitle) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read book.hasSubTitle() ? View.VISIBLE : View.GONE
                    bookSubtitleVisibility = ((bookHasSubTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc joins setTask's bit 0x4 with 0x8.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null task leaves both comment and limit null, which keeps the comment row
                // visible with no text and hides the deadline row.
                if (task != null) {
                    // read task.getComment()
                    taskComment = task.getComment();
                    // read task.getLimit()
                    taskLimit = task.getLimit();
                }


                // read task.getComment() != null
                boolean taskCommentNotNull = (taskComment) != (null);
                // read (task.getComment() != null) ? (task.getComment().isEmpty()) : (false)
                boolean taskCommentNullIsEmpty = false;
                // Only an empty string hides the comment row; a null comment counts as not empty,
                // so the row stays visible.
                if (taskCommentNotNull) {
                    // read task.getComment().isEmpty()
                    taskCommentNullIsEmpty = taskComment.isEmpty();
                }
                // read task.getLimit() == null
                boolean taskGetLimitNull = (taskLimit) == (null);

                if((dirtyFlags & 0xcL) != 0) {
                    if(taskCommentNullIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(taskGetLimitNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // Formats the deadline with Joda-Time's locale-dependent medium date-time style;
                // with no limit the text stays null and the row is set to GONE below.
                if (taskLimit != null) {
                    // read task.getLimit().toString(org.joda.time.format.DateTimeFormat.mediumDateTime())
                    taskLimitToStringMediumDateTime = taskLimit.toString(org.joda.time.format.DateTimeFormat.mediumDateTime());
                }

                    // read task.getLimit() == null ? View.GONE : View.VISIBLE
                    taskLimitVisibility = ((taskGetLimitNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read (task.getComment() != null) ? (task.getComment().isEmpty()) : (false) ? View.GONE : View.VISIBLE
                    taskCommentVisibility = (taskCommentNullIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Views are written only after every value is computed, group by group, using the same
            // three masks as above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, clazzGetName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The subtitle text is written even when the view is hidden, so a hidden view does not
            // keep an earlier book's subtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bookSubTitle);
            this.mboundView2.setVisibility(bookSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bookName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView4 and mboundView6 are TableRow views, so these visibility changes apply to
            // a whole row rather than to a single text view.
            this.mboundView4.setVisibility(taskCommentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, taskComment);
            this.mboundView6.setVisibility(taskLimitVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, taskLimitToStringMediumDateTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock as the setters and executeBindings, so it sees a
            // complete value of the long field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing a bit in: 0x8 on its own matches all
                // three masks, so every group is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14, 8 and 170 route to the clazz, book and task setters; any other id returns false,
        // and a value of the wrong type fails the cast with ClassCastException.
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
        // The field is assigned before the lock is taken, so a pass that sees bit 0x1 also sees
        // the new value; notifyPropertyChanged uses the same id that setVariable matches.
        this.mClazz = Clazz;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTask(@Nullable com.ralvomex.models.school.ClassTask Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public FragmentTaskInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 to 7 for the root and the expression views, and 8 to 13 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentTaskInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TableRow) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TableRow) bindings[10]
            , (android.widget.TableLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Each mapped expression view has its tag reset to null, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TableRow) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TableRow) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind finds every view field assigned.
        invalidateAll();
    }

}
