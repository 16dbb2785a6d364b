/*
 * Singleton controller for the bottom navigation bar. init binds the container and four image
 * buttons from an Activity layout and attaches click listeners, and it must run before any other
 * method because every method uses those fields. Highlighting resets all four icons to their
 * normal drawables and then switches one to its hover drawable. As an Observer it receives a page
 * id and highlights the matching tab.
 */
package com.tallanor.shoppingmall.app.view.manager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tallanor.shoppingmall.app.R;

import java.util.Observable;
import java.util.Observer;

/**
 * 用于控制底部导航栏
 */
public class BottomManager implements Observer {
    protected static final String TAG = "shoppingmall";

    private static BottomManager instrance;

    // 单例模式
    public static BottomManager getInstrance() {
        // Created lazily on the first call; later calls return that same instance.
        if (instrance == null) {
            instrance = new BottomManager();
        }

        return instrance;
    }

    private RelativeLayout bottomMenuContainer;
    private LinearLayout commonBottom;

    private ImageButton homeButton;
    private ImageButton orderButton;
    private ImageButton accountButton;
    private ImageButton myselfButton;

    private BottomManager() {

    }

    /**
     * 重设底部按钮的Hover状态
     */
    private void initButton() {
        homeButton.setImageResource(R.drawable.nav1);
        orderButton.setImageResource(R.drawable.nav2);
        accountButton.setImageResource(R.drawable.nav3);
        myselfButton.setImageResource(R.drawable.nav4);
    }

    /**
     * 设置底部导航按钮的点击监听
     *
     * @param activity
     */
    private void setListener(Activity activity) {

        // The home and myself listeners get only this manager, while the order and account
        // listeners also receive the Activity.
        homeButton.setOnClickListener(new BottomHomeClickListener(this));
        orderButton.setOnClickListener(new BottomOrderClickListener(this,
                activity));
        accountButton.setOnClickListener(new BottomAccountClickListener(this,
                activity));
        myselfButton.setOnClickListener(new BottomMyselfClickListener(this));
    }

    /**
     * 设置底部导航栏是否显示
     *
     * @param visiblity
     *            显示/不显示
     */
    public void changeBottomVisiblity(int visiblity) {
        if (bottomMenuContainer.getVisibility() != visiblity) {
            bottomMenuContainer.setVisibility(visiblity);
        }
    }

    public void clickAccount() {
        // initButton clears any earlier highlight first, so after each click method exactly one
        // tab shows its hover icon.
        initButton();
        accountButton.setImageResource(R.drawable.nav3_hover);
    }

    public void clickHome() {
        initButton();
        homeButton.setImageResource(R.drawable.nav1_hover);
    }

    public void clickMyself() {
        initButton();
        myselfButton.setImageResource(R.drawable.nav4_hover);
    }

    public void clickorder() {
        initButton();
        orderButton.setImageResource(R.drawable.nav2_hover);
    }

    /**
     * 初始化页尾导航栏
     *
     * @param activity
     */
    public void init(Activity activity) {
        bottomMenuContainer = (RelativeLayout) activity
                .findViewById(R.id.bnm_bottom);// 底部导航容器
        commonBottom = (LinearLayout) activity
                .findViewById(R.id.bnm_bottom_common);

        homeButton = (ImageButton) activity.findViewById(R.id.bnm_bottom_home);
        orderButton = (ImageButton) activity
                .findViewById(R.id.bnm_bottom_order);
        accountButton = (ImageButton) activity
                .findViewById(R.id.bnm_bottom_account);
        myselfButton = (ImageButton) activity
                .findViewById(R.id.bnm_bottom_myself);

        // Listeners are attached only after all four buttons have been found, since setListener
        // dereferences each of them.
        setListener(activity);
    }

    /**
     * 显示普遍底部
     */
    public void showCommonBottom() {

        // Both GONE and INVISIBLE become VISIBLE; the inner common bar is then made visible in
        // every case.
        if ((bottomMenuContainer.getVisibility() == View.GONE)
                || (bottomMenuContainer.getVisibility() == View.INVISIBLE)) {
            bottomMenuContainer.setVisibility(View.VISIBLE);
        }

        commonBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void update(Observable observable, Object data) {
        int flag = 0;
        try {
            // The id arrives as an Object and is parsed from its string form, so an Integer 2 and
            // the string "2" both select the account tab; non-numeric data is caught below and
            // leaves the bar unchanged.
            flag = Integer.parseInt(data.toString());
            switch (flag) {
                case 1:// 主页面
                    // Only the home id also forces the bar visible; ids 2 to 4 change the
                    // highlight without touching visibility, and any other number does nothing.
                    changeBottomVisiblity(View.VISIBLE);
                    clickHome();
                    break;
                case 2:// 账本
                    clickAccount();
                    break;

                case 3:// 我的
                    clickMyself();
                    break;
                case 4:// 订单
                    clickorder();
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
