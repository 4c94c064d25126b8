/*
 * Gives screens that extend it a fixed startup sequence and three full-screen overlay popups: a
 * loading overlay, a no-network page with a retry control, and a network-error page whose back
 * control closes the screen. onCreate inflates layoutId, binds views, injects the presenter, runs
 * the subclass hooks initView, initListener and initData, registers a connectivity receiver, then
 * builds the popups. The receiver passes only on/off changes to netStateChange and mirrors the
 * state into AppInfo.hasNet. The IView methods showDialog, hideDialog, showMessage and onNotFound
 * map onto these popups, and onDestroy tears everything down before the superclass does.
 */
package com.lordenor.teachparent.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.AppInfo.AppInfo;
import com.lordenor.lib_core.Base.IActivity;
import com.lordenor.lib_core.Base.MyBaseActivity;
import com.lordenor.lib_core.Mvp.Presenter.IPresenter;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.utils.UtilsTools;

import javax.inject.Inject;

public abstract class BaseActivity<P extends IPresenter>
        extends MyBaseActivity implements IActivity, IView {
    /**
     * When a subclass sets this true, the next gain of window focus checks the network and shows
     * the loading overlay; a failed check shows the no-network page instead and clears the flag.
     */
    protected  boolean    loadData = false;
    /**
     * Injected by setUpDagger during onCreate; null before that and again after onDestroy, so code
     * running outside that span must check it.
     */
    @Inject
    protected  P          Presenter;
    public     String     TAG      = getClass().getName();
    /**
     * Kept from onCreate for subclasses; null on a fresh start rather than a restore.
     */
    public     Bundle     mSavedInstanceState;
    private    Unbinder   unbind;


    private PopupWindow  netErrWin;
    private LinearLayout netErrBack;
    private PopupWindow  noNetWin;
    private LinearLayout noNetFreshLl;


    private TextView      popLoadingTv  ;
    private PopupWindow   popLoadingView;


    private NetChangeReceiver mNetChangeReceiver;
    private class NetChangeReceiver extends BroadcastReceiver {
        /**
         * Seeded from AppInfo.hasNet when the receiver is constructed, so the first broadcast
         * notifies only if it differs from what that flag held at registration.
         */
        private boolean lastAvailable = AppInfo.hasNet;
        @Override
        public void onReceive(Context context, Intent intent){
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isNetworkAvailable = false;
            boolean isAvailable = false;
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) { // 注意，这个判断一定要的，不然会报空指针
                // Only isAvailable drives the notification below; the connected flag is read just
                // for the log line.
                isNetworkAvailable = networkInfo.isConnected();
                isAvailable = networkInfo.isAvailable();
            }

            LogX.d(TAG,"onReceive:isNetworkConnected="+isNetworkAvailable+";isAvailable="+isAvailable);
            // Only a change in state calls netStateChange. Each receiver compares against its own
            // last state, so every registered screen sees the transition. AppInfo.hasNet is still
            // updated for shared readers.
            if (isAvailable) { //有网
                if (!lastAvailable) { //如果原来没网则通知
                    netStateChange(isAvailable);
                }
                AppInfo.hasNet=isAvailable;
            } else { //无网

                if (lastAvailable) {//如果原来有网则通知
                    netStateChange(isAvailable);
                }
                AppInfo.hasNet=isAvailable;
            }
            lastAvailable=isAvailable;

        }
    }


    /**
     * Empty hook for subclasses, called from the receiver with the new availability, e.g. true
     * when a dropped network comes back.
     */
    public void netStateChange(boolean isConnected) {
    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        this.mSavedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);

        // Views must be inflated before ButterKnife binds them, and the presenter is injected
        // before initView, initListener and initData so those hooks can use it.
        setContentView(layoutId());
        unbind =  ButterKnife.bind(this);
        setUpDagger();
        initView();
        initListener();
        initData();
        registerNetReceiver();

        // The popups are built after initData, so an overlay requested during initData finds a
        // null popup and is skipped; loadData with onWindowFocusChanged shows the loading overlay
        // later, once the window has focus.
        initLoadingView();
        initNoNetWin();
        initNetErr();
    }



    @Override
    public void  onWindowFocusChanged (boolean hasWindowFocus){
        super.onWindowFocusChanged(hasWindowFocus);
        // Runs on every focus gain while loadData stays true; a repeat while the overlay is
        // already up is ignored by showLoadingView.
        if(loadData&&hasWindowFocus) {
            if(!isNetworkAvailable()){
                loadData=false;
            }else {

                showDialog();

            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed and nulled first, so later null checks see it as gone.
        if ( Presenter != null) {
            Presenter.destroy();
            Presenter = null;
        }
        unregisterNetReceiver();
        if (unbind != null) {
            unbind.unbind();
        }
        // Popups are dismissed before super.onDestroy so none stays attached to the window of a
        // finished activity.
        hideLoadingView();
        hideNetErrWin();
        hideNetView();
        super.onDestroy();
    }

    private void registerNetReceiver() {
        mNetChangeReceiver = new NetChangeReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetChangeReceiver, intentFilter);
    }

    private void unregisterNetReceiver() {
        // Covers an onCreate that failed before the receiver was registered.
        if (mNetChangeReceiver != null) {
            unregisterReceiver(mNetChangeReceiver);
        }
    }
    /**
     * 检测网络是否可用
     */
    public boolean isNetworkAvailable() {
        if(UtilsTools.getUtilsTools().isNetworkAvailable(this)) {
            return true;
        }else {
            // A false result also shows the no-network page, so callers get both the answer and
            // the overlay.
            showNetView();
            return false;

        }
    }
    //无网显示页面
    private void initNoNetWin() {
        try {

            if( noNetWin==null) {

                //加载悬浮框的布局
                View pop_upwindow_layout= LayoutInflater.from(this).inflate(R.layout.no_net,null,false);

                // Width and height of -1 are MATCH_PARENT, so the page covers the screen; the
                // focusable true given here is overridden just below.
                noNetWin=new PopupWindow(pop_upwindow_layout,-1,-1,true);
                //设置透明背景
                noNetWin.setBackgroundDrawable(new ColorDrawable(0x00000000));
                //设置PopupWindow是否能响应外部点击事件
                noNetWin.setFocusable(false);
                noNetWin.setTouchable(true);


                noNetFreshLl=(LinearLayout)pop_upwindow_layout.findViewById(R.id.fresh_ll);
                noNetFreshLl.setOnClickListener( new View.OnClickListener(){
                    public void onClick(View v){
                        // On success the page is hidden and initData runs again; on failure
                        // isNetworkAvailable tries to show the page, which is already showing and
                        // so stays as it is, and a toast is added.
                        if(isNetworkAvailable()){
                            hideNetView();
                            initData();
                        }else {
                            ToastUtils.showShort("请打开无线网络或4G");
                        }
                    }
                });
            }
        }catch (Exception e){
            // A failure is logged and swallowed, leaving noNetWin null, so showNetView then does
            // nothing.
            e.printStackTrace();
            LogX.e("showLoadingView",e.toString());
        }

    }

    public void showNetView() {
        try {
            if( noNetWin!=null &&!noNetWin.isShowing()){
                // The anchor is the root of the layout set in onCreate; showAtLocation needs it
                // only for its window, and CENTER with offsets 0,0 places the page in the middle.
                noNetWin.showAtLocation( ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
            LogX.e("showNetView",e.toString());
        }
    }

    public void hideNetView() {

        if (noNetWin!=null&&noNetWin.isShowing()) {
            noNetWin.dismiss();
        }
    }

    //网络错误显示页面
    private void initNetErr() {
        try {

            if( netErrWin==null) {

                //加载悬浮框的布局
                View pop_upwindow_layout= LayoutInflater.from(this).inflate(R.layout.net_err,null,false);

                netErrWin=new PopupWindow(pop_upwindow_layout,-1,-1,true);
                //设置透明背景
                netErrWin.setBackgroundDrawable(new ColorDrawable(0x00000000));
                //设置PopupWindow是否能响应外部点击事件
                netErrWin.setFocusable(false);
                netErrWin.setTouchable(true);


                netErrBack=(LinearLayout)pop_upwindow_layout.findViewById(R.id.back_ll);
                netErrBack.setOnClickListener( new View.OnClickListener(){
                    public void onClick(View v){
                        // The back control closes the whole activity, not just the popup.
                        finish();


                    }
                });

            }
        }catch (Exception e){
            e.printStackTrace();
            LogX.e("showLoadingView",e.toString());
        }

    }

    public void showNetErrWin() {
        try {
            if( netErrWin!=null &&!netErrWin.isShowing()){
                netErrWin.showAtLocation( ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
            LogX.e("showNetView",e.toString());
        }
    }

    public void hideNetErrWin() {

        if (netErrWin!=null&&netErrWin.isShowing()) {
            netErrWin.dismiss();
        }
    }
    @Override
    public void onNotFound() {
        // A not-found result reported through IView shows the error page.
        showNetErrWin();
    }
    @Override
    public void showDialog() {
        showLoadingView("",null);
    }
    /**
     * Lets a caller anchor the overlay to a given view instead of the content root.
     */
    public void showDialog(View v) {
        showLoadingView("",v);
    }
    @Override
    public void hideDialog() {
        hideLoadingView();
    }
    @Override
    public void showMessage(String message) {
        displayToast(message);
    }



    protected void initLoadingView() {
        try {
            if(popLoadingView==null) {
                //加载悬浮框的布局
                View pop_upwindow_layout= LayoutInflater.from(this).inflate(R.layout.loading_text_layout,null,false);

                popLoadingView=new PopupWindow(pop_upwindow_layout,-1,-1,true);
                //设置透明背景
                popLoadingView.setBackgroundDrawable(new ColorDrawable(0x00000000));
                //设置PopupWindow是否能响应外部点击事件
                popLoadingView.setFocusable(false);
                popLoadingView.setTouchable(true);


                popLoadingTv =(TextView)pop_upwindow_layout.findViewById(R.id.loading_text);
            }
        }catch (Exception e){
            e.printStackTrace();
            LogX.e("showLoadingView",e.toString());
        }

    }

    public void showLoadingView(String loadText,View v)   {

        try {
            // Does nothing until initLoadingView has built both the popup and its text view, or
            // while it is already showing, so repeated calls never stack overlays.
            if( popLoadingView!=null &&popLoadingTv!=null&&!popLoadingView.isShowing()){

                // Null or empty text hides the label; showDialog passes "" and so shows the
                // overlay with no text.
                if(TextUtils.isEmpty(loadText)){
                    popLoadingTv.setVisibility(View.GONE);
                }else {
                    popLoadingTv.setVisibility(View.VISIBLE);
                    popLoadingTv.setText(loadText);


                }
                if(v==null) {
                    v = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
                }
                // Offsets 5 and 150 are applied to the Gravity.CENTER placement.
                popLoadingView.showAtLocation( v, Gravity.CENTER, 5, 150);

            }
        }catch (Exception e){
            e.printStackTrace();
            LogX.e("showLoadingView",e.toString());
        }


    }

    public void hideLoadingView()   {
        if (popLoadingView!=null&&popLoadingView.isShowing()) {
            popLoadingView.dismiss();
        }
    }

    public boolean isLoadingViewShowing()   {
       return  popLoadingView!=null&&popLoadingView.isShowing();

    }


}
