/*
 * Fragment counterpart of the activity base: onCreateView gets its view from createView, binds it,
 * injects the presenter, runs initView and initData, then builds the no-network and network-error
 * popups. The popups live in fields of the fragment instance and are created only while null, so a
 * later onCreateView reuses them. Every overlay is anchored to the host activity's content root,
 * so the fragment must be attached when one is shown. showMessage uses a plain Toast, and
 * onDestroy releases the presenter and the view bindings and dismisses any showing popup.
 */
package com.lordenor.teachparent.ui.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Base.IFragment;
import com.lordenor.lib_core.Base.MyBaseFragment;
import com.lordenor.lib_core.Mvp.Presenter.IPresenter;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.utils.UtilsTools;

import javax.inject.Inject;

public abstract class BaseFragment<P extends IPresenter>
        extends MyBaseFragment implements IFragment, IView {
    @Inject
    protected P Presenter;
    protected  String TAG;
    private    Unbinder   unbind;

    private PopupWindow  netErrWin;
    private LinearLayout netErrBack;
    private PopupWindow  noNetWin;
    private LinearLayout noNetFreshLl;

    private   TextView      popLoadingTv;
    private   PopupWindow  popLoadingView;
    /**
     * TAG is the runtime subclass name, set in the constructor so it is ready before any lifecycle
     * callback.
     */
    public BaseFragment() {
        TAG = getClass().getName();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ButterKnife binds against the returned view, so bound fields resolve only inside the
        // layout createView returns.
        View view = createView(inflater, container);
        unbind = ButterKnife.bind(this, view);
        setUpDagger();
        initView(view);
        initData();
        // Built after initData, so an overlay requested there finds a null popup and is skipped.
        initNoNetWin();
        initNetErr();
        return view;
    }

    @Override
    public void showMessage(String message) {
        // Needs an attached fragment, since getContext supplies the Toast's context.
        Toast.makeText(getContext(),message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog() {
        // An empty string hides the label, giving an overlay with no text.
        showLoadingView("");
    }

    @Override
    public void hideDialog() {
        hideLoadingView();
    }


    /**
     * Must run before showLoadingView has any effect: onCreateView builds only the other two
     * popups, so the loading popup exists only once a subclass calls this, and inflating needs
     * getActivity to be non-null.
     */
    public void initLoadingView() {
        try {
            if(popLoadingView==null) {
                //加载悬浮框的布局
                View pop_upwindow_layout= LayoutInflater.from(getActivity()).inflate(R.layout.loading_text_layout,null,false);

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

    public void showLoadingView(String loadText)   {

        try {
            if( popLoadingView!=null &&popLoadingTv !=null&&!popLoadingView.isShowing()){

                if(TextUtils.isEmpty(loadText)){
                    popLoadingTv.setVisibility(View.GONE);
                }else {
                    popLoadingTv.setVisibility(View.VISIBLE);
                    popLoadingTv.setText(loadText);


                }

                // Anchored to the host activity's content root rather than the fragment's view, so
                // the overlay covers the whole activity.
                popLoadingView.showAtLocation( ((ViewGroup)getActivity().findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 5, 150);

            }
        }catch (Exception e){
            e.printStackTrace();
            LogX.e("showLoadingView",e.toString());
        }


    }

    public void hideLoadingView()   {
        if (popLoadingView !=null&& popLoadingView.isShowing()) {
            popLoadingView.dismiss();
        }
    }

    public boolean isLoadingViewShowing()   {
        return  popLoadingView !=null&& popLoadingView.isShowing();
    }


    /**
     * 检测网络是否可用
     */
    public boolean isNetworkAvailable() {
        if(UtilsTools.getUtilsTools().isNetworkAvailable(getContext())) {
            return true;
        }else {
            // A false result also shows the no-network page.
            showNetView();
            return false;

        }
    }
    //无网显示页面
    private void initNoNetWin() {
        try {

            if( noNetWin==null) {

                //加载悬浮框的布局
                View pop_upwindow_layout= LayoutInflater.from(getContext()).inflate(R.layout.no_net,null,false);

                // -1 is MATCH_PARENT in both directions; the focusable true given here is
                // overridden just below.
                noNetWin=new PopupWindow(pop_upwindow_layout,-1,-1,true);
                //设置透明背景
                noNetWin.setBackgroundDrawable(new ColorDrawable(0x00000000));
                //设置PopupWindow是否能响应外部点击事件
                noNetWin.setFocusable(false);
                noNetWin.setTouchable(true);


                noNetFreshLl=(LinearLayout)pop_upwindow_layout.findViewById(R.id.fresh_ll);
                noNetFreshLl.setOnClickListener( new View.OnClickListener(){
                    public void onClick(View v){
                        // Retry reruns this fragment's initData once the network is back;
                        // otherwise a toast is shown while the page stays up.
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
            // A failure is logged and swallowed, leaving noNetWin null so showNetView does
            // nothing.
            e.printStackTrace();
            LogX.e("showLoadingView",e.toString());
        }

    }

    public void showNetView() {
        try {
            if( noNetWin!=null &&!noNetWin.isShowing()){
                noNetWin.showAtLocation( ((ViewGroup)getActivity().findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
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
                View pop_upwindow_layout= LayoutInflater.from(getContext()).inflate(R.layout.net_err,null,false);

                netErrWin=new PopupWindow(pop_upwindow_layout,-1,-1,true);
                //设置透明背景
                netErrWin.setBackgroundDrawable(new ColorDrawable(0x00000000));
                //设置PopupWindow是否能响应外部点击事件
                netErrWin.setFocusable(false);
                netErrWin.setTouchable(true);


                netErrBack=(LinearLayout)pop_upwindow_layout.findViewById(R.id.back_ll);
                netErrBack.setOnClickListener( new View.OnClickListener(){
                    public void onClick(View v){
                        // Closes the host activity, not just the fragment or the popup.
                        getActivity().finish();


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
                netErrWin.showAtLocation( ((ViewGroup)getActivity().findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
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
    public void onDestroy() {
        if (Presenter != null) {
            Presenter.destroy();
            Presenter = null;
        }
        if (unbind != null) {
            unbind.unbind();
        }
        // hideDialog dismisses the loading overlay; all popups are dismissed before
        // super.onDestroy runs.
        hideDialog();
        hideNetErrWin();
        hideNetView();
        super.onDestroy();
    }
}
