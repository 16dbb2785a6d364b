/*
 * Gson type token for RepaymentPlanResponse; the subclass captures the generic type so getType()
 * can be passed to Gson.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.bean.lend.RepaymentPlanResponse;
import com.google.gson.reflect.TypeToken;

class RepaymentPlanType extends TypeToken<RepaymentPlanResponse> {
}
