/*
 * Selection listener that shows the current count on the grid's confirm button, e.g. a count of 3
 * gives the text 完成(3).
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

class SelectionCountUpdater implements SelectionListener {
	final ImageGridActivity gridActivity;

	SelectionCountUpdater(ImageGridActivity activity) {
		gridActivity = activity;
	}

	@Override
	public void onSelectionCountChanged(int selectCount) {
		gridActivity.confirmButton.setText("完成(" + selectCount + ")");
	}
}
