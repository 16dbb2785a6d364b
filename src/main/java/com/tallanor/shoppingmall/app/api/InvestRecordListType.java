/*
 * Gson TypeToken capturing List<PreferredPlan> at runtime for parsing getInvestRecord replies.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class InvestRecordListType extends TypeToken<List<PreferredPlan>>{
}
