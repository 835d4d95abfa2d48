/*
 * Keeps one list of models and lets subclasses build the rows through getItemView. getView wraps
 * that call: once the row exists it finds each registered child id in it and sets a fresh click
 * listener bound to the current position and model, so a recycled row never reports an older
 * position. setData, addData and removeItem change the list in place and notify the view, and two
 * helpers decode URL-encoded content and turn null text into "".
 */
package com.jalvotia.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter over one list of models. Subclasses build the rows; the child views registered
 * with addClickListener report their clicks with the row's position and model.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Context context;
    protected Context baseContext;
    protected ImageLoader imageLoader;
    protected LayoutInflater inflater;
    private List<T> list;
    /**
     * Keyed by child view id; rows already on screen get a newly added listener only when getView
     * builds them again.
     */
    private Map<Integer, OnItemClickListener> clickListeners = new HashMap<Integer, OnItemClickListener>();

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.baseContext = context;
        // The caller's list object is held as given, not copied, and the mutators below change it
        // in place.
        this.list = list;
        imageLoader = ImageLoader.getInstance();
        inflater = LayoutInflater.from(context);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = getItemView(position, convertView, parent);
        for (Map.Entry<Integer, OnItemClickListener> entry : clickListeners.entrySet()) {
            View child = row.findViewById(entry.getKey());
            // Ids that this row's layout does not contain are skipped.
            if (child != null) {
                // The model is read at bind time, so the click reports the model that was at this
                // position when the row was built.
                child.setOnClickListener(new ChildClickListener(entry.getValue(), row, position, getItem(position)));
            }
        }
        return row;
    }

    /**
     * Registers one listener per child view id; registering the id again replaces it.
     */
    public void addClickListener(Integer viewId, OnItemClickListener listener) {
        clickListeners.put(viewId, listener);
    }

    public List<T> getList() {
        return list;
    }

    public List<T> getItems() {
        return list;
    }

    /**
     * Replaces the rows. The same list object is kept, so whoever holds it sees the new rows.
     */
    public void setData(List<T> data) {
        // The copy is taken before clear so that passing getList() itself works: without it, clear
        // would also empty the source and the adapter would end up with no rows.
        List<T> copy = new ArrayList<T>(data);
        list.clear();
        list.addAll(copy);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // List.remove throws IndexOutOfBoundsException for a position outside 0..size-1; the
        // notify call rebinds the rows so their listeners get the shifted positions.
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Content is stored URL-encoded; text that does not decode is shown as it is.
     */
    public String parseContent(String content) {
        if (content == null) {
            return "";
        }
        try {
            // For example "a%20b+c" decodes to "a b c"; a malformed escape such as "%zz" makes
            // decode throw, and the original text is returned instead.
            return URLDecoder.decode(content, "UTF-8");
        } catch (Exception e) {
            return content;
        }
    }

    protected String safeText(String text) {
        return text == null ? "" : text;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ChildClickListener implements View.OnClickListener {
        final OnItemClickListener listener;
        final View row;
        final int position;
        final Object model;

        ChildClickListener(OnItemClickListener listener, View row, int position, Object model) {
            this.listener = listener;
            this.row = row;
            this.position = position;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            // isLongClick is always false here, since only click listeners are set.
            listener.onAction(row, v, position, model, false);
        }
    }
}
