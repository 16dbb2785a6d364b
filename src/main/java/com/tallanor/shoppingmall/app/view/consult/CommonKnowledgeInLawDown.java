/*
 * Shows two lists for one legal-knowledge topic, case analyses and frequent questions, chosen by
 * the "name" in the view's bundle. setListener creates both adapters over empty lists and wires
 * the two click listeners, which read caList and FAQList directly. onResume then looks up the
 * topic's two string-array IDs in LegalData and swaps in new lists, and onPause swaps in empty
 * ones. Each swap replaces the field and the adapter's titles together, so a tapped row index is
 * read from the same list the adapter shows.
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
 * 法律常识下级页面：案例分析与常见问题
 *
 */
public class CommonKnowledgeInLawDown extends BaseView {

    // 实例化控件
    @ViewInject(id = R.id.lv_case_analysis)
    ListView lv_case_analysis;
    @ViewInject(id = R.id.lv_FAQ)
    ListView lv_FAQ;

    /**
     * Created in setListener. onPause and onResume call these adapters without a null check, so
     * setListener must have run before either one.
     */
    ConsultTitleAdapter caAdapter, FAQAdapter;
    List<String> caList, FAQList;


    public CommonKnowledgeInLawDown(Context context) {
        super(context);
    }

    public CommonKnowledgeInLawDown(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public int getId() {
        return 0x111;
    }


    @Override
    protected void init() {
        // 初始化布局
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.ckil_down, null);

        // 布局注入
        FinalActivity.initInjectedView(this, showInMiddle);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Both fields and both adapters get new empty lists, so the two lists show no rows until
        // the next onResume refills them.
        caList = new ArrayList<>();
        FAQList = new ArrayList<>();
        caAdapter.setTitles(caList);
        FAQAdapter.setTitles(FAQList);
        caAdapter.notifyDataSetChanged();
        FAQAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        String name = bundle.getString("name");
        if (!StringUtils.isEmpty((Object) name)) {
            // The lookup result must hold at least two resource IDs: index 0 is the case-analysis
            // array and index 1 is the FAQ array.
            Integer integers[] = (Integer[]) LegalData.getCaseCategories().get(name);//获取相关的ID
            if (!StringUtils.isEmpty(integers)) {
                caList = new ArrayList<>(Arrays.asList(context.getResources().
                        getStringArray(integers[0])));//把数据转换为数组集合
                FAQList = new ArrayList<>(Arrays.asList(context.getResources().
                        getStringArray(integers[1])));//把数据转换为数组集合
                caAdapter.setTitles(caList);
                FAQAdapter.setTitles(FAQList);
                caAdapter.notifyDataSetChanged();
                FAQAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void setListener() {

        caList = new ArrayList<>();
        FAQList = new ArrayList<>();

        // 创建适配器
        caAdapter = new ConsultTitleAdapter(context, caList);
        FAQAdapter = new ConsultTitleAdapter(context, FAQList);

        // 设置适配器
        lv_case_analysis.setAdapter(caAdapter);
        lv_FAQ.setAdapter(FAQAdapter);

        lv_case_analysis.setOnItemClickListener(new CaseItemClickListener(this));
        lv_FAQ.setOnItemClickListener(new FaqItemClickListener(this));
    }

}
