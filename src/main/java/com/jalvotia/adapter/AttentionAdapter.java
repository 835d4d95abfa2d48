/*
 * Shows Attention entries as rows with an avatar, name, industry and an action button.
 * AttentionCancelListener and AttentionDetailListener read this adapter's package-visible context
 * and listener fields. A button click passes the entry's id to the CancelListener, and a click on
 * the rest of the row opens DetailActivity for the entry's userid. Images load through the
 * ImageLoader held by MyApplication.instance.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.Attention;
import com.jalvotia.ui.primary.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AttentionAdapter extends BaseAdapter {

    private List<Attention> attentions;
    private LayoutInflater inflater;
    Context context;
    CancelListener listener;
    ImageLoader imageLoader;

    public AttentionAdapter(Context context, List<Attention> attentions) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.attentions = attentions;
        imageLoader = MyApplication.instance.imageLoader;
    }

    /**
     * May be called after rows exist, because AttentionCancelListener reads this field at click
     * time; while it is null, button clicks do nothing.
     */
    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested; getItem itself has no null check.
        return attentions == null ? 0:attentions.size();
    }

    @Override
    public Object getItem(int position) {
        return attentions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AttentionViewHolder holder;
        if (convertView == null) {
            holder = new AttentionViewHolder(this);
            convertView = inflater.inflate(R.layout.attention_item, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.item_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.industryView = (TextView) convertView.findViewById(R.id.tv_industry);
            holder.actionButton = (Button) convertView.findViewById(R.id.btn_selected);
            convertView.setTag(holder);
        } else {
            holder = (AttentionViewHolder) convertView.getTag();
        }
        Attention attention = (Attention) getItem(position);
        imageLoader.displayImage(attention.getHeadphoto(), holder.avatarView);
        holder.nameView.setText(attention.getName());
        holder.industryView.setText(attention.getIndustry());
        // Both listeners are rebuilt on every bind so that a recycled row acts on the entry it now
        // shows.
        holder.actionButton.setOnClickListener(new AttentionCancelListener(this, attention));
        convertView.setOnClickListener(new AttentionDetailListener(this, attention));
        return convertView;
    }

}
