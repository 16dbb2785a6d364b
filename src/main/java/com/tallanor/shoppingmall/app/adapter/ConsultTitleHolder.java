/*
 * Row holder for ConsultTitleAdapter. afinal fills in the row layout and title views from their
 * @ViewInject ids.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 
 * 咨询标题列表 holder
 * 
 */
class ConsultTitleHolder {
    
    final ConsultTitleAdapter adapter;
    
    @ViewInject(id = R.id.rte_item)
    RelativeLayout            itemLayout;
    @ViewInject(id = R.id.tv_consul_ttitle)
    TextView                  titleView;
    
    public ConsultTitleHolder(ConsultTitleAdapter adapter, View v) {
        this.adapter = adapter;
        // Must run before the adapter touches itemLayout or titleView, which stay null until
        // injected.
        FinalActivity.initInjectedView(this, v);// afinal 注入控件
    }
    
}
