/*
 * Refilters the expense records whenever a new direction is picked in the type spinner.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.SpinnerItem;

class DirectionSelectListener implements AdapterView.OnItemSelectedListener {

	final XpenseTrackerActivity activity;

	DirectionSelectListener(XpenseTrackerActivity activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// 将选中的value赋给queryentity
		SpinnerItem item = (SpinnerItem) activity.typeSpinner
				.getSelectedItem();
		activity.queryEntity.setDirection(item.getId());
		// 重新查询
		activity.loadRecords();
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

}
