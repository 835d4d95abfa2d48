/*
 * Screen for forwarding a post, which arrives as the Parcelable extra "content". It shows the
 * original author, text and first image, and takes new text with @-mentions and emoji. Mentions
 * come back from AtActivity into onActivityResult and are inserted as MyColorSpan spans that carry
 * a user id. buildIndexsJson turns those spans into the "indexs" JSON that submitRelay posts. The
 * helper listeners each receive this activity, which is why contentInput, expressionContainer and
 * the two flags are package-visible.
 */
package com.jalvotia.ui.trend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.custom.MyColorSpan;
import com.jalvotia.custom.TweetEditText;
import com.jalvotia.model.ImageModel;
import com.jalvotia.model.Trend;
import com.jalvotia.ui.primary.ActionBarActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.chat.activity.ExpandGridView;
import com.chat.adapter.ExpressionAdapter;
import com.chat.adapter.ExpressionPagerAdapter;
import com.chat.model.SmileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrendRelayActivity extends ActionBarActivity {

    private TextView nameView;
    private TextView contentView;
    TweetEditText contentInput;
    private ImageView atButton;
    private ImageView emojiButton;
    private ImageView imageView;
    View expressionContainer;
    private CheckBox relayCheckBox;

    private Trend trend;
    private ViewPager expressionPager;
    private List<String> expressions;
    private LinearLayout expressionPanel;
    private Button backButton;
    boolean emojiShown;
    /**
     * 是否键盘是出现的状态
     */
    boolean keyboardShown;

    /**
     * Same split as the detail screen: page 1 gets names 0..19, page 2 gets the rest, and each
     * page ends with a "delete_expression" cell. Here taps go to RelayExpressionClickListener.
     */
    private View buildExpressionPage(int index) {
        final View view = View.inflate(this, R.layout.expression_grid, null);
        final ExpandGridView gridView = (ExpandGridView) view.findViewById(R.id.gridview);
        final List<String> data = new ArrayList<String>();
        if (index == 1) {
            data.addAll(expressions.subList(0, 20));
        } else if (index == 2) {
            data.addAll(expressions.subList(20, expressions.size()));

        }
        data.add("delete_expression");
        final ExpressionAdapter gridAdapter = new ExpressionAdapter(mActivity, 1, data);
        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(new RelayExpressionClickListener(this, gridAdapter));
        return view;

    }

    /**
     * 获取光标所在位置的colorSpan
     */
    final MyColorSpan getSelectedAtSpan() {
        // Returns the first mention span whose end equals the cursor start, or null if none does.
        // For example, with "hi @Ann " spanned over 3..8 and the cursor at 8, that span is
        // returned.
        final MyColorSpan[] colorSpans = contentInput.getText().getSpans(0, contentInput.length(), MyColorSpan.class);
        MyColorSpan result = null;
        for (int i = 0; i < colorSpans.length; i++) {
            final int endIndex = contentInput.getText().getSpanEnd(colorSpans[i]);
            // 如果Span结束 就是光标所在的位置 则取出
            if (endIndex == contentInput.getSelectionStart()) {
                result = colorSpans[i];
                break;
            }
        }
        return result;
    }

    /**
     * Returns "" when there are no spans. Otherwise it returns a JSON object keyed by each span's
     * start offset, with the span's user id as the value; for example, one span at 3 for user "42"
     * gives {"3":"42"}. Two spans with the same start keep only the later one, and an entry whose
     * put throws is left out.
     */
    private String buildIndexsJson() {
        String target = "";
        final JSONObject object = new JSONObject();
        final MyColorSpan[] colorSpans = contentInput.getText().getSpans(0, contentInput.length(), MyColorSpan.class);
        if (colorSpans.length > 0) {
            for (int i = 0; i < colorSpans.length; i++) {

                final MyColorSpan span = colorSpans[i];
                try {
                    object.put(String.valueOf(contentInput.getText().getSpanStart(span)), span.getUserid());
                } catch (JSONException e) {
                }
            }
            target = object.toString();
        }
        return target;
    }

    /**
     * "review" is "1" when the checkbox is checked and "0" otherwise. The content is trimmed
     * before sending, while the indexs offsets come from the untrimmed text.
     */
    final void submitRelay() {
        DialogUtil.showLoading(mActivity, null);
        final Map<String, String> map = new HashMap<String, String>();
        map.put("userid", MyApplication.getInstance().getHxUsername());
        map.put("indexs", buildIndexsJson());
        map.put("content", contentInput.getText().toString().trim());
        map.put("dynamicid", trend.getId());
        if (relayCheckBox.isChecked()) {
            map.put("review", "1");
        } else {
            map.put("review", "0");
        }
        map.put("acttype", "repeatdynamic");
        ApiClient.post(map, new ForwardResponseHandler(this));
    }

    /**
     * Returns "ee_1" through "ee_<row>"; a row of 35 gives the 35 names the pages split at 20.
     */
    public List<String> buildEmojiNames(int row) {
        final List<String> emojiList = new ArrayList<String>();
        for (int i = 1; i <= row; i++) {
            final String name = "ee_" + i;
            emojiList.add(name);
        }
        return emojiList;
    }

    @Override
    public void onInitViews() {
        contentInput = (TweetEditText) findViewById(R.id.comment_input);
        // These three views are the ones onClick compares against.
        atButton = (ImageView) findViewByIdAndListen(R.id.at_button, true);
        emojiButton = (ImageView) findViewByIdAndListen(R.id.expression_toggle, true);
        backButton = (Button) findViewByIdAndListen(R.id.back_btn, true);
        nameView = (TextView) findViewById(R.id.tv_zhuanfaname);
        contentView = (TextView) findViewById(R.id.relay_content_view);
        imageView = (ImageView) findViewById(R.id.icon_zhuanfa);
        relayCheckBox = (CheckBox) findViewById(R.id.check_forwording);
        findViewByIdAndListen(R.id.fl_expression_container, true);
        expressionContainer = findViewById(R.id.bottom_layout);
        expressionPager = (ViewPager) findViewById(R.id.vPager);
        expressionPanel = (LinearLayout) findViewById(R.id.expression_panel);
    }

    @Override
    public void onInitData() {
        contentInput.setOnTouchListener(new RelayTouchListener(this));
        contentInput.addTextChangedListener(new ContentWatcher(this));
        contentInput.setOnKeyListener(new TrendRelayKeyListener(this));
    }

    /**
     * Needs a "content" extra holding a trend whose image list is non-null. The first image is
     * shown if there is one; otherwise the image view is hidden.
     */
    @Override
    public void onInitListeners() {
        final Intent intent = getIntent();
        trend = intent.getParcelableExtra("content");
        nameView.setText("@" + DialogUtil.textOrEmpty(trend.getName()));
        contentView.setText(SmileUtils.getSmiledText(this, DialogUtil.textOrEmpty(trend.getContent())));
        if (trend.getImageModelList().size() >= 1) {
            mImageLoader.displayImage(((ImageModel) trend.getImageModelList().get(0)).getImageurl(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        /**
         * 监听到键盘事件(显示隐藏)
         */
        expressionContainer.getViewTreeObserver().addOnGlobalLayoutListener(new RelayKeyboardListener(this));

        // emoji表情
        expressions = buildEmojiNames(35);
        final List<View> viewList = new ArrayList<View>();
        final View view1 = buildExpressionPage(1);
        final View view2 = buildExpressionPage(2);
        viewList.add(view1);
        viewList.add(view2);
        expressionPager.setAdapter(new ExpressionPagerAdapter(viewList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK with data counts as a mention pick and must carry "result" and "userid"
        // extras.
        if ((resultCode == RESULT_OK) && (data != null)) {
            final String userName = data.getStringExtra("result").trim();
            final String userId = data.getStringExtra("userid").trim();
            final String atNames = userName + " ";
            final SpannableString ss = new SpannableString(atNames);
            final MyColorSpan colorSpan = new MyColorSpan(Color.parseColor("#25B1F0"), userId);
            try {
                // The span starts at the name's first "@" and runs to "|". When there is no "|",
                // indexOf gives -1 and setSpan throws, so the fallback spans to the end, including
                // the added space. For example, "@Ann" becomes "@Ann " spanned over 0..5.
                ss.setSpan(colorSpan, atNames.indexOf("@"), atNames.indexOf("|"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                ss.setSpan(colorSpan, atNames.indexOf("@"), atNames.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // A typed trailing "@" is removed so it is not left in front of the inserted mention.
            if (contentInput.getText().toString().endsWith("@")) {
                contentInput.getText().delete(contentInput.length() - 1, contentInput.length());
            }
            contentInput.append(ss);
            DialogUtil.updateKeyboard(mActivity);
            // Moves the cursor after the new mention so typing continues past it.
            contentInput.setSelection(contentInput.getText().toString().length());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == atButton) {
            // Request code 10010 is sent, but onActivityResult does not check the code.
            startActivityForResult(new Intent(this, AtActivity.class), 10010);
            if (expressionPanel.getVisibility() == View.VISIBLE) {
                expressionPanel.setVisibility(View.GONE);
            }
        } else if (v == emojiButton) {
            if (expressionPanel.getVisibility() == View.VISIBLE) {
                expressionPanel.setVisibility(View.GONE);
            } else {
                expressionPanel.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend_relay);
        setupUI(findViewById(R.id.rootView));

        // The right title button "发布" is handled by RelayRightButtonListener.
        setTitleWithRightButton("转发", 0, "发布", new RelayRightButtonListener(this));
        brighten();
    }

}
