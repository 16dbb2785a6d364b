/*
 * A TypeToken subclass that gives Gson the AmountRecognised type for parsing replies.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.bean.lend.AmountRecognised;
import com.google.gson.reflect.TypeToken;

class AmountRecognisedToken extends TypeToken<AmountRecognised>{
}
