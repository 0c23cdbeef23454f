/*
 * Lets the user get media from one of three sources: a new camera photo, pictures picked in
 * PhotoSelectActivity, or a video picked through the system content picker. The caller's Intent
 * extras choose between picture and video mode, set the picture limits, and decide whether to
 * upload. Each path runs through a runtime permission check and an activity-for-result step.
 * onActivityResult then either returns local paths or hands them to an upload step, and that step
 * finishes the activity with the returned URLs. The activity always ends with finish(), so it
 * lives only for one selection.
 */
package com.zalratec.btopbase.view;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.R;
import com.zalratec.btopbase.module.UpVideoTokenResult;
import com.zalratec.btopbase.module.UploadFeedImageResult;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 拍照或从图库选择图片，或选择视频，可选上传
 * <p>
 * Takes a photo or picks pictures from the library, or picks a video, optionally uploading the result
 */
public class SelectPicActivity extends BTBaseActivity {
    /**
     * Request codes for startActivityForResult and requestPermissions are read in separate
     * callbacks, so TAKE_PHOTO and CAMERA_PERMISSION_REQUEST can both be 1 without clashing.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int CAMERA_PERMISSION_REQUEST = 1;
    private static final int IMAGE_PERMISSION_REQUEST = 2;
    private static final int VIDEO_PERMISSION_REQUEST = 3;
    private static final int LIBRARY_IMAGE = 2;
    private static final int VIDEO_SELECT = 3;

    public static final String RESULT_DATA_KEY = "result_data";
    public static final String MAX_VALUE_KEY = "max_value";
    public static final String IS_ARRAY_DATA_KEY = "is_array_data";
    public static final String PIC_SIZE_KEY = "pic_size";
    public static final String NEED_UPLOAD = "needUpLoad";
    public static final String SELECT_MODULE_KEY = "module_key";//do not set is default finish with result is pic

    private int module = 0; //default ==0, opne pic. else open video apk

    private BottomMenuDialog bottomMenuDialog;
    private String cameraTempPath;

    private int mCode;

    /**
     * The OSS endpoint can be overridden through a JVM system property and falls back to the given
     * URL when it is unset.
     */
    String endpoint = System.getProperty("zalratec.oss_endpoint", "https://oss-cn-hangzhou.aliyuncs.com");
    /**
     * This is the size argument given to BitmapHelper.compressAndSave for every local compression;
     * onCreate replaces it with the PIC_SIZE_KEY extra.
     */
    private int picSize = 300;

    /**
     * This holds the MAX_VALUE_KEY extra, which defaults to 1 in onCreate; useLibrary uses 10 when
     * it is zero or negative.
     */
    private int maxCount;
    /**
     * When true, a picture result is replaced by uploaded preview URLs and a video result by its
     * OSS URL, instead of local paths.
     */
    private boolean needUpload = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(MAX_VALUE_KEY, 1);
        picSize = getIntent().getIntExtra(PIC_SIZE_KEY, 300);
        module = getIntent().getIntExtra(SELECT_MODULE_KEY, 0);
        needUpload = getIntent().getBooleanExtra(NEED_UPLOAD, false);
        // Only an explicit 0 (or a missing extra) opens the photo menu; any other value goes
        // straight to the video picker.
        if (module == 0)
            initBottomDialog();
        else
            selectVideo();
        // The temp directory is set up after the dialog or picker has been started, but
        // cameraTempPath is only read in useCamera, which runs after the user taps, so it is ready
        // by then.
        if (isSDCardExist()) {
            cameraTempPath = Environment.getExternalStorageDirectory() + File.separator +
                    "com.zalratec.guest/cache";
            File directory = new File(cameraTempPath);
            if (!directory.exists()) {
                directory.mkdirs();
            }
        } else {
            // Without external storage, the same relative folder is created under the app's
            // private cache dir, and the absolute path is kept for the camera output file.
            File directory = new File(getCacheDir(), "com.zalratec.guest" + File.separator + "cache");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            cameraTempPath = directory.getAbsolutePath();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-visible dialog before the activity is destroyed prevents a
        // leaked-window error.
        if (bottomMenuDialog != null && bottomMenuDialog.isShowing()) bottomMenuDialog.dismiss();
        super.onDestroy();
    }

    /**
     * set select pic dialog
     */
    private void initBottomDialog() {

        // The dialog has two menu entries, each dismissing itself before starting its flow, so the
        // dialog is never left open behind the camera or picker.
        bottomMenuDialog = new BottomMenuDialog.Builder(this).addMenu(resources.getString(R.string.btbase_take_photo),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        bottomMenuDialog.dismiss();
                        useCamera();
                    }
                }).addMenu(resources.getString(R.string.btbase_info_photo_library), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomMenuDialog.dismiss();
                openPicSelect();
            }
        }).setCancelText(resources.getString(R.string.btbase_cancel)).setCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomMenuDialog.dismiss();
                // An explicit cancel returns RESULT_CANCELED with an empty Intent, so callers can
                // tell a deliberate cancel apart.
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }
        }).create();
        // Back or an outside touch cancels the dialog and finishes without calling setResult here,
        // unlike the Cancel button.
        bottomMenuDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                bottomMenuDialog.dismiss();
                finish();
            }
        });
        bottomMenuDialog.show();
    }

    private void selectVideo() {
        // Before Android M, install-time permissions apply. On M and later, a denied permission
        // causes a request and a return, and onRequestPermissionsResult calls this method again
        // once the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, VIDEO_PERMISSION_REQUEST);
                return;
            }
        }
        Intent it = new Intent();
        it.setType("video/*");//选择视频
        it.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(it, VIDEO_SELECT);
    }

    /**
     * open camera
     */
    private void useCamera() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The photo is written to a file path, so both CAMERA and WRITE_EXTERNAL_STORAGE must
            // be granted; one denial requests both again.
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, CAMERA_PERMISSION_REQUEST);
                return;
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A timestamped file name is added to the directory, for example
        // .../cache/zalraTec_camera_temp_pic_1700000000000.jpg, and onActivityResult reads the
        // photo back from this same field.
        cameraTempPath = cameraTempPath + "/zalraTec_camera_temp_pic_" + System.currentTimeMillis() + ".jpg";
        File tempFile = new File(cameraTempPath);
        Uri uri = Uri.fromFile(tempFile);
        intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        // EXTRA_OUTPUT makes the camera write the full image to this file, so the result Intent is
        // not needed to find the photo.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, TAKE_PHOTO);

    }

    /**
     * open pic select
     */
    private void openPicSelect() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                requestPermissions(permissions, IMAGE_PERMISSION_REQUEST);
                return;
            }
        }
        useLibrary();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission in the request must be granted; checkPermissionResult checks the whole
        // grantResults array. Each request code then re-enters the matching flow.
        if (grantResults.length > 0 && checkPermissionResult(grantResults)) {
            if (requestCode == CAMERA_PERMISSION_REQUEST) {
                useCamera();
            } else if (requestCode == IMAGE_PERMISSION_REQUEST) {
                useLibrary();
            } else if (requestCode == VIDEO_PERMISSION_REQUEST) {
                selectVideo();
            }
            return;
        }
        // The write-permission note is chosen only for the library request; camera and video
        // denials both show the camera note, and the activity then ends.
        showPermissionNote(requestCode == IMAGE_PERMISSION_REQUEST ? R.string.btbase_permission_write : R.string.btbase_permission_camera);
        finish();
    }


    /**
     * open library to choose pic
     */
    private void useLibrary() {
        int max = 10;
        // If maxCount is 3, the picker allows 3; if it is 0 or negative, the picker allows 10.
        if (maxCount > 0) max = maxCount;
        Intent intent = new Intent(this, PhotoSelectActivity.class);
        intent.putExtra("is_show_camera", false);// 设为false之后选择界面右上角选择数量一栏隐藏
        intent.putExtra("select_mode", 1);//1：多选 0：单选
        intent.putExtra("max_num", max);// 最大选择图片数量
        startActivityForResult(intent, LIBRARY_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed camera, picker or video result ends the activity without setting a
        // result here, whatever the request code.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }

        if (requestCode == TAKE_PHOTO) {
            File cameraFile = new File(cameraTempPath);
            // compressAndSave writes the compressed copy under the cache dir and returns its path,
            // or null when it fails; a null result is reported as RESULT_CANCELED.
            String tempPath = BitmapHelper.compressAndSave(cameraTempPath, getCacheDir().getAbsolutePath(), this, picSize);
            if (tempPath == null) {
                setResult(RESULT_CANCELED, new Intent());
                finish();
                return;
            }
            // When compression produced a new file, the raw camera file is deleted and a media
            // scan of its old path is requested, so the gallery drops the removed file.
            if (!tempPath.equals(cameraTempPath)) {
                cameraFile.delete();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + cameraTempPath)));
            }
            if (needUpload) {
                ArrayList<String> images = new ArrayList<>();
                images.add(tempPath);
                upLoadPic(images);
            } else {
                Intent it = new Intent();
                it.putExtra(RESULT_DATA_KEY, tempPath);
                // A camera result without upload is a single String under RESULT_DATA_KEY, and
                // IS_ARRAY_DATA_KEY false tells the caller to read it as a string and not as a
                // list.
                it.putExtra(IS_ARRAY_DATA_KEY, false);
                setResult(Activity.RESULT_OK, it);
                finish();
            }
        } else if (requestCode == LIBRARY_IMAGE) {
            // PhotoSelectActivity returns the chosen paths under "picker_result". With upload
            // enabled they go to upLoadPic uncompressed; otherwise they are compressed first.
            ArrayList<String> result = data.getStringArrayListExtra("picker_result");
            if (needUpload) {
                upLoadPic(result);
                return;
            }
            Intent it = new Intent();
            it.putStringArrayListExtra(RESULT_DATA_KEY, compressImg(result));
            it.putExtra(IS_ARRAY_DATA_KEY, true);
            setResult(Activity.RESULT_OK, it);
            finish();
        } else if (requestCode == VIDEO_SELECT) {
            Uri uri = data.getData();
            // The content Uri from the picker is turned into a file path. With upload enabled,
            // that path goes to getOssToken and then upLoadVideo, which ends with a URL; otherwise
            // the local path is returned under "video_path".
            String path = BitmapHelper.getImageAbsolutePath(this, uri);
            if (needUpload) {
                getOssToken(path);
            } else {
                Intent it = new Intent();
                it.putExtra("video_path", path);
                setResult(Activity.RESULT_OK, it);
                finish();
            }
        }
    }

    /**
     * compress the selected pic
     */
    private ArrayList<String> compressImg(ArrayList<String> sources) {
        // Files that fail to compress are skipped, so the list can be shorter than the input:
        // three sources with one failure give two paths, in their original order.
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            String tmp = BitmapHelper.compressAndSave(sources.get(i), getCacheDir().getAbsolutePath(), this, picSize);
            if (tmp == null) continue;
            result.add(tmp);
        }
        return result;
    }

    private void upLoadPic(ArrayList<String> images) {
        // The fixed value 300 is passed here rather than picSize. The false second argument goes
        // to OnNetworkResponse's constructor.
        BitmapHelper.uploadFeedPics(images, this, 300, new OnNetworkResponse<UploadFeedImageResult>(this, false) {
            @Override
            public void onSuccess(Response<UploadFeedImageResult> response) {
                ArrayList<String> result = new ArrayList<>();
                // Each uploaded item adds its preview URL to the result, in server order, and is
                // returned as a list so callers read it the same way as library results.
                for (int i = 0; i < response.body().getData().size(); i++) {
                    result.add(response.body().getData().get(i).getPreviewUrl());
                }
                Intent it = new Intent();
                it.putStringArrayListExtra(RESULT_DATA_KEY, result);
                it.putExtra(IS_ARRAY_DATA_KEY, true);
                setResult(Activity.RESULT_OK, it);
                finish();
            }

            @Override
            public void onFailure(Call<UploadFeedImageResult> call, Throwable t) {
                super.onFailure(call, t);
                Intent it = new Intent();
                it.putExtra("error", "error");
                setResult(RESULT_CANCELED, it);
                finish();
            }

            @Override
            public boolean shouldInterceptError(Response<UploadFeedImageResult> response) {
                Intent it = new Intent();
                it.putExtra("error", "error");
                setResult(RESULT_CANCELED, it);
                finish();
                return true;
            }
        });
    }


    //step1. get upload video stsToken
    private void getOssToken(final String path) {
        // The request sends the user's key from userInfo, and the STS credentials in the response
        // feed upLoadVideo.
        Call<UpVideoTokenResult> call = netWorkServer.getOssToken(userInfo.get_Akey());
        call.enqueue(new OnNetworkResponse<UpVideoTokenResult>(this) {
            @Override
            public void onSuccess(Response<UpVideoTokenResult> response) {
                UpVideoTokenResult tokenResult = response.body();
                upLoadVideo(path, tokenResult);
            }
        });
    }


    // step2.  upload video
    private void upLoadVideo(String path, UpVideoTokenResult tokenResult) {
        // A null path means the picked Uri could not be resolved to a file, so the upload is
        // abandoned with a message.
        if (path == null) {
            showMsg("Upload fail");
            finish();
            return;
        }
        // cpd is shown before the upload starts and dismissed in both OSS callbacks, so it stays
        // visible for the whole transfer.
        initCpd();
        cpd.show();

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // tcp connection time out
        conf.setSocketTimeout(15 * 1000); // time out for request response
        conf.setMaxConcurrentRequest(5); // set max concurrence
        conf.setMaxErrorRetry(2); // set error retry

        // Temporary STS credentials from the token response sign the upload instead of a fixed key
        // pair.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(tokenResult.getAccessKeyId(), tokenResult.getAccessKeySecret(), tokenResult.getSecurityToken());

        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);

        // file path
        int dot = path.lastIndexOf(".");
        // The extension is kept from the last dot, so "/x/clip.mp4" gives ".mp4" and the object
        // name "bt-<random UUID>.mp4"; a path with no dot gets no extension.
        String type = dot >= 0 ? path.substring(dot) : "";
        String name = "bt-" + UUID.randomUUID().toString() + type;

        // The bucket and key here and service_url below are built from the same name, so the
        // returned URL points at the uploaded object.
        PutObjectRequest put = new PutObjectRequest("demo-video", "data/app/" + name, path);

        final String service_url = "https://demo-video.oss.example/data/" + "app/" + name;
        // your upload file path
        put.getUploadFilePath();

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // request's bucket name
                request.getBucketName();
                // server return metadate
                request.getMetadata();
                // server return callback result
                result.getServerCallbackReturnBody();
                // On success, the public URL replaces the local path under the same "video_path"
                // key as the non-upload case.
                cpd.dismiss();
                Intent it = new Intent();
                it.putExtra("video_path", service_url);
                setResult(Activity.RESULT_OK, it);
                finish();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure a message is shown and the activity finishes without setting a result
                // here.
                cpd.dismiss();
                showMsg("Upload fail");
                finish();
            }
        });
    }
}
