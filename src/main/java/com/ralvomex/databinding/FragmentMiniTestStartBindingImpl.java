/*
 * Fills the start screen from a MiniTest and a MiniTestInfo. Each setter stores its model, sets
 * its bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes
 * and clears the mask and rewrites only the text views tied to the changed model. The test
 * supplies the title and description, and the info supplies the question count shown as a decimal
 * string. The constructor maps nine view slots, resets tags and invalidates everything, so the
 * first pass writes all three texts.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;

public class FragmentMiniTestStartBindingImpl extends FragmentMiniTestStartBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids occupy slots 4 to 8. Slots 0 to 3 are the root, title, description and the count
     * view, whose tags the constructor resets.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cancel_button, 4);
        sViewsWithIds.put(R.id.mini_test_icon, 5);
        sViewsWithIds.put(R.id.details, 6);
        sViewsWithIds.put(R.id.time_limit, 7);
        sViewsWithIds.put(R.id.button_start, 8);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView mboundView3;

    public FragmentMiniTestStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 9 matches slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentMiniTestStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.description.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // invalidateAll sets the mask to 0x4, which both the 0x5 and 0x6 checks match, so the
        // first pass writes the title, description and question count.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 173 and 172 are the ids the setters pass to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (173 == variableId) {
            setTestInfo((com.ralvomex.models.miniTest.MiniTestInfo) variable);
        }
        else if (172 == variableId) {
            setTest((com.ralvomex.models.miniTest.MiniTest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTestInfo(@Nullable com.ralvomex.models.miniTest.MiniTestInfo TestInfo) {
        this.mTestInfo = TestInfo;
        synchronized(this) {
            // Bit 0x1 refreshes only the question-count text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setTest(@Nullable com.ralvomex.models.miniTest.MiniTest Test) {
        this.mTest = Test;
        synchronized(this) {
            // Bit 0x2 refreshes the title and description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the test objects are not tracked until a setter is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask in one locked step lets a setter that runs during the
            // pass set a new bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.miniTest.MiniTestInfo TestInfo = mTestInfo;
        java.lang.String descriptionTestDescriptionJavaLangStringBindingAdapterTextViewBindingAdapterAfterTextChangedDefault = null;
        java.lang.String testInfoQuestionCountTestInfoQuestionCountJavaLangString = null;
        com.ralvomex.models.miniTest.MiniTest Test = mTest;
        java.lang.String titleTestNameJavaLangStringBindingAdapterTextViewBindingAdapterAfterTextChangedDefault = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // Starts at 0, so a null TestInfo shows "0" rather than empty text.
                    long testInfoQuestionCount = 0;
                    if (TestInfo != null) {
                        // read testInfo.questionCount
                        testInfoQuestionCount = TestInfo.getQuestionCount();
                    }

                    // read Long.toString(testInfo.questionCount)
                    testInfoQuestionCountTestInfoQuestionCountJavaLangString = java.lang.Long.toString(testInfoQuestionCount);
            }
            if ((dirtyFlags & 0x6L) != 0) {




                    // A null test leaves both strings null, and setText then receives null for the
                    // title and description.
                    if (Test != null) {
                        // read test.name
                        titleTestNameJavaLangStringBindingAdapterTextViewBindingAdapterAfterTextChangedDefault = Test.getName();
                        // read test.description
                        descriptionTestDescriptionJavaLangStringBindingAdapterTextViewBindingAdapterAfterTextChangedDefault = Test.getDescription();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.description, descriptionTestDescriptionJavaLangStringBindingAdapterTextViewBindingAdapterAfterTextChangedDefault);
            TextViewBindingAdapter.setText(this.title, titleTestNameJavaLangStringBindingAdapterTextViewBindingAdapterAfterTextChangedDefault);
        }
        // Example: after setTestInfo alone the mask is 0x1. 0x1 & 0x6 = 0, so the title and
        // description keep their text, while 0x1 & 0x5 = 1, so only the count is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, testInfoQuestionCountTestInfoQuestionCountJavaLangString);
        }
    }
    // dirty flag: 0x1 testInfo, 0x2 test, 0x4 all bindings invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
