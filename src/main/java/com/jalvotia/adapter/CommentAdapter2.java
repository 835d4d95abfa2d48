/*
 * Binds comment rows on top of BaseListAdapter, which supplies the inflater, context, image
 * loader, item list and parseContent. Each row shows the commenter's avatar, name and time, plus
 * the content with smiley text turned into emoticons. A role-1 commenter also gets a badge, and a
 * role-2 commenter gets the industry. One CommentUserClickListener, shared by all rows, is
 * registered for the avatar, so tapping it opens the commenter's profile.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.base.BaseListAdapter;
import com.jalvotia.adapter.base.OnItemClickListener;
import com.jalvotia.adapter.base.ViewHolders;
import com.jalvotia.model.CommentModel;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.DisplayOptionsUtil;
import com.chat.model.SmileUtils;

import java.util.List;

public class CommentAdapter2 extends BaseListAdapter<CommentModel> {

    /**
     * Created once per adapter. It is handed the clicked row's model object, so one instance
     * serves every row.
     */
    private OnItemClickListener commentListener = new CommentUserClickListener(this);

    public CommentAdapter2(Context context, List<CommentModel> objs) {
        super(context, objs);
    }

    @Override
    public View getItemView(int position, View v, ViewGroup parent) {
        if (v == null) {
            // Row views are looked up through ViewHolders.get on every bind rather than through a
            // holder class.
            v = inflater.inflate(R.layout.l_comment, null);
        }
        TextView nameView = (TextView) ViewHolders.get(v, R.id.tv_comment_user_name);
        TextView textView = (TextView) ViewHolders.get(v, R.id.tv_comment_content);
        TextView timeView = (TextView) ViewHolders.get(v, R.id.tv_comment_time);
        TextView industryView = (TextView) ViewHolders.get(v, R.id.tv_industy);
        ImageView icon = (ImageView) ViewHolders.get(v, R.id.iv_comment_user_icon);
        ImageView roleFlag = (ImageView) ViewHolders.get(v, R.id.iv_rolelogo);
        CommentModel commentModel = (CommentModel) getItems().get(position);
        imageLoader.displayImage(commentModel.getHeadphoto(), icon, DisplayOptionsUtil.getOptions(2));
        if (DialogUtil.getOrDefault(commentModel.getContent(), null) != null) {
            textView.setVisibility(View.VISIBLE);
            // 替换为表情的文字
            textView.setText(SmileUtils.getSmiledText(context, parseContent(commentModel.getContent())));
        } else {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
        // The badge and industry are reset before the role switch so a recycled row drops the
        // previous commenter's values. An unparsable role is logged and leaves both cleared.
        roleFlag.setVisibility(View.GONE);
        industryView.setText("");
        try {
            switch (Integer.parseInt(commentModel.getRole())) {
                case 1:
                    roleFlag.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    industryView.setText(commentModel.getIndustry());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Visibility is decided again from the trimmed text, so content that is only whitespace
        // ends up hidden.
        if (TextUtils.isEmpty(textView.getText().toString().trim())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        // Example: role 2 with an empty industry leaves industryView empty, and this check then
        // hides it.
        if (TextUtils.isEmpty(industryView.getText().toString().trim())) {
            industryView.setVisibility(View.GONE);
        } else {
            industryView.setVisibility(View.VISIBLE);
        }
        nameView.setText(commentModel.getUsername());
        // "刚刚" is passed as the default to getOrDefault for the comment time.
        timeView.setText(DialogUtil.getOrDefault(commentModel.getDatetime(), "刚刚"));
        addClickListener(R.id.iv_comment_user_icon, commentListener);
        return v;
    }

}
