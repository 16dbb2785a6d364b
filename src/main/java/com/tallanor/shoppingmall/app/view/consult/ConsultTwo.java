/*
 * Shows the second-level consult list, choosing its rows by the "position" int in the bundle and
 * remembering that choice in flag for the click listener. setListener creates the adapter over an
 * empty list and attaches ConsultTwoItemClickListener. onResume then loads the chosen string array
 * into arr and hands it to the adapter.
 */
package com.tallanor.shoppingmall.app.view.consult;

import android.content.Context;
import android.os.Bundle;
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
 * 第二级咨询列表
 *
 */
public class ConsultTwo extends BaseView {

    // 实例化控件
    @ViewInject(id = R.id.lv_consult_two)
    private ListView lv_consult_two;

    private ConsultTitleAdapter adapter;

    List<String> arr;

    /**
     * Read by ConsultTwoItemClickListener to decide which view a tapped row opens. It holds the
     * position last read in onResume.
     */
    int flag;// 0 法律常识，1 征管流程

    public ConsultTwo(Context context) {
        super(context);
    }

    public ConsultTwo(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public int getId() {
        return 0x109;
    }

    @Override
    protected void init() {
        // 填充布局
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.consult_two, null);

        // 注入View
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取数据
        flag = bundle.getInt("position", 0);

        // 数据准备
        switch (flag) {
            case 0:

                // 数据准备
                arr = new ArrayList<>(Arrays.asList(context.getResources().
                        getStringArray(R.array.common_knowledge_in_law)));//把数据转换为数组集合

                break;
            case 1:

                // 数据准备
                arr = new ArrayList<>(Arrays.asList(context.getResources().
                        getStringArray(R.array.IRD_workshop)));//把数据转换为数组集合

                break;
        }

        // For a position other than 0 or 1 no case matches, so the adapter is given whatever arr
        // already held: the previous resume's list or the empty one from setListener.
        adapter.setTitles(arr);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        arr = new ArrayList<>();

        adapter = new ConsultTitleAdapter(context, arr);

        lv_consult_two.setAdapter(adapter);

        lv_consult_two.setOnItemClickListener(new ConsultTwoItemClickListener(this));
    }

}
