/*
 * Screen that pays a goods deposit (bond) from the account balance before goods are listed.
 * onResume reads the bond and either a publish request or an update list from the bundle, shows
 * the bond and starts LoadAccountTask. The listing button checks the balance and the password
 * field, then starts VerifyPayPwdTask. Other public methods each start one further task.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.PublishGoodsRequest;
import com.tallanor.shoppingmall.app.bean.shopping.UpdateGoodsList;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.widget.RechargePopupWindow;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class BalanceTobzjView extends BaseView {

	/**
	 * Both start at 0.0. onResume sets bond from the bundle; balance is only read here, in the
	 * listing check.
	 */
	double balance, bond;
	/**
	 * True means the bundle carries a PublishGoodsRequest under "pr"; false, which is also the
	 * result when "flag" is absent, means an UpdateGoodsList under "updateGoodsList".
	 */
	boolean flag;
	PublishGoodsRequest pr;

	@ViewInject(id = R.id.tv_money)
	private TextView tv_money;
	@ViewInject(id = R.id.btn_chongzhi)
	private Button btn_chongzhi;
	@ViewInject(id = R.id.btn_shangjia)
	private Button btn_shangjia;
	@ViewInject(id = R.id.et_paypwd)
	PassGuardEdit et_paypwd;
	@ViewInject(id = R.id.tv_accountvalue)
	TextView tv_accountvalue;
	UpdateGoodsList updateGoodsList;

	String key;

	@Override
	public int getId() {
		return 145;
	}

	public BalanceTobzjView(Context context) {
		super(context);
	}

	public BalanceTobzjView(Context context, Bundle data) {
		super(context, data);
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.yue_baozhengjin, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	protected void setListener() {
		btn_shangjia.setOnClickListener(this);
		btn_chongzhi.setOnClickListener(this);
		// A new random key is made each time listeners are set. It becomes the password field's
		// cipher key, with encryption on, before the field's keyboard is initialised.
		key = StringUtils.randomUuid();
		et_paypwd.setEncrypt(true);
		et_paypwd.setCipherKey(key);
		et_paypwd.setButtonPress(true);
		et_paypwd.initPassGuardKeyBoard();
		et_paypwd.setOnFocusChangeListener(new BalancePwdFocusListener(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_chongzhi:
			new RechargePopupWindow(context, ((Activity) context).getWindow().getDecorView());
			break;
		case R.id.btn_shangjia:
			String output1 = et_paypwd.getOutput1();
			// Checked in this order: balance first, then an empty or blank password, and only then
			// is the password verified. With a bond of 100.0 and balance still at its initial 0.0,
			// the balance toast shows.
			if (balance < bond) {
				Toast.makeText(context, "余额不足", Toast.LENGTH_SHORT).show();
			} else if (null == output1 || output1.trim().equalsIgnoreCase("")) {
				Toast.makeText(context, "请输入交易密码", Toast.LENGTH_SHORT).show();
			} else {
				checkpwd();
			}
			break;

		default:
			break;
		}
	}

	public void BalanceTobzj() {
		new TransferToBondTask(this).execute();
	}

	public void checkpwd() {
		new VerifyPayPwdTask(this).execute();
	}

	public void publishGoods() {
		new PublishGoodsTask2(this).execute();
	}

	public void updateGoods() {
		new UpdateGoodsTask(this).execute();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The typed password is cleared on every pause, so the field is empty when the user comes
		// back.
		et_paypwd.clear();
	}

	@Override
	public void onResume() {
		Object tempBond = bundle.getSerializable("bond");
		String sbond = null;
		// A missing "bond" keeps the previous bond and passes null to the formatter. A value such
		// as "100.5" parses to 100.5.
		if (null != tempBond) {
			sbond = (String) tempBond;
			if (null != sbond && !sbond.equals("")) {
				bond = Double.parseDouble(sbond);
			}
		}
		flag = bundle.getBoolean("flag");
		if (flag) {
			pr = (PublishGoodsRequest) bundle.getSerializable("pr");
		} else {
			updateGoodsList = (UpdateGoodsList) bundle.getSerializable("updateGoodsList");
		}
		tv_money.setText(AmountFormatter.formatTwoDecimals(sbond));
		queryAccount();
	}

	public void queryAccount() {
		new LoadAccountTask(this).execute();
	}

}
