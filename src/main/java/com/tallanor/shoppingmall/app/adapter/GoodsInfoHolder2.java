/*
 * Holds the widgets of a goods detail page. The constructor lets afinal's
 * FinalActivity.initInjectedView fill each @ViewInject field by looking up its id inside the given
 * view. The fields stay package-private so that other code in this package can write loaded data
 * into them.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.widget.SlidingSwitcherView;
import com.loopj.android.image.SmartImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 商品详情页的控件持有类
 */
class GoodsInfoHolder2 {

    // 图片展示容器，主图之后依次添加其他图片
    @ViewInject(id = R.id.ll_img)
    LinearLayout imageContainer;
    @ViewInject(id = R.id.pic01)
    SmartImageView mainImage;
    //图片滚动控件
    @ViewInject(id = R.id.slidingLayout)
    SlidingSwitcherView slidingSwitcher;

    // 收藏
    @ViewInject(id = R.id.iv_favorite)
    ImageView favoriteIcon;

    /**
     * Back reference to the owning pager adapter, set before injection runs.
     */
    final GoodsInfoPagerAdapter pagerAdapter;

    public GoodsInfoHolder2(GoodsInfoPagerAdapter goodsInfoPagerAdapter, View view) {
        this.pagerAdapter = goodsInfoPagerAdapter;
        // Injection needs the already inflated view and must run before any field is read. Until
        // then every @ViewInject field is null, including those declared below this constructor.
        FinalActivity.initInjectedView(this, view);
    }

    // 货品名称
    @ViewInject(id = R.id.tv_goodsName)
    TextView goodsNameView;

    // 价格
    @ViewInject(id = R.id.tv_jiage)
    TextView priceView;

    // 购买
    @ViewInject(id = R.id.btn_buy)
    Button buyButton;
}
