/*
 * Gson TypeToken capturing List<RepayMent> for parsing getRePaymentPlan replies.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.bean.licai.RepayMent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class RepayMentListType extends TypeToken<List<RepayMent>>{
}
