// Stands in for MPAndroidChart v2's PieChart: a View that draws the slices of its PieData (values, hole, centre text, legend, description) and reports the slice tapped to its listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Draws the pie and handles touch itself on a plain View, rather than through the library's
 * renderer and touch listener classes, so only what this class shows is supported and none of the
 * library's animation methods exist here.
 */
public class PieChart extends View {

    private PieData mData;
    private String mDescription = "Description";
    private CharSequence mCenterText = "";
    private boolean mDrawSliceText = true;
    private final Legend mLegend = new Legend();
    private boolean mRotationEnabled = true;
    private float mRotationAngle = 270f;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mHighlightPerTapEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    /** The index (in the data set) of the highlighted slice, or -1. */
    private int mHighlighted = -1;

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.0");
    private final RectF mOval = new RectF();
    private final float mDensity;
    private final int mTouchSlop;

    private float mCenterX;
    private float mCenterY;
    private float mRadius;
    private float mTouchStartX;
    private float mTouchStartY;
    private float mTouchStartAngle;
    private float mRotationAtTouchStart;
    private boolean mRotating;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSlicePaint.setStyle(Paint.Style.FILL);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        mData = data;
        mHighlighted = -1;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    public void setDescription(String desc) {
        mDescription = desc != null ? desc : "";
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text != null ? text : "";
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    private float dp(float value) {
        return value * mDensity;
    }

    private float total(IPieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getVal());
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        if (mData == null) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            canvas.drawText("No chart data available.", (left + right) / 2f, (top + bottom) / 2f, mTextPaint);
            return;
        }
        bottom -= drawDescription(canvas, right, bottom);
        bottom -= drawLegend(canvas, left, right, bottom);

        IPieDataSet set = mData.getDataSet();
        float shift = dp(set.getSelectionShift());
        mCenterX = (left + right) / 2f;
        mCenterY = (top + bottom) / 2f;
        mRadius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - shift);

        float total = total(set);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getVal()) / total * 360f;
            float dx = 0f;
            float dy = 0f;
            if (i == mHighlighted) {
                double mid = Math.toRadians(angle + sweep / 2f);
                dx = (float) Math.cos(mid) * shift;
                dy = (float) Math.sin(mid) * shift;
            }
            mOval.set(mCenterX - mRadius + dx, mCenterY - mRadius + dy, mCenterX + mRadius + dx, mCenterY + mRadius + dy);
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(mOval, angle, sweep, true, mSlicePaint);
            angle += sweep;
        }

        float hole = mRadius * mHoleRadiusPercent / 100f;
        float transparent = mRadius * mTransparentCircleRadiusPercent / 100f;
        if (transparent > hole) {
            mHolePaint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(mCenterX, mCenterY, transparent, mHolePaint);
        }
        if (hole > 0f) {
            mHolePaint.setColor(Color.WHITE);
            canvas.drawCircle(mCenterX, mCenterY, hole, mHolePaint);
        }

        drawValues(canvas, set, total, hole);

        if (mCenterText.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(12f));
            // Drawn as a single line with drawText, so line breaks in the centre text are not
            // honoured, unlike the library, which lays the centre text out over several lines.
            canvas.drawText(mCenterText.toString(), mCenterX, mCenterY - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
        }
    }

    /** Each slice's value (through the data's formatter) and, with slice text on, its x label. */
    private void drawValues(Canvas canvas, IPieDataSet set, float total, float hole) {
        boolean drawValues = set.isDrawValuesEnabled();
        if ((!drawValues && !mDrawSliceText) || total <= 0f) {
            return;
        }
        ValueFormatter formatter = mData.getValueFormatter();
        List<String> labels = mData.getXVals();
        mTextPaint.setColor(mData.getValueTextColor());
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        float lineHeight = mTextPaint.descent() - mTextPaint.ascent();
        float distance = hole > 0f ? (mRadius + hole) / 2f : mRadius * 0.75f;
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getVal()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = mCenterX + (float) Math.cos(mid) * distance;
            float y = mCenterY + (float) Math.sin(mid) * distance;
            angle += sweep;
            String label = entry.getXIndex() >= 0 && entry.getXIndex() < labels.size() ? labels.get(entry.getXIndex()) : null;
            if (drawValues) {
                String text = formatter != null ? formatter.getFormattedValue(entry.getVal(), entry, 0) : mDefaultFormat.format(entry.getVal());
                canvas.drawText(text, x, y, mTextPaint);
                y += lineHeight;
            }
            if (mDrawSliceText && label != null) {
                canvas.drawText(label, x, y, mTextPaint);
            }
        }
    }

    /** Returns the height used at the bottom. */
    private float drawDescription(Canvas canvas, float right, float bottom) {
        if (mDescription.isEmpty()) {
            return 0f;
        }
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(dp(8f));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription, right - dp(10f), bottom - mTextPaint.descent() - dp(4f), mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        return mTextPaint.descent() - mTextPaint.ascent() + dp(4f);
    }

    /**
     * A square of each slice colour with its x label, in rows from the bottom left; with word wrap
     * a label that does not fit starts a new row. Returns the height used at the bottom.
     */
    private float drawLegend(Canvas canvas, float left, float right, float bottom) {
        List<String> labels = mData.getXVals();
        if (labels.isEmpty()) {
            return 0f;
        }
        IPieDataSet set = mData.getDataSet();
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8f);
        float formToText = dp(5f);
        float spacing = dp(6f);
        float lineHeight = Math.max(form, mTextPaint.descent() - mTextPaint.ascent()) + dp(4f);
        float width = right - left - 2 * spacing;

        int rows = 1;
        float x = 0f;
        for (String label : labels) {
            float item = form + formToText + mTextPaint.measureText(label) + spacing;
            if (mLegend.isWordWrapEnabled() && x > 0f && x + item > width) {
                rows++;
                x = 0f;
            }
            x += item;
        }
        float used = rows * lineHeight + spacing;
        float y = bottom - used + spacing / 2f;
        x = 0f;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            float item = form + formToText + mTextPaint.measureText(label) + spacing;
            if (mLegend.isWordWrapEnabled() && x > 0f && x + item > width) {
                y += lineHeight;
                x = 0f;
            }
            float formTop = y + (lineHeight - form) / 2f;
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawRect(left + spacing + x, formTop, left + spacing + x + form, formTop + form, mSlicePaint);
            float baseline = y + lineHeight / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
            canvas.drawText(label, left + spacing + x + form + formToText, baseline, mTextPaint);
            x += item;
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        return used;
    }

    private float angleOf(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX));
        return angle < 0f ? angle + 360f : angle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                mTouchStartAngle = angleOf(event.getX(), event.getY());
                mRotationAtTouchStart = mRotationAngle;
                mRotating = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRotationEnabled && (mRotating || Math.hypot(event.getX() - mTouchStartX, event.getY() - mTouchStartY) > mTouchSlop)) {
                    mRotating = true;
                    mRotationAngle = (mRotationAtTouchStart + angleOf(event.getX(), event.getY()) - mTouchStartAngle) % 360f;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mRotating && Math.hypot(event.getX() - mTouchStartX, event.getY() - mTouchStartY) <= mTouchSlop) {
                    performClick();
                    if (mHighlightPerTapEnabled) {
                        selectAt(event.getX(), event.getY());
                    }
                }
                // Rotation stops the moment the finger lifts; the library's pie by default keeps
                // turning after release and slows to a stop, which this stub never does.
                mRotating = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * A tap outside the pie, or on the slice already highlighted, clears the highlight; a tap on
     * another slice highlights it. The listener hears of either.
     */
    private void selectAt(float x, float y) {
        IPieDataSet set = mData.getDataSet();
        int index = -1;
        float total = total(set);
        if (Math.hypot(x - mCenterX, y - mCenterY) <= mRadius && total > 0f) {
            float angle = angleOf(x, y) - mRotationAngle;
            angle = ((angle % 360f) + 360f) % 360f;
            float end = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                end += Math.abs(set.getEntryForIndex(i).getVal()) / total * 360f;
                if (angle < end) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0 || index == mHighlighted) {
            mHighlighted = -1;
            invalidate();
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            return;
        }
        mHighlighted = index;
        invalidate();
        if (mSelectionListener != null) {
            Entry entry = set.getEntryForIndex(index);
            mSelectionListener.onValueSelected(entry, 0, new Highlight(entry.getXIndex(), 0));
        }
    }
}
