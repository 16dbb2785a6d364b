/*
 * Switches the displayed view to HomeView through MiddleManager when run. It also keeps the
 * WelcomeView it was created with.
 */
package com.tallanor.shoppingmall.app.view;

import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class WelcomeJumpRunnable implements Runnable {

    final WelcomeView welcomeView;

    WelcomeJumpRunnable(WelcomeView view) {
        welcomeView = view;
    }

    @Override
    public void run() {
        MiddleManager.getInstance().changeView(HomeView.class);

    }
}
