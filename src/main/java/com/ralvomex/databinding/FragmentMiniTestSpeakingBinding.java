/*
 * Declares the binding for the mini-test speaking layout. It holds nine views from the inflated
 * layout as final fields and keeps four bindable values: animation resource, question, question
 * result and screen height. A subclass fills these values through the abstract setters. The static
 * inflate and bind helpers all resolve to R.layout.fragment_mini_test_speaking. The getters only
 * return the stored fields; the concrete setters decide how a change reaches the views.
 */
package com.ralvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.ralvomex.R;
import com.ralvomex.models.miniTest.MiniTestEntryQuestion;
import com.ralvomex.models.study.QuestionResult;
import com.ralvomex.view.book.QuestionView;
import com.ralvomex.view.sound.SoundView;

public abstract class FragmentMiniTestSpeakingBinding extends ViewDataBinding {
    @NonNull
    public final Button evaluateButton;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView guide;
    @NonNull
    public final ZoomageView questionImage;
    @NonNull
    public final QuestionView questionView;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final View soundSeparator;
    @NonNull
    public final SoundView soundView;
    @NonNull
    public final ImageView wave;
    /**
     * Boxed, so it can hold null, unlike mScreenHeight, which is a primitive int that reads 0
     * until setScreenHeight runs.
     */
    @Bindable
    public Integer mAnimationResource;
    @Bindable
    public MiniTestEntryQuestion mQuestion;
    @Bindable
    public QuestionResult mQuestionResult;
    @Bindable
    public int mScreenHeight;

    /**
     * The component and _localFieldCount go straight to ViewDataBinding. The views are stored
     * without checks, so the caller must pass them in this parameter order.
     */
    public FragmentMiniTestSpeakingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button evaluateButton, FrameLayout frame, TextView guide, ZoomageView questionImage,
        QuestionView questionView, Button retryButton, View soundSeparator, SoundView soundView,
        ImageView wave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.evaluateButton = evaluateButton;
        this.frame = frame;
        this.guide = guide;
        this.questionImage = questionImage;
        this.questionView = questionView;
        this.retryButton = retryButton;
        this.soundSeparator = soundSeparator;
        this.soundView = soundView;
        this.wave = wave;
    }

    /**
     * Abstract, so how a change reaches the views is defined by the concrete subclass; the
     * matching getter only reads the field.
     */
    public abstract void setAnimationResource(@Nullable Integer animationResource);

    @Nullable
    public Integer getAnimationResource() {
        return mAnimationResource;
    }

    public abstract void setQuestion(@Nullable MiniTestEntryQuestion question);

    @Nullable
    public MiniTestEntryQuestion getQuestion() {
        return mQuestion;
    }

    public abstract void setQuestionResult(@Nullable QuestionResult questionResult);

    @Nullable
    public QuestionResult getQuestionResult() {
        return mQuestionResult;
    }

    public abstract void setScreenHeight(int screenHeight);

    public int getScreenHeight() {
        return mScreenHeight;
    }

    @NonNull
    public static FragmentMiniTestSpeakingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Both short forms use DataBindingUtil.getDefaultComponent() and delegate to the
        // deprecated overloads that take an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMiniTestSpeakingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the returned root view is not attached to
        // any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMiniTestSpeakingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentMiniTestSpeakingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mini_test_speaking, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMiniTestSpeakingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast throws
        // ClassCastException if that layout binds to a different class.
        return (FragmentMiniTestSpeakingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mini_test_speaking, root, attachToRoot, component);
    }

    public static FragmentMiniTestSpeakingBinding bind(@NonNull View view) {
        // Binds an already inflated fragment_mini_test_speaking view tree using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMiniTestSpeakingBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for the given view and layout id, which is
        // then cast to this type.
        return (FragmentMiniTestSpeakingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mini_test_speaking);
    }
}
