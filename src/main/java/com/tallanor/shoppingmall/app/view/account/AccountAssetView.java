/*
 * Shows the user's account assets and liabilities in twelve amount fields. init inflates the
 * layout and binds the annotated TextViews. onResume starts an AccountPandectTask each time the
 * view returns, and setTextData fills the fields from an AccountPandectResponse while summing two
 * totals. onPause writes "0.00元" to every field, so figures from the last query are cleared until
 * the next one fills them.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.account.AccountInfoEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountPandectResponse;
import com.tallanor.shoppingmall.app.bean.account.DebtInfoResponse;
import com.tallanor.shoppingmall.app.bean.account.InvestAssetsResponse;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 账户资产
 *
 *
 */
public class AccountAssetView extends BaseView {

    /**
     * Each field is null until init runs FinalActivity.initInjectedView, which finds it inside
     * showInMiddle by the id in its annotation.
     */
    @ViewInject(id = R.id.keyongnum)
    TextView avlBalance;
    @ViewInject(id = R.id.dongjienum)
    TextView frzBalance;
    @ViewInject(id = R.id.zaitunum)
    TextView tstBalance;
    @ViewInject(id = R.id.mall_deposit_num)
    TextView mall_deposit;
    @ViewInject(id = R.id.Risk_be_paid_num)
    TextView Risk_be_paid;
    @ViewInject(id = R.id.weilibao_num)
    TextView weilibao;
    @ViewInject(id = R.id.Principal_num)
    TextView Principal;
    @ViewInject(id = R.id.prospective_earnings_num)
    TextView prospective_earnings;
    @ViewInject(id = R.id.total_assets_num)
    TextView total_assets;
    @ViewInject(id = R.id.payable_num)
    TextView payable;
    @ViewInject(id = R.id.payable_interest_num)
    TextView payable_interest;
    @ViewInject(id = R.id.gross_liability_num)
    TextView gross_liability;

    public AccountAssetView(Context context) {
        super(context);
    }

    public AccountAssetView(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    protected void init() {
        this.showInMiddle = (ViewGroup) View.inflate(this.context, R.layout.account_asset, null);
        // Injection must follow the inflate, because the ids are looked up in the newly assigned
        // showInMiddle.
        FinalActivity.initInjectedView(this, this.showInMiddle);
    }

    @Override
    protected void setListener() {
    }

    private void queryAccountPandect() {
        new AccountPandectTask(this, this).execute();
    }

    /**
     * dsTotal collects debt and investTotal collects assets. Each addend is the same string shown
     * in its field, parsed with Double.valueOf, so a non-numeric amount throws
     * NumberFormatException and leaves later fields unset.
     */
    final void setTextData(AccountPandectResponse response) {
        double dsTotal = 0;
        double investTotal = 0;
        DebtInfoResponse debt = response.getDebtInfo();
        // A field whose value is empty is skipped and keeps its earlier text, such as the "0.00元"
        // written by onPause, while its amount adds nothing to the total.
        if (!StringUtils.isEmpty(debt)) {
            // 待还本金
            if (!StringUtils.isEmpty((Object) debt.getPrincipal())) {
                payable.setText(AmountFormatter.formatTwoDecimals(debt.getPrincipal())
                        + "元");
                dsTotal += Double.valueOf(debt.getPrincipal());
            }
            // 待还利息
            if (!StringUtils.isEmpty((Object) debt.getInterest())) {
                payable_interest.setText(AmountFormatter.formatTwoDecimals(debt.getInterest())
                        + "元");
                dsTotal += Double.valueOf(debt.getInterest());
            }
        }
        // Written even when debt is empty, so gross liability always shows a figure. Example:
        // principal "100" and interest "5.5" give dsTotal 105.5, and the formatter receives the
        // string "105.5".
        gross_liability.setText(AmountFormatter.formatTwoDecimals("" + dsTotal) + "元");

        InvestAssetsResponse asset = response.getInvestAssets();
        if (!StringUtils.isEmpty(asset)) {
            // 在途本金
            if (!StringUtils.isEmpty((Object) asset.getCurrPrincipal())) {
                Principal.setText(AmountFormatter.formatTwoDecimals(asset.getCurrPrincipal())
                        + "元");
                // Outstanding principal and expected interest count toward total assets, not
                // liabilities.
                investTotal += Double.valueOf(asset.getCurrPrincipal());
            }

            // 预期收益
            if (!StringUtils.isEmpty((Object) asset.getCurrInterest())) {
                prospective_earnings.setText(AmountFormatter.formatTwoDecimals(asset
                        .getCurrInterest()) + "元");
                investTotal += Double.valueOf(asset.getCurrInterest());
            }

        }
        List<AccountInfoEntity> list = response.getLstAccountInfo();
        if (!StringUtils.isEmpty(list)) {
            for (AccountInfoEntity entity : list) {
                // acctType is parsed as an integer. Types 0, 1, 3 and 4 feed fields, any other
                // number (such as 2) is ignored, and a non-numeric type throws
                // NumberFormatException.
                switch (Integer.valueOf(entity.getAcctType())) {
                    // Type 0 adds all three of its available, frozen and in-transit balances to
                    // the asset total; types 1, 3 and 4 add only their available balance.
                    case 0:// 账户余额
                        if (!StringUtils.isEmpty((Object) entity.getAvlBalance())) {
                            avlBalance.setText(AmountFormatter.formatTwoDecimals(entity
                                    .getAvlBalance()) + "元");
                            investTotal += Double.valueOf(entity.getAvlBalance());
                        }
                        if (!StringUtils.isEmpty((Object) entity.getFrzBalance())) {
                            frzBalance.setText(AmountFormatter.formatTwoDecimals(entity
                                    .getFrzBalance()) + "元");
                            investTotal += Double.valueOf(entity.getFrzBalance());
                        }
                        if (!StringUtils.isEmpty((Object) entity.getTstBalance())) {
                            tstBalance.setText(AmountFormatter.formatTwoDecimals(entity
                                    .getTstBalance()) + "元");
                            investTotal += Double.valueOf(entity.getTstBalance());
                        }
                        break;
                    case 1:// 商城余额
                        if (!StringUtils.isEmpty((Object) entity.getAvlBalance())) {
                            mall_deposit
                                    .setText(AmountFormatter
                                            .formatTwoDecimals(entity.getAvlBalance()) + "元");
                            investTotal += Double.valueOf(entity.getAvlBalance());
                        }
                        break;
                    case 3:
                        if (!StringUtils.isEmpty((Object) entity.getAvlBalance())) {
                            weilibao.setText(AmountFormatter
                                    .formatTwoDecimals(entity.getAvlBalance()) + "元");
                            investTotal += Double.valueOf(entity.getAvlBalance());
                        }
                        break;
                    case 4:// 风险准备金余额
                        if (!StringUtils.isEmpty((Object) entity.getAvlBalance())) {
                            Risk_be_paid.setText(AmountFormatter.formatTwoDecimals(entity
                                    .getAvlBalance()) + "元");
                            investTotal += Double.valueOf(entity.getAvlBalance());
                        }
                        break;
                }
            }
        }

        // Total assets is the sum of every balance shown above plus principal and interest. For
        // instance, available 200, frozen 50, mall 30, principal 100 and interest 5 give 385.
        total_assets.setText(AmountFormatter.formatTwoDecimals("" + investTotal) + "元");
    }

    @Override
    public int getId() {
        return 262;
    }

    @Override
    public void onPause() {
        // Resets all twelve fields after the base pause step, so values from an earlier response
        // cannot carry into the next visit.
        super.onPause();
        // 清空数据
        avlBalance.setText("0.00元");
        frzBalance.setText("0.00元");
        tstBalance.setText("0.00元");
        mall_deposit.setText("0.00元");
        Risk_be_paid.setText("0.00元");
        weilibao.setText("0.00元");
        Principal.setText("0.00元");
        prospective_earnings.setText("0.00元");
        total_assets.setText("0.00元");
        payable.setText("0.00元");
        payable_interest.setText("0.00元");
        gross_liability.setText("0.00元");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries on every resume rather than once in init, so the figures refresh each time the
        // view is shown again.
        this.queryAccountPandect();
    }
}
