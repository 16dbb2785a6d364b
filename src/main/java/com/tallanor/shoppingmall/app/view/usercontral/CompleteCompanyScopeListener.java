/*
 * Does the same job as the company scope listener, but for the complete-company-info form.
 * Selecting dropdown position 0 hides that form's business scope field and its community text and
 * button. Any other position shows them again. The listener keeps only a reference to the form and
 * changes the form's views directly when the selection changes.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;
import android.widget.AdapterView;

/**
 * 完善企业信息，下拉框选中第一项时隐藏经营范围和社区输入，否则显示
 *
 */
class CompleteCompanyScopeListener implements AdapterView.OnItemSelectedListener {

	/**
	 * Constructor of CompleteCompanyScopeListener.
	 * @param updateCompleteCopanyInfoView
	 */
	CompleteCompanyScopeListener(
			UpdateCompleteCopanyInfoView updateCompleteCopanyInfoView) {
		view = updateCompleteCopanyInfoView;
	}

	final UpdateCompleteCopanyInfoView view;

	@Override
	public void onItemSelected(AdapterView<?> parent, View itemView, int pos,
			long id) {
		// The three checks run independently, so a view that an earlier state left out of step is
		// still corrected on the next selection.
		if (pos == 0) {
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
	 * Clearing the selection is ignored, and the views keep the visibility from the previous
	 * choice.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
