/*
 * Fills a card from LimitedPoints. setPoints stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings then writes the expiry string, point string and point type text, and shows the
 * expiry title only when the point type reports a limit. Each read goes through a getter, and both
 * points and its PointType are checked for null first. mDirtyFlags is read and cleared under
 * synchronized(this) and is the only shared state; invalidateAll sets bit 0x2 so the first pass
 * runs without any points. onFieldChange returns false, so changes inside a LimitedPoints appear
 * only after setPoints or invalidateAll.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.points.LimitedPoints;
import com.ralvomex.models.points.PointType;

public class CardViewLimitedPointsBindingImpl extends CardViewLimitedPointsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Adds the icon to slot 5 so it is collected even though no expression refers to it.
        sViewsWithIds.put(R.id.icon_points, 5);
    }

    public CardViewLimitedPointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 card, 1 pointType, 2 pointAmount, 3 expireDateTitle, 4 expireDate and 5
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CardViewLimitedPointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags of every view except the icon, then tags the root so this binding can be
        // found from it.
        this.cardView.setTag(null);
        this.expireDate.setTag(null);
        this.expireDateTitle.setTag(null);
        this.pointAmount.setTag(null);
        this.pointType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2; executeBindings reacts to any bit in 0x3, so
                // every view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one id is handled; other ids return false and leave mPoints unchanged.
        if (87 == variableId) {
            setPoints((com.ralvomex.models.points.LimitedPoints) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPoints(@Nullable com.ralvomex.models.points.LimitedPoints Points) {
        this.mPoints = Points;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the change before the rebind is scheduled.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them in one locked step, so a concurrent setPoints is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointsExpireAtString = null;
        PointType pointsPointType = null;
        java.lang.String pointsPointString = null;
        int pointsPointTypeHasLimitViewVISIBLEViewGONE = 0;
        boolean pointsPointTypeHasLimit = false;
        LimitedPoints points = mPoints;
        java.lang.String pointsPointTypeToString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null points, all strings stay null and pointsPointTypeHasLimit stays false,
                // so the texts are cleared and the title is hidden.
                if (points != null) {
                    // read points.expireAtString
                    pointsExpireAtString = points.getExpireAtString();
                    // read points.pointType
                    pointsPointType = points.getPointType();
                    // read points.pointString
                    pointsPointString = points.getPointString();
                }


                // A null PointType gives the same result as null points for the title (GONE) and
                // the type text (null).
                if (pointsPointType != null) {
                    // read points.pointType.hasLimit()
                    pointsPointTypeHasLimit = pointsPointType.hasLimit();
                    // read points.pointType.toString()
                    pointsPointTypeToString = pointsPointType.toString();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(pointsPointTypeHasLimit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read points.pointType.hasLimit() ? View.VISIBLE : View.GONE
                pointsPointTypeHasLimitViewVISIBLEViewGONE = ((pointsPointTypeHasLimit) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs after setPoints (0x1) or invalidateAll (0x2); with no dirty bit in 0x3 the views
        // keep their current content.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.expireDate, pointsExpireAtString);
            this.expireDateTitle.setVisibility(pointsPointTypeHasLimitViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.pointAmount, pointsPointString);
            TextViewBindingAdapter.setText(this.pointType, pointsPointTypeToString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): points
        flag 1 (0x2L): null
        flag 2 (0x4L): points.pointType.hasLimit() ? View.VISIBLE : View.GONE == false
        flag 3 (0x8L): points.pointType.hasLimit() ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
