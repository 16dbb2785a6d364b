/*
 * Scans fixed document-category folders under external storage for image files and builds one
 * ImageCount per category. Each ImageCount holds a label, a list of ImageItems with each image's
 * path, and the image count. Each load method scans one subfolder of baseDir, stores the result in
 * its own static field and returns it; the result is null when the folder does not exist.
 * scanDirectory checks that the folder exists and sets the label and count, while scanImageFolder
 * walks the folder tree recursively and appends to the ImageCount it is given.
 */
package com.tallanor.shoppingmall.app.ui.uploadImage;

import android.os.Environment;

import com.tallanor.shoppingmall.app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 统计每个文件夹下的图片数量，以及该图片夹下的所有图片
 */
public class ImageFolders {
	/**
	 * Root for all category folders, computed once from the external storage path when the class
	 * loads.
	 */
	public static final String baseDir =Environment.getExternalStorageDirectory().getPath() +
			"/buyforyou/borrowingImages";
	private static ImageCount personalCreditReport;
	private static ImageCount bankStatement;
	private static ImageCount utilityBill;
	private static ImageCount propertyCertificate;

	/**
	 * 基于构建好的文件夹，扫描图片数量，以及缓存图片所对应的原图链接到内存。
	 */
	public static ImageCount loadPersonalCreditReport() {
		personalCreditReport = scanDirectory(baseDir + "/PersonalCreditReport/", "个人征信报告");
		return personalCreditReport;
	}

	/*扫描指定文件夹下所有图片（含子文件夹），同时缓存图片原图链接到ImageCount对象*/
	public static ImageCount scanImageFolder(File folder, ImageCount folderData, Integer imageNum){
		ImageItem imageItem = null;
		try {
			if(folder.isDirectory()){
				File[] childFiles = folder.listFiles();
				if(childFiles==null || childFiles.length<1){
					// An empty folder is deleted while it is being scanned.
					folder.delete();
				}
				for(int i=0;i<childFiles.length;i++){
					if(childFiles[i].isDirectory()){
						// Recursion appends into the same folderData, so images in nested folders
						// end up in one flat list and the return value is not needed.
						scanImageFolder(childFiles[i], folderData, imageNum);
					}
					// Only files that FileUtils recognises as images are added; any other file is
					// ignored.
					if(childFiles[i].isFile() && FileUtils.isImageFile(childFiles[i].getName())){
						imageItem = new ImageItem();
						imageItem.filePath = childFiles[i].getPath();
						if(folderData.images==null){
							folderData.images = new ArrayList<ImageItem>();
						}
						folderData.images.add(imageItem);
						imageNum++;
					}
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}

		return folderData;
	}

	/*基于scanImageFolder方法，添加了判断文件是否存在的逻辑，以及文件夹label属性，统计图片数量的逻辑*/
	private static ImageCount scanDirectory(String dirPath, String dirName){
        ImageCount imageCount = null;
		if(FileUtils.pathExists(dirPath)){
			File file = new File(dirPath);
			imageCount = new ImageCount();
			imageCount.label = dirName;
			Integer number = 0;
			imageCount = scanImageFolder(file, imageCount, number);
			// the Integer argument is passed by value, so count the collected images
			imageCount.count = imageCount.images == null ? 0 : imageCount.images.size();
		}
		return imageCount;
	}



	/**
	 * 基于已构建的文件夹，计算图片数量，以及缓存图片所对应的原图链接到内存
	 */
	public static ImageCount loadBankStatements(){
		bankStatement = scanDirectory(baseDir + "/TheBankOfTheWater/", "最近6个月银行流水");
		return bankStatement;
	}

	/**
	 * 基于已构建的文件夹，计算图片数量，以及缓存图片所对应的原图链接到内存
	 */
	public static ImageCount loadUtilityBills(){
		utilityBill = scanDirectory(baseDir + "/WaterAndElectricityPaymentList/", "最近3个月水电燃缴费单");
		return utilityBill;
	}

	/**
	 * 基于已构建的文件夹，计算图片数量，以及缓存图片所对应的原图链接到内存
	 */
	public static ImageCount loadPropertyCertificates(){
		propertyCertificate = scanDirectory(baseDir + "/propertyOwnershipCertificate/", "银行卡明细");
		return propertyCertificate;
	}
}
