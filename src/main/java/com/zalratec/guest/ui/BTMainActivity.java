/*
 * Hosts the app's main screen, a bottom navigation bar whose tabs swap fragments in R.id.content.
 * initView wires each bar to selectItem and picks the starting tab from the intent's "index"
 * extra. selectItem repaints every tab as unselected, then highlights the chosen one and passes
 * its fragment to loadFragment. loadFragment keeps fragments alive, hiding the current one and
 * adding or showing the target, and records it in current. When the home tab does not open first,
 * initView fetches indexInfoList directly. A network check picks an error fragment in place of the
 * home or article content.
 */
package com.zalratec.guest.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.appcircle.circle.CircleHomeFragment;
import com.zalratec.appcircle.index.IndexFragment;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.module.ArticleClassifyEntity;
import com.zalratec.btopbase.module.IndexInfoList;
import com.zalratec.btopbase.network.NetWorkUtils;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.view.CustomProgressDialog;
import com.zalratec.guest.R;
import com.zalratec.guest.ui.mainfragment.BTUserCenterFragment;
import com.zalratec.guest.ui.mainfragment.NetWorkErrorNoteFragment;
import com.zalratec.guest.ui.mainfragment.ServiceFlagFragment;

import java.util.Locale;

import retrofit2.Response;

public class BTMainActivity extends BTBaseActivity {

    /**
     * Created lazily in selectItem; changeLanguage sets indexFragment back to null, so the next
     * home selection builds a fresh one.
     */
    private ArticleClassifyEntity.ClassifyEntity currentArticleClassify;

    private ImageView
            articleImageView,
            liveImageView,
            bookingImageView,
            serviceImageView,
            meImageView;
    private TextView
            articleTextView,
            liveTextView,
            serviceTextView,
            meTextView,
            bookingTextView;

    private BTUserCenterFragment userCenterFragment;
    public ServiceFlagFragment serviceFlagFragment;
    private CircleHomeFragment circleFragment;
    private FragmentManager fragmentManager;
    /**
     * The fragment now shown in R.id.content; loadFragment hides it before showing the next and
     * then replaces it.
     */
    private BTBaseFragment current;
    private BroadcastReceiver statusReceiver;

    private final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private final int LOGIN_REQUEST = 2;
    private final int SERVICE_LOGIN_REQUEST = 3;

    private final int ANIM_TYPE_NULL = 0; // fragment跳转动画效果
    private final int ANIM_TYPE_LEFT_IN = 1;
    private final int ANIM_TYPE_LEFT_OUT = 2;

    private final int INDEX_ITEM = 0;
    private final int ARTICLE_ITEM = 1;
    private final int LIVE_ITEM = 2;
    private final int SERVICE_ITEM = 3;
    private final int ME_ITEM = 4;
    /**
     * Starts at -1, which matches no tab, so the first selectItem call from initView is never
     * skipped as a repeat.
     */
    private int currentItem = -1;

    /**
     * Public so that other classes can read and set the guest or host identity, HOME_STAY_GUEST or
     * HOME_STAY_HOST.
     */
    public int currentIdentityType;

    public static final int HOME_STAY_GUEST = 0;
    public static final int HOME_STAY_HOST = 1;

    private final int SERVICE_HOME_STAY = 0;
    private final int SERVICE_INFORMATION = 1;

    private LinearLayout
            bookingLayout,
            serviceLayout,
            meLayout,
            liveLayout,
            articleLayout;
    /**
     * Public and filled either by IndexFragment or by the request in initView.
     */
    public IndexInfoList indexInfoList;
    private IndexFragment indexFragment;
    private BTBaseFragment lastArticleFragment;
    private NetWorkErrorNoteFragment netWorkErrorNoteFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the base activity sees the value while it initialises.
        priority = 100;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btmain_activity_main);
        shouldStatistics = false;
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        deleteCache();
        // Pairs with registerReceiver at the end of initView.
        unregisterReceiver(statusReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // When the login screen started for the service tab returns RESULT_OK, the service tab
            // is opened.
            if(requestCode == SERVICE_LOGIN_REQUEST){
                selectItem(SERVICE_ITEM);
            }
        }
    }

    private void initView() {
        // The progress dialog cannot be dismissed by Back or by an outside touch, only from code.
        cpd = new CustomProgressDialog.Builder(this).create();
        cpd.setCancelable(false);
        cpd.setCanceledOnTouchOutside(false);

        fragmentManager = getSupportFragmentManager();

        // The user center and network-error fragments are created once here; the other tab
        // fragments are created on first selection.
        userCenterFragment = new BTUserCenterFragment();
        netWorkErrorNoteFragment = new NetWorkErrorNoteFragment();
        // Bottom navigation bar

        bookingLayout = (LinearLayout) findViewById(R.id.booking_bar);
        bookingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem(INDEX_ITEM);
            }
        });
        bookingImageView = (ImageView) findViewById(R.id.booking_bar_img);
        bookingTextView = (TextView) findViewById(R.id.booking_bar_text);

        serviceLayout = (LinearLayout) findViewById(R.id.service_bar);
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem(SERVICE_ITEM);
            }
        });
        serviceImageView = (ImageView) findViewById(R.id.service_bar_img);
        serviceTextView = (TextView) findViewById(R.id.service_bar_text);

        meImageView = (ImageView) findViewById(R.id.mine_bar_img);
        meLayout = (LinearLayout) findViewById(R.id.mine_bar);
        meTextView = (TextView) findViewById(R.id.mine_bar_text);
        meLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem(ME_ITEM);
            }
        });
        //发现
        articleImageView = (ImageView) findViewById(R.id.article_bar_bar_img);
        articleTextView = (TextView) findViewById(R.id.article_bar_text);
        articleLayout = (LinearLayout) findViewById(R.id.article_bar);
        articleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(ARTICLE_ITEM);
            }
        });

        liveLayout = (LinearLayout) findViewById(R.id.live_flag);
        liveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(LIVE_ITEM);
            }
        });
        liveImageView = (ImageView) findViewById(R.id.live_bar_img);
        liveTextView = (TextView) findViewById(R.id.live_bar_text);


        Intent it = getIntent();
        Bundle bundle = it.getExtras();
        if (bundle != null) {
            // The "index" extra must hold one of the *_ITEM values, such as 3 for the service tab.
            int index = (int) it.getExtras().get("index");
            selectItem(index);
        } else {
            selectItem(INDEX_ITEM);
        }
        // IndexFragment fills indexInfoList on the home tab; opened on another tab, it is asked
        // for here, so that the me tab's chooser lists the home page's tabs.
        if (currentItem != INDEX_ITEM && NetWorkUtils.isNetConnected(this)) {
            // The result is stored only on success and is read later from the public field.
            IndexFragment.indexContent(this).enqueue(new OnNetworkResponse<IndexInfoList>(this) {
                @Override
                public void onSuccess(Response<IndexInfoList> response) {
                    indexInfoList = response.body();
                }
            });
        }

        // Receives the login and payment broadcasts listed in the filter below while the activity
        // exists.
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "login_status_update":
                        break;
                    case "login_success_broadcast":
                        break;
                    case "service_pay_success":
                        break;
                    default:
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_status_update");
        filter.addAction("login_success_broadcast");
        filter.addAction("service_pay_success");
        filter.addAction("rent_pay_success");
        registerReceiver(statusReceiver, filter);
    }

    /**
     * Selecting the current tab again returns early, except for home; a second home tap goes
     * through and reloads its data with getIndexInfo(false).
     */
    private void selectItem(int item) {
        if ((item == currentItem) && (item != INDEX_ITEM)) {
            return;
        }
        // While the home fragment reports a refresh in progress, every tab change is ignored until
        // that refresh ends.
        if (currentItem == INDEX_ITEM) {
            if (indexFragment != null && indexFragment.isRefreshing()) {
                return;
            }
        }
        // currentItem changes before any fragment loads, because loadFragment checks it to decide
        // whether an IndexFragment may be shown.
        currentItem = item;
        // navigation bar text color & image unselect
        serviceTextView.setTextColor(resources.getColor(R.color.navigation_text_unselected));
        serviceImageView.setImageResource(R.mipmap.service_unselected);
        meTextView.setTextColor(resources.getColor(R.color.navigation_text_unselected));
        meImageView.setImageResource(R.mipmap.mine_unselected);
        bookingTextView.setTextColor(resources.getColor(R.color.navigation_text_unselected));
        bookingImageView.setImageResource(R.mipmap.index_unselected);
        articleImageView.setImageResource(R.mipmap.btmain_find_unselected_icon);
        articleTextView.setTextColor(resources.getColor(R.color.navigation_text_unselected));
        liveTextView.setTextColor(resources.getColor(R.color.navigation_text_unselected));
        liveImageView.setImageResource(R.mipmap.btmain_live_unselected);
        // Select tab
        if (item == INDEX_ITEM) {
            bookingTextView.setTextColor(resources.getColor(R.color.navigation_text_selected));
            bookingImageView.setImageResource(R.mipmap.index_selected);

            // With no network the error fragment is shown, and an existing IndexFragment is not
            // asked to reload.
            if (!NetWorkUtils.isNetConnected(this)) {
                loadFragment(netWorkErrorNoteFragment);
            } else {
                // A new IndexFragment is only created here, while an existing one reloads; either
                // way the same instance stays in the fragment manager.
                if (indexFragment == null) {
                    indexFragment = new IndexFragment();
                } else {
                    indexFragment.getIndexInfo(false);
                }
                loadFragment(indexFragment);
            }
        } else if (item == SERVICE_ITEM) {
            serviceTextView.setTextColor(resources.getColor(R.color.navigation_text_selected));
            serviceImageView.setImageResource(R.mipmap.service_selected);

            if (serviceFlagFragment == null) {
                serviceFlagFragment = new ServiceFlagFragment();
            }

            loadFragment(serviceFlagFragment);
        } else if (item == ME_ITEM) {
            meTextView.setTextColor(resources.getColor(R.color.navigation_text_selected));
            meImageView.setImageResource(R.mipmap.mine_selected);
            loadFragment(userCenterFragment);
        } else if (item == ARTICLE_ITEM) {
            articleTextView.setTextColor(resources.getColor(R.color.navigation_text_selected));
            articleImageView.setImageResource(R.mipmap.btmain_find_selected_icon);
            if (!NetWorkUtils.isNetConnected(this)) {
                loadFragment(netWorkErrorNoteFragment);
            } else {
                if (circleFragment == null) {
                    circleFragment = new CircleHomeFragment();
                }
                loadFragment(circleFragment);
            }

        }
    }

    /**
     * 加载指定的fragment
     */
    public void loadFragment(BTBaseFragment target) {


        if (target != null) {
            // Asks the runtime for garbage collection each time the view moves away from the
            // circle fragment.
            if (current instanceof CircleHomeFragment) {
                System.gc();
            }
            // An IndexFragment request made while another tab is selected is dropped, so the home
            // content cannot cover the tab the user picked.
            if (target instanceof IndexFragment && currentItem != INDEX_ITEM) {
                return;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // Fragments are hidden and shown, never removed, so each keeps its views and state
            // between tab switches.
            if (current != null) {
                transaction.hide(current);
            }
            if (!target.isAdded()) {
                transaction.add(R.id.content, target);
            } else {
                transaction.show(target);
            }

            current = target;
            // commitAllowingStateLoss lets the switch run even after the activity state is saved,
            // at the cost of losing the change if the activity is later restored.
            transaction.commitAllowingStateLoss();
        }


    }

    @Override
    public void onBackPressed() {
        // Back starts the launcher's home screen rather than finishing this activity, so the app
        // stays in the background as it is.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    public void changeLanguage(Locale locale) {
        // Cleared before super.changeLanguage so that home content is rebuilt in the new language
        // the next time the home tab is selected.
        indexFragment = null;
        super.changeLanguage(locale);
    }
}
