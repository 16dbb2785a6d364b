/*
 * Loads the current user's on-sale goods off the UI thread and shows them in an OnsellListView.
 * doInBackground builds the request and calls ShopService. onPostExecute then either replaces the
 * view's goodsList and refreshes its adapter, or shows a toast.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.OnsellRequestEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.config.LegalData;

class OnsellLoadTask extends AsyncTask<String, Void, ResponseEntity> {
	
	final OnsellListView listView;
	
        OnsellLoadTask(OnsellListView listView)
        {
            this.listView=listView;
        }
        /**
         * Always asks for the first page only, sized by onsellPageSize, and only for goods published
         * by the current user.
         */
        protected ResponseEntity fetchOnsellGoods(String... params) {
            OnsellRequestEntity entity=new OnsellRequestEntity();
            entity.setPageindex(1);
            entity.setPagesize(LegalConstants.onsellPageSize);

            entity.setPublisherid(LegalData.getCurrentUser().getMemberid());

            ResponseEntity response=ShopService.getGoodsListOfShelves(entity);
            return response;
        }
        protected void showOnsellGoods(ResponseEntity resqen) {
            // Code "0" means success; any other code shows the server's description text in a
            // toast.
            if("0".equals(resqen.getCode()) ){
                // A missing or empty list keeps the previous goodsList and only shows a toast, so
                // rows already displayed stay on screen.
                if(resqen.getList()!=null&& resqen.getList().size()>0 ){//成功
                    // The response's list object replaces the view's list rather than being
                    // merged, so later removals from goodsList change this same list.
                    listView.goodsList=resqen.getList();
                    listView.adapter.notifyDataSetChanged();
                }else{
                    Toast.makeText(listView.context, "暂无在售商品或者店铺审核未通过",
                            Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(listView.context, resqen.getDesc(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected ResponseEntity doInBackground(String... params) {
            return fetchOnsellGoods(params);
        }
        @Override
        protected void onPostExecute(ResponseEntity result) {
            showOnsellGoods(result);
        }
    }
