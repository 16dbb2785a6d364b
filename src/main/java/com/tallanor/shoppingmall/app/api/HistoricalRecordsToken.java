/*
 * A TypeToken subclass that gives Gson the HistoricalRecordsResponseList type for parsing
 * historical-records replies.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponseList;
import com.google.gson.reflect.TypeToken;

class HistoricalRecordsToken extends TypeToken<HistoricalRecordsResponseList>{
}
