/*
 * About screen that shows the installed app's version and a tappable website link. init inflates
 * the layout and injects the two text views. Each onResume reads the version name again and
 * rebuilds the link text.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AboutView extends BaseView {
    @ViewInject(id=R.id.tv_officewebsite) private TextView tv_officewebsite;
    @ViewInject(id=R.id.tv_versions) private TextView tv_versions;
    String versionName;

    @Override
    public int getId() {
        return 150;
    }

    public AboutView(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.about, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    @Override
    protected void setListener() {
    }
    
    @Override
    public void onResume() {   
        super.onResume();
        getversion();
        SpannableString spannableString = new SpannableString("http://www.mall.example");
        // The URLSpan covers the whole text and opens its address when tapped. It needs the
        // LinkMovementMethod set below; without that the span is drawn, but clicks do nothing.
        spannableString.setSpan(new URLSpan("http://www.mall.example"), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_officewebsite.setText(spannableString);
        tv_officewebsite.setMovementMethod(LinkMovementMethod.getInstance());  
    }
    
    public  void getversion(){
        PackageManager manager = context.getPackageManager();
        PackageInfo info;
        try {
            // Looks up this app's own package with no extra flags. versionName is shown after a
            // "v", so a version name of 2.1 displays as "v2.1".
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            tv_versions.setText("v"+versionName);

        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

    }

}
