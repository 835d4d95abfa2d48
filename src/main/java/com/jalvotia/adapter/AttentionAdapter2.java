/*
 * Lists followed users; each row shows an avatar loaded through the application's shared
 * ImageLoader, the user's name, and a cancel button. Tapping the button hands the entry's id to
 * the registered AttentionCancelCallback. Tapping elsewhere on the row opens that user's
 * DetailActivity. Both listeners are rebuilt on every bind, so a recycled row acts on the entry it
 * currently shows.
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

public class AttentionAdapter2 extends BaseAdapter {

    ImageLoader imageLoader;
    Context context;
    private List<Attention> attentions;
    private LayoutInflater inflater;
    /**
     * Null until setCancelListener is called. AttentionCancelClickListener checks it, so cancel
     * taps before registration do nothing.
     */
    AttentionCancelCallback cancelListener;

    public AttentionAdapter2(Context context, List<Attention> attentions) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.attentions = attentions;
        // Read from MyApplication.instance at construction, so that instance must already be set
        // when the adapter is built.
        imageLoader = MyApplication.instance.imageLoader;
    }

    public void setCancelListener(AttentionCancelCallback cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public int getCount() {
        return attentions == null ? 0 : attentions.size();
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
    public View getView(int position, View v, ViewGroup parent) {
        AttentionViewHolder2 holder;
        if (v == null) {
            holder = new AttentionViewHolder2(this);
            v = inflater.inflate(R.layout.l_attention, null);
            holder.image = (ImageView) v.findViewById(R.id.iv_avatar);
            holder.nameView = (TextView) v.findViewById(R.id.tv_username);
            holder.cancelButton = (Button) v.findViewById(R.id.bt_cancel);
            v.setTag(holder);
        } else {
            holder = (AttentionViewHolder2) v.getTag();
        }
        // getItem returns Object, hence the cast back to Attention.
        final Attention attention = (Attention) getItem(position);
        imageLoader.displayImage(attention.getHeadphoto(), holder.image);
        holder.nameView.setText(attention.getName());
        holder.cancelButton.setOnClickListener(new AttentionCancelClickListener(this, attention));
        v.setOnClickListener(new AttentionItemClickListener(this, attention));
        return v;
    }
}
