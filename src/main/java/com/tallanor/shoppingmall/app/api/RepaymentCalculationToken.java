package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.bean.lend.RepaymentCalculationResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Target type for Gson when LoanService.getRepaymentCalculation parses its reply.
 */
class RepaymentCalculationToken extends TypeToken<RepaymentCalculationResponse>{
}
