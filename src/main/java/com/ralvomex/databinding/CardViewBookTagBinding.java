/*
 * Declares the binding contract for the card_view_book_tag layout. It holds three view references
 * captured at construction and two bindable variables, an editable flag and an MxTag, whose
 * setters a subclass supplies. Static factories inflate the layout or attach to an existing view:
 * the overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the layout id to ViewDataBinding. The getters return the fields that the
 * subclass setters last stored.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.tag.MxTag;

public abstract class CardViewBookTagBinding extends ViewDataBinding {

    public final ImageButton buttonRemoveTag;

    public final LinearLayout cardView;

    public final TextView tagName;

    /**
     * Holds the last value given to setIsEditable; the subclass setter writes it before it
     * schedules a rebind.
     */
    public boolean mIsEditable;

    public MxTag mTag;

    /**
     * The views arrive already looked up from the inflated hierarchy, and _localFieldCount goes
     * straight to ViewDataBinding.
     */
    public CardViewBookTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageButton buttonRemoveTag, LinearLayout cardView, TextView tagName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRemoveTag = buttonRemoveTag;
        this.cardView = cardView;
        this.tagName = tagName;
    }

    public abstract void setIsEditable(boolean isEditable);

    public boolean getIsEditable() {
        return mIsEditable;
    }

    public abstract void setTag(MxTag tag);
    public MxTag getTag() {
        return mTag;
    }

    public static CardViewBookTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardViewBookTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardViewBookTagBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardViewBookTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<CardViewBookTagBinding>inflateInternal(inflater, R.layout.card_view_book_tag, root, attachToRoot, component);
    }
    @Deprecated
    public static CardViewBookTagBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<CardViewBookTagBinding>inflateInternal(inflater, R.layout.card_view_book_tag, null, false, component);
    }
    @Deprecated
    public static CardViewBookTagBinding bind(View view, Object component) {
        return (CardViewBookTagBinding)bind(component, view, R.layout.card_view_book_tag);
    }
}
