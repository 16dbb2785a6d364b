/*
 * Runnable that makes one blocking uploadImg SOAP call for a local file and posts the resulting
 * ResponseEntity to a Handler, so the launching thread does not wait on the network.
 */
package com.tallanor.shoppingmall.app.api;

import com.tallanor.shoppingmall.app.AppGlobals;
import android.os.Handler;
import android.os.Message;

import com.tallanor.shoppingmall.app.ssl.SoapClient;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.UpLoadImgrResponse;

class ImageUploadTask implements Runnable{
	private final String filePath;
	private final String fileName;
	private final int what;
	private final Handler handler;
	
	ImageUploadTask(String filePath, String fileType, int msgWhat,
			Handler handler) {
		this.filePath=filePath;
		// The fileType argument is stored as fileName and passed after filePath to the upload
		// call.
		this.fileName = fileType;
		this.what = msgWhat;	
		this.handler = handler;
	}
	@Override
	public void run() {
		// The response is forwarded as is, whatever its code, so the Handler's receiver must
		// inspect it.
		ResponseEntity response = SoapClient.callSoapWithBizName(FileUploadLauncher.fileServiceNamespace, 
				"uploadImg", AppGlobals.server("https://203.0.113.10:443") + "/proxy/file/token/FileService", filePath, fileName, "", UpLoadImgrResponse.class);
		Message msg = new Message();
		msg.what = what;
		msg.obj=response;
		handler.sendMessage(msg);
	}

}
