/*
 * Keeps the ids of goods waiting to be put on shelf as a string set in private SharedPreferences,
 * and loads those goods when the screen opens. onCreate reads the saved set, copies each id into
 * goodsIdList and joins the ids with commas for LoadGoodsListTask2; an empty set shows a toast
 * instead. Removal goes through a confirm dialog whose positive button carries the item id, and
 * the publish button is handled by ShangjiaClickListener.
 */
package com.tallanor.shoppingmall.app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.PublishGoodsRequest;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ShangjiaListActivity extends BaseActivity {
	ArrayList<GoodsEntity> goodsList;
	ListView goodsListView;
	GoodsListAdapter adapter;
	HashSet<String> goodsIds;
	PublishGoodsRequest publishRequest = new PublishGoodsRequest();
	List<String> goodsIdList = new ArrayList<>();
	private Button publishButton;
	HashMap<Integer, String> itemIdMap = new HashMap<Integer, String>();
	HashMap<Integer, String> itemNameMap = new HashMap<Integer, String>();

	public void findViews() {
		goodsListView = (ListView) findViewById(R.id.lv_goods);
		publishButton = (Button) findViewById(R.id.btn_shangjia);

	}

	/**
	 * Only the positive button receives itemId, so any removal happens inside
	 * RemoveGoodsDialogListener.
	 */
	public void showDeleteDialog(int itemId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示信息");
		builder.setMessage("确定要删除吗？");
		builder.setPositiveButton("确定", new RemoveGoodsDialogListener(this,
				itemId));
		builder.setNegativeButton("取消", new CancelDialogListener(this));
		builder.show();
	}

	public void loadGoodsByIds(String ids) {
		new LoadGoodsListTask2(this).execute(ids);
	}

	@SuppressLint("NewApi")
	public void saveGoodsIds(HashSet<String> ids) {
		// putStringSet needs a newer API level, hence the lint suppression. commit writes
		// synchronously, and the stored set replaces any earlier one.
		SharedPreferences pre = getSharedPreferences("goodsList", MODE_PRIVATE);
		SharedPreferences.Editor e = pre.edit();
		e.putStringSet("goodsid", ids);
		e.commit();
	}

	@SuppressLint("NewApi")
	public HashSet<String> loadGoodsIds() {
		SharedPreferences pre = getSharedPreferences("goodsList", MODE_PRIVATE);
		// The cast relies on the preferences returning a HashSet; when nothing is saved, the new
		// empty HashSet passed as the default is returned.
		HashSet<String> set = (HashSet<String>) pre.getStringSet("goodsid",
				new HashSet<String>());
		return set;
	}

	public void loadShelvingGoods() {
		// Runs PublishGoodsTask with no arguments.
		new PublishGoodsTask(this).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shangjia_list_activity);
		findViews();
		goodsIds = loadGoodsIds();
		// HashSet iteration order is not fixed, so the id order can change between runs.
		// goodsIdList and the joined string are filled in the same pass, so their orders always
		// match.
		if (goodsIds.size() > 0) {
			Iterator<String> it = goodsIds.iterator();
			StringBuilder goodsidStr = new StringBuilder();
			while (it.hasNext()) {
				String id = it.next();
				goodsIdList.add(id);
				goodsidStr.append(id);
				goodsidStr.append(",");

			}
			// With ids a and b the builder holds "a,b,", which becomes "a,b" below. The set is
			// non-empty in this branch, so there is always a trailing comma to drop.
			String idsStr = goodsidStr.toString();
			// Drop the trailing comma
			idsStr = idsStr.substring(0, idsStr.length() - 1);
			System.out.println("goodsidStr:" + idsStr);
			loadGoodsByIds(idsStr);
		} else {
			Toast.makeText(this, "无待上架产品", Toast.LENGTH_SHORT).show();
		}
		publishButton
				.setOnClickListener(new ShangjiaClickListener(this));

	}

	@Override
	protected void onHandleMessage(Message msg) {

	}

}
