/*
 * List adapter that shows property strings of the form name=value as a name column and a value
 * column.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import java.util.List;

/**
 * Props adapter
 *
 */
public class PropsAdapter extends BaseAdapter {
	private Context context;
	private List<String> props;
	
	public PropsAdapter(Context context, List<String> props) {
		this.context =context;
		this.props = props;
	}

	@Override
	public int getCount()
	{
		return props.size();
	}

	@Override
	public Object getItem(int position)
	{
		return props.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String str = props.get(position);
		View view = View.inflate(context, R.layout.listview_item_props, null);
		TextView tvPropName = (TextView) view.findViewById(R.id.tv_propname);
		TextView tvPropValue = (TextView) view.findViewById(R.id.tv_propvalue);
		
		// Null or empty strings leave both columns blank.
		if(str != null && !str.equals("")){
			// Only the first two parts are shown: "color=red=dark" gives name color and value red,
			// while "size" alone fills just the name.
			String[] _i = str.split("=");
			tvPropName.setText(_i[0]);
			if(_i.length > 1){
				tvPropValue.setText(_i[1]);
			}
		}

		return view;
	}
}
