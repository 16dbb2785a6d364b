/*
 * Toggles the selection of one grid cell while keeping the total of earlier confirmed images plus
 * current selections below 9. It updates the item's flag, the cell's mark and background, and the
 * adapter's selectedCount and selectedPaths. After each count change it notifies the adapter's
 * selectionListener.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.util.BitmapLoader;

class ItemSelectClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;
	private final int position;
	private final ImageItem item;
	private final ViewHolder holder;

	ItemSelectClickListener(ImageGridAdapter imagegridadapter, int pos,
			ImageItem imageitem, ViewHolder viewholder) {
		adapter = imagegridadapter;
		position = pos;
		item = imageitem;
		holder = viewholder;
	}

	@Override
	public void onClick(View view) {
		// The path is read from the adapter's list at the captured position and used as the key in
		// selectedPaths.
		String filePath = adapter.items.get(position).filePath;
		// pathCache holds images confirmed earlier. Example: with 6 confirmed and 2 selected, 8 <
		// 9, so a tap may either select a ninth image or deselect one.
		if (BitmapLoader.pathCache.size() + adapter.selectedCount < 9) {
			item.selected = !item.selected;

			if (item.selected) {
				holder.selectedMark
						.setImageResource(R.drawable.icon_data_select);
				holder.text.setBackgroundResource(R.drawable.bgd_relatly_line);
				adapter.selectedCount++;
				if (adapter.selectionListener != null) {
					adapter.selectionListener.onSelectionCountChanged(adapter.selectedCount);
				}
				adapter.selectedPaths.put(filePath, filePath);
			} else if (!item.selected) {
				holder.selectedMark.setImageResource(-1);
				holder.text.setBackgroundColor(Color.TRANSPARENT);
				adapter.selectedCount--;
				if (adapter.selectionListener != null) {
					adapter.selectionListener.onSelectionCountChanged(adapter.selectedCount);
				}

				adapter.selectedPaths.remove(filePath);
			}
		} else if (BitmapLoader.pathCache.size() + adapter.selectedCount >= 9) {
			if (item.selected) {
				item.selected = !item.selected;
				holder.selectedMark.setImageResource(-1);
				holder.text.setBackgroundColor(Color.TRANSPARENT);
				adapter.selectedCount--;
				if (adapter.selectionListener != null) {
					adapter.selectionListener.onSelectionCountChanged(adapter.selectedCount);
				}
				adapter.selectedPaths.remove(filePath);
			} else {
				Message.obtain(adapter.handler, 0).sendToTarget();
			}
		}
	}
}
