/*
 * Callback through which the grid adapter reports its new selection count after each change.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

public interface SelectionListener {
	public void onSelectionCountChanged(int count);
}
