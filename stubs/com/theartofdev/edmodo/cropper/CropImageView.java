// Stands in for android-image-cropper's CropImageView: shows the image from a Uri with a movable, resizable crop window (fixed aspect ratio, oval or rectangle, minimum result size), rotates it, and saves the cropped bitmap to an output Uri, calling back on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This stub is a plain View that draws the image and the crop window itself. The library's
 * CropImageView is a FrameLayout holding an image view, a crop overlay and a progress bar that
 * shows while loading; this stub has none of these.
 */
public class CropImageView extends View {

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    /**
     * RESIZE_INSIDE only shrinks a result larger than the requested size; RESIZE_FIT also enlarges
     * a smaller one. Both keep the aspect ratio.
     */
    public enum RequestSizeOptions {
        /**
         * The library's enum also has NONE, SAMPLING and RESIZE_EXACT; this stub offers only these
         * two.
         */
        RESIZE_INSIDE,
        RESIZE_FIT
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * The library's CropResult also carries the bitmap, the original URI, the crop points and
     * rectangle, the rotation and the sample size, and has isSuccessful(); this stub keeps only
     * the saved URI and the error.
     */
    public static class CropResult {
        private final Uri mUri;
        private final Exception mError;

        CropResult(Uri uri, Exception error) {
            this.mUri = uri;
            this.mError = error;
        }

        public Exception getError() {
            return mError;
        }

        public Uri getUri() {
            return mUri;
        }
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CropImageView");
        thread.setDaemon(true);
        return thread;
    });
    private static final int MAX_DECODE_SIZE = 2048;
    private static final float INITIAL_PADDING = 0.1f;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mDimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mDimPath = new Path();
    private final float mDensity;

    private Bitmap mBitmap;
    private int mLoadRequest;
    /** The crop window in the pixels of mBitmap. */
    private final RectF mCropRect = new RectF();
    /** Where mBitmap is drawn, and its scale there. */
    private final RectF mImageRect = new RectF();
    private float mScale = 1f;

    private int mAspectRatioX = 1;
    private int mAspectRatioY = 1;
    private boolean mFixAspectRatio;
    private CropShape mCropShape = CropShape.RECTANGLE;
    private int mMinCropResultWidth = 40;
    private int mMinCropResultHeight = 40;

    private OnSetImageUriCompleteListener mOnSetImageUriCompleteListener;
    private OnCropImageCompleteListener mOnCropImageCompleteListener;

    /** 0 none, 1 move, 2..5 the corner dragged (left-top, right-top, left-bottom, right-bottom). */
    private int mDrag;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        // The attributes reach only View. The library reads its crop options (shape, aspect ratio,
        // guidelines and so on) from them; this stub ignores them and starts from the defaults in
        // its fields.
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mDimPaint.setColor(Color.argb(119, 0, 0, 0));
        mDimPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setColor(Color.argb(170, 255, 255, 255));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(3 * mDensity);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        mOnSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mOnCropImageCompleteListener = listener;
    }

    /**
     * Sets the aspect ratio of the crop window and fixes it.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
        mFixAspectRatio = true;
        resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        mFixAspectRatio = fixAspectRatio;
        resetCropRect();
    }

    public void setCropShape(CropShape cropShape) {
        mCropShape = cropShape;
        invalidate();
    }

    /** The crop window never gets smaller than this, in pixels of the image. */
    public void setMinCropResultSize(int minCropResultWidth, int minCropResultHeight) {
        mMinCropResultWidth = minCropResultWidth;
        mMinCropResultHeight = minCropResultHeight;
        resetCropRect();
    }

    public void rotateImage(int degrees) {
        if (mBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        resetCropRect();
    }

    /**
     * Decodes the image off the main thread (scaled down to at most 2048 pixels a side and turned
     * upright by its EXIF orientation), shows it, and reports to the listener.
     */
    public void setImageUriAsync(final Uri uri) {
        final int request = ++mLoadRequest;
        final ContentResolver resolver = getContext().getContentResolver();
        WORKER.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                bitmap = decode(resolver, uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap decoded = bitmap;
            final Exception failure = error;
            mMainHandler.post(() -> {
                if (request != mLoadRequest) {
                    return;
                }
                if (decoded != null) {
                    mBitmap = decoded;
                    resetCropRect();
                }
                if (mOnSetImageUriCompleteListener != null) {
                    mOnSetImageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        });
    }

    /**
     * Crops the shown image to the crop window off the main thread, resizes it as asked, writes it
     * to saveUri in the given format and reports to the listener. Nothing happens without an image.
     */
    public void saveCroppedImageAsync(final Uri saveUri, final Bitmap.CompressFormat saveCompressFormat, final int saveCompressQuality,
                                      final int reqWidth, final int reqHeight, final RequestSizeOptions options) {
        final Bitmap bitmap = mBitmap;
        if (bitmap == null) {
            return;
        }
        final RectF crop = new RectF(mCropRect);
        final ContentResolver resolver = getContext().getContentResolver();
        WORKER.execute(() -> {
            CropResult result;
            try {
                int left = Math.max(0, Math.round(crop.left));
                int top = Math.max(0, Math.round(crop.top));
                int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(crop.width())));
                int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(crop.height())));
                Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
                cropped = resize(cropped, reqWidth, reqHeight, options);
                try (OutputStream out = openOutput(resolver, saveUri)) {
                    if (!cropped.compress(saveCompressFormat, saveCompressQuality, out)) {
                        throw new IOException("Failed to compress the cropped image");
                    }
                }
                result = new CropResult(saveUri, null);
            } catch (Exception e) {
                result = new CropResult(null, e);
            }
            final CropResult done = result;
            mMainHandler.post(() -> {
                if (mOnCropImageCompleteListener != null) {
                    mOnCropImageCompleteListener.onCropImageComplete(this, done);
                }
            });
        });
    }

    private static Bitmap resize(Bitmap bitmap, int reqWidth, int reqHeight, RequestSizeOptions options) {
        if (reqWidth <= 0 || reqHeight <= 0) {
            return bitmap;
        }
        float scale = Math.max(bitmap.getWidth() / (float) reqWidth, bitmap.getHeight() / (float) reqHeight);
        if (scale > 1f || options == RequestSizeOptions.RESIZE_FIT) {
            int width = Math.max(1, Math.round(bitmap.getWidth() / scale));
            int height = Math.max(1, Math.round(bitmap.getHeight() / scale));
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }

    private static InputStream openInput(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return in;
    }

    private static OutputStream openOutput(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileOutputStream(new File(uri.getPath()));
        }
        OutputStream out = resolver.openOutputStream(uri);
        if (out == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return out;
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(resolver, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Failed to decode image: " + uri);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = openInput(resolver, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + uri);
        }
        int degrees = 0;
        try (InputStream in = openInput(resolver, uri)) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException ignored) {
            // An image without readable EXIF data is shown as stored.
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private float aspect() {
        return mAspectRatioX / (float) mAspectRatioY;
    }

    private float minWidth() {
        return mBitmap == null ? 0f : Math.min(mBitmap.getWidth(), mMinCropResultWidth);
    }

    private float minHeight() {
        return mBitmap == null ? 0f : Math.min(mBitmap.getHeight(), mMinCropResultHeight);
    }

    /**
     * The starting crop window: the image less a tenth on each side, or with a fixed aspect ratio
     * the largest window of that ratio inside it, centred.
     */
    private void resetCropRect() {
        if (mBitmap == null) {
            invalidate();
            return;
        }
        float bw = mBitmap.getWidth();
        float bh = mBitmap.getHeight();
        float width = bw * (1 - 2 * INITIAL_PADDING);
        float height = bh * (1 - 2 * INITIAL_PADDING);
        if (mFixAspectRatio) {
            if (width / height > aspect()) {
                width = height * aspect();
            } else {
                height = width / aspect();
            }
        }
        width = Math.min(bw, Math.max(width, minWidth()));
        height = Math.min(bh, Math.max(height, minHeight()));
        mCropRect.set((bw - width) / 2f, (bh - height) / 2f, (bw + width) / 2f, (bh + height) / 2f);
        invalidate();
    }

    private void layoutImage() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        mScale = Math.min(width / mBitmap.getWidth(), height / mBitmap.getHeight());
        float drawnWidth = mBitmap.getWidth() * mScale;
        float drawnHeight = mBitmap.getHeight() * mScale;
        mImageRect.set(left + (width - drawnWidth) / 2f, top + (height - drawnHeight) / 2f,
                left + (width + drawnWidth) / 2f, top + (height + drawnHeight) / 2f);
    }

    private RectF cropOnScreen() {
        return new RectF(mImageRect.left + mCropRect.left * mScale, mImageRect.top + mCropRect.top * mScale,
                mImageRect.left + mCropRect.right * mScale, mImageRect.top + mCropRect.bottom * mScale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        layoutImage();
        canvas.drawBitmap(mBitmap, null, mImageRect, mBitmapPaint);
        RectF crop = cropOnScreen();
        mDimPath.reset();
        mDimPath.setFillType(Path.FillType.EVEN_ODD);
        mDimPath.addRect(mImageRect, Path.Direction.CW);
        if (mCropShape == CropShape.OVAL) {
            mDimPath.addOval(crop, Path.Direction.CW);
        } else {
            mDimPath.addRect(crop, Path.Direction.CW);
        }
        // Only the dimmed surround and a border are drawn here. The library also draws corner
        // marks and, by default while the window is touched, guidelines.
        canvas.drawPath(mDimPath, mDimPaint);
        if (mCropShape == CropShape.OVAL) {
            canvas.drawOval(crop, mBorderPaint);
        } else {
            canvas.drawRect(crop, mBorderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                layoutImage();
                mDrag = handleAt(event.getX(), event.getY());
                mLastX = event.getX();
                mLastY = event.getY();
                if (mDrag != 0 && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return mDrag != 0;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 1) {
                    move((event.getX() - mLastX) / mScale, (event.getY() - mLastY) / mScale);
                } else if (mDrag > 1) {
                    resizeTo((event.getX() - mImageRect.left) / mScale, (event.getY() - mImageRect.top) / mScale);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDrag != 0 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                mDrag = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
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
     * Only the four corners and the inside of the window can be grabbed here. The library also
     * lets each edge be dragged on its own and supports two-finger resizing, which this stub
     * lacks.
     */
    private int handleAt(float x, float y) {
        RectF crop = cropOnScreen();
        float reach = 24 * mDensity;
        float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.left, crop.bottom}, {crop.right, crop.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= reach) {
                return 2 + i;
            }
        }
        return crop.contains(x, y) ? 1 : 0;
    }

    private void move(float dx, float dy) {
        dx = Math.max(-mCropRect.left, Math.min(mBitmap.getWidth() - mCropRect.right, dx));
        dy = Math.max(-mCropRect.top, Math.min(mBitmap.getHeight() - mCropRect.bottom, dy));
        mCropRect.offset(dx, dy);
    }

    /** Moves the dragged corner towards (x, y) in image pixels, the opposite corner staying put. */
    private void resizeTo(float x, float y) {
        boolean left = mDrag == 2 || mDrag == 4;
        boolean top = mDrag == 2 || mDrag == 3;
        float fixedX = left ? mCropRect.right : mCropRect.left;
        float fixedY = top ? mCropRect.bottom : mCropRect.top;
        float roomX = left ? fixedX : mBitmap.getWidth() - fixedX;
        float roomY = top ? fixedY : mBitmap.getHeight() - fixedY;
        float width = Math.min(roomX, Math.max(minWidth(), left ? fixedX - x : x - fixedX));
        float height = Math.min(roomY, Math.max(minHeight(), top ? fixedY - y : y - fixedY));
        if (mFixAspectRatio) {
            height = width / aspect();
            if (height > roomY) {
                height = roomY;
                width = height * aspect();
            }
            if (height < minHeight()) {
                height = Math.min(roomY, minHeight());
                width = Math.min(roomX, height * aspect());
            }
        }
        mCropRect.set(left ? fixedX - width : fixedX, top ? fixedY - height : fixedY,
                left ? fixedX : fixedX + width, top ? fixedY : fixedY + height);
    }
}
