/*
 * Lists goods that are on shelf and lets the user take one off sale. The view owns goodsList, and
 * the static OnsellAdapter reads that list through its outer-view reference, so both always see
 * the same data. onResume starts OnsellLoadTask. onPause empties the list and refreshes the
 * adapter, so the rows are rebuilt on each return. Each row's button hands its adapter, entity and
 * position to OnsellDeleteClickListener. showDialogLayout asks for confirmation and passes the id
 * and position on to DeleteConfirmListener.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import com.loopj.android.image.SmartImageView;

/**
 * 已上架商品列表页面
 */
public class OnsellListView extends BaseView {
    /**
     * Created in setListener. The adapter's getCount reads it directly, so it must exist before
     * the ListView queries the adapter.
     */
    List<GoodsEntity> goodsList;
    OnsellAdapter adapter;
    @ViewInject(id = R.id.lv_onsellgoods)
    private ListView lv_onsellgoods;
    public OnsellListView(Context context) {
        super(context);
    }

    public OnsellListView(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.onsell_list_activity, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    @Override
    protected void setListener() {
    	  goodsList = new ArrayList<GoodsEntity>();
          adapter = new OnsellAdapter(this, context);
          lv_onsellgoods.setAdapter(adapter);
          lv_onsellgoods.setOnItemClickListener(new OnsellItemClickListener(this));
    }

    @Override
    public int getId() {
        return 33;
    }

    @Override
    public void onResume() {
        getGoodsListOfShelves();
    }
    @Override
    public void onPause() {
        super.onPause();
        // The null check guards against a pause before the list was created; clearing it and
        // notifying leaves the ListView empty while paused.
        if (goodsList!=null) {
            goodsList.clear();
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 适配器
     */
    public static class OnsellAdapter extends BaseAdapter {
        final OnsellListView onsellListView;
        Context context;

        public OnsellAdapter(OnsellListView onsellListView, Context context) {
            super();
            this.onsellListView = onsellListView;
            this.context = context;
        }

        @Override
        public int getCount() {
            return onsellListView.goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the GoodsEntity, so callers of getItem must look
            // the entity up in goodsList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position,View convertView,ViewGroup parent){
            final GoodsEntity entity = onsellListView.goodsList.get(position);
            // A new row is inflated on every call and convertView is ignored, so no recycled row
            // can carry over text or images from another item.
            final View view1 = View.inflate(context,R.layout.listview_item_onsell,null);
            SmartImageView productImg = (SmartImageView) view1.findViewById(R.id.SIV_product);
            TextView productName = (TextView) view1.findViewById(R.id.tv_title);
            TextView salesAmount = (TextView) view1.findViewById(R.id.tv_totalsell);
            TextView stockQuantity = (TextView) view1.findViewById(R.id.tv_kucun);
            TextView mallPrice = (TextView) view1.findViewById(R.id.tv_price);
            Button btn_xiajia=(Button)view1.findViewById(R.id.btn_xiajia);
            // Image and texts are set only for non-null, non-empty values; otherwise the layout
            // defaults show. Mall price is checked only for null, so an empty string blanks that
            // field.
            if ((entity.getPic01() != null) && (!"".equals(entity.getPic01()))) {
                productImg.setImageUrl(entity.getPic01());
            }
            if ((entity.getTitle() != null) && (!"".equals(entity.getTitle()))) {
                productName.setText(entity.getTitle());
            }
            if ((entity.getTotalsales() != null) && (!"".equals(entity.getTotalsales()))) {
                salesAmount.setText(entity.getTotalsales());
            }
            if ((entity.getStock() != null) && (!"".equals(entity.getStock()))) {
                stockQuantity.setText(entity.getStock());
            }
            if (entity.getMallprice() != null) {
                mallPrice.setText(entity.getMallprice());
            }

            //下架点击事件
            btn_xiajia.setOnClickListener(new OnsellDeleteClickListener(this,entity,position));
            

        
            return view1;
        }
        /**
         * 下架确认窗口
         */
        final void showDialogLayout(Context context, final String bnfxid, final int position){
            // The dialog is not cancelable, so it closes only through its two buttons. Confirm
            // hands the adapter, position, bnfxid and context to DeleteConfirmListener.
            AlertDialog.Builder builder=new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setTitle("下架");
            builder.setMessage("您确定不再销售此商品了么？");
            builder.setPositiveButton("确认", new DeleteConfirmListener(this, position, bnfxid, context));
            builder.setNegativeButton("取消", new CancelDialogListener2(this));
            builder.show();
        }
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * 已上架商品列表
     */
	public void getGoodsListOfShelves(){
    	// Runs on AsyncTask's default executor. It is called from every onResume, so each return
    	// to the view reloads the list.
    	new OnsellLoadTask(this).execute();;
    }

}
