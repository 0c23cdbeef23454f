/*
 * Plays one video or live stream in an NEVideoView and lists the remaining entries beneath it so
 * the user can switch between them. onCreate reads the intent extras (media type, decode type,
 * path, entry list and the index of the playing entry), configures the view and its media
 * controller, and registers error and status listeners; initView then decides from connectivity
 * whether playback starts at once or waits for a confirmation dialog. The player's play-mode
 * callback toggles orientation, and onConfigurationChanged resizes the video container for the new
 * orientation. mBackPressed tells onStop whether the screen is closing because of back or merely
 * being hidden.
 */
package com.zalratec.guest.ui.video;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.LiveVideoEntity;
import com.zalratec.btopbase.network.NetWorkUtils;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.view.CustomDialog;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.LiveVideoListAdapter;
import com.zalratec.guest.databinding.BtmainActivityVideoPlayBinding;
import com.netease.neliveplayer.demo.media.NEMediaController;
import com.netease.neliveplayer.demo.media.NEVideoView;
import com.netease.neliveplayer.sdk.NELivePlayer;

import java.util.ArrayList;

public class VideoPlayActivity extends BTBaseActivity {
    /**
     * Values carried in the media_type extra; onCreate compares against the literal "livestream",
     * which equals LIVE_TYPE, to pick the buffer strategy.
     */
    public static final String VIDEO_TYPE = "videoondemand";
    public static final String LIVE_TYPE = "livestream";

    public static final int NELP_LOG_UNKNOWN = 0;
    public static final int NELP_LOG_DEFAULT = 1;
    public static final int NELP_LOG_VERBOSE = 2;
    public static final int NELP_LOG_DEBUG   = 3;
    public static final int NELP_LOG_INFO    = 4;
    public static final int NELP_LOG_WARN    = 5;
    public static final int NELP_LOG_ERROR   = 6;
    public static final int NELP_LOG_FATAL   = 7;
    public static final int NELP_LOG_SILENT  = 8;

    private RelativeLayout rlVideoContainer;
    private int screenHeight;
    private int screenWidth;
     private PopupWindow popupWindow;
     private LiveVideoListAdapter adapter;
     private LocalActivityManager activityManager;
    private ArrayList<LiveVideoEntity> videos;
    CustomDialog alertDialog;
    BtmainActivityVideoPlayBinding binding;
    private int index;//当前播放位置

    private int mLogLevel = NELP_LOG_VERBOSE;
    private boolean mHardware = true;
    /**
     * Handed to the view in onCreate and read again in onResume; it starts false and nothing here
     * changes it, so this term never blocks the auto-start in onResume.
     */
    private boolean mEnableBackgroundPlay = false;

    private Uri mUri;
    private String mVideoPath;
    private String mMediaType;
    private String mDecodeType;
    public NEVideoView mVideoView;
    private String mTitle;
    private ImageButton mPlayBack;
    private TextView    mFileName;
    private View mBuffer;
    /**
     * Set only in the portrait branch of onBackPressed, just before finish, so onStop can skip
     * background handling when the user is leaving.
     */
    private boolean mBackPressed;
    private RelativeLayout  mPlayToolbar;
    private NEMediaController mMediaController;
    private ImageView ivPlayerIcon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "on create");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_video_play);
        setInputListener(binding.getRoot());
        mMediaType = getIntent().getStringExtra("media_type");
        mDecodeType = getIntent().getStringExtra("decode_type");
        // getExtras() must be non-null here; the list holds every entry, including the one now
        // playing.
        videos = (ArrayList<LiveVideoEntity>) getIntent().getExtras().get("video_info");
        index = getIntent().getIntExtra("index",-1);
        // Drops the entry being played so the list below shows only the others; e.g. with five
        // entries and index 2 the adapter gets four, and its positions no longer match the
        // caller's indexes.
        if (index>-1&&videos!=null) {
            videos.remove(index);
        }
        // A missing or empty decode_type falls back to software decoding.
        if(TextUtils.isEmpty(mDecodeType))
            mDecodeType = "software";
        mVideoPath = getIntent().getStringExtra("videoPath");
        // media_type must be present, since equals is called on it directly; local audio always
        // uses software decoding.
        if(mMediaType.equals("localaudio"))
            mDecodeType = "software";

        Intent intent = getIntent();
        String intentAction =intent.getAction();
        // A VIEW intent, such as an opened link, replaces the videoPath extra with the intent's
        // data URI string.
        if(!TextUtils.isEmpty(intentAction) && intentAction.equals(Intent.ACTION_VIEW))
        {
            mVideoPath = intent.getDataString();
            Log.e(TAG, "videoPath = " + mVideoPath);
        }
        
        if(mDecodeType.equals("hardware"))
            mHardware = true;
        else if(mDecodeType.equals("software"))
            mHardware = false;
        mHardware = false;

        mPlayBack = (ImageButton) findViewById(R.id.player_exit);
        // Makes the exit button's background fully transparent; the button itself stays visible
        // and clickable.
        mPlayBack.getBackground().setAlpha(0);
        mFileName = (TextView) findViewById(R.id.file_name);
        mUri = Uri.parse(mVideoPath);
        mPlayToolbar = (RelativeLayout) findViewById(R.id.play_toolbar);
        // The toolbar starts hidden and then follows the media controller through mOnShowListener
        // and mOnHiddenListener.
        mPlayToolbar.setVisibility(View.INVISIBLE);
        mBuffer = findViewById(R.id.buffering_prompt);
        mMediaController = new NEMediaController(this);
        mVideoView = (NEVideoView) findViewById(R.id.video_view);
        // Live streams get a different buffer strategy from every other media type.
        if(mMediaType.equals("livestream"))
            mVideoView.setBufferStrategy(1);
        else
            mVideoView.setBufferStrategy(3);

        mVideoView.setMediaController(mMediaController);
        mVideoView.setBufferingIndicator(mBuffer);
        mVideoView.setMediaType(mMediaType);
        mVideoView.setHardwareDecoder(mHardware);
        mVideoView.setEnableBackgroundPlay(mEnableBackgroundPlay);
        // Playback does not begin here; start() is called later from initView, the mobile-data
        // dialog, the play icon or onResume.
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.requestFocus();

        mVideoView.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
            @Override
            public void onCompletion(NELivePlayer neLivePlayer) {
                Log.d(TAG, "onCompletion: ");
            }
        });
        // Returning true marks the error as handled; playback errors and parse errors both go to
        // onVideoError, which shows a message and closes the screen three seconds later.
        mVideoView.setOnErrorListener(new NELivePlayer.OnErrorListener() {
            @Override
            public boolean onError(NELivePlayer neLivePlayer, int what, int extra) {
                Log.e(TAG, "onError: "+what+"   "+extra );
                onVideoError();
                return true;
            }
        });

        mVideoView.setOnVideoParseErrorListener(new NELivePlayer.OnVideoParseErrorListener() {
            @Override
            public void onVideoParseError(NELivePlayer neLivePlayer) {
                Log.e(TAG, "onVideoParseError: " );
                onVideoError();
            }
        });

        mPlayBack.setOnClickListener(mOnClickEvent);
        mMediaController.setOnShownListener(mOnShowListener);
        mMediaController.setOnHiddenListener(mOnHiddenListener);
        ivPlayerIcon = (ImageView)findViewById(R.id.iv_play_icon);
        // The centre play icon is shown while the video is paused or finished and hidden once it
        // starts; tapping it calls start().
        mVideoView.setVideoStatusListener(new NEVideoView.OnVideoPlayStatusListener() {
            @Override
            public void onCompletion() {
                ivPlayerIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStart() {
                ivPlayerIcon.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
                ivPlayerIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayModeChange() {
                // Requests the opposite orientation; the container is resized in
                // onConfigurationChanged once the change reaches this activity.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
        ivPlayerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoView.start();
            }
        });
        // The screen size is read once, in whatever orientation the activity has at creation, and
        // is reused for every later resize.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        screenHeight = wm.getDefaultDisplay().getHeight();
        screenWidth = wm.getDefaultDisplay().getWidth();
        rlVideoContainer = (RelativeLayout)findViewById(R.id.rl_video_container);
        // Runs in single-activity mode and receives the saved state. initView comes last, so
        // alertDialog already exists when onResume reads it.
        activityManager = new LocalActivityManager(this, true);
        activityManager.dispatchCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the window goes full screen and the container takes its height from the
        // stored width and its width from the stored height; e.g. stored 1080x1920 gives a
        // container 1920 wide and 1080 tall.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().invalidate();
            float height = screenHeight;
            float width = screenWidth;
            rlVideoContainer.getLayoutParams().height = (int) width;
            rlVideoContainer.getLayoutParams().width = (int) height;
            setFileName("");
        } else {
            //竖屏
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            float height = screenHeight;
            float width = screenWidth;
            height = BitmapHelper.dp2px(this, 210);
            rlVideoContainer.getLayoutParams().height = (int) height;
            rlVideoContainer.getLayoutParams().width = (int) width;
            setFileName("");
        }
    }

    /**
     * Stores the title and shows it centred only if the title view was found; both orientation
     * branches clear it by passing an empty string.
     */
    public void setFileName(String title) {
        mTitle = title;
        if (mFileName != null) {
            mFileName.setText(mTitle);
            mFileName.setGravity(Gravity.CENTER);
        }
    }

    /**
     * The exit button goes through onBackPressed, so in landscape it changes the scaling mode
     * instead of closing the screen.
     */
    View.OnClickListener mOnClickEvent = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == com.zalratec.guest.R.id.player_exit) {
                onBackPressed();
            }
        }
    };

    /**
     * Shows the toolbar together with the controller and forces a relayout and redraw so the
     * toolbar appears over the video.
     */
    NEMediaController.OnShownListener mOnShowListener = new NEMediaController.OnShownListener() {
        @Override
        public void onShown() {
            mPlayToolbar.setVisibility(View.VISIBLE);
            mPlayToolbar.requestLayout();
            mVideoView.invalidate();
            mPlayToolbar.postInvalidate();
        }
    };

    NEMediaController.OnHiddenListener mOnHiddenListener = new NEMediaController.OnHiddenListener() {
        @Override
        public void onHidden() {
            mPlayToolbar.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * In landscape, back only calls the controller's changeVideoScalingMode(false) and the
     * activity stays open; in portrait it records the back press for onStop and finishes.
     */
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mMediaController.changeVideoScalingMode(false);
            return;
        } else {
            mBackPressed = true;
            finish();
        }
    }
@Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e(TAG, "dispatchKeyEvent: "+event.getKeyCode() );
        boolean isConsume;
        // Only the key-up of back is handled here: any open popup is dismissed first, then
        // onBackPressed runs. Every other key, and every key-down, goes to the superclass.
        if (event.getAction() == android.view.KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        if(popupWindow!=null&&popupWindow.isShowing())
                        {
                            popupWindow.dismiss();
                        }
                        onBackPressed();
                    break;
                default:
                    return super.dispatchKeyEvent(event);
            }
            isConsume = true;
        } else {
            isConsume = super.dispatchKeyEvent(event);
        }
        return isConsume; //当isConsume为true时,后续的事件不会再执行了
    }

    /**
     * When the screen is hidden without back, background playback is stopped if the view does not
     * allow it, and the view enters background mode if it does.
     */
    @Override
    protected void onStop() {
        Log.i(TAG, "NEVideoPlayerActivity onStop");
        super.onStop();
        if(!mBackPressed) {
            if(!mVideoView.isBackgroundPlayEnabled()) {
                mVideoView.stopBackgroundPlay();
            } else {
               mVideoView.enterBackground();
            }
        }
    }

    /**
     * Playback pauses whenever the activity leaves the foreground; onResume decides whether it
     * restarts.
     */
    @Override
    protected void onPause() {
        Log.i(TAG, "NEVideoPlayerActivity onPause");
        super.onPause();
        mVideoView.pause();
    }

    /**
     * Dismisses the controller's static window and releases the player before the superclass tears
     * the activity down.
     */
    @Override
    public void onDestroy() {
        NEMediaController.mWindow.dismiss();
        mVideoView.release();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        Log.i(TAG, "NEVideoPlayerActivity onStart");
        super.onStart();
    }

    /**
     * With hardware decoding the path is set again. Otherwise playback restarts only if the user
     * had not paused it and the mobile-data confirmation dialog is not showing, so that dialog
     * still controls playback.
     */
    @Override
    protected void onResume() {
        Log.i(TAG, "NEVideoPlayerActivity onResume");
        if(mHardware) {
            mVideoView.setVideoPath(mVideoPath);
        } else {
            if(!mEnableBackgroundPlay && !mVideoView.isPaused() && !alertDialog.isShowing())
                mVideoView.start();
        }
        super.onResume();
    }

    @Override
    public void onRestart() {
        Log.i(TAG, "NEVideoPlayerActivity onRestart");
        super.onRestart();
    }

    /**
     * Without a network only a message is shown. On Wi-Fi playback starts at once, and on any
     * other connection the confirmation dialog asks first.
     */
    private void initView() {
        initDialog();
        initPopWindow("");
        if(NetWorkUtils.isNetConnected(this))
        {
            if(NetWorkUtils.getNetworkType(this)!= ConnectivityManager.TYPE_WIFI)
            {
                alertDialog.show();;
            }
            else
                mVideoView.start();

        }
        else{
            showMsg(netErrorNote);
        }
        adapter = new LiveVideoListAdapter(this, videos);
        // The position refers to the reduced list built in onCreate; the chosen entry's origUrl
        // replaces the current source and starts playing.
        adapter.setClicked(new LiveVideoListAdapter.OnItemClicked() {
            @Override
            public void onClicked(int position) {
                mVideoView.setVideoPath(videos.get(position).getOrigUrl());
                mVideoView.start();
            }
        });
        LinearLayoutManager lmg1 = new LinearLayoutManager(this);
        lmg1.setOrientation(OrientationHelper.VERTICAL);
        binding.lvVideos.setAdapter(adapter);
        binding.lvVideos.setLayoutManager(lmg1);
    }
    private String getCommentString(int comment) {
        StringBuilder commentCount = new StringBuilder();
        int k = comment / 1000;
        int m = comment % 1000;
        if (k > 0) {
            commentCount.append(k).append(".").append(m).append("k");
        } else {
            commentCount.append(comment);
        }
        return commentCount.toString();
    }
    /**
     * The positive button starts playback and closes the dialog; cancel only closes it, leaving
     * the video stopped until the play icon is tapped.
     */
    private void initDialog() {
        alertDialog = new CustomDialog.Builder(this)
                .setMessage(R.string.video_play_note)
                .setNegativeButton(R.string.btbase_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                }).setPositiveButton(R.string.video_play,
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int which) {
                                mVideoView.start();
                                alertDialog.dismiss();
                            }
                        })
                .create();
    }

    @Override
    protected void onEditSend(String content) {

    }

    /**
     * Touches go to the video view's gesture detector when it exists; if it is absent or throws,
     * the event falls back to the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVideoView == null || mVideoView.getGestureDetector() == null) {
            return super.onTouchEvent(event);
        }
        try {
            return mVideoView.getGestureDetector().onTouchEvent(event);
        } catch (Exception e) {
            Log.e(TAG, "onTouchEvent: "+e.toString() );
            return super.onTouchEvent(event);
        }
    }
    /**
     * Shows a parse-error message, then finishes after 3000 ms unless the activity is already
     * finishing, for example because the user pressed back in the meantime.
     */
    private void onVideoError(){
        showMsg("视频解析出错");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isFinishing())
                    finish();
            }
        }, 1000*3);
    }
}
