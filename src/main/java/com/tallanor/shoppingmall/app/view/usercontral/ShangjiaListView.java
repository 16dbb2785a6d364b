/*
 * Screen listing goods waiting to be put on sale, then publishing them with entered price and
 * stock. onResume loads the goods id set saved in the "groundgoodsList" preferences, copies it
 * into goodsbaseidList, joins the ids with commas and starts LoadShangjiaListTask; the adapter
 * renders list. The publish button runs PublishGoodsTask only once pricehashMap and stockhashMap
 * hold at least as many entries as goodsbaseidList. setListener must run before onResume, since it
 * creates list and adapter; onPause empties list and resets the per-visit collections.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.PublishGoodsRequest;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ShangjiaListView extends BaseView {
	@ViewInject(id = R.id.lv_goods)
	ListView lv_goods;
	@ViewInject(id = R.id.btn_shangjia)
	Button btn_shangjia;

	ArrayList<GoodsEntity> list;
	SellGoodsAdapter adapter;
	PublishGoodsRequest pr;
	List<String> goodsbaseidList;
	HashMap<Integer, String> pricehashMap;
	HashMap<Integer, String> stockhashMap;
	HashSet<String> goodsbaseidSet;

	public ShangjiaListView(Context context) {
		super(context);
	}

	/**
	 * Parses the comma-joined form written by putStringSet into defaultReturnValue and returns
	 * that same set; an empty or missing value returns it unchanged. Example: "12,15," splits to
	 * "12" and "15", since String.split drops the trailing empty piece.
	 */
	public static HashSet<String> getStringSet(SharedPreferences prefs, String key, HashSet<String> defaultReturnValue) {

		String encodedSet = prefs.getString(key, "");
		if (!encodedSet.equals("")) {
			String[] items = encodedSet.split(",");
			for (String s : items) {
				if (!encodedSet.equals("")) {
					defaultReturnValue.add(s);
				}
			}
			return defaultReturnValue;
		}
		return defaultReturnValue;
	}

	/**
	 * Stores values as one string with a comma after each item, in the set's iteration order, so
	 * {"12","15"} may become "12,15,". An empty non-null set writes "", which getStringSet reads
	 * back as no ids.
	 */
	public static SharedPreferences.Editor putStringSet(final SharedPreferences.Editor editor, String key, Set<String> values) {

		boolean isNotNull = values != null;
		isNotNull |= !values.isEmpty();
		if (isNotNull) {
			String s = "";
			for (Object obj : values.toArray()) {
				s += obj.toString();
				s += ",";
			}
			editor.putString(key, s);
			return editor;
		}
		return editor;
	}

	public void addAccount() {
		new AddAccountTask(this).execute(new String[] {});
	}

	@Override
	public int getId() {
		return 144;
	}

	public void getSellGoodsInfo(String goodsidStr) {

		new LoadShangjiaListTask(this).execute(new String[] { goodsidStr });
	}

	@SuppressLint("NewApi")
	public HashSet<String> getSet() {
		HashSet<String> goodsSet;
		SharedPreferences prefs;
		prefs = context.getSharedPreferences("groundgoodsList",
				Context.MODE_PRIVATE);
		goodsSet = getStringSet(prefs, "goodsid", new HashSet<String>());
		return goodsSet;

	}

	@Override
	protected void init() {

		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.shangjia_list_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);

		pr = new PublishGoodsRequest();
		goodsbaseidList = new ArrayList<String>();
		pricehashMap = new HashMap<Integer, String>();
		stockhashMap = new HashMap<Integer, String>();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_shangjia:
			// Checks run in order: no goods, then missing prices, then missing stock; only entry
			// counts are compared, not which positions were filled.
			if (goodsbaseidList.size() == 0) {
				Toast.makeText(context, "您还没有添加待上架商品，请点击首页进入我是卖家添加待售商品",
						Toast.LENGTH_SHORT).show();
			} else if (pricehashMap.size() < goodsbaseidList.size()) {
				Toast.makeText(context, "请填写上架商品价格", Toast.LENGTH_SHORT).show();
			} else if (stockhashMap.size() < goodsbaseidList.size()) {
				Toast.makeText(context, "请填写上架商品库存", Toast.LENGTH_SHORT).show();
			} else {
				publishGoods();
			}
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (list != null) {
			list.clear();
			adapter.notifyDataSetChanged();
		}
		// Fresh collections rather than clears, so the next visit starts empty; pr is not reset
		// here, but onResume recreates it.
		goodsbaseidList = new ArrayList<String>();
		pricehashMap = new HashMap<Integer, String>();
		stockhashMap = new HashMap<Integer, String>();
		goodsbaseidSet = new HashSet<String>();
	}

	@Override
	public void onResume() {
		String goodsidStr = null;

		pr = new PublishGoodsRequest();
		goodsbaseidList = new ArrayList<String>();
		pricehashMap = new HashMap<Integer, String>();
		stockhashMap = new HashMap<Integer, String>();

		goodsbaseidSet = getSet();
		if (goodsbaseidSet.size() > 0) {
			Iterator<String> it = goodsbaseidSet.iterator();
			StringBuilder builder = new StringBuilder();
			while (it.hasNext()) {
				String goodsid = it.next();
				goodsbaseidList.add(goodsid);
				builder.append(goodsid);
				builder.append(",");

			}
			String ids = builder.toString();
			// Drops the trailing comma, so "12,15," becomes "12,15"; the size check above
			// guarantees at least one comma is present.
			goodsidStr = ids.substring(0, ids.length() - 1);
			System.out.println("goodsidStr:" + goodsidStr);
			getSellGoodsInfo(goodsidStr);
		} else {
			Toast.makeText(context, "无待上架商品", Toast.LENGTH_SHORT).show();
		}

		// Shows the publish button only if list already holds goods when this line runs; list must
		// have been created by setListener.
		if (list.size() == 0) {
			btn_shangjia.setVisibility(View.GONE);
		} else {
			btn_shangjia.setVisibility(View.VISIBLE);
		}

	}

	public void publishGoods() {
		new PublishGoodsTask(this).execute(new String[] {});
	}

	@SuppressLint("NewApi")
	public void saveInfoForXml(HashSet<String> goodsbaseidSet) {
		SharedPreferences prefs;
		prefs = context.getSharedPreferences("groundgoodsList",
				Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();
		SharedPreferences.Editor edit = ShangjiaListView.putStringSet(editor, "goodsid",
				goodsbaseidSet);
		edit.commit();

	}

	@Override
	protected void setListener() {
		list = new ArrayList<GoodsEntity>();
		adapter = new SellGoodsAdapter(this, context);
		lv_goods.setAdapter(adapter);
		btn_shangjia.setOnClickListener(this);
	}

	/**
	 * Asks for confirmation before removing; the confirm listener gets this view and index i, the
	 * cancel listener only this view.
	 */
	public void showInfo(int i) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context); // 创建Dialog实例

		builder.setTitle("提示信息").setMessage("确定要删除吗？");

		builder.setPositiveButton("确定", new RemoveShangjiaItemListener(this, i));
		builder.setNegativeButton("取消", new CancelDialogListener(this));

		builder.show();
	}
}
