/*
 * A TypeToken subclass that gives Gson the LoanApplicationResponse type for parsing replies.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.bean.lend.LoanApplicationResponse;
import com.google.gson.reflect.TypeToken;

class LoanApplicationToken extends TypeToken<LoanApplicationResponse>{
}
