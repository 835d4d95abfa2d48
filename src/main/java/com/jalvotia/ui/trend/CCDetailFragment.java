/*
 * Loads one commerce record by id and shows its profile, latest dynamic and contact list,
 * switching between an owner view (edit button) and a visitor view (bottom bar). onCreateView
 * reads contentId from the arguments, binds the views, then calls loadCommerce, whose response
 * handler receives this fragment; showCommerce fills the views from a Commerce. Clicks go through
 * onClick, where every branch except back first stops users whose status is "0" with a message and
 * sends logged-out users to login. Editing is started with request code 1, and a RESULT_OK return
 * reloads the record.
 */
package com.jalvotia.ui.trend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.ContactAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.model.Choose;
import com.jalvotia.model.Commerce;
import com.jalvotia.model.Contact;
import com.jalvotia.model.Dynamic;
import com.jalvotia.ui.mine.CompanyListActivity;
import com.jalvotia.ui.mine.DynamicListActivity;
import com.jalvotia.ui.mine.EditCommerceActivity;
import com.jalvotia.ui.mine.ScheduleManageActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.user.LoginActivity;
import com.jalvotia.util.DialogUtil;
import com.chat.activity.ChatActivity;
import com.chat.model.SmileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * contentId is kept in the arguments, so a fragment that the framework recreates through the
 * no-arg constructor loads the same commerce.
 */
@SuppressLint("ValidFragment")
public class CCDetailFragment extends Fragment implements View.OnClickListener {

    /**
     * Shown only to visitors; hidden when isOwner is true.
     */
    private LinearLayout bottomBar;
    /**
     * Shown only to the owner, the opposite of bottomBar.
     */
    private Button editButton;

    private ListView contactListView;

    /**
     * Its label doubles as state: showCommerce sets one of two literals, and onClick chooses
     * follow or schedule by comparing the trimmed text with the same literals, so both places must
     * change together.
     */
    Button actionButton;

    private ImageView headImage;

    private TextView nameText;

    private TextView presidentText;

    private TextView presidentPhoneText;

    private TextView secretaryText;

    private TextView secretaryPhoneText;

    private TextView businessText;

    private TextView businessPhoneText;

    private TextView addressText;

    private TextView emailText;

    private TextView companyText;

    private TextView companyCountText;

    private TextView dynamicCountText;

    private TextView dynamicContentText;

    private TextView dynamicDateText;

    private ImageView dynamicImage;

    private TextView noDynamicText;

    private RelativeLayout dynamicLayout;

    private ImageLoader imageLoader;

    private ScrollView scrollView;

    /**
     * Read by onClick and openSchedule; showCommerce works on its parameter and does not assign
     * this field.
     */
    Commerce commerce;

    private List<Contact> contacts;

    /**
     * Set to true in showCommerce when the record's userid is "0" or equals the current user's
     * name; onClick also uses it to choose whose dynamics to open.
     */
    private boolean isOwner = false;
    /**
     * Sent as contentid when following, as commerceid when loading, and as the userid extra for
     * the company list.
     */
    private String contentId;
    /**
     * Captured in initViews, which is why initViews must run before loadCommerce.
     */
    private String myUserId;

    /**
     * Delegates with a null id, so the arguments hold a null contentId.
     */
    public CCDetailFragment() {
        this(null);
    }

    /**
     * The id is written to both the field and the arguments; onCreateView reads it back from the
     * arguments and overwrites the field.
     */
    public CCDetailFragment(String contentId) {
        this.contentId = contentId;
        Bundle args = new Bundle();
        args.putString("contentId", contentId);
        setArguments(args);
    }

    /**
     * Follows this commerce with type "0" for the current user; the result goes to a handler given
     * this fragment.
     */
    private void addFollow() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "addfollow");
        params.put("userid", MyApplication.instance.getHxUsername());
        params.put("type", "0");
        params.put("contentid", contentId);
        ApiClient.request(params, new CCFollowResponseHandler(this));
    }

    private void initViews(View view) {
        bottomBar = (LinearLayout) view.findViewById(R.id.bottom_bar);
        view.findViewById(R.id.top_bar).setOnClickListener(this);
        editButton = (Button) view.findViewById(R.id.edit_button);
        editButton.setOnClickListener(this);
        view.findViewById(R.id.back_button).setOnClickListener(this);
        view.findViewById(R.id.top_bar).setOnClickListener(this);
        actionButton = (Button) view.findViewById(R.id.button);
        actionButton.setOnClickListener(this);

        headImage = (ImageView) view.findViewById(R.id.head_image);
        nameText = (TextView) view.findViewById(R.id.name_text);
        presidentText = (TextView) view.findViewById(R.id.president_text);
        presidentPhoneText = (TextView) view.findViewById(R.id.president_phone_text);
        secretaryText = (TextView) view.findViewById(R.id.secretary_text);
        secretaryPhoneText = (TextView) view.findViewById(R.id.secretary_phone_text);
        businessText = (TextView) view.findViewById(R.id.business_text);
        businessPhoneText = (TextView) view.findViewById(R.id.business_phone_text);
        addressText = (TextView) view.findViewById(R.id.address_text);
        emailText = (TextView) view.findViewById(R.id.email_text);
        companyText = (TextView) view.findViewById(R.id.company_text);
        companyCountText = (TextView) view.findViewById(R.id.company_count_text);
        dynamicCountText = (TextView) view.findViewById(R.id.dynamic_content_count_text);
        dynamicContentText = (TextView) view.findViewById(R.id.dynamic_content_text);
        dynamicDateText = (TextView) view.findViewById(R.id.dynamic_date_text);
        dynamicImage = (ImageView) view.findViewById(R.id.dynamic_content_image);
        contactListView = (ListView) view.findViewById(R.id.contact_list);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        dynamicLayout = (RelativeLayout) view.findViewById(R.id.dynamic_wrapper);
        noDynamicText = (TextView) view.findViewById(R.id.no_dynamic_content_text);
        view.findViewById(R.id.company_layout).setOnClickListener(this);

        myUserId = MyApplication.getInstance().getHxUsername();
    }

    void showCommerce(Commerce commerce) {
        if (commerce.getUserid().equals("0") ||
                commerce.getUserid().equals(MyApplication.getInstance().getHxUsername())) {
            isOwner = true;
        }
        // Exactly one of bottomBar and editButton ends up visible.
        if (isOwner) {
            bottomBar.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
        }

        imageLoader.displayImage(commerce.getHeadphoto(), headImage);
        nameText.setText(commerce.getName());
        presidentText.setText(commerce.getPresident());
        presidentPhoneText.setText(commerce.getPresidentphone());
        secretaryText.setText(commerce.getSecretary());
        secretaryPhoneText.setText(commerce.getSecretaryphone());
        businessText.setText(commerce.getBusiness());
        businessPhoneText.setText(commerce.getBusinessphone());
        addressText.setText(commerce.getAddress());
        emailText.setText(commerce.getEmail());
        companyText.setText(commerce.getCompany());
        // For a count of 0 or less the text is left as it was; a count of 3 shows "等3家企业".
        if (commerce.getCompanycount() > 0) {
            companyCountText.setText("等" + commerce.getCompanycount() + "家企业");
        }
        // Status 0 shows the follow label and any other status shows the schedule label, which
        // onClick later reads back to decide what to do.
        if (commerce.getStatus() == 0) {
            actionButton.setText("关注");
        } else {
            actionButton.setText("查看日程");
        }
        Dynamic dynamic = commerce.getDynamic();
        // With no dynamic, the wrapper is hidden and never gets this click listener, so the
        // dynamic_wrapper branch of onClick is only reached for a record that had one.
        if (dynamic != null) {
            noDynamicText.setVisibility(View.GONE);
            dynamicLayout.setVisibility(View.VISIBLE);
            dynamicLayout.setOnClickListener(this);
            dynamicCountText.setText(dynamic.getCount() + "");
            // The content arrives URL-encoded; the one-argument decode uses the platform default
            // charset before SmileUtils turns it into displayable text.
            dynamicContentText.setText(SmileUtils.getSmiledText(getActivity(), URLDecoder.decode(dynamic.getContent())));
            dynamicDateText.setText(dynamic.getDatetime());
            imageLoader.displayImage(dynamic.getImage(), dynamicImage);
        } else {
            dynamicLayout.setVisibility(View.GONE);
            noDynamicText.setVisibility(View.VISIBLE);
        }

        contacts = commerce.getContactlist();

        // A null contact list leaves any adapter set earlier in place.
        if (contacts != null) {
            ContactAdapter adapter = new ContactAdapter(getActivity(), contacts);
            contactListView.setAdapter(adapter);
        }

        // Scrolls back to the top after the views are refilled.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Shows a progress dialog, then requests the record; myuser is sent as an empty string when no
     * user name is known.
     */
    private void loadCommerce(String commerceId) {
        DialogUtil.showProgressDialog(getActivity(), "请稍候……");
        String userid = TextUtils.isEmpty(myUserId) ? "" : myUserId;
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getcommerceinfo");
        params.put("commerceid", commerceId);
        params.put("myuser", userid);
        ApiClient.request(params, new CommerceInfoResponseHandler(this));
    }

    /**
     * Passes the commerce owner's userid and name as a Choose under the "contact" extra; the
     * commerce field must already be set.
     */
    private void openSchedule() {
        Intent intent = new Intent(getActivity(), ScheduleManageActivity.class);
        Choose contact = new Choose();
        contact.setId(commerce.getUserid());
        contact.setName(commerce.getName());
        intent.putExtra("contact", contact);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the edit launch in onClick; reloading refreshes the views with
        // the edited data.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            loadCommerce(contentId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dynamic_wrapper:
                // String.valueOf makes the "0" check work whatever type getStatus returns; the
                // same status and login gate opens each branch except back.
                if ("0".equals(String.valueOf(MyApplication.getInstance().getStatus()))) {
                    DialogUtil.showMessage(getActivity(), "您的身份正在审核中,无法使用此功能");
                } else {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        // The list opens only when the count parses to a number above zero; the
                        // owner's list is requested by the current user's name, otherwise by the
                        // record's userid.
                        if (Integer.parseInt(commerce.getDynamic().getCount()) > 0) {
                            Intent intent = new Intent(getActivity(), DynamicListActivity.class);
                            intent.putExtra("userid", isOwner ? MyApplication.getInstance().getHxUsername() : commerce.getUserid());
                            startActivity(intent);
                        }
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        // Starts login first, then asks MyApplication to finish the activities
                        // other than login; the other branches repeat this pair.
                        MyApplication.getInstance().finishActivitiesExceptLogin();
                    }
                }
                break;
            case R.id.company_layout:
                if ("0".equals(String.valueOf(MyApplication.getInstance().getStatus()))) {
                    DialogUtil.showMessage(getActivity(), "您的身份正在审核中,无法使用此功能");
                } else {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        Intent intent = new Intent(getActivity(), CompanyListActivity.class);
                        // The commerce id, not a user id, is passed under the "userid" key.
                        intent.putExtra("userid", contentId);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        MyApplication.getInstance().finishActivitiesExceptLogin();
                    }
                }
                break;
            case R.id.back_button:
                getActivity().finish();
                break;
            case R.id.edit_button:
                if ("0".equals(String.valueOf(MyApplication.getInstance().getStatus()))) {
                    DialogUtil.showMessage(getActivity(), "您的身份正在审核中,无法使用此功能");
                } else {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        // Guards against a click that comes before the commerce field is assigned.
                        if (commerce == null) {
                            Toast.makeText(getActivity(), "未获取到用户信息！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(getActivity(), EditCommerceActivity.class);
                        intent.putExtra("from", "cc");
                        intent.putExtra("commerce", commerce);
                        // Request code 1 is what onActivityResult checks before reloading.
                        startActivityForResult(intent, 1);
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        MyApplication.getInstance().finishActivitiesExceptLogin();
                    }
                }
                break;
            case R.id.button:
                if ("0".equals(String.valueOf(MyApplication.getInstance().getStatus()))) {
                    DialogUtil.showMessage(getActivity(), "您的身份正在审核中,无法使用此功能");
                } else {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        // Dispatches on the label text; any text other than the two literals does
                        // nothing.
                        if ("关注".equals(actionButton.getText().toString().trim())) {
                            addFollow();
                        } else if ("查看日程".equals(actionButton.getText().toString().trim())) {
                            openSchedule();
                        }
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        MyApplication.getInstance().finishActivitiesExceptLogin();
                    }
                }
                break;
            case R.id.top_bar: // 聊天
                if ("0".equals(String.valueOf(MyApplication.getInstance().getStatus()))) {
                    DialogUtil.showMessage(getActivity(), "您的身份正在审核中,无法使用此功能");
                } else {
                    if (MyApplication.getInstance().isLoggedIn()) {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("chatType", 1);
                        // commerce may still be null here, so the id lookup is guarded, and a null
                        // or empty id shows a toast instead of opening the chat.
                        String userId = commerce != null ? commerce.getUserid() : null;
                        if (userId != null && !userId.equals("")) {
                            String nickName = commerce.getName();
                            if (nickName != null && !nickName.equals("")) {
                                intent.putExtra("nickname", nickName);
                            }
                            // The prefix goes before the record's userid, so "42" becomes "yd42";
                            // the nickname extra is only added when it is non-empty.
                            intent.putExtra("userId", "yd" + userId);
                            intent.putExtra("type", "-1");
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "未获取到用户", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        MyApplication.getInstance().finishActivitiesExceptLogin();
                    }
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the inflater does not apply the root's layout params from
        // the XML.
        View view = inflater.inflate(R.layout.cc_detail_fragment, null);
        // Read before initViews and loadCommerce, so a fragment the framework recreates requests
        // the same id.
        contentId = getArguments().getString("contentId");
        // Assigned before loadCommerce, so it is ready when showCommerce displays images.
        imageLoader = MyApplication.instance.imageLoader;
        initViews(view);
        loadCommerce(contentId);
        return view;
    }
}
