/*
 * Base BaseAdapter that keeps rows in mInfoList and exposes synchronized methods for adding,
 * removing and reordering them. getView recycles item views by storing a ViewHolder as each view's
 * tag, and subclasses supply newListItemView, newViewHolder and setListItemData. None of the edit
 * methods notify observers, so callers must call notifyDataSetChanged after changing the list.
 */
package com.alveren.image_pick;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperAdapter extends BaseAdapter {
	private static final String TAG = "SuperAdapter";
	protected Activity mActivity;
	protected List<ItemData> mInfoList = new ArrayList<ItemData>();
	/**
	 * When true, convertView is ignored and every getView inflates a new view with a new holder.
	 */
	protected boolean mForceNewView = false;// true:每次都创建新的itemview
	Handler mHandler;
	protected ListView mMyListView;

	public SuperAdapter(Activity activity, Handler handler, ListView myListView) {
		this.mActivity = activity;
		this.mHandler = handler;
		this.mMyListView = myListView;
	}

	@Override
	public synchronized int getCount() {
		if (mInfoList != null) {
			return mInfoList.size();
		} else {
			return 0;
		}
	}

	@Override
	public synchronized Object getItem(int position) {
		// A position at or past the end returns null; a negative position throws.
		if (mInfoList != null && mInfoList.size() > position) {
			return mInfoList.get(position);
		} else {
			return null;
		}
	}

	public synchronized void removeItem(int position) {
		if (mInfoList != null && mInfoList.size() > position) {
			mInfoList.remove(position);
		}
	}

	public synchronized void swapItem(int oldPos, int newPos) {
		if (mInfoList != null) {
			ItemData item = mInfoList.get(oldPos);
			mInfoList.remove(oldPos);
			// Swaps the items at both positions. Tracing [A,B,C,D] with swapItem(0,2): remove A
			// gives [B,C,D], inserting get(1)=C at 0 gives [C,B,C,D], removing index 2 gives
			// [C,B,D], and inserting A at 2 gives [C,B,A,D].
			mInfoList.add(oldPos, mInfoList.get(oldPos < newPos ? newPos - 1 : newPos));
			mInfoList.remove(newPos);
			mInfoList.add(newPos, item);
		}
	}

	public synchronized void moveItem(int oldPos, int newPos) {
		if (mInfoList != null) {
			ItemData item = mInfoList.get(oldPos);
			mInfoList.remove(oldPos);
			// newPos indexes the list after the removal, so moveItem(0,2) on [A,B,C] gives
			// [B,C,A].
			mInfoList.add(newPos, item);
		}
	}

	public synchronized void addItem(ItemData data) {
		if (mInfoList != null) {
			mInfoList.add(data);
		}
	}

	public synchronized void addItem(int pos, ItemData data) {
		if (mInfoList != null) {
			mInfoList.add(pos, data);
		}
	}

	public synchronized void addItem(List<ItemData> list) {
		if (mInfoList != null) {
			mInfoList.addAll(list);
		}
	}

	public synchronized void addItem(int pos, List<ItemData> list) {
		if (mInfoList != null) {
			mInfoList.addAll(pos, list);
		}
	}

	public synchronized void clearAllData() {
		if (mInfoList != null) {
			mInfoList.clear();
		}
	}

	@Override
	public synchronized View getView(int position, View convertView, ViewGroup parent) {
		// With no rows it returns null instead of a view.
		if (getCount() == 0) {
			return null;
		}

		SuperAdapter.ViewHolder viewHolder;
		if (convertView == null || mForceNewView) {
			convertView = newListItemView(parent);
			viewHolder = newViewHolder(convertView, position);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		setListItemData(viewHolder, position);
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an item's id changes whenever items are moved, added or removed
		// before it.
		return position;
	}

	protected abstract void setListItemData(ViewHolder viewHolder, int position);

	protected abstract SuperAdapter.ViewHolder newViewHolder(View view, int position);

	protected abstract View newListItemView(ViewGroup parent);

	public abstract class ViewHolder {
	}

	public abstract static class ItemData {
	}
}
