/*
 * Plays a network video stream in an NEVideoView while joining the NIM chat room tied to the same
 * live room, so viewers can read and post messages and invite friends. onCreate reads the path,
 * media type and LiveEntity from the intent, wires the player listeners, then starts playback at
 * once on Wi-Fi or behind a data-usage dialog otherwise. Chat setup runs in a fixed chain:
 * loginNIMService logs in with cached or freshly fetched credentials, loginIMServer then calls
 * enterChatRoom, and only that success sets chatRoom and registers the message observer. A loading
 * dialog plus a 15-second timer closes the screen if the stream never prepares, and onDestroy
 * reports leaving, releases the player and exits the room.
 */
package com.netease.neliveplayer.demo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.CommitInputActivity;
import com.zalratec.btopbase.InviteFriendActivity;
import com.zalratec.btopbase.module.IMLoginEntity;
import com.zalratec.btopbase.module.LiveEntity;
import com.zalratec.btopbase.module.LiveListEntity;
import com.zalratec.btopbase.network.NetWorkUtils;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.CustomDialog;
import com.zalratec.imlibrary.adapter.MessageListAdapter;
import com.zalratec.imlibrary.entity.CustomMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.neliveplayer.demo.R;
import com.netease.neliveplayer.demo.media.NEMediaController;
import com.netease.neliveplayer.demo.media.NEVideoView;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The loading dialog cpd, netWorkServer, userInfo, resources and showMsg are not declared here, so
 * they are inherited from BTBaseActivity.
 */
public class NELiveActivity extends BTBaseActivity {
    public static final String TAG              = NEVideoPlayerActivity.class.getSimpleName();


    /**
     * Player log verbosity levels, ordered from 0 (unknown) up to 8 (silent); mLogLevel defaults
     * to the warn level, 5.
     */
    public static final int NELP_LOG_UNKNOWN = 0;
    public static final int NELP_LOG_DEFAULT = 1;
    public static final int NELP_LOG_VERBOSE = 2;
    public static final int NELP_LOG_DEBUG = 3;
    public static final int NELP_LOG_INFO = 4;
    public static final int NELP_LOG_WARN = 5;
    public static final int NELP_LOG_ERROR = 6;
    public static final int NELP_LOG_FATAL = 7;
    public static final int NELP_LOG_SILENT = 8;

    private int             mLogLevel           = NELP_LOG_WARN;

    //网易直播
    private Uri                 mUri;
    /**
     * Taken from the "videoPath" extra, or from the intent data when the activity is launched with
     * ACTION_VIEW; it is both parsed for the title and handed to the video view.
     */
    private String              mVideoPath;
    private String              mTitle;
    private String              mMediaType;
    /**
     * Forced to "software" when the media type is "localaudio"; the decoder actually applied comes
     * from mHardware.
     */
    private String              mDecodeType;
    public  NEVideoView         mVideoView;
    private NEMediaController   mMediaController;
    private View                mBuffer;
    /**
     * Reset to false in onCreate before the video view is configured, so onResume always takes its
     * software-decoding branch.
     */
    private boolean             mHardware           = true;
    private boolean             mEnableBackgroundPlay = true;
    /**
     * Set before finish() so that onStop, which runs during the teardown, skips the
     * background-play handling.
     */
    private boolean             mBackPressed;
    private TextView            mFileName;

    //聊天室
    private String liveRoomId;
    /**
     * Stays null until enterChatRoom succeeds; sendMsg, the member-count refresh, onActivityResult
     * and onDestroy all check it before touching the room.
     */
    private ChatRoomInfo chatRoom;
    /**
     * Deserialized from the "live_room_info" extra and dereferenced without checks by initView,
     * enterChatRoom, the share button and the share board, so the extra must be present.
     */
    private LiveEntity liveRoomInfo;
    /**
     * Registered with the chat room service only after entering a room, and unregistered in
     * onDestroy and before a re-login.
     */
    private Observer<List<ChatRoomMessage>> observer;
    private RequestCallback<Void> msgSendObserver;
    /**
     * Holds the text of the most recent send so the success callback can echo it into the list;
     * cleared after the echo.
     */
    private String sentMsg;
    private MessageListAdapter adapter;

    //view
    private TextView hostName;
    private TextView livingCount;
    private TextView tvRoomId;
    private SimpleDraweeView hostPhoto;
    private ImageView ivMsg;
    private TextView tvMsg;
    private TextView tvSend;
    private ImageView ivShare;
    private RecyclerView rlvMessageList;
    private CountDownTimer timer;


    /**
     * Becomes true only after the server accepted status 0 when the stream first prepared;
     * onDestroy then reports status 1, so a leave is sent only for a recorded join.
     */
    private boolean lookingLive = false;

    /**
     * Request code shared by both message inputs when they open the login route; onActivityResult
     * matches on it to re-login the chat.
     */
    private final int LOGIN_REQUEST = 1;

    /**
     * Order matters in onCreate: initDialog must run before the network check uses alertDialog,
     * and cpd.show() comes last so every callback that checks cpd.isShowing() sees the loading
     * state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "on create");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live);

        mMediaType = getIntent().getStringExtra("media_type");
        mDecodeType = getIntent().getStringExtra("decode_type");
        mVideoPath = getIntent().getStringExtra("videoPath");
        liveRoomId = getIntent().getStringExtra("liveId");
        // Reads a Serializable or Parcelable extra directly, so getExtras() must not be null for
        // this launch.
        liveRoomInfo = (LiveEntity) getIntent().getExtras().get("live_room_info");


        Log.i(TAG, "playType = " + mMediaType);
        Log.i(TAG, "decodeType = " + mDecodeType);
        Log.i(TAG, "videoPath = " + mVideoPath);

        // Calling equals on the extra requires "media_type" to be supplied; a missing extra throws
        // here.
        if (mMediaType.equals("localaudio")) {
            mDecodeType = "software";
        }

        Intent intent = getIntent();

        String intentAction = intent.getAction();
        // A VIEW intent overrides the "videoPath" extra with the intent's data URI.
        if (!TextUtils.isEmpty(intentAction) && intentAction.equals(Intent.ACTION_VIEW)) {
            mVideoPath = intent.getDataString();
            Log.i(TAG, "videoPath = " + mVideoPath);
        }

        mHardware = false;

        mFileName = (TextView) findViewById(R.id.file_name);
        // The title shown is the last path segment; for example, a path ending in
        // "/live/room1.flv" yields "room1.flv", and a URI with no segments shows the text "null".
        mUri = Uri.parse(mVideoPath);
        if (mUri != null) {
            List<String> paths = mUri.getPathSegments();
            String name = paths == null || paths.isEmpty() ? "null" : paths.get(paths.size() - 1);
            setFileName(name);
        }

        mBuffer = findViewById(R.id.buffering_prompt);
        mMediaController = new NEMediaController(this);
        mVideoView = (NEVideoView) findViewById(R.id.vv_live);

        // Live streams get buffer strategy 1 and every other media type gets 3; the values are
        // passed straight to NEVideoView.
        if (mMediaType.equals("livestream"))
            mVideoView.setBufferStrategy(1);
        else
            mVideoView.setBufferStrategy(3);

        mVideoView.setMediaController(mMediaController);
        mVideoView.setBufferingIndicator(mBuffer);

        mVideoView.setMediaType(mMediaType);
        mVideoView.setHardwareDecoder(mHardware);
        mVideoView.setEnableBackgroundPlay(mEnableBackgroundPlay);
        mVideoView.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
            @Override
            public void onCompletion(NELivePlayer neLivePlayer) {
                NELiveActivity.this.finish();
            }
        });

        mVideoView.setVideoPath(mVideoPath);

        mVideoView.setOnErrorListener(onErrorListener);

        // When playback ends, the finish note is shown and 2000 ms later the screen closes via
        // onBackPressed.
        mVideoView.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
            @Override
            public void onCompletion(NELivePlayer neLivePlayer) {
                showMsg(R.string.live_finish_note);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                },2000);

            }
        });

        // Only the first prepare, while the loading dialog is still up, reports status 0 for this
        // room; lookingLive is set only if that request succeeds.
        mVideoView.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NELivePlayer neLivePlayer) {
                if(cpd != null && cpd.isShowing()) {
                    cpd.dismiss();

                    netWorkServer.noteLiveRoomStatus(null,liveRoomId,0).enqueue(new OnNetworkResponse<LiveListEntity>(NELiveActivity.this, false) {
                        @Override
                        public void onSuccess(Response<LiveListEntity> response) {
                            lookingLive = true;
                        }
                    });
                }

            }
        });
        // A parse error only hides the loading dialog; the timer then cancels itself on its next
        // tick because the dialog is no longer showing.
        mVideoView.setOnVideoParseErrorListener(new NELivePlayer.OnVideoParseErrorListener() {
            @Override
            public void onVideoParseError(NELivePlayer neLivePlayer) {
                if(cpd != null && cpd.isShowing()){
                    cpd.dismiss();
                }
            }
        });

        initDialog();
        /*显示三方流量提示控制对话框*/
        if (NetWorkUtils.isNetConnected(this)) {
            if (NetWorkUtils.getNetworkType(this) != ConnectivityManager.TYPE_WIFI) {
                alertDialog.show();
            } else {
                mVideoView.start();
                mVideoView.requestFocus();
            }
        } else {
            showMsg(netErrorNote);
        }

        mMediaController.setOnShownListener(mOnShowListener);
        mMediaController.setOnHiddenListener(mOnHiddenListener);

        // initView starts the timer whose ticks read cpd, so initCpd must have run before the
        // first tick is delivered on the main loop.
        initView();

        //显示加载框
        initCpd();
        initShare();

        ivShare = (ImageView) findViewById(R.id.iv_live_share);
        // Guests are sent to the login route; logged-in users open the invite screen with
        // invite_type 1, which marks the id as this live room's channel id.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPHelper.isLogin()) {
                    Router.sharedRouter().open("btop://login/btlogin");
                } else {

                    Intent it = new Intent(NELiveActivity.this, InviteFriendActivity.class);
                    //text 为 1 标示的 id 为直播的id
                    it.putExtra("invite_type",1);
                    it.putExtra("id", liveRoomInfo.getChannelId());
                    startActivity(it);

                }
            }
        });

        cpd.show();
    }

    /**
     * Stores the title even if the file_name view is absent, and centers it when the view exists.
     */
    public void setFileName(String name) {
        mTitle = name;
        if (mFileName != null) {
            mFileName.setText(mTitle);
            mFileName.setGravity(Gravity.CENTER);
        }
    }


    /**
     * The exit button mirrors onBackPressed: it sets mBackPressed first so onStop leaves
     * background playback alone.
     */
    View.OnClickListener mOnClickEvent = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.player_exit) {
                Log.i(TAG, "player_exit");
                mBackPressed = true;
                finish();
            }
        }
    };

    /**
     * Overrides the default back handling with finish(), after flagging mBackPressed for onStop.
     */
    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        mBackPressed = true;
        finish();
    }

    NEMediaController.OnShownListener mOnShowListener = new NEMediaController.OnShownListener() {
        @Override
        public void onShown() {

        }
    };

    NEMediaController.OnHiddenListener mOnHiddenListener = new NEMediaController.OnHiddenListener() {
        @Override
        public void onHidden() {

        }
    };

    /**
     * All touches on the activity go to the video view's gesture detector, whose result decides
     * whether the event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mVideoView.getGestureDetector().onTouchEvent(ev);
    }

    /**
     * Any player error hides the loader, shows the no-live note and closes the screen; returning
     * true marks the error as handled.
     */
    NELivePlayer.OnErrorListener onErrorListener = new NELivePlayer.OnErrorListener() {
        @Override
        public boolean onError(NELivePlayer neLivePlayer, int what, int extra) {
            Log.e(TAG, "onError: " + what + " extra==" + extra);
            if(cpd != null && cpd.isShowing()) {
                cpd.dismiss();
            }
            showMsg(R.string.live_no_note);
            onBackPressed();
            return true;
        }
    };

    /**
     * After a successful login from a message input, the chat session is rebuilt: leave the
     * current room, drop the observer, log the NIM client out if needed, then after 500 ms run
     * loginNIMService again with the new account.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == LOGIN_REQUEST) {
            if (chatRoom != null) {
                NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoom.getRoomId());
                NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(observer, false);
            }

            if (NIMClient.getStatus().equals(StatusCode.LOGINED))
                NIMClient.getService(AuthService.class).logout();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loginNIMService();
                }
            }, 500);

        }
    }

    /**
     * When the activity is stopped without a back press, the video view either stops playback or
     * switches to background mode, depending on its background-play setting.
     */
    @Override
    protected void onStop() {
        Log.i(TAG, "NEVideoPlayerActivity onStop");

        super.onStop();

        if (!mBackPressed) {
            if (!mVideoView.isBackgroundPlayEnabled()) {
                mVideoView.stopBackgroundPlay();
            } else {
                mVideoView.enterBackground();
            }
        }
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "NEVideoPlayerActivity onPause");
        super.onPause();
    }

    /**
     * Teardown order: report leaving (only if the join was recorded), dismiss the controller's
     * static window, release the player, then unregister the observer and exit the room if one was
     * entered.
     */
    @Override
    public void onDestroy() {
        Log.i(TAG, "NEVideoPlayerActivity onDestroy");

        if (lookingLive) {
            netWorkServer.noteLiveRoomStatus(null,liveRoomId,1).enqueue(new OnNetworkResponse<LiveListEntity>(NELiveActivity.this, false) {
                @Override
                public void onSuccess(Response<LiveListEntity> response) {

                }
            });
        }

        NEMediaController.mWindow.dismiss();

        mVideoView.release();

        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(observer, false);

        if (chatRoom != null) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoom.getRoomId());
        }

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        Log.i(TAG, "NEVideoPlayerActivity onStart");
        super.onStart();
    }

    /**
     * Since mHardware is false here, playback is restarted only when background play is off and
     * the video is not paused; with the default mEnableBackgroundPlay of true this does nothing.
     */
    @Override
    protected void onResume() {
        Log.i(TAG, "NEVideoPlayerActivity onResume");

        if (mHardware) {
            mVideoView.setVideoPath(mVideoPath);
        } else {
            if (!mEnableBackgroundPlay && !mVideoView.isPaused()) {
                mVideoView.start();
            }
        }

        super.onResume();
    }

    @Override
    protected void onRestart() {
        Log.i(TAG, "NEVideoPlayerActivity onRestart");
        super.onRestart();
    }

    /**
     * 初始化view
     */
    private void initView() {


        // Fills the host header from liveRoomInfo, then creates observer and msgSendObserver
        // before loginNIMService runs, because the room-entry and send paths use them.
        hostPhoto = (SimpleDraweeView) findViewById(R.id.sdv_user_photo);
        if (!TextUtils.isEmpty(liveRoomInfo.getAvatar())) {
            hostPhoto.setImageURI(Uri.parse(liveRoomInfo.getAvatar()));
        }

        hostName = (TextView) findViewById(R.id.tv_user_name);
        hostName.setText(liveRoomInfo.getLivemaster());

        livingCount = (TextView) findViewById(R.id.tv_count);
        livingCount.setText(liveRoomInfo.getOnlinecount());

        tvRoomId = (TextView) findViewById(R.id.tv_room_id);
        tvRoomId.setText("ID:" + liveRoomInfo.getId());

        // Appends each incoming batch to the list and scrolls to the newest item; batches arriving
        // before the adapter exists are dropped.
        observer = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> imMessages) {

                if (adapter != null) {
                    adapter.addMessageList(imMessages);
                    rlvMessageList.scrollToPosition(adapter.getItemCount() - 1);
                }

            }
        };

        // On success the sent text is added locally under the self label for the current room and
        // sentMsg is cleared; failures and exceptions are only logged.
        msgSendObserver = new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "onSuccess: ");

                CustomMessage msg = new CustomMessage(sentMsg, resources.getString(R.string.live_msg_self), chatRoom.getRoomId(), MsgTypeEnum.text);
                adapter.addMessage(msg);
                rlvMessageList.scrollToPosition(adapter.getItemCount() - 1);
                sentMsg = "";
            }

            @Override
            public void onFailed(int code) {
                Log.e(TAG, "onFailed: " + code);
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e(TAG, "onException: " + throwable.toString());
            }
        };

        initMessageList();
        loginNIMService();

        ivMsg = (ImageView) findViewById(R.id.iv_msg_sender);
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs both an app login and a LOGINED NIM status; otherwise the login
                // route opens for result and onActivityResult rebuilds the chat session.
                if (!SPHelper.isLogin() || NIMClient.getStatus() != StatusCode.LOGINED) {
                    Router.sharedRouter().openForResult("btop://login/btlogin", LOGIN_REQUEST, NELiveActivity.this);
                } else {
                    CommitInputActivity.startActivityForResult(NELiveActivity.this, "", new CommitInputActivity.OnMessageSend() {
                        @Override
                        public void sendMessage(String text) {
                            sendMsg(text);
                        }
                    });
                }
            }

        });

        tvMsg = (TextView) findViewById(R.id.et_msg);
        tvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the icon: tapping the input text either opens login for result or
                // opens the input screen whose callback calls sendMsg.
                if (!SPHelper.isLogin() || NIMClient.getStatus() != StatusCode.LOGINED) {
                    Router.sharedRouter().openForResult("btop://login/btlogin", LOGIN_REQUEST, NELiveActivity.this);
                } else {
                    CommitInputActivity.startActivityForResult(NELiveActivity.this, "", new CommitInputActivity.OnMessageSend() {
                        @Override
                        public void sendMessage(String text) {
                            sendMsg(text);
                        }
                    });
                }
            }
        });

        tvSend = (TextView) findViewById(R.id.tv_send);

        // Runs 15000 ms, ticking every 1000 ms. If the stream prepares at about 3 s, the tick
        // after that sees the loader hidden and cancels; if the loader is still up at 15 s, the
        // screen closes with the no-live note.
        timer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!cpd.isShowing()) {
                    timer.cancel();
                }
            }

            @Override
            public void onFinish() {
                if(cpd != null && cpd.isShowing()) {
                    cpd.dismiss();
                    showMsg(R.string.live_no_note);
                    onBackPressed();
                }
            }
        };

        timer.start();
    }

    /**
     * Needs the chat room embedded in liveRoomInfo; on success it registers the observer, then
     * stores chatRoom and passes it to the adapter; on failure the enter error code is queried but
     * not used.
     */
    private void enterChatRoom() {

        if (liveRoomInfo.getChatRoom() == null) {
            showMsg(R.string.live_chat_room_error_note);
        } else {
            EnterChatRoomData data = new EnterChatRoomData(liveRoomInfo.getChatRoom().getRoomid());
            NIMClient.getService(ChatRoomService.class).enterChatRoom(data).setCallback(new RequestCallback<EnterChatRoomResultData>() {
                @Override
                public void onSuccess(EnterChatRoomResultData enterChatRoomData) {
                    Log.e(TAG, "onSuccess: " + enterChatRoomData.getRoomInfo().getRoomId());

                    NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(observer, true);
                    chatRoom = enterChatRoomData.getRoomInfo();

                    if (adapter != null) {
                        adapter.setChatRoomInfo(chatRoom);
                    }
                }

                @Override
                public void onFailed(int code) {
                    NIMClient.getService(ChatRoomService.class).getEnterErrorCode(liveRoomInfo.getChatRoom().getRoomid());
                }

                @Override
                public void onException(Throwable throwable) {
                    Log.e(TAG, "onException: " + throwable.toString());
                }
            });
        }

    }

    /**
     * Already logged in goes straight to enterChatRoom. Otherwise the cache key is the user's id
     * for app users or "guest" for visitors, and a cached pair is used only when it has exactly
     * two entries, account then token; with no usable cache a token is fetched with the user's
     * Akey or "guest".
     */
    private void loginNIMService() {
        NIMClient.getStatus();
        if (NIMClient.getStatus() != StatusCode.LOGINED) {

            String key = "guest";
            ArrayList<String> cachedLogin;
            boolean isTourist = false;
            LoginInfo loginInfo = null;

            if (SPHelper.isLogin()) {
                key = userInfo.get_Akey();
                cachedLogin = SPHelper.getNIMLoginInfo(userInfo.getSql_id());
                if (cachedLogin != null && cachedLogin.size() == 2) {
                    loginInfo = new LoginInfo(cachedLogin.get(0), cachedLogin.get(1));
                }
            } else {
                cachedLogin = SPHelper.getNIMLoginInfo(key);
                if (cachedLogin != null && cachedLogin.size() == 2) {
                    loginInfo = new LoginInfo(cachedLogin.get(0), cachedLogin.get(1));
                }
                isTourist = true;
            }

            if (loginInfo != null) {
                loginIMServer(loginInfo, isTourist);
                return;
            }

            netWorkServer.getIMToken(key).enqueue(new OnNetworkResponse<IMLoginEntity>(NELiveActivity.this, false) {
                @Override
                public void onSuccess(Response<IMLoginEntity> response) {

                    // The fetched account and token form the login, and the response's own tourist
                    // flag decides which cache key loginIMServer saves under.
                    LoginInfo loginInfo = new LoginInfo(response.body().getAccid(), response.body().getToken());
                    loginIMServer(loginInfo, response.body().isTourist());
                }
            });

        } else {
            enterChatRoom();
        }
    }

    /**
     * On success the credentials are cached under the user's id, or under "guest" for tourists, so
     * the next loginNIMService can skip the token request; then the room is entered.
     */
    private void loginIMServer(LoginInfo loginInfo, final boolean isTourist) {
        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                if (!isTourist)
                    SPHelper.saveNIMLoginInfo("" + userInfo.getSql_id(), loginInfo.getAccount(), loginInfo.getToken());
                else
                    SPHelper.saveNIMLoginInfo("guest", loginInfo.getAccount(), loginInfo.getToken());

                enterChatRoom();
            }

            @Override
            public void onFailed(int code) {
                Log.e(TAG, "onFailed: login nim failed");
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e(TAG, "onException: " + throwable.toString());
            }
        };
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(callback);
    }

    /**
     * Without an entered room the error note is shown and nothing is sent; otherwise the text is
     * kept in sentMsg for the echo in msgSendObserver.
     */
    private void sendMsg(String msg) {
        if (chatRoom == null) {
            showMsg(R.string.live_chat_room_error_note);
        } else {
            sentMsg = msg;
            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(chatRoom.getRoomId(), msg);
            NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(msgSendObserver);
        }
    }

    /**
     * The adapter's member-count callback refetches the room info, replaces chatRoom, shows the
     * online user count and hands the new info back to the adapter; fetch failures are ignored.
     */
    private void initMessageList() {
        rlvMessageList = (RecyclerView) findViewById(R.id.rlv_msg_list);
        adapter = new MessageListAdapter(this, new MessageListAdapter.UpdateMember() {
            @Override
            public void memberCountUpdate() {
                if (chatRoom != null) {
                    NIMClient.getService(ChatRoomService.class).fetchRoomInfo(chatRoom.getRoomId()).setCallback(new RequestCallback<ChatRoomInfo>() {
                        @Override
                        public void onSuccess(ChatRoomInfo param) {
                            chatRoom = param;
                            livingCount.setText(String.valueOf(chatRoom.getOnlineUserCount()));
                            if (adapter != null) {
                                adapter.setChatRoomInfo(chatRoom);
                            }
                        }

                        @Override
                        public void onFailed(int code) {

                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
                }
            }
        });

        LinearLayoutManager lg = new LinearLayoutManager(this);
        lg.setOrientation(LinearLayoutManager.VERTICAL);
        rlvMessageList.setLayoutManager(lg);
        rlvMessageList.setAdapter(adapter);
    }

    /**
     * Data-usage confirmation: cancel closes the screen via onBackPressed, and play starts the
     * video and gives it focus.
     */
    CustomDialog alertDialog;
    private void initDialog() {
        alertDialog = new CustomDialog.Builder(NELiveActivity.this)
                .setMessage(R.string.video_play_note)
                .setNegativeButton(R.string.btbase_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        onBackPressed();
                    }
                })
                .setPositiveButton(R.string.video_play, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mVideoView.start();
                        mVideoView.requestFocus();
                        alertDialog.dismiss();
                    }
                })
                .create();
    }

    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    /**
     * Builds a share board over five platforms; picking one shares a web link from the room's
     * share URL, titled with the host name, using preurl as the thumbnail and the room title as
     * the description.
     */
    private void initShare() {

        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };

        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb(liveRoomInfo.getShareUrl());
                        web.setTitle(String.format(resources.getString(R.string.live_share_title),liveRoomInfo.getLivemaster()));//标题
                        web.setThumb(new UMImage(NELiveActivity.this, liveRoomInfo.getPreurl()));  //缩略图
                        web.setDescription(liveRoomInfo.getTitle());//描述

                        new ShareAction(NELiveActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });
    }
}
