/*
 * Declares the views and variables of the question card layout, and the entry points that inflate
 * it or bind an existing view. The concrete subclass implements the four setters and writes the
 * views from the m fields. Each getter returns the last value its setter stored, or false, null or
 * 0 before any call. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, all of which use the card_view_study_plan_log_entry_question
 * layout.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.book.BookQuestion;

public abstract class CardViewStudyPlanLogEntryQuestionBinding extends ViewDataBinding {

    public final androidx.cardview.widget.CardView cardView;
    public final androidx.appcompat.widget.AppCompatImageView check;
    public final android.widget.LinearLayout llPrimary;
    public final android.widget.LinearLayout llSecondary;
    public final android.view.View middleBorder;
    public final android.widget.ProgressBar progress;
    public final androidx.appcompat.widget.AppCompatImageView questionImage;
    public boolean mDone;
    public BookQuestion mQuestion;
    public boolean mShowMemory;
    public int mMemoryProgress;

    public CardViewStudyPlanLogEntryQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cardView, androidx.appcompat.widget.AppCompatImageView check,
        android.widget.LinearLayout llPrimary, android.widget.LinearLayout llSecondary, android.view.View middleBorder,
        android.widget.ProgressBar progress, androidx.appcompat.widget.AppCompatImageView questionImage) {
        // The view references are final and fixed at construction; only the m fields change
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.check = check;
        this.llPrimary = llPrimary;
        this.llSecondary = llSecondary;
        this.middleBorder = middleBorder;
        this.progress = progress;
        this.questionImage = questionImage;
    }

    public abstract void setDone(boolean done);

    public boolean getDone() {
        return mDone;
    }

    public abstract void setQuestion(BookQuestion question);

    public BookQuestion getQuestion() {
        return mQuestion;
    }

    public abstract void setShowMemory(boolean showMemory);

    public boolean getShowMemory() {
        return mShowMemory;
    }

    public abstract void setMemoryProgress(int memoryProgress);

    public int getMemoryProgress() {
        return mMemoryProgress;
    }

    /**
     * With attachToRoot false, LayoutInflater uses root only for layout parameters and leaves the
     * card unattached.
     */
    public static CardViewStudyPlanLogEntryQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the card is neither attached nor given layout parameters from a
     * parent.
     */
    public static CardViewStudyPlanLogEntryQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardViewStudyPlanLogEntryQuestionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (CardViewStudyPlanLogEntryQuestionBinding)inflateInternal(inflater, R.layout.card_view_study_plan_log_entry_question, null, false, bindingComponent);
    }

    @Deprecated
    public static CardViewStudyPlanLogEntryQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CardViewStudyPlanLogEntryQuestionBinding)inflateInternal(inflater, R.layout.card_view_study_plan_log_entry_question, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static CardViewStudyPlanLogEntryQuestionBinding bind(View view, Object bindingComponent) {
        // Casts the result of ViewDataBinding's bind for this layout; bind(view) reaches here with
        // the default component.
        return (CardViewStudyPlanLogEntryQuestionBinding)bind(bindingComponent, view, R.layout.card_view_study_plan_log_entry_question);
    }

    public static CardViewStudyPlanLogEntryQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
