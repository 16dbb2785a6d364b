package com.tallanor.shoppingmall.app.view.seller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.community.ShopServiceResponse;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

/**
 * Adapter over management.list. It keeps no copy, so any change to that list is what the ListView
 * shows.
 */
class SellerServiceManagement$MAdater extends BaseAdapter
{
    SellerServiceManagement$MAdater$ViewHolder viewHolder;
    final SellerServiceManagement management;

    SellerServiceManagement$MAdater(final SellerServiceManagement management)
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
        // The item id is just the row position, not a service id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        // Inflated rows carry their holder in the tag, and recycled rows reuse it to avoid
        // repeated id lookups.
        if (convertView == null)
        {
            convertView = View.inflate(management.context, R.layout.listview_item_seller_service, null);
            viewHolder = new SellerServiceManagement$MAdater$ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (SellerServiceManagement$MAdater$ViewHolder)convertView.getTag();
        }
        ShopServiceResponse ssr = (ShopServiceResponse)management.list.get(position);
        // Name and price are written only when non-empty. The price goes through AmountFormatter,
        // and 元 is appended.
        if ((ssr.getProductname() != null) && !ssr.getProductname().equals(""))
        {
            viewHolder.name.setText(ssr.getProductname());
        }
        if ((ssr.getProductprice() != null) && !ssr.getProductprice().equals(""))
        {
            viewHolder.price.setText(AmountFormatter.format(ssr.getProductprice()) + "元");
        }
        // The listener is rebuilt on every bind, so a recycled row deletes the service it now
        // shows rather than an earlier one.
        viewHolder.delete.setOnClickListener(new DeleteServiceClickListener(this, ssr, position));
        return convertView;
    }
}
