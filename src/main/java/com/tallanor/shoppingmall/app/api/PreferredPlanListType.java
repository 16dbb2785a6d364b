/*
 * Gson TypeToken capturing List<PreferredPlan> for parsing getPreferredPlans replies.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PreferredPlanListType extends TypeToken<List<PreferredPlan>> {
}
