/*
 * Declares the binding type for the card_view_class_task layout. Twelve final fields hold its
 * views, and @Bindable fields hold a book, a class, a study plan, a class task and five show
 * flags. Every setter is abstract and left to a concrete subclass. An instance comes either from
 * the static inflate overloads, which all end in ViewDataBinding.inflateInternal with that layout
 * id, or from bind on a view that is already inflated. The getters only read the m-fields, so they
 * report whatever was last stored there.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.plan.StudyPlan;
import com.ralvomex.models.school.ClassTask;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.view.memory.MemoryBarView;

public abstract class CardViewClassTaskBinding extends ViewDataBinding {

    /**
     * View references are final and set once in the constructor, so they stay tied to one inflated
     * hierarchy for the life of the binding.
     */
    @NonNull
    public final AppCompatImageView bookIcon;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView classIcon;

    @NonNull
    public final MemoryBarView memoryBar;

    @NonNull
    public final Button openClass;

    @NonNull
    public final Button openPlan;

    @NonNull
    public final AppCompatImageView optionButton;

    @NonNull
    public final Button startTest;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView wordBooksBookSubtitle;

    @NonNull
    public final TextView wordBooksBookTitle;

    @NonNull
    public final LinearLayout wordContainer;

    @Bindable
    public Book mBook;

    @Bindable
    public MxClass mClazz;

    @Bindable
    public StudyPlan mPlan;

    @Bindable
    public boolean mShowButtons;

    @Bindable
    public boolean mShowOpenClass;

    @Bindable
    public boolean mShowOptionButton;

    @Bindable
    public boolean mShowStartPlan;

    @Bindable
    public boolean mShowStat;

    @Bindable
    public ClassTask mTask;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and the view arguments are stored as
     * given with no lookup of their own.
     */
    public CardViewClassTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView bookIcon, CardView cardView, AppCompatImageView classIcon,
        MemoryBarView memoryBar, Button openClass, Button openPlan, AppCompatImageView optionButton,
        Button startTest, TextView textDescription, TextView wordBooksBookSubtitle,
        TextView wordBooksBookTitle, LinearLayout wordContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookIcon = bookIcon;
        this.cardView = cardView;
        this.classIcon = classIcon;
        this.memoryBar = memoryBar;
        this.openClass = openClass;
        this.openPlan = openPlan;
        this.optionButton = optionButton;
        this.startTest = startTest;
        this.textDescription = textDescription;
        this.wordBooksBookSubtitle = wordBooksBookSubtitle;
        this.wordBooksBookTitle = wordBooksBookTitle;
        this.wordContainer = wordContainer;
    }

    /**
     * Abstract, so how a new book reaches the views is decided by the concrete subclass; the same
     * holds for the eight setters after it.
     */
    public abstract void setBook(@Nullable Book book);

    public abstract void setClazz(@Nullable MxClass clazz);

    public abstract void setPlan(@Nullable StudyPlan plan);

    public abstract void setShowButtons(boolean showButtons);

    public abstract void setShowOpenClass(boolean showOpenClass);

    public abstract void setShowOptionButton(boolean showOptionButton);

    public abstract void setShowStartPlan(boolean showStartPlan);

    public abstract void setShowStat(boolean showStat);

    public abstract void setTask(@Nullable ClassTask task);

    /**
     * Returns the stored field as is, which is null until a book is set or after null is set.
     */
    @Nullable
    public Book getBook() {
        return mBook;
    }

    @Nullable
    public MxClass getClazz() {
        return mClazz;
    }

    @Nullable
    public StudyPlan getPlan() {
        return mPlan;
    }

    /**
     * The field starts as false by Java default until its setter runs.
     */
    public boolean getShowButtons() {
        return mShowButtons;
    }

    public boolean getShowOpenClass() {
        return mShowOpenClass;
    }

    public boolean getShowOptionButton() {
        return mShowOptionButton;
    }

    public boolean getShowStartPlan() {
        return mShowStartPlan;
    }

    public boolean getShowStat() {
        return mShowStat;
    }

    @Nullable
    public ClassTask getTask() {
        return mTask;
    }

    /**
     * Uses the default component from DataBindingUtil.getDefaultComponent(). With attachToRoot false, root only
     * supplies layout parameters and the view is not added to it.
     */
    @NonNull
    public static CardViewClassTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, so the layout id and
        // root handling live in one place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardViewClassTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout parameters from a container and
        // is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardViewClassTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and false for attachToRoot to inflateInternal, which inflates
        // R.layout.card_view_class_task and returns its binding cast to this type.
        return ViewDataBinding.<CardViewClassTaskBinding>inflateInternal(inflater, R.layout.card_view_class_task, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CardViewClassTaskBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here; with attachToRoot true the new view is added to root
        // during inflation.
        return ViewDataBinding.<CardViewClassTaskBinding>inflateInternal(inflater, R.layout.card_view_class_task, root, attachToRoot, component);
    }

    @NonNull
    public static CardViewClassTaskBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, such as a recycled item view, this wraps
        // it using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewClassTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind receives the layout id so it can build the binding for that layout;
        // the cast holds because the id is fixed to card_view_class_task.
        return (CardViewClassTaskBinding)bind(component, view, R.layout.card_view_class_task);
    }
}
