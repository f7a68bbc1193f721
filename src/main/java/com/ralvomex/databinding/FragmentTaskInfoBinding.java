/*
 * Declares the typed binding for the fragment_task_info layout. It exposes the six id-bearing
 * views as final fields and holds nullable clazz, book and task values, whose setters a subclass
 * must implement. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with this layout and casts the result to this type. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.school.ClassTask;
import com.ralvomex.models.school.MxClass;

public abstract class FragmentTaskInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bookIcon;
    @NonNull
    public final TableRow bookRow;
    @NonNull
    public final ImageView classIcon;
    @NonNull
    public final TableRow classRow;
    @NonNull
    public final TableLayout content;
    @NonNull
    public final CardView editButton;

    /**
     * The getters read these fields, and the subclass reads them when it computes view values; the
     * subclass setters are what write them.
     */
    @Nullable
    public Book mBook;
    @Nullable
    public MxClass mClazz;
    @Nullable
    public ClassTask mTask;

    /**
     * The local field count goes straight to ViewDataBinding; the view arguments are stored as
     * given and are expected to be views already located in the inflated layout.
     */
    public FragmentTaskInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bookIcon
        , TableRow bookRow
        , ImageView classIcon
        , TableRow classRow
        , TableLayout content
        , CardView editButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookIcon = bookIcon;
        this.bookRow = bookRow;
        this.classIcon = classIcon;
        this.classRow = classRow;
        this.content = content;
        this.editButton = editButton;
    }

    /**
     * Abstract so that the concrete binding can record the change and schedule view updates; the
     * getter below only returns the stored field.
     */
    public abstract void setClazz(@Nullable MxClass Clazz);
    @Nullable
    public MxClass getClazz() {
        return mClazz;
    }

    public abstract void setBook(@Nullable Book Book);
    @Nullable
    public Book getBook() {
        return mBook;
    }

    public abstract void setTask(@Nullable ClassTask Task);
    @Nullable
    public ClassTask getTask() {
        return mTask;
    }

    @NonNull
    public static FragmentTaskInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTaskInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned tree is detached and gets no parent
        // layout parameters.
        return (FragmentTaskInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task_info, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from fragment_task_info, using the default component.
     */
    public static FragmentTaskInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaskInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTaskInfoBinding)bind(component, view, R.layout.fragment_task_info);
    }
}
