/*
 * Binds one study-result card layout to its child views and to the values that fill them. The
 * constructor receives each view from the data binding runtime and keeps it in a final field. The
 * bindable fields hold the card's data: question and answer nodes, result, diff list, word list,
 * order, explanation and display flags. A concrete subclass implements the abstract setters, while
 * the getters here return the stored fields. Callers obtain an instance through the static inflate
 * or bind methods, which hand the card_view_study_result_entry layout resource to ViewDataBinding.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.math.view.MathMLView;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.study.QuestionResult;
import com.ralvomex.models.study.ResultDiffInfo;
import com.ralvomex.view.book.QuestionView;
import com.ralvomex.view.sound.SoundView;
import com.ralvomex.view.writing.WritingLettersView;

import java.util.List;

/**
 * The class is abstract, so callers never construct it directly; the static factories return
 * whatever concrete subclass the ViewDataBinding runtime produces for this layout.
 */
public abstract class CardViewStudyResultEntryBinding extends ViewDataBinding {

	/**
	 * Each view reference is assigned exactly once in the constructor and never reassigned, so
	 * callers can hold on to these fields for the binding's lifetime.
	 */
	@NonNull public final MathMLView answerFormula;
	@NonNull public final ImageView answerImage;
	@NonNull public final TextView answerText;
	@NonNull public final CardView cardView;
	@NonNull public final LinearLayout choices;
	@NonNull public final TextView difficulty;
	@NonNull public final TextView explanationText;
	@NonNull public final ImageView good;
	@NonNull public final ImageView image;
	@NonNull public final TextView orderText;
	@NonNull public final QuestionView question;
	@NonNull public final ImageView questionImage;
	@NonNull public final SoundView questionSound;
	@NonNull public final TextView questionType;
	@NonNull public final AppCompatImageButton speakButton;
	@NonNull public final AppCompatImageButton speakButtonAnswer;
	@NonNull public final SoundView speakingSound;
	@NonNull public final TextView textQuestion;
	@NonNull public final MathMLView userAnswerFormula;
	@NonNull public final TextView userAnswerText;
	@NonNull public final WritingLettersView writingLetterView;
	@NonNull public final TextView writingScore;
	/**
	 * These public fields are what the getters below return as is; they start at Java defaults
	 * (null, false or 0) until the matching setter is called.
	 */
	@Bindable public Node mAnswerNode;
	@Bindable public List<ResultDiffInfo> mDiffs;
	@Bindable public boolean mExcludePunctuations;
	@Bindable public String mExplanation;
	@Bindable public int mOrder;
	@Bindable public Node mQuestionNode;
	@Bindable public QuestionResult mResult;
	@Bindable public boolean mShowChoices;
	@Bindable public boolean mShowQuestionImage;
	@Bindable public boolean mShowUserInputText;
	@Bindable public List<String> mWords;

	public CardViewStudyResultEntryBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			MathMLView answerFormula,
			ImageView answerImage,
			TextView answerText,
			CardView cardView,
			LinearLayout choices,
			TextView difficulty,
			TextView explanationText,
			ImageView good,
			ImageView image,
			TextView orderText,
			QuestionView question,
			ImageView questionImage,
			SoundView questionSound,
			TextView questionType,
			AppCompatImageButton speakButton,
			AppCompatImageButton speakButtonAnswer,
			SoundView speakingSound,
			TextView textQuestion,
			MathMLView userAnswerFormula,
			TextView userAnswerText,
			WritingLettersView writingLetterView,
			TextView writingScore) {
		// The binding component, root view and local field count go to ViewDataBinding before any
		// view field is stored; the count tells the base class how many observable local fields it
		// tracks.
		super(_bindingComponent, _root, _localFieldCount);
		this.answerFormula = answerFormula;
		this.answerImage = answerImage;
		this.answerText = answerText;
		this.cardView = cardView;
		this.choices = choices;
		this.difficulty = difficulty;
		this.explanationText = explanationText;
		this.good = good;
		this.image = image;
		this.orderText = orderText;
		this.question = question;
		this.questionImage = questionImage;
		this.questionSound = questionSound;
		this.questionType = questionType;
		this.speakButton = speakButton;
		this.speakButtonAnswer = speakButtonAnswer;
		this.speakingSound = speakingSound;
		this.textQuestion = textQuestion;
		this.userAnswerFormula = userAnswerFormula;
		this.userAnswerText = userAnswerText;
		this.writingLetterView = writingLetterView;
		this.writingScore = writingScore;
	}

	/**
	 * Each setter is abstract, so how a new value is stored and pushed to the views lives in the
	 * subclass; the Nullable annotation marks null as an accepted input.
	 */
	public abstract void setAnswerNode(@Nullable Node answerNode);

	@Nullable
	public Node getAnswerNode() {
		return mAnswerNode;
	}

	public abstract void setDiffs(@Nullable List<ResultDiffInfo> diffs);

	@Nullable
	public List<ResultDiffInfo> getDiffs() {
		return mDiffs;
	}

	public abstract void setExcludePunctuations(boolean excludePunctuations);

	/**
	 * Returns false until setExcludePunctuations stores a value, since a boolean field defaults to
	 * false.
	 */
	public boolean getExcludePunctuations() {
		return mExcludePunctuations;
	}

	public abstract void setExplanation(@Nullable String explanation);

	@Nullable
	public String getExplanation() {
		return mExplanation;
	}

	public abstract void setOrder(int order);

	/**
	 * Returns 0 until setOrder is called, because an int field defaults to 0.
	 */
	public int getOrder() {
		return mOrder;
	}

	public abstract void setQuestionNode(@Nullable Node questionNode);

	@Nullable
	public Node getQuestionNode() {
		return mQuestionNode;
	}

	public abstract void setResult(@Nullable QuestionResult result);

	@Nullable
	public QuestionResult getResult() {
		return mResult;
	}

	public abstract void setShowChoices(boolean showChoices);

	public boolean getShowChoices() {
		return mShowChoices;
	}

	public abstract void setShowQuestionImage(boolean showQuestionImage);

	public boolean getShowQuestionImage() {
		return mShowQuestionImage;
	}

	public abstract void setShowUserInputText(boolean showUserInputText);

	public boolean getShowUserInputText() {
		return mShowUserInputText;
	}

	public abstract void setWords(@Nullable List<String> words);

	@Nullable
	public List<String> getWords() {
		return mWords;
	}

	@NonNull
	public static CardViewStudyResultEntryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Supplies the default binding component and delegates to the four-argument overload, so
		// both paths share one inflation call.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static CardViewStudyResultEntryBinding inflate(@NonNull LayoutInflater inflater) {
		// Supplies the default component to the overload that inflates with no parent, so the new
		// view is detached and gets no layout parameters from a parent.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static CardViewStudyResultEntryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null root with attachToRoot false means the caller must add the returned root view to
		// a hierarchy itself.
		return ViewDataBinding.<CardViewStudyResultEntryBinding>inflateInternal(inflater, R.layout.card_view_study_result_entry, null, false, component);
	}

	@NonNull
	@Deprecated
	public static CardViewStudyResultEntryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// When attachToRoot is true the inflated layout is added to root; either way the layout id
		// selects this binding's layout.
		return ViewDataBinding.<CardViewStudyResultEntryBinding>inflateInternal(inflater, R.layout.card_view_study_result_entry, root, attachToRoot, component);
	}

	public static CardViewStudyResultEntryBinding bind(@NonNull View view) {
		// Binds an already inflated view using the default component, delegating to the
		// two-argument overload.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CardViewStudyResultEntryBinding bind(@NonNull View view, @Nullable Object component) {
		// ViewDataBinding.bind is given this layout's id and returns a general binding, which is
		// cast to this type for the caller.
		return (CardViewStudyResultEntryBinding)bind(component, view, R.layout.card_view_study_result_entry);
	}
}
