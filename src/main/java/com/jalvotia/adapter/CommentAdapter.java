/*
 * Binds a list of CommentModel items to list rows that show the head photo, name, time and
 * URL-decoded content, and lets the viewing user delete their own comments. getView inflates or
 * reuses a row, caches its child views in a CommentViewHolder, and sets a
 * CommentDeleteClickListener on each bind. That listener calls deleteComment, whose confirmation
 * dialog sends the delete request from its positive button, ConfirmDeleteClickListener. userId and
 * context are package-visible because those listener classes read them.
 */
package com.jalvotia.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.CommentModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLDecoder;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
	/**
	 * Held by reference and may be null, which getCount treats as an empty list; getItem and
	 * getView have no null check.
	 */
	private List<CommentModel> comments;
	
	/**
	 * The viewing user's id; a row opens the delete dialog only when this equals the comment's
	 * user id.
	 */
	String userId;
	Context context;
	private LayoutInflater inflater;
	
	private ImageLoader imageLoader;
	
	public CommentAdapter(Context context, List<CommentModel> comments,String userId){
		this.context = context;
		this.comments = comments;
		this.userId = userId;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int index) {
		return comments.get(index);
	}

	@Override
	public long getItemId(int id) {
		// The position doubles as the item id.
		return id;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;
		try {
			// A null convertView means no recycled row is available; otherwise the holder stored
			// with setTag is reused, so findViewById runs only once per row view.
			if(convertView == null){
				convertView = inflater.inflate(R.layout.listview_comment_item, null);
				holder = new CommentViewHolder(this);
				holder.headImage = (ImageView) convertView.findViewById(R.id.comment_head_image);
				holder.nameText = (TextView) convertView.findViewById(R.id.trend_user_name);
				holder.timeText = (TextView) convertView.findViewById(R.id.schedule_alert_time);
				holder.contentText = (TextView) convertView.findViewById(R.id.comment_text);
				convertView.setTag(holder);
			} else {
				holder = (CommentViewHolder)convertView.getTag();
			}
			final CommentModel model = comments.get(position);
			imageLoader.displayImage(model.getHeadphoto(), holder.headImage);
			holder.nameText.setText(model.getUsername());
			holder.timeText.setText(model.getDatetime());
			// A new listener is set on every bind because a recycled row may now show a different
			// comment.
			convertView.setOnClickListener(new CommentDeleteClickListener(this, model));
			// Content is stored URL-encoded as UTF-8. A malformed encoding throws and is caught
			// below, leaving the raw content shown.
			holder.contentText.setText(model.getContent());
			holder.contentText.setText(URLDecoder.decode(model.getContent(),"utf-8"));
		} catch (Exception e) {
			// Any failure, including a malformed encoding, is only logged; the row is still
			// returned with whatever was set before the exception.
			e.printStackTrace();
		}
		return convertView;
	}
	
	/**
	 * Nothing is sent to the server here; the request goes out only when the positive button runs
	 * ConfirmDeleteClickListener with this review id.
	 */
	final void deleteComment(String reviewId){
		new AlertDialog.Builder(context)
		.setTitle("提醒")
		.setMessage("您确定要删除这条评论吗？")
		.setPositiveButton("确定", new ConfirmDeleteClickListener(this,reviewId))
		.setNegativeButton("取消", new CancelDeleteClickListener(this))
		.create()
		.show();
	}
}
