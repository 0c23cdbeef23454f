/*
 * Shows one online course, fetched by the id passed in the intent, with its lessons, the teacher
 * and helper of a chosen lesson, and an enrol button, and joins a lesson's Zoom meeting when that
 * lesson's enter button is tapped. classInfoEntity is filled only by the lesson-info response, and
 * initView, setTeacherView and onClickBtnJoinMeeting all read it, so they can only do their work
 * after that request succeeds. The Zoom side adds this activity as a meeting listener once the SDK
 * is ready and removes it in onDestroy.
 */
package com.zalratec.guest.ui.online;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.LessonInfo;
import com.zalratec.btopbase.module.OnLineClassInfoEntity;
import com.zalratec.btopbase.module.TeacherInfo;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.OnLineLessonListAdapter;
import com.zalratec.guest.databinding.BtmainActivityOnlineClassDetailBinding;

import retrofit2.Response;

import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitializeListener;

public class OnLineClassDetail extends BTBaseActivity implements ZoomSDKInitializeListener, MeetingServiceListener {
    public final static String WEB_DOMAIN="zoom.us";
    public final static String APP_KEY = "YOUR_ZOOM_APP_KEY";
    public final static String APP_SECRET = "YOUR_ZOOM_APP_SECRET";
    BtmainActivityOnlineClassDetailBinding binding;
    OnLineLessonListAdapter adapter;
    OnLineClassInfoEntity classInfoEntity;
    private int courseId;
    private boolean mbPendingStartMeeting = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on a fresh launch, so the SDK is initialized and the listener
        // is added later in onZoomSDKInitializeResult; on recreation the listener is added
        // directly.
        if (savedInstanceState == null) {
            ZoomSDK zoomSDK = ZoomSDK.getInstance();
            zoomSDK.initialize(this, APP_KEY, APP_SECRET, WEB_DOMAIN, this);
        } else {
            registerMeetingServiceListener();
        }
        // courseId falls back to -1 when the intent has no "class_id", and is sent as a string in
        // both the lesson-info and enrol requests.
        courseId = getIntent().getIntExtra("class_id",-1);
        binding =  DataBindingUtil.setContentView(this, R.layout.btmain_activity_online_class_detail);
        binding.rlTitle.setFocusable(true);
        // Focus starts on the title bar; initView moves it to the back button once course data has
        // arrived.
        binding.rlTitle.requestFocus();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initCpd();
        cpd.show();
        // The request is asynchronous, so the view is filled from its callback rather than here.
        getLessonList();
        binding.tvJoinClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enrols the user in this course; on success the join button is hidden, the same
                // state initView shows when the course reports isSelected().
                netWorkServer.joinClass(userInfo.get_Akey(),courseId+"")
                        .enqueue(new OnNetworkResponse<Object>(OnLineClassDetail.this) {
                            @Override
                            public void onSuccess(Response<Object> response) {
                                binding.tvJoinClass.setVisibility(View.GONE);
                            }
                        });
            }
        });

    }
    @Override
    protected void onDestroy() {

        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        // The listener is removed only when the SDK finished initializing, the same condition
        // under which it could have been added.
        if(zoomSDK.isInitialized()){
            MeetingService meetingService = zoomSDK.getMeetingService();
            meetingService.removeListener(this);
        }

        super.onDestroy();
    }
    private void registerMeetingServiceListener() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        MeetingService meetingService = zoomSDK.getMeetingService();
        // The meeting service may be null, so the listener is added only when one exists.
        if(meetingService != null) {
            meetingService.addListener(this);
        }
    }


    private void initView(){
        // The join button shows only for courses the user has not yet selected.
        if (classInfoEntity.isSelected()){
            binding.tvJoinClass.setVisibility(View.GONE);
        }else {
            binding.tvJoinClass.setVisibility(View.VISIBLE);
        }
        binding.sdvCourseLogo.setImageURI(Uri.parse(classInfoEntity.getLogo()));
        binding.tvCourseName.setText(classInfoEntity.getCourseName());
        binding.tvStudentCount.setText(String.format(getString(R.string.online_detail_students_count),classInfoEntity.getStudyUserNum()));
        binding.tvCourseDesContent.setText(classInfoEntity.getContext());
        // The teacher panels and the adapter both start at the index getCurrentLessionNum returns,
        // so the highlighted lesson and the shown teachers match.
        setTeacherView(classInfoEntity.getCurrentLessionNum());
        adapter = new OnLineLessonListAdapter(this,classInfoEntity.getLessions(),classInfoEntity.getCurrentLessionNum());
        adapter.setOnItemClick(new OnLineLessonListAdapter.OnItemClick() {
            @Override
            public void onTitleClick(int position) {
                setTeacherView(position);
            }
            @Override
            public void onEnterBtnClick(int position) {
                // Users whose edu_type is 1 get a message to start the course from the PC client
                // and are not sent to the meeting.
                if (userInfo.getEdu_type()==1) {
                    showMsg("您是老师，请登录PC端开课程");
                    return;
                }
                onClickBtnJoinMeeting(position);
            }
        });
        binding.lvLesson.setAdapter(adapter);
        ViewGroup.LayoutParams layoutParams = binding.lvLesson.getLayoutParams();
        // Fixes the list height at 80dp per lesson, converted to pixels; for example 5 lessons
        // give 400dp.
        layoutParams.height = BitmapHelper.dp2px(this,80)*adapter.getCount();
        binding.lvLesson.setLayoutParams(layoutParams);
        binding.ivBack.setFocusable(true);
        binding.ivBack.requestFocus();
    }
    private void getLessonList(){
        netWorkServer.getLessonInfo(userInfo.get_Akey(),courseId+"")
                .enqueue(new OnNetworkResponse<OnLineClassInfoEntity>(this) {
                    @Override
                    public void onSuccess(Response<OnLineClassInfoEntity> response) {
                        // The body is stored before initView runs because initView and the
                        // handlers it installs read classInfoEntity.
                        classInfoEntity = response.body();
                        initView();
                    }
                });
    }

    private void setTeacherView(int position){
        // With no lessons, the teacher panels are left as the layout defines them.
        if (classInfoEntity.getLessions()==null||
                classInfoEntity.getLessions().isEmpty()){
            return;
        }
        // position is either the current lesson number or the index of a tapped lesson title.
        LessonInfo lessonInfo = classInfoEntity.getLessions().get(position);
        TeacherInfo teacher = lessonInfo.getTeacher();
        TeacherInfo helper = lessonInfo.getHelpTeacher();
        // Each panel is hidden when its lesson lacks that teacher, so switching lessons never
        // leaves stale data visible.
        if (teacher!=null){
            binding.rlTeacher.setVisibility(View.VISIBLE);
            binding.tvTeacherName.setText(teacher.getName());
            binding.tvTeacherTitle.setText(teacher.getEducation());
            binding.tvTeacherDesc.setText(teacher.getCareer());
            binding.sdvTeacherPhoto.setImageURI(Uri.parse(teacher.getPicPath()));
        }else {
            binding.rlTeacher.setVisibility(View.GONE);
        }
        if (helper!=null){
            binding.rlTeacherSecond.setVisibility(View.VISIBLE);
            binding.tvTeacherSecondName.setText(helper.getName());
            binding.tvTeacherSecondDesc.setText(helper.getCareer());
            binding.tvTeacherSecondTitle.setText(helper.getEducation());
            binding.sdvTeacherSecondPhoto.setImageURI(Uri.parse(helper.getPicPath()));
        }else {
            binding.rlTeacherSecond.setVisibility(View.GONE);
        }

    }


    /*****************************************ZOOM*******************************************/
    @Override
    public void onMeetingEvent(int meetingEvent, int errorCode, int internalErrorCode) {
        Log.i(TAG, "onMeetingEvent, meetingEvent=" + meetingEvent + ", errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);

        // meeting event 3 with error 4: SDK version mismatch
        if (meetingEvent == 3 && errorCode == 4) {
            Toast.makeText(this, "Version of ZoomSDK is too low!", Toast.LENGTH_LONG).show();
        }

        // The pending flag is cleared when an event with value 0 arrives while it is set.
        if (mbPendingStartMeeting && meetingEvent == 0) {
            mbPendingStartMeeting = false;
        }
    }

    public void onClickBtnJoinMeeting(int position) {
        LessonInfo lessonInfo = classInfoEntity.getLessions().get(position);
        // The meeting number is the teacher's zoomInfo, so a lesson without a teacher or zoomInfo
        // cannot be joined.
        if (lessonInfo.getTeacher()==null||lessonInfo.getTeacher().getZoomInfo()==null){
            showMsg("教室信息获取失败~");
            return;
        }
        String meetingNo = classInfoEntity.getLessions().get(position).getTeacher().getZoomInfo();
        String meetingPassword = "";
        // A present but empty meeting number is rejected with a toast.
        if (meetingNo.length() == 0) {
            Toast.makeText(this, "You need to enter a meeting number which you want to join.", Toast.LENGTH_LONG).show();
        } else {
            ZoomSDK zoomSDK = ZoomSDK.getInstance();
            // Joining needs an initialized SDK; if initialization failed or has not yet finished,
            // the user is told and nothing happens.
            if (!zoomSDK.isInitialized()) {
                Toast.makeText(this, "ZoomSDK has not been initialized successfully", Toast.LENGTH_LONG).show();
                return;
            }

            final MeetingService meetingService = zoomSDK.getMeetingService();
            JoinMeetingOptions opts = new JoinMeetingOptions();
            // Sets the no_driving_mode, no_invite, no_meeting_end_message and no_audio flags,
            // leaves video on, and joins under the user's nickname.
            opts.no_driving_mode = true;
            opts.no_invite = true;
            opts.no_meeting_end_message = true;
            opts.no_audio = true;
            opts.no_video = false;
            int ret = meetingService.joinMeeting(this, meetingNo, userInfo.getNickname(), meetingPassword, opts);
            // The join result is only logged, not acted on.
            Log.i(TAG, "onClickBtnJoinMeeting, ret=" + ret);
        }
    }


    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        Log.i(TAG, "onZoomSDKInitializeResult, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);

        // A nonzero errorCode only shows a toast; a zero code adds the meeting listener, so on a
        // fresh launch the listener exists only after successful initialization.
        if (errorCode != 0) {
            Toast.makeText(this, "Failed to initialize Zoom SDK. Error: " + errorCode + ", internalErrorCode=" + internalErrorCode, Toast.LENGTH_LONG).show();
        } else {
            registerMeetingServiceListener();
        }
    }
}
