/*
 * Gson type token for DepositProportionResponse; the subclass captures the generic type so
 * getType() can be handed to Gson when parsing.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.bean.lend.DepositProportionResponse;
import com.google.gson.reflect.TypeToken;

class DepositProportionType extends TypeToken<DepositProportionResponse> {
}
