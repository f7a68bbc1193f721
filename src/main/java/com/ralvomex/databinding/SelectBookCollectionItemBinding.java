/*
 * Declares the binding type for the select_book_collection_item layout. The item shows either a
 * book collection row, with title, description and count, or an add-new-folder row. It has two
 * variables, the collection and an owner id, each with an abstract setter implemented by the
 * concrete binding and a getter that returns the last stored value. The static inflate and bind
 * methods forward to deprecated overloads that pass R.layout.select_book_collection_item to the
 * data binding library.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.collection.BookCollection;

public abstract class SelectBookCollectionItemBinding extends ViewDataBinding {
    /**
     * Exposed only; no bound value targets it.
     */
    @NonNull
    public final ImageView icon;
    /**
     * In the concrete binding, visible only while the collection is null.
     */
    @NonNull
    public final LinearLayout linearLayoutAddNewFolder;
    /**
     * In the concrete binding, visible only while a collection is set.
     */
    @NonNull
    public final LinearLayout linearLayoutCollection;
    /**
     * Shows collection.info.description and is hidden when that description is an empty string.
     */
    @NonNull
    public final TextView textDescription;
    /**
     * Shows collection.getTitle().
     */
    @NonNull
    public final TextView wordBooksBookTitle;
    @NonNull
    public final LinearLayout wordContainer;
    /**
     * Null until setCollection is called. A null value switches the item to the add-new-folder row
     * on the next rebind.
     */
    @Bindable
    public BookCollection mCollection;
    /**
     * Stored by setOwnerId; no view expression in the concrete binding reads it.
     */
    @Bindable
    public Long mOwnerId;

    /**
     * The arguments are the views cast from the mapped bindings array, in the order the subclass
     * passes them.
     */
    public SelectBookCollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, LinearLayout linearLayoutAddNewFolder, LinearLayout linearLayoutCollection
        , TextView textDescription, TextView wordBooksBookTitle, LinearLayout wordContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.linearLayoutAddNewFolder = linearLayoutAddNewFolder;
        this.linearLayoutCollection = linearLayoutCollection;
        this.textDescription = textDescription;
        this.wordBooksBookTitle = wordBooksBookTitle;
        this.wordContainer = wordContainer;
    }
    /**
     * The concrete binding stores the value, sets its dirty bit and schedules a rebind.
     */
    public abstract void setCollection(@Nullable BookCollection collection);
    @Nullable
    public BookCollection getCollection() {
        return mCollection;
    }
    /**
     * The concrete binding only stores the value; it schedules no rebind.
     */
    public abstract void setOwnerId(@Nullable Long ownerId);
    @Nullable
    public Long getOwnerId() {
        return mOwnerId;
    }
    @NonNull
    public static SelectBookCollectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectBookCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectBookCollectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectBookCollectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.select_book_collection_item and returns its binding; attachToRoot
        // decides whether the item is added to root.
        return ViewDataBinding.<SelectBookCollectionItemBinding>inflateInternal(inflater, R.layout.select_book_collection_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static SelectBookCollectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the item is not attached to any container.
        return ViewDataBinding.<SelectBookCollectionItemBinding>inflateInternal(inflater, R.layout.select_book_collection_item, null, false, component);
    }
    @NonNull
    @Deprecated
    public static SelectBookCollectionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout. The cast holds because the layout id selects this
        // binding type.
        return (SelectBookCollectionItemBinding)bind(component, view, R.layout.select_book_collection_item);
    }
}
