/*
 * Declares the scholarship-edit screen's views and its two variables, a loading flag and a
 * Scholarship, along with static entry points that inflate fragment_edit_scholarship or bind an
 * existing view. Both variables are written only through abstract setters, so the subclass decides
 * whether a change triggers a rebind. The getters return the stored values.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.scholarship.Scholarship;

public abstract class FragmentEditScholarshipBinding extends ViewDataBinding {

    /**
     * These stay false and null until the setters are called.
     */
    public boolean mLoading;
    public Scholarship mScholarship;

    public FragmentEditScholarshipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonEdit
        , android.widget.EditText description
        , android.widget.EditText title
        ) {
        // Subclass constructors pass the resolved views here, and they are kept in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonEdit = buttonEdit;
        this.description = description;
        this.title = title;
    }

    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setScholarship(Scholarship scholarship);

    public Scholarship getScholarship() {
        return mScholarship;
    }

    public final android.widget.Button buttonEdit;
    public final android.widget.EditText description;
    public final android.widget.EditText title;
    /**
     * The overloads without a component supply DataBindingUtil's default component and delegate to
     * the deprecated variants.
     */
    public static FragmentEditScholarshipBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditScholarshipBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_scholarship, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching the result.
     */
    public static FragmentEditScholarshipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditScholarshipBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_scholarship, null, false, component);
    }

    /**
     * The cast expects a view inflated from fragment_edit_scholarship.
     */
    public static FragmentEditScholarshipBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditScholarshipBinding bind(android.view.View view, Object component) {
        return (FragmentEditScholarshipBinding)bind(component, view, R.layout.fragment_edit_scholarship);
    }
}
