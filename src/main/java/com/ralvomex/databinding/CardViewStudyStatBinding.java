/*
 * Declares the typed binding for the study-statistics card layout. It holds one final reference
 * per view the layout exposes, plus two bindable variables: a loading flag and a User. Callers get
 * an instance through the static inflate or bind methods, which hand the card_view_study_stat
 * layout to ViewDataBinding and cast the result back to this type. The concrete subclass supplies
 * the setters that store a variable and schedule a rebind. The getters just return the stored
 * field, so the views reflect a change only after the subclass re-runs its bindings.
 */
package com.ralvomex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.account.User;

public abstract class CardViewStudyStatBinding extends ViewDataBinding {
    /**
     * Each view field is assigned exactly once in the constructor from references resolved by the
     * subclass and never changes afterwards. The book1 to book5 fields repeat the same trio of
     * name, count and count label.
     */
    @NonNull
    public final android.widget.TextView book1;
    @NonNull
    public final android.widget.TextView book1Count;
    @NonNull
    public final android.widget.TextView book1CountLabel;
    @NonNull
    public final android.widget.TextView book2;
    @NonNull
    public final android.widget.TextView book2Count;
    @NonNull
    public final android.widget.TextView book2CountLabel;
    @NonNull
    public final android.widget.TextView book3;
    @NonNull
    public final android.widget.TextView book3Count;
    @NonNull
    public final android.widget.TextView book3CountLabel;
    @NonNull
    public final android.widget.TextView book4;
    @NonNull
    public final android.widget.TextView book4Count;
    @NonNull
    public final android.widget.TextView book4CountLabel;
    @NonNull
    public final android.widget.TextView book5;
    @NonNull
    public final android.widget.TextView book5Count;
    @NonNull
    public final android.widget.TextView book5CountLabel;
    @NonNull
    public final android.widget.TextView bookCount;
    @NonNull
    public final android.widget.TextView bookCountLabel;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final android.widget.TextView countLabel;
    @NonNull
    public final android.widget.TextView dailyCount;
    @NonNull
    public final android.widget.TextView dailyCountLabel;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Backing field for the loading flag. It is public so the subclass's executeBindings can read
     * it directly. Writing it directly raises no dirty bit, so the views do not follow such a
     * write; setLoading does raise one.
     */
    @Bindable
    public boolean mLoading;
    /**
     * Backing field for the User variable; it may be null, and getUser hands back whatever was
     * last stored here.
     */
    @Bindable
    public User mUser;

    /**
     * Passes localFieldCount through to ViewDataBinding and stores each view reference. The
     * subclass must pass its arguments in exactly this order: nearly every parameter is a
     * TextView, so a swapped pair would still compile yet bind the wrong views.
     */
    public CardViewStudyStatBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView book1
        , android.widget.TextView book1Count
        , android.widget.TextView book1CountLabel
        , android.widget.TextView book2
        , android.widget.TextView book2Count
        , android.widget.TextView book2CountLabel
        , android.widget.TextView book3
        , android.widget.TextView book3Count
        , android.widget.TextView book3CountLabel
        , android.widget.TextView book4
        , android.widget.TextView book4Count
        , android.widget.TextView book4CountLabel
        , android.widget.TextView book5
        , android.widget.TextView book5Count
        , android.widget.TextView book5CountLabel
        , android.widget.TextView bookCount
        , android.widget.TextView bookCountLabel
        , CardView cardView
        , android.widget.TextView count
        , android.widget.TextView countLabel
        , android.widget.TextView dailyCount
        , android.widget.TextView dailyCountLabel
        , android.widget.TextView title
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.book1 = book1;
        this.book1Count = book1Count;
        this.book1CountLabel = book1CountLabel;
        this.book2 = book2;
        this.book2Count = book2Count;
        this.book2CountLabel = book2CountLabel;
        this.book3 = book3;
        this.book3Count = book3Count;
        this.book3CountLabel = book3CountLabel;
        this.book4 = book4;
        this.book4Count = book4Count;
        this.book4CountLabel = book4CountLabel;
        this.book5 = book5;
        this.book5Count = book5Count;
        this.book5CountLabel = book5CountLabel;
        this.bookCount = bookCount;
        this.bookCountLabel = bookCountLabel;
        this.cardView = cardView;
        this.count = count;
        this.countLabel = countLabel;
        this.dailyCount = dailyCount;
        this.dailyCountLabel = dailyCountLabel;
        this.title = title;
    }
    /**
     * The flag is a primitive boolean, so no null can reach this setter directly.
     */
    public abstract void setLoading(boolean Loading);
    public boolean getLoading() {
        return mLoading;
    }
    public abstract void setUser(@Nullable User User);
    @Nullable
    public User getUser() {
        return mUser;
    }
    /**
     * Convenience overload using the default DataBindingComponent. When attachToRoot is true the
     * inflated card is added to root; otherwise root only supplies layout parameters, as with
     * LayoutInflater.
     */
    @NonNull
    public static CardViewStudyStatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Ends in inflateInternal with a null parent and attachToRoot false, so the card gets no
     * layout parameters until it is added to a container.
     */
    @NonNull
    public static CardViewStudyStatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static CardViewStudyStatBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload and the two-argument one below are where every inflate path ends. Both name
     * the card_view_study_stat layout, and the cast relies on that layout producing this binding
     * class.
     */
    @NonNull
    @Deprecated
    public static CardViewStudyStatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CardViewStudyStatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_study_stat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CardViewStudyStatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CardViewStudyStatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_view_study_stat, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CardViewStudyStatBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The call with the component first and the view second is the ViewDataBinding helper, a
        // different overload from this class's own bind(View, Object).
        return (CardViewStudyStatBinding)bind(bindingComponent, view, com.ralvomex.R.layout.card_view_study_stat);
    }
}
