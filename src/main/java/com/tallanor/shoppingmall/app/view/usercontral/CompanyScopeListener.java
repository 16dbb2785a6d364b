/*
 * Drives the company info form through a dropdown listener that toggles three views together. The
 * first entry hides the business scope field and both community input controls. Any other entry
 * shows all three. The listener holds only the form view it was built with and reads the form's
 * fields directly.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;
import android.widget.AdapterView;

/**
 * 下拉框选中第一项时隐藏经营范围和社区输入，否则显示
 *
 */
class CompanyScopeListener implements AdapterView.OnItemSelectedListener {

	/**
	 * Constructor of CompanyScopeListener.
	 * @param updateCopanyInfoView
	 */
	CompanyScopeListener(UpdateCopanyInfoView updateCopanyInfoView) {
		view = updateCopanyInfoView;
	}

	final UpdateCopanyInfoView view;

	@Override
	public void onItemSelected(AdapterView<?> parent, View itemView, int pos,
			long id) {
		// Position 0 is the only case that hides. Every other position makes all three visible, so
		// adding more dropdown entries needs no change here.
		if (pos == 0) {
			// Each visibility is written only when it differs from the current state, so picking
			// the same kind of entry twice leaves the views untouched.
			if (view.business_scope.getVisibility() != View.GONE) {
				view.business_scope.setVisibility(View.GONE);
			}
			if (view.et_place_community.getVisibility() != View.GONE) {
				view.et_place_community.setVisibility(View.GONE);
			}
			if (view.btn_place_community.getVisibility() != View.GONE) {
				view.btn_place_community.setVisibility(View.GONE);
			}
		} else {
			if (view.business_scope.getVisibility() != View.VISIBLE) {
				view.business_scope.setVisibility(View.VISIBLE);
			}
			if (view.et_place_community.getVisibility() != View.VISIBLE) {
				view.et_place_community.setVisibility(View.VISIBLE);
			}
			if (view.btn_place_community.getVisibility() != View.VISIBLE) {
				view.btn_place_community.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Clearing the selection leaves the three views as the last selection set them.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
