/*
 * Plays one video in an NEVideoView, records the view with the server, and offers a favorite
 * toggle and a share board below the player. onCreate wires the view, the NEMediaController and
 * the toolbar together, then starts playback at once on Wi-Fi, asks first on other networks, and
 * only shows a message when offline. Each successful favorite toggle flips isChanged, and finish
 * turns an odd number of toggles into RESULT_OK. Rotation runs from the controller's scale button
 * through the view's status listener to setRequestedOrientation, after which
 * onConfigurationChanged resizes the video container.
 */
package com.netease.neliveplayer.demo.activity;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.VideoEntity;
import com.zalratec.btopbase.network.NetWorkUtils;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.CustomDialog;
import com.netease.neliveplayer.demo.R;
import com.netease.neliveplayer.demo.databinding.ActivityPlayerBinding;
import com.netease.neliveplayer.demo.media.NEMediaController;
import com.netease.neliveplayer.demo.media.NEVideoView;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import retrofit2.Response;

/**
 * Plays one video (extra "video_info"), lets the user add it to or remove it from the favorites
 * and share its address. RESULT_OK tells the caller that the favorite changed.
 */
public class NEVideoPlayerActivity extends BTBaseActivity {
    private ActivityPlayerBinding binding;
    private VideoEntity video;
    private NEMediaController mediaController;
    private CustomDialog alertDialog;
    /**
     * Flipped on every successful favorite toggle, so two toggles cancel out and the caller is not
     * told of any change.
     */
    private boolean isChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        // The extra must be present and a VideoEntity; the title, path, favorite state and share
        // data all come from it.
        video = (VideoEntity) getIntent().getExtras().get("video_info");
        // Null when the extra is absent; then neither comparison below matches, so the video is
        // handled as not live and with hardware decoding off.
        String mediaType = getIntent().getStringExtra("media_type");

        binding.fileName.setText(video.getName());
        // Alpha 0 makes the exit button's background invisible while the button stays clickable.
        binding.playerExit.getBackground().setAlpha(0);
        binding.playerExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mediaController = new NEMediaController(this);
        // The toolbar above the video follows the controller: it is shown with it and hidden with
        // it, and INVISIBLE keeps its layout space.
        mediaController.setOnShownListener(new NEMediaController.OnShownListener() {
            @Override
            public void onShown() {
                binding.playToolbar.setVisibility(View.VISIBLE);
            }
        });
        mediaController.setOnHiddenListener(new NEMediaController.OnHiddenListener() {
            @Override
            public void onHidden() {
                binding.playToolbar.setVisibility(View.INVISIBLE);
            }
        });
        NEVideoView videoView = binding.videoView;
        // "livestream" selects strategy 1; any other value, null included, selects 3.
        videoView.setBufferStrategy("livestream".equals(mediaType) ? 1 : 3);
        videoView.setMediaController(mediaController);
        videoView.setBufferingIndicator(binding.bufferingPrompt);
        videoView.setMediaType(mediaType);
        videoView.setHardwareDecoder("hardware".equals(getIntent().getStringExtra("decode_type")));
        // Returning true marks the error handled; both error paths show a message and close the
        // screen three seconds later.
        videoView.setOnErrorListener(new NELivePlayer.OnErrorListener() {
            @Override
            public boolean onError(NELivePlayer player, int what, int extra) {
                onVideoError();
                return true;
            }
        });
        videoView.setOnVideoParseErrorListener(new NELivePlayer.OnVideoParseErrorListener() {
            @Override
            public void onVideoParseError(NELivePlayer player) {
                onVideoError();
            }
        });
        // The play icon overlays the video whenever it is not playing: shown on completion and
        // pause, hidden on start.
        videoView.setVideoStatusListener(new NEVideoView.OnVideoPlayStatusListener() {
            @Override
            public void onCompletion() {
                binding.ivPlayIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStart() {
                binding.ivPlayIcon.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
                binding.ivPlayIcon.setVisibility(View.VISIBLE);
            }

            // Reached from the controller's scale button and from back in landscape; it requests
            // the opposite of the current orientation, and onConfigurationChanged then applies the
            // layout.
            @Override
            public void onPlayModeChange() {
                boolean landscape = getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE;
                setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        // Tapping the icon before the player is prepared does not play at once; NEVideoView keeps
        // the request and starts when preparation ends.
        binding.ivPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.videoView.start();
            }
        });
        // Setting the path creates the player and begins preparing, so the start calls further
        // down only take effect once preparation finishes.
        videoView.setVideoPath(video.getUrl());

        initFavorite();
        initShare();
        // Records the view with the server, passing the user's key only when logged in; the empty
        // onSuccess ignores the reply.
        netWorkServer.setViewStat(SPHelper.isLogin() ? userInfo.get_Akey() : null, video.getId())
                .enqueue(new OnNetworkResponse<Object>(this, false) {
                    @Override
                    public void onSuccess(Response<Object> response) {
                    }
                });

        // Off Wi-Fi, playing waits for the user's consent.
        alertDialog = new CustomDialog.Builder(this)
                .setMessage(R.string.video_play_note)
                .setNegativeButton(R.string.btbase_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog, so the video stays unstarted.
                        alertDialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.video_play, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.videoView.start();
                        alertDialog.dismiss();
                    }
                })
                .create();
        // Offline, playback is not started here; the user only sees netErrorNote.
        if (!NetWorkUtils.isNetConnected(this)) {
            showMsg(netErrorNote);
        } else if (NetWorkUtils.getNetworkType(this) != ConnectivityManager.TYPE_WIFI) {
            // Any connected network other than Wi-Fi, mobile data for example, waits for the
            // dialog's play button.
            alertDialog.show();
        } else {
            videoView.start();
        }
    }

    /**
     * Shows the current favorite state, then sends logged-out users to the login route instead of
     * sending a toggle.
     */
    private void initFavorite() {
        showFavorite();
        binding.llFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPHelper.isLogin()) {
                    Router.sharedRouter().open("btop://login/btlogin", NEVideoPlayerActivity.this);
                    return;
                }
                // The server toggles the favorite.
                netWorkServer.videoCollect(userInfo.get_Akey(), video.getId())
                        .enqueue(new OnNetworkResponse<Object>(NEVideoPlayerActivity.this) {
                            @Override
                            public void onSuccess(Response<Object> response) {
                                // The local state flips only after the server answers
                                // successfully, so a failed request leaves the icon, the label and
                                // isChanged as they were.
                                video.setCollected(!video.isCollected());
                                isChanged = !isChanged;
                                showFavorite();
                            }
                        });
            }
        });
    }

    /**
     * One board lists five platforms; picking one builds a web share from the video's address,
     * name and preview image and sends it to the chosen platform only.
     */
    private void initShare() {
        final ShareAction board = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia) {
                        UMWeb web = new UMWeb(video.getUrl());
                        web.setTitle(video.getName());
                        web.setThumb(new UMImage(NEVideoPlayerActivity.this, video.getPreUrl()));
                        new ShareAction(NEVideoPlayerActivity.this).withMedia(web).setPlatform(shareMedia).share();
                    }
                });
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                board.open();
            }
        });
    }

    /**
     * Both the icon and the label come from the same isCollected value, so they always agree.
     */
    private void showFavorite() {
        boolean collected = video.isCollected();
        binding.ivFavorite.setImageResource(collected
                ? R.mipmap.live_favorite_selected : R.mipmap.live_favorite_icon);
        binding.tvFavoriteCount.setText(collected ? R.string.video_favorited : R.string.video_favorite);
    }

    /**
     * Shows the error, then closes the screen after 3000 ms unless it is already finishing, for
     * example because the user left during the wait.
     */
    private void onVideoError() {
        showMsg(R.string.video_error_note);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    finish();
                }
            }
        }, 3000);
    }

    /**
     * Landscape hides the status bar, lets the container fill the screen and hides the favorite
     * and share row; portrait restores all three with a 210dp container. Setting the params again
     * is what makes the new height take effect.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams lp = binding.rlVideoContainer.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.llOptions.setVisibility(View.GONE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            lp.height = BitmapHelper.dp2px(this, 210);
            binding.llOptions.setVisibility(View.VISIBLE);
        }
        binding.rlVideoContainer.setLayoutParams(lp);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only leaves full screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // With false, changeVideoScalingMode reaches onPlayModeChange, which in landscape
            // requests portrait.
            mediaController.changeVideoScalingMode(false);
        } else {
            finish();
        }
    }

    /**
     * Every exit goes through here, onVideoError's delayed finish included, so the favorite change
     * is reported whichever way the screen closes.
     */
    @Override
    public void finish() {
        if (isChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches on the activity go to the video view's detector, whose single tap shows or
        // hides the controller; its result becomes this method's result.
        return binding.videoView.getGestureDetector().onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Also cancels a start that is still waiting for preparation, so a backgrounded screen
        // does not begin playing.
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The popup lives in a static field, so it is dismissed here; release then frees the
        // player and hides the controller.
        NEMediaController.mWindow.dismiss();
        binding.videoView.release();
        super.onDestroy();
    }
}
