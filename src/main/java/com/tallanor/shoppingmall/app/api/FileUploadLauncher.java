/*
 * Starts image uploads each on a fresh Thread, and the response reaches the caller's Handler as a
 * Message tagged with msgWhat.
 */
package com.tallanor.shoppingmall.app.api;

import android.os.Handler;

public class FileUploadLauncher {
	
	static String fileServiceNamespace = "http://service.file.shop.example";
	
	public static void uploadFile(Handler handler,String filePath,String fileType,int msgWhat){
		new Thread(new ImageUploadTask(filePath,fileType,msgWhat, handler)).start();
	}
	
	/**
	 * Also returns arg to the Handler in the Message's arg1.
	 */
	public static void uploadFileWithArg(Handler handler,String filePath,String fileType,int msgWhat,int arg){
		new Thread(new IndexedImageUploadTask(filePath,fileType,msgWhat,arg, handler)).start();
	}
}
