/*
 * Clears the MyBuyFinanceView pay-password field whenever it gains focus, so partly typed input is
 * thrown away; losing focus leaves the field as it is.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.view.View;

class BuyPwdFocusListener implements View.OnFocusChangeListener {

  final MyBuyFinanceView view;

  BuyPwdFocusListener(MyBuyFinanceView view) {
    this.view = view;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      view.etPayPwd.clear();
    }
  }

}
