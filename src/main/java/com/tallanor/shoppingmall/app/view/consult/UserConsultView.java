/*
 * Shows the top-level consult menu from a fixed string array and opens ConsultTwo when a row is
 * tapped. Unlike the lower levels, it has no bundle constructor and loads its rows once, in init,
 * rather than on each resume.
 */
package com.tallanor.shoppingmall.app.view.consult;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.ConsultTitleAdapter;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 用户咨询
 *
 */
public class UserConsultView extends BaseView {

    // 实例化控件
    @ViewInject(id = R.id.lv_consult)
    private ListView lv_consult;

    private ConsultTitleAdapter adapter;

    private List<String> arr;

    public UserConsultView(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        return 0x108;
    }

    @Override
    protected void init() {
        // 填充布局
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.user_consult, null);

        // 注入View
        FinalActivity.initInjectedView(this, showInMiddle);

        // 数据准备
        arr = new ArrayList<>(Arrays.asList(context.getResources().
                getStringArray(R.array.I_would_like_to_consult)));//把数据转换为数组集合
    }

    @Override
    protected void setListener() {

        // Uses the arr filled in init, so init must run before setListener; otherwise the adapter
        // would be built over a null list.
        adapter = new ConsultTitleAdapter(context, arr);

        lv_consult.setAdapter(adapter);

        lv_consult.setOnItemClickListener(new UserConsultItemClickListener(this));

    }

}
