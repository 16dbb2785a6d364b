/*
 * Shows the third-level consult list. The "name" from the bundle is mapped through
 * LegalData.getPolicyCategories to one string-array resource, whose items become the rows.
 * setListener builds the adapter over an empty list and attaches ConsultThreeItemClickListener,
 * which reads arr at click time. onResume fills arr and onPause empties it, and each time the same
 * list goes to the adapter, so row indexes and arr stay in step.
 */
package com.tallanor.shoppingmall.app.view.consult;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.ConsultTitleAdapter;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 第三级咨询列表
 *
 */
public class ConsultThree extends BaseView {

    // 实例化控件
    @ViewInject(id = R.id.lv_consult)
    private ListView lv_commonsenseOfTax;

    private ConsultTitleAdapter adapter;

    List<String> arr;

    public ConsultThree(Context context) {
        super(context);
    }

    public ConsultThree(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public int getId() {
        return 0x110;
    }


    @Override
    protected void init() {
        // 填充布局
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.user_consult, null);

        // 注入View
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A new empty list replaces arr, so the screen shows no rows until onResume loads the
        // items for the next name.
        arr = new ArrayList<>();
        adapter.setTitles(arr);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception from the lookup, the unboxing cast or the resource load is printed and
        // swallowed. In that case arr and the adapter are left unchanged, so the list stays as it
        // was.
        try {
            // 获取数据
            String name = bundle.getString("name");

            if (!StringUtils.isEmpty((Object) name)) {

                int id = (Integer) LegalData.getPolicyCategories().get(name);//获取相关的ID

                // 数据准备
                arr = new ArrayList<>(Arrays.asList(context.getResources().
                        getStringArray(id)));//把数据转换为数组集合

                adapter.setTitles(arr);

                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {

        arr = new ArrayList<>();

        // 创建适配器
        adapter = new ConsultTitleAdapter(context, arr);

        lv_commonsenseOfTax.setAdapter(adapter);

        lv_commonsenseOfTax.setOnItemClickListener(new ConsultThreeItemClickListener(this));
    }

}
