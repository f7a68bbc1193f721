/*
 * Declares the view references and the clazz variable for the fragment_edit_class layout, plus
 * static entry points that inflate that layout or bind a view already inflated from it. The
 * variable is written only through the abstract setClazz, so a concrete subclass decides how a new
 * value marks the binding dirty and schedules a rebind. getClazz just returns the stored value.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.school.MxClass;

public abstract class FragmentEditClassBinding extends ViewDataBinding {

    /**
     * Null until setClazz is called.
     */
    public MxClass mClazz;

    public FragmentEditClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView buttonDone
        , android.widget.EditText description
        , com.google.android.material.textfield.TextInputLayout descriptionLayout
        , android.widget.ImageView schoolIcon
        , android.widget.TextView schoolName
        , android.widget.EditText title
        , com.google.android.material.textfield.TextInputLayout titleLayout
        ) {
        // The views arrive already resolved and are kept in final fields, so they cannot be
        // replaced after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.description = description;
        this.descriptionLayout = descriptionLayout;
        this.schoolIcon = schoolIcon;
        this.schoolName = schoolName;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    public abstract void setClazz(MxClass clazz);

    public MxClass getClazz() {
        return mClazz;
    }

    public final androidx.cardview.widget.CardView buttonDone;
    public final android.widget.EditText description;
    public final com.google.android.material.textfield.TextInputLayout descriptionLayout;
    public final android.widget.ImageView schoolIcon;
    public final android.widget.TextView schoolName;
    public final android.widget.EditText title;
    public final com.google.android.material.textfield.TextInputLayout titleLayout;
    /**
     * The overloads without a component fill in DataBindingUtil's default component and hand off
     * to the deprecated form that takes it explicitly.
     */
    public static FragmentEditClassBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditClassBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_class, root, attachToRoot, component);
    }

    /**
     * With no parent, root is null and attachToRoot is false, so the inflated tree comes back
     * unattached.
     */
    public static FragmentEditClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditClassBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_class, null, false, component);
    }

    /**
     * The cast expects the view to belong to fragment_edit_class.
     */
    public static FragmentEditClassBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditClassBinding bind(android.view.View view, Object component) {
        return (FragmentEditClassBinding)bind(component, view, R.layout.fragment_edit_class);
    }
}
