/*
 * Switches BaseView pages inside one middle RelativeLayout for the whole process, caching page
 * instances by class simple name and keeping a newest-first back stack of those names. Every
 * switch pauses the old page, replaces the container's child with the new page's view, resumes the
 * new page, updates the history and then notifies observers and calls isRun. Opening HomeView,
 * AccountBook, MySelfView or MyOrder resets the history, and goBack replays the stack from the
 * cache. A switch to the class already on screen does nothing.
 */
package com.tallanor.shoppingmall.app.view.manager;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.tallanor.shoppingmall.app.util.DeviceUtil;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.SoftValueHashMap;
import com.tallanor.shoppingmall.app.view.AccountBook;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.order.MyOrder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Observable;

public class MiddleManager extends Observable {
    private static final String TAG = "shoppingmall";
    /**
     * Created eagerly when the class loads, so getInstance needs no null check.
     */
    private static MiddleManager instance = new MiddleManager();// 用于页面在View之间切换
    private static Map<String, BaseView> VIEWCACHE;

    static {
        // The cache type is chosen once when the class loads; with the soft-value map a cached
        // page can disappear, which goBack has to handle.
        if (DeviceUtil.isHighMemoryDevice()) {
            VIEWCACHE = new HashMap<String, BaseView>();
        } else {
            // 低内存机型使用可被回收的View缓存
            VIEWCACHE = new SoftValueHashMap<String, BaseView>();
        }
    }

    private MiddleManager() {
    }

    /**
     * Back stack of page simple names, newest first; after a switch its head is the page on
     * screen.
     */
    private LinkedList<String> HISTROY = new LinkedList<String>();

    // 当前View
    private BaseView currentView;

    // 中间容器
    private RelativeLayout middle;

    // 修改Title和底部栏属性
    private void changeTitleAndBottom() {
        // 告知订阅者当前View的ID
        setChanged();
        // getId is autoboxed to an Integer, so observers receive the page id as the data argument.
        notifyObservers(currentView.getId());
        // 让每个View都有isRun操作
        currentView.isRun();
    }

    public static MiddleManager getInstance() {
        return instance;
    }

    /**
     * 跳转到指定View
     *
     * @param clazz
     *            Class<? extends BaseView>
     */
    public void changeView(Class<? extends BaseView> clazz) {
        // 如果currentView的Class和要打开的对象相等就不切换
        if (currentView == null || currentView.getClass() != clazz) {
            // The simple class name is both the cache key and the history entry, so one instance
            // per page class is reused while cached and keeps its state across visits.
            String tag = clazz.getSimpleName();
            BaseView baseView = null;
            // 如果已经存在这个View就不再新建对象
            if (VIEWCACHE.containsKey(tag)) {
                baseView = VIEWCACHE.get(tag);
            } else {
                // 根据Class初始化一个View
                try {
                    Constructor<? extends BaseView> constructor = clazz
                            .getConstructor(Context.class);
                    // Pages opened through this overload need a public constructor taking only a
                    // Context; it receives the middle container's context.
                    baseView = constructor.newInstance(getContext());
                    VIEWCACHE.put(tag, baseView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.i(TAG, baseView.toString());

            // 切换视图
            if (currentView != null) {
                currentView.onPause();
            }
            // Order matters: the old page is paused while its view is still attached, the
            // container is emptied so it holds a single child, and the new page is resumed only
            // after its view is added.
            middle.removeAllViews();
            View view = baseView.getView();
            middle.addView(view);
            baseView.onResume();

            // 当前View指向将要打开的View
            currentView = baseView;

            // 打开几个主页面时清空历史
            if (clazz == HomeView.class || clazz == AccountBook.class
                    || clazz == MySelfView.class || clazz == MyOrder.class) {
                // Clearing happens before the new tag is pushed, so after opening a main page the
                // history holds only that page; for example [B, A] becomes [MyOrder].
                clear();
            }
            HISTROY.addFirst(tag);
            changeTitleAndBottom();
        }
    }

    /**
     * 切换到指定View（有参数）
     *
     * @param clazz
     *            Class<? extends BaseView>
     * @param bundle
     *            可传空,参数
     */
    public void changeView(Class<? extends BaseView> clazz, Bundle bundle) {
        // 如果currentView的Class和要打开的对象相等就不切换
        if (currentView == null || currentView.getClass() != clazz) {
            String tag = clazz.getSimpleName();
            BaseView baseView = null;
            // 如果已经存在这个View就不再新建对象
            if (VIEWCACHE.containsKey(tag)) {
                baseView = VIEWCACHE.get(tag);

                // 重设参数
                if (bundle != null) {
                    // A cached page keeps its old bundle when null is passed; a non-null bundle
                    // replaces it, but init does not run again, so the page has to read it later,
                    // for example in onResume.
                    baseView.setBundle(bundle);
                }
            } else {
                // 根据Class初始化一个View
                try {
                    // With a bundle the class needs a (Context, Bundle) constructor; without one,
                    // a Context-only constructor.
                    if (bundle != null) {
                        Constructor<? extends BaseView> constructor = clazz
                                .getConstructor(Context.class, Bundle.class);
                        baseView = constructor.newInstance(getContext(), bundle);
                        VIEWCACHE.put(tag, baseView);
                    } else {
                        Constructor<? extends BaseView> constructor = clazz
                                .getConstructor(Context.class);
                        baseView = constructor.newInstance(getContext());
                        VIEWCACHE.put(tag, baseView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.i(TAG, baseView.toString());

            // 切换视图
            if (currentView != null) {
                currentView.onPause();
            }
            middle.removeAllViews();
            View view = baseView.getView();
            middle.addView(view);
            baseView.onResume();

            // 当前View指向将要打开的View
            currentView = baseView;

            // 打开几个主页面时清空历史
            if (clazz == HomeView.class || clazz == AccountBook.class
                    || clazz == MySelfView.class || clazz == MyOrder.class) {
                clear();
            }

            HISTROY.addFirst(tag);
            changeTitleAndBottom();
        }
    }

    /**
     * 切换到指定View（有参数且当前页不入栈）
     *
     * @param clazz
     *            Class<? extends BaseView>
     * @param bundle
     *            可传空,参数
     */
    public void changeView(Class<? extends BaseView> clazz, Bundle bundle, boolean isPop) {
        // 如果currentView的Class和要打开的对象相等就不切换
        if (currentView == null || currentView.getClass() != clazz) {
            String tag = clazz.getSimpleName();
            BaseView baseView = null;
            // 如果已经存在这个View就不再新建对象
            if (VIEWCACHE.containsKey(tag)) {
                baseView = VIEWCACHE.get(tag);

                // 重设参数
                if (bundle != null) {
                    baseView.setBundle(bundle);
                }
            } else {
                // 根据Class初始化一个View
                try {
                    if (bundle != null) {
                        Constructor<? extends BaseView> constructor = clazz
                                .getConstructor(Context.class, Bundle.class);
                        baseView = constructor.newInstance(getContext(), bundle);
                        VIEWCACHE.put(tag, baseView);
                    } else {
                        Constructor<? extends BaseView> constructor = clazz
                                .getConstructor(Context.class);
                        baseView = constructor.newInstance(getContext());
                        VIEWCACHE.put(tag, baseView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.i(TAG, baseView.toString());

            // 切换视图
            if (currentView != null) {
                currentView.onPause();
            }
            middle.removeAllViews();
            View view = baseView.getView();
            middle.addView(view);
            baseView.onResume();

            // 当前View指向将要打开的View
            currentView = baseView;

            // 打开几个主页面时清空历史
            if (clazz == HomeView.class || clazz == AccountBook.class
                    || clazz == MySelfView.class || clazz == MyOrder.class) {
                clear();
            }
            // 若当前页不入栈,则先移除栈顶View,再添加新View并压栈
            if (isPop) {
                // With isPop the page being left is dropped from history before the new one is
                // pushed: history [B, A] and a switch to C gives [C, A], so goBack from C returns
                // to A.
                HISTROY.removeFirst();
            }
            HISTROY.addFirst(tag);
            changeTitleAndBottom();
        }
    }

    /**
     * 清空历史
     */
    public void clear() {
        HISTROY.clear();
    }

    // 返回中间容器的Context
    public Context getContext() {
        return middle.getContext();
    }

    /**
     * 返回上一个页面
     *
     * @return 是否有这个页面
     */
    public boolean goBack() {
        boolean result = false;

        // With zero or one entries there is nothing to return to, so nothing changes and false is
        // returned.
        if (HISTROY.size() <= 0 || HISTROY.size() == 1) {
            return false;
        }

        // 移除自身
        HISTROY.removeFirst();

        // 如果还有历史
        if (HISTROY.size() > 0) {
            result = true;
            String tag = HISTROY.getFirst();
            // The previous page is taken only from the cache; it is not rebuilt by reflection, and
            // its bundle is left as it was.
            BaseView baseView = VIEWCACHE.get(tag);
            // 切换视图
            if (baseView != null) {
                // Same pause, swap and resume sequence as changeView, but the tag is not pushed
                // again because it is already the head of the history.
                currentView.onPause();
                middle.removeAllViews();
                middle.addView(baseView.getView());
                baseView.onResume();
                currentView = baseView;
                changeTitleAndBottom();
            } else {
                // 清空历史
                clear();
                // 跳转第一页
                changeView(HomeView.class);
                // Reached when the soft-value cache has released the previous page; after the
                // reset to HomeView the method still returns true.
                DialogUtil.showToast(getContext(), "手机内存不足，为了您的体验请清理手机内存！");
            }
        }

        return result;
    }

    /**
     * Must be called before the first changeView, since every switch and getContext use this
     * container.
     */
    public void setMiddle(RelativeLayout middle) {
        this.middle = middle;
    }

}
