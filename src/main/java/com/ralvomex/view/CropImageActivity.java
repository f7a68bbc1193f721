/*
 * Lets the user pick or photograph an image, crop it in CropImageView, and return the saved crop's
 * Uri to the caller. The caller's IMAGE_TYPE_KEY extra decides the crop shape, ratio, output
 * directory, format and size. onStart opens selection once. The permission answer leads either to
 * a camera-plus-gallery chooser or to the document picker alone. onActivityResult stores the
 * chosen Uri and loads it. The submit menu item runs ok, which saves asynchronously and finishes
 * with RESULT_OK and IMAGE_URI_KEY. Failures and cancels finish with RESULT_CANCELED.
 */
package com.ralvomex.view;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ralvomex.R;
import com.ralvomex.databinding.ActivityCropImageBinding;
import com.ralvomex.view.util.MxActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import icepick.Icepick;
import icepick.State;

import java.io.File;
import java.io.IOException;

public class CropImageActivity extends MxActivity {

    public static final String TAG = CropImageActivity.class.getSimpleName();

    /**
     * Both codes are 1, but they reach different callbacks (the permission result and the activity
     * result), so they do not clash.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;
    public static final int REQUEST_CODE_IMAGE_PICK = 1;

    public static final String IMAGE_URI_KEY = "IMAGE_URI_KEY";
    public static final String IMAGE_TYPE_KEY = "IMAGE_TYPE_KEY";

    /**
     * setupCropImageView cancels the screen for any value outside these; ok treats unknown values
     * like thread comments.
     */
    public static final int IMAGE_TYPE_ICON = 0;
    public static final int IMAGE_TYPE_NODE = 1;
    public static final int IMAGE_TYPE_BOOK_ICON = 2;
    public static final int IMAGE_TYPE_THREAD_COMMENT = 3;
    public static final int IMAGE_TYPE_QUESTION = 4;

    /**
     * Only node and question images read this; the other types set or free the ratio themselves.
     */
    public static final int ASPECT_3_2 = 0;
    public static final int ASPECT_1_1 = 1;

    /**
     * The image being cropped; onStart takes null to mean selection still has to be opened.
     */
    @State public Uri uri;
    @State public int imageType;
    @State public int aspect = ASPECT_3_2;
    public ActivityCropImageBinding binding;
    /**
     * The MediaStore entry the camera writes into. It is kept in state so it survives if the
     * activity is destroyed while the camera runs.
     */
    public @State Uri mPictureUri;
    /**
     * Set once selection has been opened, so later starts do not open it again.
     */
    @State public boolean selectionStarted;

    private void changeAspect(View view) {
        if(aspect == ASPECT_1_1) {
            aspect = ASPECT_3_2;
        } else {
            aspect = ASPECT_1_1;
        }
        setupCropImageView();
    }

    private void rotateLeft(View view) {
        binding.cropImageView.rotateImage(-90);
    }

    private void loadImage() {
        setLoading(false);
        // A failed load ends the screen with RESULT_CANCELED; a successful load leaves it open for
        // cropping.
        binding.cropImageView.setOnSetImageUriCompleteListener( (view, uri, error) -> {
            if(error != null) {
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
            }
        });
        binding.cropImageView.setImageUriAsync(uri);
    }

    /**
     * Picks a pending directory by type, creates a new temp file there, and asks the view to crop
     * into it asynchronously. The completion listener, not this method, finishes the activity and
     * returns the Uri reported by the crop result. An IOException in either step cancels at once.
     */
    private void ok() {
        File dstDir;
        try {

            if(imageType == IMAGE_TYPE_ICON) {
                dstDir = im().getPendingIconDir();
            } else if(imageType == IMAGE_TYPE_BOOK_ICON) {
                dstDir = im().getPendingBookIconDir();
            } else {
                dstDir = im().getPendingImageDir();
            }

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Cannot get image dir", Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
            return;
        }
        File dst;
        try {

            if(imageType == IMAGE_TYPE_ICON) {
                // createTempFile adds a generated middle part to the name, so each crop gets a new
                // file.
                dst = File.createTempFile("icon", ".png", dstDir);
            } else if(imageType == IMAGE_TYPE_BOOK_ICON) {
                dst = File.createTempFile("bookIcon", ".png", dstDir);
            } else if(imageType == IMAGE_TYPE_NODE) {
                dst = File.createTempFile("img", ".jpeg", dstDir);
            } else if(imageType == IMAGE_TYPE_QUESTION) {
                dst = File.createTempFile("img", ".jpeg", dstDir);
            } else {
                dst = File.createTempFile("comment", ".jpeg", dstDir);
            }

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Cannot create tmp file in: " + dstDir.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
            return;
        }
        Uri dstUri = Uri.fromFile(dst);
        binding.cropImageView.setOnCropImageCompleteListener( (view, result) -> {
            if(result.getError() != null) {
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
            } else {
                Intent data = new Intent();
                data.putExtra(IMAGE_URI_KEY, result.getUri());
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        if(imageType == IMAGE_TYPE_ICON) {
            // Icons are scaled to fit within 200x200; PNG is lossless, so the 80 quality value has
            // no effect.
            binding.cropImageView.saveCroppedImageAsync(dstUri, Bitmap.CompressFormat.PNG, 80, 200, 200, CropImageView.RequestSizeOptions.RESIZE_FIT);
        } else if(imageType == IMAGE_TYPE_BOOK_ICON) {
            binding.cropImageView.saveCroppedImageAsync(dstUri, Bitmap.CompressFormat.PNG, 80, 200, 200, CropImageView.RequestSizeOptions.RESIZE_FIT);
        } else if(imageType == IMAGE_TYPE_NODE) {
            // Node images are fitted into 600x600 for square crops or 900x600 for 3:2, matching
            // the fixed crop ratio.
            if(aspect == ASPECT_1_1) {
                binding.cropImageView.saveCroppedImageAsync(dstUri, Bitmap.CompressFormat.JPEG, 80, 600, 600, CropImageView.RequestSizeOptions.RESIZE_FIT);
            } else {
                binding.cropImageView.saveCroppedImageAsync(dstUri, Bitmap.CompressFormat.JPEG, 80, 900, 600, CropImageView.RequestSizeOptions.RESIZE_FIT);
            }
        } else if(imageType == IMAGE_TYPE_QUESTION) {
            // Question images use the same boxes as node images, but at quality 50.
            if(aspect == ASPECT_1_1) {
                binding.cropImageView.saveCroppedImageAsync(dstUri, Bitmap.CompressFormat.JPEG, 50, 600, 600, CropImageView.RequestSizeOptions.RESIZE_FIT);
            } else {
                binding.cropImageView.saveCroppedImageAsync(dstUri, Bitmap.CompressFormat.JPEG, 50, 900, 600, CropImageView.RequestSizeOptions.RESIZE_FIT);
            }
        } else {
            // Comment crops have a free ratio, so they are fitted inside 900x900 and keep the
            // chosen proportions.
            binding.cropImageView.saveCroppedImageAsync(dstUri, Bitmap.CompressFormat.JPEG, 80, 900, 900, CropImageView.RequestSizeOptions.RESIZE_INSIDE);
        }

    }

    private void rotateRight(View view) { binding.cropImageView.rotateImage(90);
    }

    /**
     * Requests camera and storage together, and the answer arrives in onRequestPermissionsResult.
     */
    private void selectImage() {
        setLoading(true);
        int res1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int res2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When both permissions are already granted, the chooser opens at once and no dialog
        // appears.
        if (res1 != PackageManager.PERMISSION_GRANTED || res2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            startActivityToChooseImageOrTakePhoto();
        }
    }

    private void setLoading(boolean loading) {
        binding.setLoading(loading);
    }

    /**
     * Applies crop limits for imageType: a fixed oval square for icons and a fixed square for book
     * icons. Node and question images get 3:2 or 1:1 with a toggle button, and comments get a free
     * ratio with a 200x200 minimum. An unknown type or aspect finishes with RESULT_CANCELED.
     * Called from onCreate and on each aspect toggle.
     */
    private void setupCropImageView() {

        if(imageType == IMAGE_TYPE_ICON) {

            binding.cropImageView.setAspectRatio(1, 1);
            binding.cropImageView.setFixedAspectRatio(true);
            binding.aspect.setVisibility(View.GONE);

            binding.cropImageView.setCropShape(CropImageView.CropShape.OVAL);

        } else if(imageType == IMAGE_TYPE_BOOK_ICON) {

            binding.cropImageView.setAspectRatio(1, 1);
            binding.cropImageView.setFixedAspectRatio(true);
            binding.aspect.setVisibility(View.GONE);

        } else if(imageType == IMAGE_TYPE_NODE || imageType == IMAGE_TYPE_QUESTION) {

            binding.aspect.setVisibility(View.VISIBLE);
            binding.aspect.setOnClickListener(view -> changeAspect(view));
            if(aspect == ASPECT_3_2) {
                im().loadImage(binding.aspect, R.drawable.ic_crop_3_2_black_24dp);
                binding.cropImageView.setAspectRatio(3, 2);
                binding.cropImageView.setFixedAspectRatio(true);
            } else if(aspect ==ASPECT_1_1) {
                im().loadImage(binding.aspect, R.drawable.ic_crop_square_black_24dp);
                binding.cropImageView.setAspectRatio(1, 1);
                binding.cropImageView.setFixedAspectRatio(true);
            } else {
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
            }

        } else if(imageType == IMAGE_TYPE_THREAD_COMMENT) {

            binding.cropImageView.setAspectRatio(1, 1);
            // The 1:1 ratio is only the starting frame; with fixing off, the user can drag the
            // frame to any shape.
            binding.cropImageView.setFixedAspectRatio(false);
            binding.aspect.setVisibility(View.GONE);
            binding.cropImageView.setMinCropResultSize(200,200);

        } else {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        }
    }

    /**
     * Document picker only, used when the permissions are refused, so no camera target is created.
     */
    private void startActivityToChooseImage() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_IMAGE_PICK);
    }

    private void startActivityToChooseImageOrTakePhoto() {
        // The timestamp name only titles the MediaStore row; the camera writes into the content
        // Uri that insert returns.
        String fileName = System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        mPictureUri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPictureUri);
        Intent galleryIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");
        // The camera intent is the chooser's main target and the gallery picker is an extra entry;
        // both reply under REQUEST_CODE_IMAGE_PICK.
        Intent chooser = Intent.createChooser(intent, getString(R.string.choose_image));
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { galleryIntent });
        startActivityForResult(chooser, REQUEST_CODE_IMAGE_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_IMAGE_PICK && resultCode == Activity.RESULT_OK) {
            // A camera given EXTRA_OUTPUT may return no data Uri, so a missing one is read as a
            // photo stored at mPictureUri.
            if (intent == null || intent.getData() == null) {
                // Camera
                uri = mPictureUri;
                mPictureUri = null;
                loadImage();
            } else {
                // Gallery
                uri = intent.getData();
                loadImage();
            }
        } else {
            // A cancelled pick also ends the screen, so the crop view is never left without an
            // image.
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Icepick.restoreInstanceState(this, savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop_image);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener( view -> finish());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.rotateLeft.setOnClickListener(this::rotateLeft);
        binding.rotateRight.setOnClickListener(this::rotateRight);

        // Only a fresh launch reads the type extra, defaulting to an icon; after recreation the
        // restored imageType and uri stay in place.
        if(savedInstanceState == null) {
            uri = null;
            imageType = getIntent().getIntExtra(IMAGE_TYPE_KEY, IMAGE_TYPE_ICON);
        }
        setupCropImageView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_user_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_submit) {
            ok();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Both permissions must be granted, in the requested order (camera, then storage);
            // otherwise selection falls back to the picker without the camera.
            if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startActivityToChooseImageOrTakePhoto();
            } else {
                startActivityToChooseImage();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens selection once when the screen starts without an image. A uri restored from state
        // skips it.
        if(uri == null && !selectionStarted) {
            // Returning from the picker runs onStart before onActivityResult delivers the uri, so
            // without this flag the picker would open again.
            selectionStarted = true;
            selectImage();
        }
    }
}
