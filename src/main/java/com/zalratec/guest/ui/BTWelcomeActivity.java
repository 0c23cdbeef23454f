/*
 * Shows the welcome screen while it asks the server whether a newer build exists. Once checkUpdate
 * gets a reply, it either shows an update dialog or calls autoJump, which opens BTMainActivity
 * after 1.5 s. Confirming the dialog downloads the APK through DownLoadHelper, first asking for
 * write-storage permission where the runtime needs it. onRequestPermissionsResult finishes that
 * path. If the user denies, it shows the saved dialog builder again, so the update choice is
 * offered once more.
 */
package com.zalratec.guest.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Window;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.HomeStayGuestEntity;
import com.zalratec.btopbase.module.UpdateResultEntity;
import com.zalratec.btopbase.utils.DownLoadHelper;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.CustomDialog;
import com.zalratec.guest.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BTWelcomeActivity extends BTBaseActivity {

    private Handler mHandler;
    /**
     * Request code that onRequestPermissionsResult matches to resume the download.
     */
    private final int WRITE_PERMISSION_REQUEST = 1;
    /**
     * Kept in a field because the download may only start later, after the permission result
     * arrives.
     */
    private String downloadUrl;
    private String cancel;
    private String confirm;
    private String dialogNote;
    private String dialogTitle;
    private String forceNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.btmain_activity_welcome);
        mHandler = new Handler();
        // A fresh HomeStayGuestEntity is saved on every launch, replacing any stored guest step.
        SPHelper.saveHomeStayGuestStep(new HomeStayGuestEntity());
        setText();
        checkUpdate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_PERMISSION_REQUEST) {
            // On a grant the download starts with the stored URL; on a denial the builder from
            // showUpdateDialog makes a new non-cancelable dialog, unless the activity is
            // finishing.
            if (checkPermissionResult(grantResults)) {
                DownLoadHelper.updateLoadApk(this, downloadUrl);
            } else if (alertDialogBuilder != null && !isFinishing()) {
                CustomDialog dialog = alertDialogBuilder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    private void setText() {
        confirm = resources.getString(R.string.btbase_confirm);
        cancel = resources.getString(R.string.btbase_cancel);
        dialogTitle = resources.getString(R.string.btmain_welcome_update);
        forceNote = resources.getString(R.string.btmain_welcome_force_note);
    }

    /**
     * 自动跳转下一个页面
     */
    private void autoJump() {
        // Runs on the main thread after 1500 ms and finishes this activity, so Back from the main
        // screen does not return here.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(BTWelcomeActivity.this, BTMainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1500);
    }

    private void checkUpdate() {
        if(isZh){

        }
        String id = getPackageName();
        // Falls back to 1 if the package lookup fails, so the check still runs with that version.
        int version = 1;
        try {
            version = getPackageManager().getPackageInfo(id, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final int finalVersion = version;
        // The installed version code and the client name "guest" are sent to the server.
        netWorkServer.checkUpdate(version, "guest").enqueue(new Callback<UpdateResultEntity>() {
            @Override
            public void onResponse(Call<UpdateResultEntity> call, Response<UpdateResultEntity> response) {
                // An update is offered only for a successful response with no error and a higher
                // server version. For example, installed 12 against server 13 shows the dialog,
                // while 13 against 13 jumps on. Every other case, failures included, goes to
                // autoJump.
                if (response.isSuccessful() && response.body().getError() == null) {
                    if (finalVersion < response.body().getVersion()) {
                        // The intro text sent is the Chinese one when isZh is set and the English
                        // one otherwise.
                        showUpdateDialog(response.body().is_forcible(), response.body().getUrl(), isZh ?response.body().getIntro() : response.body().getIntro_en());
                    } else {
                        autoJump();
                    }
                } else {
                    autoJump();
                }
            }

            @Override
            public void onFailure(Call<UpdateResultEntity> call, Throwable t) {
                autoJump();
            }
        });
    }

    private CustomDialog.Builder alertDialogBuilder;

    private void showUpdateDialog(final boolean isForce, String url, String intro) {
        downloadUrl = url;
        alertDialogBuilder = new CustomDialog.Builder(this)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // A forced update keeps the dialog open and shows forceNote, so the user
                        // cannot continue without updating.
                        if (isForce) {
                            showMsg(forceNote);
                        } else {
                            dialog.dismiss();
                            Intent intent = new Intent(BTWelcomeActivity.this, BTMainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                })
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // From Android M on, write-storage permission is a runtime permission, so
                        // it is asked for when denied; older versions download directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                requestPermissions(permissions, WRITE_PERMISSION_REQUEST);
                            } else {
                                DownLoadHelper.updateLoadApk(BTWelcomeActivity.this, downloadUrl);
                            }
                        } else {
                            DownLoadHelper.updateLoadApk(BTWelcomeActivity.this, downloadUrl);
                        }
                    }
                }).setHtml(true);
        alertDialogBuilder.setTitle(dialogTitle)
                .setMessage(intro);
        CustomDialog dialog = alertDialogBuilder.create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Shown only while the activity is not finishing and the inherited isActive flag is set.
        if (this != null && !isFinishing() && isActive)
            dialog.show();
    }
}
