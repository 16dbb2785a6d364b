/*
 * Captures List<GetBorrowerResponse> as a Gson TypeToken so getBorrowerServiceList can parse
 * borrower lists.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.bean.prepayment.GetBorrowerResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BorrowerListType extends TypeToken<List<GetBorrowerResponse>> {
}
