/*
 * Handles taps in UploadOneImg's image grid. The cell just past the cached bitmaps opens the photo
 * popup window; any other cell opens PhotoActivity on that image.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.ui.uploadImage.PhotoActivity;
import com.tallanor.shoppingmall.app.util.BitmapLoader;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final UploadOneImg img;

    ImageItemClickListener(UploadOneImg img) {
        this.img = img;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // With 3 cached bitmaps, positions 0 to 2 are images and position 3 is the add cell.
        if (position == BitmapLoader.bitmapCache.size()) {
            new PhotoPopupWindow(this.img, this.img, this.img.imageGrid);
            return;
        }
        Intent intent = new Intent(this.img, PhotoActivity.class);
        // PhotoActivity receives the grid position under the key "ID".
        intent.putExtra("ID", position);
        this.img.startActivity(intent);
    }
}
