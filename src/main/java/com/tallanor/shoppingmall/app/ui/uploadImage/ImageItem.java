/*
 * Serializable record of one grid image: its original file path, its thumbnail and image keys, and
 * whether it is selected.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import java.io.Serializable;

/**
 * 描述:记录每个图片的信息
 */
public class ImageItem implements Serializable {
	public boolean selected = false;//选中标志
	public String thumbnailKey;		//缩略图key
	public String filePath;			//原图路径
	/*原图的key*/
	public String imageKey;
}
