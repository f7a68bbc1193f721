/*
 * Declares the typed view holder for the card_view_edit_scholarship_total layout. It holds seven
 * view references and a bindable AllPoints value. Callers get an instance from the static inflate
 * or bind factories. Each factory passes the layout id to ViewDataBinding, so the library supplies
 * the matching concrete binding. setPoints is abstract so that the subclass can store the value,
 * mark the binding dirty and schedule a rebind.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.points.AllPoints;

public abstract class CardViewEditScholarshipTotalBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCreate;

    @NonNull
    public final TextView buttonPurchase;

    @NonNull
    public final TextView monoPoints;

    @NonNull
    public final TextView monoPointsRemaining;

    @NonNull
    public final TextView scholarshipPoints;

    @NonNull
    public final TextView scholarshipPointsRemaining;

    @NonNull
    public final TextView totalCost;

    /**
     * Backing field for the points variable. It stays null until a subclass writes it in
     * setPoints, and getPoints returns it unchanged.
     */
    @Bindable
    public AllPoints mPoints;

    /**
     * Stores views that the subclass has already looked up. _localFieldCount is passed to
     * ViewDataBinding as the number of observed local fields.
     */
    public CardViewEditScholarshipTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonCreate, TextView buttonPurchase, TextView monoPoints, TextView monoPointsRemaining,
            TextView scholarshipPoints, TextView scholarshipPointsRemaining, TextView totalCost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCreate = buttonCreate;
        this.buttonPurchase = buttonPurchase;
        this.monoPoints = monoPoints;
        this.monoPointsRemaining = monoPointsRemaining;
        this.scholarshipPoints = scholarshipPoints;
        this.scholarshipPointsRemaining = scholarshipPointsRemaining;
        this.totalCost = totalCost;
    }

    /**
     * In the subclass this stores the value in mPoints, sets dirty bit 0x1 and requests a rebind
     * so the four point text views are refreshed.
     */
    public abstract void setPoints(@Nullable AllPoints points);

    @Nullable
    public AllPoints getPoints() {
        return mPoints;
    }

    @NonNull
    public static CardViewEditScholarshipTotalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent. When attachToRoot is false, root
        // only supplies layout params and the returned view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewEditScholarshipTotalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container until
        // someone adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewEditScholarshipTotalBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardViewEditScholarshipTotalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the fixed layout id. The component argument lets a
        // caller supply its own binding adapters.
        return ViewDataBinding.<CardViewEditScholarshipTotalBinding>inflateInternal(inflater, R.layout.card_view_edit_scholarship_total, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CardViewEditScholarshipTotalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CardViewEditScholarshipTotalBinding>inflateInternal(inflater, R.layout.card_view_edit_scholarship_total, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CardViewEditScholarshipTotalBinding bind(@NonNull View view,
            @Nullable Object component) {
        // bind returns a ViewDataBinding, so the result is cast to this binding type.
        return (CardViewEditScholarshipTotalBinding)bind(component, view, R.layout.card_view_edit_scholarship_total);
    }
}
