/*
 * Lists comments for the shop whose id arrives under the bundle key memberid, and lets the user
 * add one. onResume loads the list with CommentListTask. The submit button checks the text and
 * runs CommentSubmitTask, which on success reloads through queryUserComment, and onPause empties
 * the list. setListener must create list and adapter before CommentListTask finishes, since it
 * writes to them.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.MallUserComment;
import com.tallanor.shoppingmall.app.util.SensitiveWordFilter;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ShopcommentView extends BaseView {

	@ViewInject(id = R.id.lv_shopcomment)
	private ListView lv_shopcomment;
	@ViewInject(id = R.id.btn_tijiao)
	private Button btn_tijiao;
	@ViewInject(id = R.id.et_comments)
	EditText et_comment;

	List<MallUserComment> list;// 评价集合
	CommentAdapter adapter;
	String memberid;

	public ShopcommentView(Context context, Bundle b) {
		super(context, b);
	}

	public ShopcommentView(Context context) {
		super(context);
	}

	public void addUserComment() {
		CommentSubmitTask commentSubmitTask = new CommentSubmitTask(this);
		commentSubmitTask.execute(new String[0]);
	}

	@Override
	public int getId() {
		return 261;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.shop_comment, null);
		
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_tijiao:// 提交评论
			// Checks run in order: empty text asks for input, text that trims to nothing such as
			// spaces or a line break is refused, then any sensitive word found by
			// SensitiveWordFilter blocks the submit.
			if (et_comment.getText().toString() != null
					&& !et_comment.getText().toString().equals("")) {
				if (et_comment.getText().toString().trim().equals("")) {
					Toast.makeText(context, "评论内容不能为纯空格或换行",
							Toast.LENGTH_SHORT).show();
				} else {
					if (SensitiveWordFilter.findSensitiveWords(
							et_comment.getText().toString(), 1).size() > 0) {
						Toast.makeText(context, "您输入的评价语包含敏感词，请重新输入",
								Toast.LENGTH_SHORT).show();
					} else {
						addUserComment();
					}
				}
			} else {
				Toast.makeText(context, "请输入评价内容", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clearing on pause keeps one shop's comments from showing when the view next opens for
		// another shop. The null check covers a pause before setListener ran.
		if (list != null) {
			list.clear();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResume() {
		memberid = bundle.getString("memberid");
		queryUserComment();
	}

	public void queryUserComment() {
		CommentListTask commentListTask = new CommentListTask(this);
		commentListTask.execute(new String[0]);
	}

	@Override
	protected void setListener() {
		btn_tijiao.setOnClickListener(this);
		list = new ArrayList<MallUserComment>();
		adapter=new CommentAdapter(this,context);
		lv_shopcomment.setAdapter(adapter);
	}

}
