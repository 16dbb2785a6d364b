/*
 * Groups the images of one media-store folder with their count, folder name and display label.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import java.io.Serializable;
import java.util.List;

/**
 * 一个图片文件夹的统计：图片数量、文件夹名、显示名称，以及该文件夹下的所有图片
 */
public class ImageCount implements Serializable {
	public int count;
	public String folderName;
	public String label;
	public List<ImageItem> images;
}
