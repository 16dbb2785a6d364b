/*
 * Seller screen that lists the shop's services and offers buttons to add a service or open the
 * application screen. Each onResume hides iv_daiyan, enables shenqing and starts
 * LoadShopServiceTask and CheckDaiYanStatusTask, both of which are given this view. It also shows
 * the current user's shop logo and company name. MAdater reads list directly, so the rows reflect
 * whatever list holds. deleteService passes a row's position and service id to DeleteServiceTask.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.community.ShopServiceResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SellerServiceManagement extends BaseView {

	@ViewInject(id = R.id.btn_add)
	Button btn_add;
	@ViewInject(id = R.id.shenqing)
	Button shenqing;
	@ViewInject(id = R.id.lv_serverList)
	ListView lv;
	@ViewInject(id = R.id.iv_daiyan)
	ImageView iv_daiyan;

	@ViewInject(id = R.id.logo)
	SmartImageView logo;
	@ViewInject(id = R.id.shopName)
	TextView shopName;

	/**
	 * Created in init and read by MAdater on every call. After changing it, call
	 * notifyDataSetChanged on the adapter so the ListView redraws.
	 */
	List<ShopServiceResponse> list;
	MAdater adapter;

	/**
	 * Runs the delete asynchronously with the row position and the server-side id of the service.
	 */
	final void deleteService(int position, int serviceId) {
		DeleteServiceTask task = new DeleteServiceTask(this, this, position,
				serviceId);
		task.executeProxy();
	}

	private void queryRepresentStatus() {
		CheckDaiYanStatusTask task = new CheckDaiYanStatusTask(this, this);
		task.executeProxy();
	}

	private void queryServices() {
		LoadShopServiceTask task = new LoadShopServiceTask(this, this);
		task.executeProxy();
	}

	public SellerServiceManagement(Context context) {
		super(context);
	}

	public SellerServiceManagement(Context context, Bundle extra) {
		super(context, extra);
	}

	@Override
	public int getId() {
		// Fixed identifier 292 returned for this view.
		return 292;
	}

	@Override
	protected void init() {
		// The layout is inflated first, because injection looks up views inside showInMiddle. list
		// is created before the adapter is attached, so getCount never reads a null list.
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.seller_service_management, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		list = new ArrayList<ShopServiceResponse>();
		adapter = new MAdater(this);
		lv.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_add:
			MiddleManager.getInstance().changeView(AddShopService.class);
			break;
		case R.id.shenqing:
			MiddleManager.getInstance().changeView(SellerDaiYanDealView.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reset on every resume, so the state left by a previous visit does not show before
		// CheckDaiYanStatusTask runs again.
		iv_daiyan.setVisibility(View.GONE);
		shenqing.setEnabled(true);
		queryServices();
		logo.setImageUrl(LegalData.getCurrentUser().getShoppic(),
				R.drawable.logo, R.drawable.loading);
		shopName.setText(LegalData.getCurrentUser().getCompanyName());
		queryRepresentStatus();
	}

	@Override
	protected void setListener() {
		btn_add.setOnClickListener(this);
		shenqing.setOnClickListener(this);
	}

	static class MAdater extends BaseAdapter
	{
	    /**
	     * Holds the holder of the row currently being bound. It is meaningful only during a
	     * getView call.
	     */
	    ViewHolder viewHolder;
	    final SellerServiceManagement management;

	    MAdater(final SellerServiceManagement management)
	    {
	        super();
	        this.management = management;
	    }

	    @Override
	    public int getCount()
	    {
	        return management.list.size();
	    }

	    @Override
	    public Object getItem(final int position)
	    {
	        return management.list.get(position);
	    }

	    @Override
	    public long getItemId(final int position)
	    {
	        return position;
	    }

	    @Override
	    public View getView(final int position, View convertView, final ViewGroup parent)
	    {
	        // Standard row recycling. A new row is inflated and tagged with its holder; a recycled
	        // row gets its holder back from the tag.
	        if (convertView == null)
	        {
	            convertView = View.inflate(management.context, R.layout.listview_item_seller_service, null);
	            viewHolder = new ViewHolder(this, convertView);
	            convertView.setTag(viewHolder);
	        }
	        else
	        {
	            viewHolder = (ViewHolder)convertView.getTag();
	        }
	        ShopServiceResponse ssr = (ShopServiceResponse)management.list.get(position);
	        // A null or empty name or price leaves that TextView's existing text as it is.
	        if ((ssr.getProductname() != null) && !ssr.getProductname().equals(""))
	        {
	            viewHolder.name.setText(ssr.getProductname());
	        }
	        if ((ssr.getProductprice() != null) && !ssr.getProductprice().equals(""))
	        {
	            // The price is formatted to two decimals and followed by the yuan sign "元".
	            viewHolder.price.setText(AmountFormatter.formatTwoDecimals(ssr.getProductprice()) + "元");
	        }
	        // A new listener is set on each bind, so it captures this row's current item and
	        // position.
	        viewHolder.delete.setOnClickListener(new DeleteServiceClickListener(this, ssr, position));
	        return convertView;
	    }

	    static class ViewHolder
	    {
	        @ViewInject(
	            id=R.id.tv_service_name
	        )
	        public TextView name;
	        @ViewInject(
	            id=R.id.tv_price
	        )
	        public TextView price;
	        @ViewInject(
	            id=R.id.btn_delete
	        )
	        public Button delete;

	        public ViewHolder(final MAdater sm, final View view)
	        {
	            // Fills name, price and delete from the inflated row view by their resource ids.
	            FinalActivity.initInjectedView(this, view);
	        }
	    }
	}
}
