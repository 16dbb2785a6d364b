/*
 * Base for pages swapped into a shared middle container: each subclass builds its root layout in
 * init, wires extra listeners in setListener and reports an integer id for subscribers. Both
 * constructors store their arguments, then call init before setListener. The page switcher calls
 * the isRun, onResume and onPause hooks, and the nested MyHttpTask runs background work with the
 * page's context, checking connectivity first in its proxy methods.
 */
package com.tallanor.shoppingmall.app.view.manager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.NetworkUtil;

import java.util.concurrent.Executor;

/**
 * View的基类
 */
@SuppressLint("NewApi")
public abstract class BaseView implements View.OnClickListener {
    public Context context;
    public Bundle bundle;

    protected ViewGroup showInMiddle;

    public BaseView(Context context) {
        this.context = context;
        // init runs from this constructor before any subclass field initializers, so a subclass
        // field that has an initializer is overwritten after init returns.
        init();
        setListener();
    }

    public BaseView(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        init();
        setListener();
    }

    // 本类findViewById的方法
    protected View findViewById(int id) {
        return showInMiddle.findViewById(id);
    }

    // 设置其他需要的点击监听
    protected abstract void setListener();

    // 返回通知给订阅者的View标识
    public abstract int getId();

    // 返回一个view
    public View getView() {
        // Layout params are added only when absent, giving the page a MATCH_PARENT size in both
        // directions; params the subclass already set are kept.
        if (showInMiddle.getLayoutParams() == null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            showInMiddle.setLayoutParams(layoutParams);
        }
        return showInMiddle;
    }

    // 子类的初始化方法
    protected abstract void init();

    // 当View可以使用时的操作
    public void isRun() {

    }

    @Override
    public void onClick(View v) {

    }

    // 当界面在前台时执行的操作
    public void onResume() {
    }

    public void onPause() {
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when nothing has focus, and the cast fails if the
            // context is not an Activity; both exceptions fall into the empty catch.
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus()
                            .getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            // 没有焦点时忽略
        }

    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The task uses the context of the view it is given.
     */
    public abstract static class MyHttpTask<Params> extends AsyncTask<Params, Void, Message> {
        private final Context context;

        public MyHttpTask(BaseView baseView) {
            super();
            this.context = baseView.context;
        }

        /**
         * API 11及以上在线程池中执行，否则直接执行
         */
        public final AsyncTask<Params, Void, Message> executeTask(Params... params) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // From API 11 plain execute runs tasks one at a time, so the thread pool
                    // executor is chosen to let several tasks run in parallel.
                    this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
                } else {
                    this.execute(params);
                }
            } catch (Exception e) {
                // Starting a task a second time throws IllegalStateException; it is printed here,
                // and the method returns null whether or not the task started.
                e.printStackTrace();
            }

            return null;
        }

        /**
         * 网络可用时执行execute()，否则提示网络错误
         */
        public final AsyncTask<Params, Void, Message> executeProxy(Params... params) {
            // When offline the task is never started: the progress dialog is dismissed, a network
            // error is shown and null is returned; otherwise the started task is returned.
            if (NetworkUtil.isNetworkAvailable(context)) {
                return execute(params);
            } else {
                // 关闭进度条
                DialogUtil.dismissProgress();
                // 显示网络错误
                DialogUtil.showNetworkError(context);

                return null;
            }
        }

        /**
         * 网络可用时执行executeOnExecutor()，否则提示网络错误
         */
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public final AsyncTask<Params, Void, Message> executeOnExecutorProxy(Executor exec,
                                                                             Params... params) {
            // Same offline handling as executeProxy, but the caller chooses the executor.
            if (NetworkUtil.isNetworkAvailable(context)) {
                return executeOnExecutor(exec, params);
            } else {
                // 关闭进度条
                DialogUtil.dismissProgress();
                // 显示网络错误
                DialogUtil.showNetworkError(context);

                return null;
            }
        }
    }


}
