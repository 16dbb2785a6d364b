/*
 * Makes the same upload as ImageUploadTask, but the Message also carries a caller-chosen integer
 * in arg1, so one Handler can match each response to the upload that produced it.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.AppGlobals;
import android.os.Handler;
import android.os.Message;

import com.tallanor.shoppingmall.app.ssl.SoapClient;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.UpLoadImgrResponse;

class IndexedImageUploadTask implements Runnable{
	private final String filePath;
	private final String fileName;
	private final int what;
	private final int arg1;
	private final Handler handler;
	
	IndexedImageUploadTask(String filePath, String fileType, int msgWhat,int arg,
			Handler handler) {
		this.filePath=filePath;
		this.fileName = fileType;
		this.what = msgWhat;
		// arg is copied unchanged into Message.arg1 and is not sent to the server.
		this.arg1=arg;	
		this.handler = handler;
	}
	@Override
	public void run() {
		ResponseEntity response = SoapClient.callSoapWithBizName(FileUploadLauncher.fileServiceNamespace, 
				"uploadImg", AppGlobals.server("https://203.0.113.10:443") + "/proxy/file/token/FileService", filePath, fileName, "", UpLoadImgrResponse.class);
		// A new Message is built for each upload, and what, arg1 and obj are all set before
		// sendMessage hands it to the Handler's thread.
		Message msg = new Message();
		msg.what = what;
		msg.arg1=arg1;
		msg.obj=response;
		handler.sendMessage(msg);
	}

}
