/*
 * A TypeToken subclass that gives Gson the LetterOfCreditResponse type for parsing replies.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.bean.lend.LetterOfCreditResponse;
import com.google.gson.reflect.TypeToken;

class LetterOfCreditToken extends TypeToken<LetterOfCreditResponse> {
}
