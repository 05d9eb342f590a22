package com.belralor.taxidriver.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityMessageBinding;
import com.belralor.taxidriver.message.fragment.NoticeLevel2Fragment;
import com.belralor.taxidriver.message.fragment.NotificationFragment;
import com.belralor.taxidriver.verify.activity.CarListActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

import app.build.router.DeepLinkRouter;
import app.db.message.MessageDb;
import app.notice.callback.NoticeItemCallback;
import app.notice.item.NoticeLevel2Item;
import app.notice.item.NoticeListItem;

/**
 * The message center. Without a push class it lists one row per push class (NotificationFragment);
 * with one it lists that class's notices (NoticeLevel2Fragment). The list items call back here
 * through NoticeItemCallback.
 */
public class MessageActivity extends DidaBaseActivity implements NoticeItemCallback {
    public static final String EXTRA_PUSH_CLASS = "push_class";
    public static final String EXTRA_PUSH_CLASS_NAME = "push_class_name";
    public static final String TITLE_MESSAGE_CENTER = "消息中心";
    /** Push type that opens the car list even without a url (see NoticeLevel2Item.hasAction). */
    public static final int PUSH_TYPE_CAR_LIST = 2015;

    public ActivityMessageBinding binding;
    public Fragment page;

    /** From a screen of the app. */
    public static void start(BaseActivity from) {
        from.startActivityWithAnim(new Intent(from, MessageActivity.class));
    }

    /** From outside an activity (push, router, application context). */
    public static void startWithoutActivity() {
        launchWithPush(null, null);
    }

    public static void start() {
        startWithoutActivity();
    }

    public static void open() {
        startWithoutActivity();
    }

    /**
     * Opens the notices of one push class; an empty class opens the message center.
     */
    public static void launchWithPush(String pushClass, String pushClassName) {
        Intent intent = buildIntent(TaxiDriverApplication.getContext(), pushClass, pushClassName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.startActivity(intent);
    }

    public static Intent buildIntent(Context context, String pushClass, String pushClassName) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(EXTRA_PUSH_CLASS, pushClass);
        intent.putExtra(EXTRA_PUSH_CLASS_NAME, pushClassName);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);

        String pushClass = getIntent().getStringExtra(EXTRA_PUSH_CLASS);
        String pushClassName = getIntent().getStringExtra(EXTRA_PUSH_CLASS_NAME);
        String title;
        if (TextUtils.isEmpty(pushClass)) {
            page = new NotificationFragment();
            title = TITLE_MESSAGE_CENTER;
        } else {
            page = NoticeLevel2Fragment.newInstance(pushClass);
            title = TextUtils.isEmpty(pushClassName) ? pushClass : pushClassName;
        }
        binding.ctb.setTitle(title);
        binding.vpMessage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Fragment getItem(int position) {
                return page;
            }
        });
        binding.tlMessage.setViewPager(binding.vpMessage, new String[]{title});
        binding.tlMessage.setVisibility(View.GONE);
        binding.llEmpty.setVisibility(View.GONE);

        binding.globalBottomNavigationBar.setStyle(1, 0);
        binding.globalBottomNavigationBar.setOnCustomClickListener(new GlobalBottomNavigationBar.EmptyCustomClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    public void onListItemClick(NoticeListItem item) {
        // A row of the first level stands for a push class: its title holds the class.
        startActivityWithAnim(buildIntent(this, item.getTitle(), item.getClassName()));
    }

    @Override
    public void onLevel2Click(NoticeLevel2Item item) {
        if (!item.hasAction()) {
            return;
        }
        if (item.getMessage() != null) {
            item.getMessage().setRead("1");
            MessageDb.getInstance().updateNotice(item.getMessage());
        }
        if (!TextUtils.isEmpty(item.getUrl())) {
            DeepLinkRouter.getInstance().route(item.getUrl(), this, item.getTitle());
        } else if (item.getPushType() == PUSH_TYPE_CAR_LIST) {
            CarListActivity.start(this);
        }
    }
}
