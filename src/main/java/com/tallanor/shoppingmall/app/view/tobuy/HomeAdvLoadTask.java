package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.api.ShopService;

import java.util.ArrayList;

/**
 * Loads the home page banners and builds the view pager from them.
 */
class HomeAdvLoadTask extends AsyncTask<Void, Void, Object> {

    final HomePageView view;

    HomeAdvLoadTask(final HomePageView view) {
        super();
        this.view = view;
    }

    protected ResponseEntity loadAdvertisements(final Void... vo) {
        return ShopService.getAdvsOfMainpage();                              // Get the list of banners from the service
    }

    protected void showAdvertisements(final ResponseEntity result) {
        if ("0".equals(result.getCode())) {                   // If the operation was successful
            if ((result.getList() != null) && (result.getList().size() > 0)) {
                // The cast requires the service to return an ArrayList. A missing or empty list
                // leaves advList as it was and the pager unbuilt, with no message.
                this.view.advList = (ArrayList) result.getList(); // Get the list of response banners
                this.view.initViewPager();                         // And set up the view pager
            }
        }
        else {                                        // If the operation was not a success
            Toast.makeText(this.view.context, result.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(final Void... params) {
        return loadAdvertisements(params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        showAdvertisements((ResponseEntity)result);
    }
}
