package com.tallanor.shoppingmall.app.bean.shopping;

import java.io.Serializable;

/**
 * 
 * @ClassName: AddAccountResponse
 * @Description:添加银行卡
 *
 */
public class AddAccountResponse implements Serializable{
	
}
