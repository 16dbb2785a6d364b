/*
 * When the date field gains focus, shows the screen's date dialog and hides two inner children of
 * its DatePicker, which it finds with the view's findDatePicker over the dialog's decor view.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

class DateFieldFocusListener implements View.OnFocusChangeListener{

	final LoanPersonalInfoView view;

	DateFieldFocusListener(LoanPersonalInfoView view) {
		super();
		this.view = view;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.dateDialog.show();
			DatePicker dp = view.findDatePicker((ViewGroup) view.dateDialog.getWindow().getDecorView());
			// Nothing is hidden when no picker is found; the indexes assume the picker's children
			// nest two ViewGroups deep.
			if (dp != null) {
				((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
				((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
			}
		}
	}
}
