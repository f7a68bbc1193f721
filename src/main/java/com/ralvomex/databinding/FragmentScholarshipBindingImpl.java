/*
 * Shows a scholarship and a book on the views of the scholarship fragment layout. The scholarship
 * and book setters store the value, set a dirty bit, announce the property and ask for a rebind.
 * executeBindings later copies and clears the flags under the lock, reads only the model whose
 * bits are set, and writes text and visibility to the views. Bit 0x2 stands for the scholarship,
 * 0x4 for the book and 0x8 for a full invalidate. The masks 0xa and 0xc each join one model bit
 * with the invalidate bit, so a full invalidate refreshes both groups.
 */
package com.ralvomex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

import org.joda.time.DateTime;

public class FragmentScholarshipBindingImpl extends FragmentScholarshipBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots 11 to 23 of the bindings array; the superclass
        // constructor receives these views even though no expression writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.status, 12);
        sViewsWithIds.put(R.id.button_status_change, 13);
        sViewsWithIds.put(R.id.title_label, 14);
        sViewsWithIds.put(R.id.description_label, 15);
        sViewsWithIds.put(R.id.createdAt, 16);
        sViewsWithIds.put(R.id.bookCard, 17);
        sViewsWithIds.put(R.id.book_icon, 18);
        sViewsWithIds.put(R.id.language, 19);
        sViewsWithIds.put(R.id.targetUser, 20);
        sViewsWithIds.put(R.id.users, 21);
        sViewsWithIds.put(R.id.rewardTitle, 22);
        sViewsWithIds.put(R.id.targets, 23);
    }
    // views
    @NonNull
    public final TextView mboundView10;

    public FragmentScholarshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 24 must be larger than the highest slot index, 23; otherwise the cast at
        // bindings[23] would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentScholarshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // can return false. The casts must follow the superclass parameter order exactly, since
        // each slot is passed by position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            );
        // Clears the tags on the views that receive values, once mapBindings has already placed
        // them in the array.
        this.activatedAt.setTag(null);
        this.activatedAtValue.setTag(null);
        this.buttonEdit.setTag(null);
        this.createdAtValue.setTag(null);
        this.description.setTag(null);
        this.endedAt.setTag(null);
        this.endedAtValue.setTag(null);
        // Kept in this class because the superclass constructor has no parameter for this view;
        // only the book name is written to it.
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.refresh.setTag(null);
        this.statusValue.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every bound view even before
        // any setter is called.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x8. That value passes both masks (0x8 & 0xa = 0x8
     * and 0x8 & 0xc = 0x8), so the scholarship and book groups are both rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones starting value and branch bits left by a
     * pass that never ran.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The numbers 60, 102 and 8 are the binding variable ids handled here; any other id returns
     * false so the caller knows nothing was stored. A null passed for id 60 throws
     * NullPointerException when it is unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setLoading((boolean) variable);
        }
        else if (102 == variableId) {
            setScholarship((com.ralvomex.models.scholarship.Scholarship) variable);
        }
        else if (8 == variableId) {
            setBook((com.ralvomex.models.book.Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
    }
    @Override
    public void setScholarship(@Nullable com.ralvomex.models.scholarship.Scholarship Scholarship) {
        this.mScholarship = Scholarship;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }


    /**
     * With no tracked fields there is never anything to react to, so this always reports no
     * change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs after this sets a
        // new bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // scholarship
        com.ralvomex.models.scholarship.Scholarship scholarship = mScholarship;
        // book
        com.ralvomex.models.book.Book book = mBook;
        // scholarship.endedAt
        DateTime scholarshipEndedAt = null;
        // scholarship.activatedAt
        DateTime scholarshipActivatedAt = null;
        // scholarship.title
        java.lang.String scholarshipTitle = null;
        // scholarshipCanEdit ? View.VISIBLE : View.GONE
        int scholarshipCanEditViewVISIBLEViewGONE = 0;
        // book.name
        java.lang.String bookName = null;
        // scholarship.canEdit()
        boolean scholarshipCanEdit = false;
        // scholarship.endedAt != null
        boolean scholarshipEndedAtJavaLangObjectNull = false;
        // scholarship.endedAt != null ? View.VISIBLE : View.GONE
        int scholarshipEndedAtJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // scholarship.description
        java.lang.String scholarshipDesc = null;
        // scholarship.activatedAt != null
        boolean scholarshipActivatedAtJavaLangObjectNull = false;
        // scholarship.activatedAt != null ? View.VISIBLE : View.GONE
        int scholarshipActivatedAtJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // scholarship != null ? scholarship.createdAtString() : null
        java.lang.String scholarshipCreatedAtString = null;
        // scholarship != null ? scholarship.activatedAtString() : null
        java.lang.String scholarshipActivatedAtString = null;
        // scholarship.getStatusString()
        java.lang.String scholarshipStatusString = null;
        // scholarship != null ? scholarship.endedAtString() : null
        java.lang.String scholarshipEndedAtString = null;

        // Runs when the scholarship changed or everything was invalidated. If the scholarship is
        // null, the defaults stay as they are: null strings, canEdit false, and null dates, which
        // give GONE below.
        if ((dirtyFlags & 0xaL) != 0) {

                if (scholarship != null) {
                    // read scholarship.endedAt
                    scholarshipEndedAt = scholarship.endedAt;
                    // read scholarship.createdAtString()
                    scholarshipCreatedAtString = scholarship.createdAtString();
                    // read scholarship.title
                    scholarshipTitle = scholarship.title;
                    // read scholarship.getStatusString()
                    scholarshipStatusString = scholarship.getStatusString();
                    // read scholarship.endedAtString()
                    scholarshipEndedAtString = scholarship.endedAtString();
                    // read scholarship.activatedAt
                    scholarshipActivatedAt = scholarship.activatedAt;
                    // read scholarship.activatedAtString()
                    scholarshipActivatedAtString = scholarship.activatedAtString();
                    // read scholarship.canEdit()
                    scholarshipCanEdit = scholarship.canEdit();
                    // read scholarship.description
                    scholarshipDesc = scholarship.description;
                }
            // The bits 0x10/0x20, 0x40/0x80 and 0x100/0x200 record which branch of each condition
            // was taken. They are set only in the local copy and are not tested again in this
            // method.
            if ((dirtyFlags & 0xaL) != 0) {
                if (scholarshipCanEdit) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read scholarship.endedAt != null
                scholarshipEndedAtJavaLangObjectNull = scholarshipEndedAt != null;
                // read scholarship.activatedAt != null
                scholarshipActivatedAtJavaLangObjectNull = scholarshipActivatedAt != null;

                // The edit button is shown only when canEdit() is true; a null scholarship hides
                // it.
                if(scholarshipCanEdit) {
                    scholarshipCanEditViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    scholarshipCanEditViewVISIBLEViewGONE = View.GONE;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(scholarshipEndedAtJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(scholarshipActivatedAtJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // A missing end date hides both the endedAt label and its value. For example, a
                // scholarship with endedAt null gives GONE for both views.
                if(scholarshipEndedAtJavaLangObjectNull) {
                    scholarshipEndedAtJavaLangObjectNullViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    scholarshipEndedAtJavaLangObjectNullViewVISIBLEViewGONE = View.GONE;
                }
                if(scholarshipActivatedAtJavaLangObjectNull) {
                    scholarshipActivatedAtJavaLangObjectNullViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    scholarshipActivatedAtJavaLangObjectNullViewVISIBLEViewGONE = View.GONE;
                }
        }

        // Book group: runs for bit 0x4 or 0x8. A null book leaves bookName null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (book != null) {
                    // read book.name
                    bookName = book.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The label and the value for the activation date share one visibility, so they appear
            // and disappear together.
            this.activatedAt.setVisibility(scholarshipActivatedAtJavaLangObjectNullViewVISIBLEViewGONE);
            this.activatedAtValue.setVisibility(scholarshipActivatedAtJavaLangObjectNullViewVISIBLEViewGONE);
            // The library adapter skips setText when the new text matches what the view already
            // shows, which avoids needless layout passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activatedAtValue, scholarshipActivatedAtString);
            this.buttonEdit.setVisibility(scholarshipCanEditViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtValue, scholarshipCreatedAtString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, scholarshipDesc);
            this.endedAt.setVisibility(scholarshipEndedAtJavaLangObjectNullViewVISIBLEViewGONE);
            this.endedAtValue.setVisibility(scholarshipEndedAtJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endedAtValue, scholarshipEndedAtString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusValue, scholarshipStatusString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, scholarshipTitle);
        }
        // Only the book name view depends on the book, so this block is independent of the
        // scholarship block above.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, bookName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
