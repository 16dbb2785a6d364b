/*
 * Opens the camera to capture one photo. The caller passes the target path in the fileName extra.
 * When external storage is mounted, the camera is told to write the full image to that file.
 * Otherwise the intent carries no output location. The result comes back under request code 12 and
 * is only logged.
 */
package com.tallanor.shoppingmall.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;

import com.tallanor.shoppingmall.app.base.BaseActivity;

import java.io.File;

public class UpLoadImage extends BaseActivity {

	public final static String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.item_popupwindows);

		// When storage is mounted, the path must be present, since it is wrapped in a File to
		// build the output URI.
		String photo = getIntent().getStringExtra("fileName");
	    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    if (isSdCardMounted()) {
			Uri imageUri = Uri.fromFile(new File(photo));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		}
	    // 12 is the request code that onActivityResult receives back.
	    startActivityForResult(intent, 12);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("onActivityResult===================" + requestCode);
		
	}

	
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	@Override
	protected void onHandleMessage(Message msg) {
		
	}

}
