/*
 * A TypeToken subclass that gives Gson the LoanPeriod type for parsing replies.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.bean.lend.LoanPeriod;
import com.google.gson.reflect.TypeToken;

class LoanPeriodToken extends TypeToken<LoanPeriod> {
}
