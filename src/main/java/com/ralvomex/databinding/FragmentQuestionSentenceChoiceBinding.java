/*
 * Declares the typed handle for the fragment_question_sentence_choice layout. It holds final
 * fields for four numbered choices, each made of a container, a text view and an overlay, plus a
 * none-of-the-above choice, a none-of-the-above answer, the question and the result panel. The
 * question node is the only bindable value: the subclass implements setQuestionNode and refreshes
 * the views, and getQuestionNode returns the stored node. Instances come from the static inflate
 * and bind factories, which go through ViewDataBinding with this layout's resource id.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.core.Node;

/**
 * Abstract so the dirty-flag handling for the question node sits in the implementing subclass.
 */
public abstract class FragmentQuestionSentenceChoiceBinding extends ViewDataBinding {
    /**
     * The number in each name groups three views, a container, its overlay and its text, and the
     * same pattern repeats for choices 2 to 4.
     */
    @NonNull
    public final FrameLayout choice1;

    @NonNull
    public final FrameLayout choice1Overlay;

    @NonNull
    public final TextView choice1Text;

    @NonNull
    public final FrameLayout choice2;

    @NonNull
    public final FrameLayout choice2Overlay;

    @NonNull
    public final TextView choice2Text;

    @NonNull
    public final FrameLayout choice3;

    @NonNull
    public final FrameLayout choice3Overlay;

    @NonNull
    public final TextView choice3Text;

    @NonNull
    public final FrameLayout choice4;

    @NonNull
    public final FrameLayout choice4Overlay;

    @NonNull
    public final TextView choice4Text;

    /**
     * Unlike choices 1 to 4, the none-of-the-above choice has a container and text but no overlay.
     */
    @NonNull
    public final FrameLayout choiceNoneOfAbove;

    @NonNull
    public final TextView choiceNoneOfAboveText;

    @NonNull
    public final RelativeLayout choices;

    /**
     * frame is the layout's root, slot 0 in the subclass, exposed here as an ordinary field.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FrameLayout noneOfAboveAnswer;

    @NonNull
    public final TextView noneOfAboveAnswerText;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView question;

    @NonNull
    public final RelativeLayout result;

    @NonNull
    public final FrameLayout resultBackground;

    @NonNull
    public final FrameLayout resultForeground;

    @NonNull
    public final TextView resultMessage;

    @NonNull
    public final TextView resultSign;

    /**
     * Written by the subclass setter; assigning it directly skips the gravity refresh that the
     * setter schedules.
     */
    @Bindable
    public Node mQuestionNode;

    /**
     * Takes 25 views in alphabetical field order ahead of the base arguments; nothing here checks
     * them, so the caller must pass each view in its matching position.
     */
    public FragmentQuestionSentenceChoiceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout choice1, FrameLayout choice1Overlay,
            TextView choice1Text, FrameLayout choice2, FrameLayout choice2Overlay,
            TextView choice2Text, FrameLayout choice3, FrameLayout choice3Overlay,
            TextView choice3Text, FrameLayout choice4, FrameLayout choice4Overlay,
            TextView choice4Text, FrameLayout choiceNoneOfAbove, TextView choiceNoneOfAboveText,
            RelativeLayout choices, FrameLayout frame, FrameLayout noneOfAboveAnswer,
            TextView noneOfAboveAnswerText, ProgressBar progress, TextView question,
            RelativeLayout result, FrameLayout resultBackground, FrameLayout resultForeground,
            TextView resultMessage, TextView resultSign) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choice1 = choice1;
        this.choice1Overlay = choice1Overlay;
        this.choice1Text = choice1Text;
        this.choice2 = choice2;
        this.choice2Overlay = choice2Overlay;
        this.choice2Text = choice2Text;
        this.choice3 = choice3;
        this.choice3Overlay = choice3Overlay;
        this.choice3Text = choice3Text;
        this.choice4 = choice4;
        this.choice4Overlay = choice4Overlay;
        this.choice4Text = choice4Text;
        this.choiceNoneOfAbove = choiceNoneOfAbove;
        this.choiceNoneOfAboveText = choiceNoneOfAboveText;
        this.choices = choices;
        this.frame = frame;
        this.noneOfAboveAnswer = noneOfAboveAnswer;
        this.noneOfAboveAnswerText = noneOfAboveAnswerText;
        this.progress = progress;
        this.question = question;
        this.result = result;
        this.resultBackground = resultBackground;
        this.resultForeground = resultForeground;
        this.resultMessage = resultMessage;
        this.resultSign = resultSign;
    }

    public abstract void setQuestionNode(@Nullable Node questionNode);

    /**
     * Null until a node has been set.
     */
    @Nullable
    public Node getQuestionNode() {
        return mQuestionNode;
    }

    /**
     * Fills in the default DataBindingComponent; root supplies layout params and is the parent
     * only when attachToRoot is true.
     */
    @NonNull
    public static FragmentQuestionSentenceChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuestionSentenceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuestionSentenceChoiceBinding bind(@NonNull View view) {
        // Attaches a binding to views already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentQuestionSentenceChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component explicitly; the plain ones pass the default
        // instead.
        return ViewDataBinding.<FragmentQuestionSentenceChoiceBinding>inflateInternal(inflater, R.layout.fragment_question_sentence_choice, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentQuestionSentenceChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentQuestionSentenceChoiceBinding>inflateInternal(inflater, R.layout.fragment_question_sentence_choice, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentQuestionSentenceChoiceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast depends on the view having been inflated from
        // fragment_question_sentence_choice.
        return (FragmentQuestionSentenceChoiceBinding)bind(component, view, R.layout.fragment_question_sentence_choice);
    }
}
