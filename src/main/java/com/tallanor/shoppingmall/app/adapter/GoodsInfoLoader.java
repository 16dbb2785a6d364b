/*
 * Loads one goods record off the main thread through ShopService.getBaseGoodsInfo. Then, on the
 * main thread, it fills the detail pages held by GoodsInfoPagerAdapter: title, price range,
 * property list, main and extra pictures, the picture switcher and an HTML content page. It reads
 * and writes the pager adapter's shared fields (goods, propStrings, viewHolder, propsListView,
 * pages, viewPager), so the adapter must have built its holder and pages before execute is called.
 * The progress dialog is dismissed whatever the outcome. A failed or empty response shows a toast
 * and navigates back.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

/**
 * 商家货品详情
 *
 */
class GoodsInfoLoader extends AsyncTask<GoodsEntity, Void, ResponseEntity> {
    final GoodsInfoPagerAdapter pagerAdapter;

    GoodsInfoLoader(GoodsInfoPagerAdapter goodsInfoPagerAdapter) {
        this.pagerAdapter = goodsInfoPagerAdapter;
    }

    @Override
    protected ResponseEntity doInBackground(GoodsEntity... goodsEntities) {
        // Only the first argument is used, so execute must be given at least one GoodsEntity.
        return ShopService.getBaseGoodsInfo(goodsEntities[0]);
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        // The progress dialog is dismissed before any check, so it closes on success and failure
        // alike. The result is read without a null check, so the service must return an object.
        DialogUtil.dismissProgress();
        // Success means code "0" and a non-empty list. Only element 0 is used, and it replaces
        // pagerAdapter.goods.
        if ("0".equals(result.getCode()) && result.getList() != null && result.getList().size() > 0) {
            pagerAdapter.goods = (GoodsEntity) result.getList().get(0);

            // title
            if (pagerAdapter.goods.getTitle() != null) {
                pagerAdapter.viewHolder.goodsNameView.setText(pagerAdapter.goods.getTitle());
            }

            // price
            if (pagerAdapter.goods.getMaxprice() != null && pagerAdapter.goods.getMinprice() != null) {
                // The price is shown only when both bounds exist, as ¥min——¥max. For example, min
                // 10 and max 25 give ¥10——¥25.
                pagerAdapter.viewHolder.priceView.setText("¥" + pagerAdapter.goods.getMinprice() + "——" + "¥"
                        + pagerAdapter.goods.getMaxprice());
            }

            //props
            if (pagerAdapter.goods.getPropvalue() != null) {
                // Properties arrive as one string separated by ^^, with each caret escaped in the
                // regex. For example, a^^b yields the two rows a and b. A new list replaces any
                // earlier one, and a fresh PropsAdapter is set on the list view.
                String[] props = pagerAdapter.goods.getPropvalue().split("\\^\\^");
                pagerAdapter.propStrings = new ArrayList<String>();
                for (int i = 0; i < props.length; i++) {
                    pagerAdapter.propStrings.add(props[i]);
                }
                PropsAdapter propsAdapter = new PropsAdapter(pagerAdapter.context, pagerAdapter.propStrings);
                pagerAdapter.propsListView.setAdapter(propsAdapter);
            }

            // 主图
            if (pagerAdapter.goods.getPic01() != null && pagerAdapter.goods.getPic01().trim().length() > 0) {
                pagerAdapter.viewHolder.mainImage.setImageUrl(pagerAdapter.goods.getPic01(), R.drawable.ic_launcher, R.drawable.loading);
            }
            // 其他图片
            pagerAdapter.viewHolder.imageContainer.removeViews(1, pagerAdapter.viewHolder.imageContainer.getChildCount() - 1);
            // The line above removes every child after index 0, leaving the main image, so
            // repeated loads do not stack pictures. That call expects the container to hold at
            // least one child. Each extra picture then shares this MATCH_PARENT layout params
            // object.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Pictures 2 to 5 are checked in order, and each is added only if it is non-blank
            // after trimming, so missing pictures leave no empty slot.
            if (pagerAdapter.goods.getPic02() != null && pagerAdapter.goods.getPic02().trim().length() > 0) {
                SmartImageView imageView = new SmartImageView(pagerAdapter.context);
                imageView.setImageUrl(pagerAdapter.goods.getPic02(), R.drawable.ic_launcher, R.drawable.loading);
                pagerAdapter.viewHolder.imageContainer.addView(imageView, lp);
            }
            if (pagerAdapter.goods.getPic03() != null && pagerAdapter.goods.getPic03().trim().length() > 0) {
                SmartImageView imageView = new SmartImageView(pagerAdapter.context);
                imageView.setImageUrl(pagerAdapter.goods.getPic03(), R.drawable.ic_launcher, R.drawable.loading);
                pagerAdapter.viewHolder.imageContainer.addView(imageView, lp);
            }

            if (pagerAdapter.goods.getPic04() != null && pagerAdapter.goods.getPic04().trim().length() > 0) {
                SmartImageView imageView = new SmartImageView(pagerAdapter.context);
                imageView.setImageUrl(pagerAdapter.goods.getPic04(), R.drawable.ic_launcher, R.drawable.loading);
                pagerAdapter.viewHolder.imageContainer.addView(imageView, lp);
            }

            if (pagerAdapter.goods.getPic05() != null && pagerAdapter.goods.getPic05().trim().length() > 0) {
                SmartImageView imageView = new SmartImageView(pagerAdapter.context);
                imageView.setImageUrl(pagerAdapter.goods.getPic05(), R.drawable.ic_launcher, R.drawable.loading);
                pagerAdapter.viewHolder.imageContainer.addView(imageView, lp);
            }

            // The switcher is bound to the pager after all pictures have been added to the
            // container.
            pagerAdapter.viewHolder.slidingSwitcher.setViewPager(pagerAdapter.viewPager);

            // The HTML content view sits in the second entry of pages, so pages must hold at least
            // two views.
            WebView goodsContent = (WebView) ((View) pagerAdapter.pages.get(1)).findViewById(R.id.goodscontent);
            goodsContent.setBackgroundColor(android.R.color.transparent);
            // Content is loaded only if it has more than one character after trimming. It is
            // loaded as UTF-8 HTML with a null base URL.
            if (pagerAdapter.goods != null && pagerAdapter.goods.getAftersaleservice() != null && pagerAdapter.goods.getAftersaleservice().trim().length() > 1) {
                goodsContent.loadDataWithBaseURL(null, pagerAdapter.goods.getAftersaleservice(), "text/html", "UTF-8", null);
            }
        } else {
            // A non-"0" code or an empty list is treated as the goods being gone: a toast says so,
            // and MiddleManager goes back to the previous screen.
            Toast.makeText(pagerAdapter.context, "该商品已被清除，请选择其他商品", Toast.LENGTH_SHORT).show();
            MiddleManager.getInstance().goBack();
        }
    }
}
