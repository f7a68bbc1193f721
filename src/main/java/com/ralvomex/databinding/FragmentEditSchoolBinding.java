/*
 * Declares the school-edit screen's views, including a radio group with free and premium options,
 * a help icon and title and description fields, along with two variables, a chooseType flag and a
 * School. Static methods inflate fragment_edit_school or bind a view already inflated from it. The
 * variables are written through abstract setters, so the subclass decides how a change reaches the
 * views, and the getters return the stored values.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.school.School;

public abstract class FragmentEditSchoolBinding extends ViewDataBinding {

    /**
     * These default to false and null until the setters run.
     */
    public boolean mChooseType;
    public School mSchool;

    public FragmentEditSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView buttonDone
        , android.widget.EditText description
        , android.widget.ImageView schoolTypeHelp
        , android.widget.EditText title
        , com.google.android.material.textfield.TextInputLayout titleLayout
        , android.widget.RadioGroup toggle
        , android.widget.RadioButton toggleFree
        , android.widget.RadioButton togglePremium
        ) {
        // The resolved views are stored in final fields and cannot be replaced later.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.description = description;
        this.schoolTypeHelp = schoolTypeHelp;
        this.title = title;
        this.titleLayout = titleLayout;
        this.toggle = toggle;
        this.toggleFree = toggleFree;
        this.togglePremium = togglePremium;
    }

    /**
     * Abstract, so each subclass decides whether a new value marks the binding dirty and requests
     * a rebind.
     */
    public abstract void setChooseType(boolean chooseType);

    public boolean getChooseType() {
        return mChooseType;
    }

    public abstract void setSchool(School school);

    public School getSchool() {
        return mSchool;
    }

    public final androidx.cardview.widget.CardView buttonDone;
    public final android.widget.EditText description;
    public final android.widget.ImageView schoolTypeHelp;
    public final android.widget.EditText title;
    public final com.google.android.material.textfield.TextInputLayout titleLayout;
    public final android.widget.RadioGroup toggle;
    public final android.widget.RadioButton toggleFree;
    public final android.widget.RadioButton togglePremium;
    /**
     * The overloads without a component use DataBindingUtil's default component and delegate to
     * the deprecated variants.
     */
    public static FragmentEditSchoolBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditSchoolBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_school, root, attachToRoot, component);
    }

    /**
     * With no parent, root is null and attachToRoot is false, so the tree comes back unattached.
     */
    public static FragmentEditSchoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditSchoolBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_school, null, false, component);
    }

    /**
     * The cast expects a view inflated from fragment_edit_school.
     */
    public static FragmentEditSchoolBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditSchoolBinding bind(android.view.View view, Object component) {
        return (FragmentEditSchoolBinding)bind(component, view, R.layout.fragment_edit_school);
    }
}
