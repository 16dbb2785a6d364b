package com.tallanor.shoppingmall.app.bean.user;

/**
 * The row class of the checkPwdProt reply. The reply carries its result in the code alone
 * ("0" = the answer matches), so this row has no fields.
 */
public class CheckpwdQuesution {
}
