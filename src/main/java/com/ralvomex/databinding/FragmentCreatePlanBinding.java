/*
 * Declares the views and variables for the plan-creation layout. It holds eleven non-null view
 * references, set once in the constructor, and two bindable variables. Static factories inflate or
 * bind R.layout.fragment_create_plan and cast the result to this type. Callers get an instance
 * from inflate or bind, then supply a Book and a StudyPlanInfo through the setters, which the
 * implementing class turns into dirty bits and a rebind.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.plan.StudyPlanInfo;

public abstract class FragmentCreatePlanBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup advanceRadioGroup;
    @NonNull
    public final RadioButton advanceStrategyMove;
    @NonNull
    public final RadioButton advanceStrategyStay;
    @NonNull
    public final ImageView bookIcon;
    @NonNull
    public final LinearLayout bookLayout;
    @NonNull
    public final TextView bookName;
    @NonNull
    public final CardView buttonDone;
    @NonNull
    public final TextInputLayout limitDate;
    @NonNull
    public final EditText limitDateEditText;
    @NonNull
    public final NumberPicker numPicker;
    @NonNull
    public final CheckBox startNow;
    /**
     * Written by setBook in the implementation, and read back through getBook and by
     * executeBindings there.
     */
    @Bindable
    public Book mBook;
    @Bindable
    public StudyPlanInfo mPlanInfo;

    /**
     * Views arrive in the parameter order below, and the implementation takes each from a fixed
     * slot of its bindings array. _localFieldCount is passed straight to the superclass.
     */
    public FragmentCreatePlanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadioGroup advanceRadioGroup
            , RadioButton advanceStrategyMove
            , RadioButton advanceStrategyStay
            , ImageView bookIcon
            , LinearLayout bookLayout
            , TextView bookName
            , CardView buttonDone
            , TextInputLayout limitDate
            , EditText limitDateEditText
            , NumberPicker numPicker
            , CheckBox startNow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advanceRadioGroup = advanceRadioGroup;
        this.advanceStrategyMove = advanceStrategyMove;
        this.advanceStrategyStay = advanceStrategyStay;
        this.bookIcon = bookIcon;
        this.bookLayout = bookLayout;
        this.bookName = bookName;
        this.buttonDone = buttonDone;
        this.limitDate = limitDate;
        this.limitDateEditText = limitDateEditText;
        this.numPicker = numPicker;
        this.startNow = startNow;
    }

    @NonNull
    public static FragmentCreatePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass the result of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreatePlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCreatePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the next method with the fixed layout id, so
        // callers never name it.
        return (FragmentCreatePlanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_plan, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCreatePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container.
        return (FragmentCreatePlanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_plan, null, false, component);
    }

    @NonNull
    public static FragmentCreatePlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCreatePlanBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one, and casts
        // the result to this abstract type.
        return (FragmentCreatePlanBinding) ViewDataBinding.bind(component, view, R.layout.fragment_create_plan);
    }

    @Nullable
    public Book getBook() {
        // Returns whatever was last stored in mBook, or null if nothing was set.
        return mBook;
    }

    /**
     * The implementation also flags the book name text for refresh and schedules a rebind.
     */
    public abstract void setBook(@Nullable Book Book);

    @Nullable
    public StudyPlanInfo getPlanInfo() {
        return mPlanInfo;
    }

    /**
     * The implementation flags the date text, the two date rows and the start-now checkbox for
     * refresh.
     */
    public abstract void setPlanInfo(@Nullable StudyPlanInfo PlanInfo);
}
