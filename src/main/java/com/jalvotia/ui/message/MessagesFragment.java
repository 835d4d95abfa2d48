/*
 * Hosts the two message tabs, chat history and community groups, in a ViewPager kept in step with
 * a RadioGroup. onViewCreated builds both pages only when a user id is present. Without one, it
 * shows the login prompt, makes the groups tab unclickable and leaves the pager without an
 * adapter. Swiping checks the matching radio button and reloads the groups page, and tab checks go
 * through TabCheckedListener. Activity results are forwarded to the groups page.
 */
package com.jalvotia.ui.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.jalvotia.R;
import com.jalvotia.ui.primary.MyApplication;
import com.chat.activity.ChatAllHistoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 */
@SuppressLint("ValidFragment")
public class MessagesFragment extends Fragment implements
        ViewPager.OnPageChangeListener {

    private RelativeLayout bannerLayout;
    private RelativeLayout loginPrompt;
    private FragmentManager childFragmentManager;
    private RadioGroup tabGroup;
    private RadioButton chatTab;
    private RadioButton groupsTab;
    ViewPager viewPager;
    private MessagesPagerAdapter pagerAdapter;
    private String userId;
    private ChatAllHistoryFragment chatFragment;
    private MessagesGroupsFragment groupsFragment;

    // 用于存放fragement
    private List<Fragment> fragments = new ArrayList<>();



    private RadioGroup.OnCheckedChangeListener tabCheckListener = new TabCheckedListener(this);

    public void refresh() {
        // chatFragment stays null when no user id is present, so this guard also covers that case.
        if (chatFragment != null && !chatFragment.isHidden()) {
            chatFragment.refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the groups page, which handles request codes 1 and 2; nothing
        // happens when no user id is present.
        if (groupsFragment != null) {
            groupsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messages,null);
    }

    @Override
    public void onPageSelected(int i) {
        // This reads the pager's current item rather than the passed index. Checking the radio
        // button keeps the tab bar in step after a swipe.
        switch (viewPager.getCurrentItem()) {
            case 0:
                chatTab.setChecked(true);

                break;

            case 1:
                groupsTab.setChecked(true);

                // 刷新群组页面
                if (groupsFragment != null && !groupsFragment.isHidden()) {
                    groupsFragment.reloadGroups();
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = MyApplication.getInstance().getHxUsername();
        childFragmentManager = getChildFragmentManager();
        tabGroup = ((RadioGroup) view.findViewById(R.id.tab_message));
        chatTab = ((RadioButton) view.findViewById(R.id.tab_chat));
        groupsTab = ((RadioButton) view.findViewById(R.id.tab_groups));
        bannerLayout = ((RelativeLayout) view.findViewById(R.id.rl_error_item));
        loginPrompt = ((RelativeLayout) view.findViewById(R.id.login_prompt));
        viewPager = (ViewPager) view.findViewById(R.id.vPager);
        if (TextUtils.isEmpty(userId)) {
            loginPrompt.setVisibility(View.VISIBLE);
            groupsTab.setClickable(false);
        } else {
            loginPrompt.setVisibility(View.GONE);
            tabGroup.setOnCheckedChangeListener(tabCheckListener);
            chatFragment = new ChatAllHistoryFragment();
            groupsFragment = new MessagesGroupsFragment();

            // The list is cleared first so a recreated view does not append a second pair of pages
            // to the retained list.
            fragments.clear();
            fragments.add(chatFragment);
            fragments.add(groupsFragment);

            // With a limit of 2, both pages stay alive off screen, so neither is rebuilt when
            // switching tabs.
            viewPager.setOffscreenPageLimit(fragments.size());

            pagerAdapter = new MessagesPagerAdapter(this, childFragmentManager,
                    fragments);

            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(this);

        }

        // These two listeners are set whether or not a user id exists.
        bannerLayout.setOnClickListener(new LoginClickListener(this));
        view.findViewById(R.id.tv_notice).setOnClickListener(new NoticeClickListener(this));


    }
}
