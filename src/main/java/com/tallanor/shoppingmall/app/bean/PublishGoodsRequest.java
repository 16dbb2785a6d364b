/*
 * Serializable wrapper holding the PublishGoodsEntity list; getList returns null until setList
 * stores a list.
 */
package com.tallanor.shoppingmall.app.bean;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class PublishGoodsRequest implements Serializable 
{
	private List<PublishGoodsEntity>list;

	public List<PublishGoodsEntity> getList() {
		return list;
	}

	public void setList(List<PublishGoodsEntity> list) {
		this.list = list;
	}

}
