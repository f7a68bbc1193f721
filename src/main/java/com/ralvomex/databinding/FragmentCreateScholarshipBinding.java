/*
 * Declares the views and bindable variables for the scholarship-creation layout. It holds six
 * non-null view references fixed at construction, plus a Book and a Scholarship variable with
 * plain getters and abstract setters. Static factories inflate or bind
 * R.layout.fragment_create_scholarship and cast the result to this type. Callers get an instance
 * from inflate or bind, then hand over the two models through the setters.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.scholarship.Scholarship;

public abstract class FragmentCreateScholarshipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bookIcon;
    @NonNull
    public final EditText description;
    @NonNull
    public final AppCompatSpinner languageSpinner;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView targetSubtotal;
    @NonNull
    public final EditText title;
    @Bindable
    public Book mBook;
    @Bindable
    public Scholarship mScholarship;

    /**
     * Stores each view as passed, and hands the component, root and local field count to the
     * superclass unchanged.
     */
    public FragmentCreateScholarshipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView bookIcon
            , EditText description
            , AppCompatSpinner languageSpinner
            , LinearLayout linearLayout
            , TextView targetSubtotal
            , EditText title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookIcon = bookIcon;
        this.description = description;
        this.languageSpinner = languageSpinner;
        this.linearLayout = linearLayout;
        this.targetSubtotal = targetSubtotal;
        this.title = title;
    }

    @NonNull
    public static FragmentCreateScholarshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass the result of DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreateScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCreateScholarshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both component-taking inflate overloads reach inflateInternal with the same fixed layout
        // id.
        return (FragmentCreateScholarshipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_scholarship, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCreateScholarshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller must attach the returned root itself.
        return (FragmentCreateScholarshipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_scholarship, null, false, component);
    }

    @NonNull
    public static FragmentCreateScholarshipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCreateScholarshipBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout instead of inflating one, and casts the result to
        // this abstract type.
        return (FragmentCreateScholarshipBinding) ViewDataBinding.bind(component, view, R.layout.fragment_create_scholarship);
    }

    @Nullable
    public Book getBook() {
        // Returns the current field value, which is null until a book is assigned.
        return mBook;
    }

    public abstract void setBook(@Nullable Book Book);

    @Nullable
    public Scholarship getScholarship() {
        return mScholarship;
    }

    /**
     * Abstract, so a concrete subclass decides how setting the scholarship updates the views.
     */
    public abstract void setScholarship(@Nullable Scholarship Scholarship);
}
