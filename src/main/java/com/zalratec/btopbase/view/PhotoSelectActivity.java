/*
 * Loads every image path from the media store, newest first, into a grid whose adapter reads the
 * same photos and selected lists that the click handlers change. A tap goes through onItemClick:
 * the camera cell starts the camera flow, and any other cell maps to a path and goes to
 * onPhotoClick, which either finishes at once or toggles the path in selected. Every exit with a
 * result runs through finishWith, which puts the paths in the result intent and closes the screen.
 * cameraPath is set before the camera starts and read when the photo comes back, so it is kept in
 * the saved state between the two.
 */
package com.zalratec.btopbase.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks pictures from the device's image library in a grid, newest first. Extras: "is_show_camera"
 * puts a camera cell first, "select_mode" 1 picks several (up to "max_num") and confirms with the
 * done button, 0 returns the first tapped picture. The chosen file paths come back under
 * "picker_result".
 */
public class PhotoSelectActivity extends BTBaseActivity {
    /**
     * Request code checked in onActivityResult; permission results arrive in a separate callback,
     * so sharing the value 1 with CAMERA_PERMISSION_REQUEST does not clash.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int CAMERA_PERMISSION_REQUEST = 1;

    private boolean showCamera;
    private boolean multiSelect;
    private int maxNum;
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * Paths chosen in multi-select mode, in tap order; they are matched against photos entries by
     * string equality.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private TextView tvDone;
    private BaseAdapter adapter;
    private String cameraPath;
    private int thumbSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera file path when the activity was recreated while the camera
        // app was in front; without it onActivityResult would put a null path in the result.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("camera_path");
        }
        setContentView(R.layout.btbase_activity_photo_select);
        showCamera = getIntent().getBooleanExtra("is_show_camera", false);
        // Any value other than 1 means single pick; a missing extra gives multi-select with a
        // limit of 9.
        multiSelect = getIntent().getIntExtra("select_mode", 1) == 1;
        maxNum = getIntent().getIntExtra("max_num", 9);
        // Decode size for thumbnails: a third of the screen width, e.g. 360 px on a 1080 px wide
        // screen, so grid images are not decoded at full size.
        thumbSize = getResources().getDisplayMetrics().widthPixels / 3;

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvDone = (TextView) findViewById(R.id.tv_done);
        tvDone.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        // Runs before any tap, so the done button starts disabled and shows 0 of maxNum.
        updateDone();

        // Reads only the file path column, newest DATE_ADDED first; a null cursor leaves photos
        // empty, so the grid holds just the camera cell or nothing.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
            cursor.close();
        }

        GridView gvPhotos = (GridView) findViewById(R.id.gv_photos);
        adapter = new PhotoAdapter();
        gvPhotos.setAdapter(adapter);
        gvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera cell shown every photo sits one position later, so position 3
                // maps to photos[2]; without it the position is the index.
                if (showCamera && position == 0) {
                    openCamera();
                } else {
                    onPhotoClick(photos.get(showCamera ? position - 1 : position));
                }
            }
        });
    }

    /**
     * In multi mode a tap on a chosen path always deselects it, even at the limit; only adding a
     * new path is refused once maxNum are chosen, e.g. with maxNum 9 and 9 chosen a tenth tap
     * shows the limit message and changes nothing.
     */
    private void onPhotoClick(String path) {
        if (!multiSelect) {
            ArrayList<String> result = new ArrayList<>();
            result.add(path);
            finishWith(result);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxNum) {
            showMsg(String.format(getString(R.string.btbase_photo_max), maxNum));
            return;
        } else {
            selected.add(path);
        }
        // Reached only when selected changed; the refused add returns before the refresh.
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        tvDone.setText(String.format(getString(R.string.btbase_photo_done), selected.size(), maxNum));
        // Disabled while nothing is chosen, so the done click never returns an empty list.
        tvDone.setEnabled(!selected.isEmpty());
    }

    private void finishWith(ArrayList<String> paths) {
        Intent it = new Intent();
        it.putStringArrayListExtra("picker_result", paths);
        setResult(RESULT_OK, it);
        finish();
    }

    /**
     * Needs both camera and storage write permission; if either is missing it asks for both and
     * stops, and onRequestPermissionsResult calls back here once they are granted.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST);
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "com.zalratec.guest/cache");
        dir.mkdirs();
        // The millisecond time in the name gives each shot a new file in the folder that mkdirs
        // creates when absent.
        cameraPath = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT has the camera app write the picture to cameraPath, which is why
        // onActivityResult returns the stored path instead of reading the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result from an interrupted request, shows the camera permission
        // note instead of opening the camera.
        if (grantResults.length > 0 && checkPermissionResult(grantResults)) {
            openCamera();
        } else {
            showPermissionNote(R.string.btbase_permission_camera);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_path", cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot leaves the picker open; a taken photo finishes at once with just that
        // path, even in multi-select mode, ignoring selected.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> result = new ArrayList<>();
            result.add(cameraPath);
            finishWith(result);
        }
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell at position 0 when the camera is shown.
            return photos.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // No item object is needed; the click handler reads photos directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(PhotoSelectActivity.this).inflate(R.layout.btbase_photo_select_item, parent, false);
            }
            SimpleDraweeView sdvPhoto = (SimpleDraweeView) convertView.findViewById(R.id.sdv_photo);
            ImageView ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
            // The camera cell returns early with its check mark hidden, since it can never be
            // selected.
            if (showCamera && position == 0) {
                sdvPhoto.setActualImageResource(R.drawable.btbase_ic_camera);
                ivCheck.setVisibility(View.GONE);
                return convertView;
            }
            String path = photos.get(showCamera ? position - 1 : position);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(path)))
                    .setResizeOptions(new ResizeOptions(thumbSize, thumbSize)).build();
            // Passing the old controller lets a recycled cell reuse it while it loads the new
            // request.
            sdvPhoto.setController(Fresco.newDraweeControllerBuilder().setOldController(sdvPhoto.getController())
                    .setImageRequest(request).build());
            // The check mark shows only in multi-select mode, and its image follows whether
            // selected holds this path.
            ivCheck.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
            ivCheck.setImageResource(selected.contains(path) ? R.mipmap.btbase_item_selected : R.mipmap.btbase_item_unselected);
            return convertView;
        }
    }
}
