/*
 * Main screen with three bottom tabs (home, Q&A, my) that share one container, switching fragments
 * by hiding and showing them instead of replacing them. initListener wires the tab clicks and then
 * builds the fragment list through setFragment. setFragment either creates fresh fragments or,
 * after the activity is recreated, recovers them from the FragmentManager by class-name tag and
 * reselects the saved tab index. onClick is the single path for changing tabs: it resets all tab
 * styling, records mCurrentIndex, shows the fragment through FragmentSelect and highlights the
 * chosen tab. Until consent is stored, a modal agreement dialog is shown that either records
 * consent or exits the process.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerHomeComponent;
import com.lordenor.teachparent.di.modules.HomeModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.defaultweb.WebActivity;
import com.lordenor.teachparent.ui.home.contract.HomeContract;
import com.lordenor.teachparent.ui.home.presenter.HomePresenter;
import com.lordenor.teachparent.ui.my.fragment.MyFragment;
import com.lordenor.teachparent.ui.qa.activity.QAFragment;
import com.lordenor.teachparent.utils.SPUtils;
import com.lordenor.teachparent.utils.WindowInsetsFrameLayout;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.HomeIView, View.OnClickListener {

    private WindowInsetsFrameLayout homeFrame;
    private LinearLayout homeLl;
    private TextView homeTv;
    private ImageView homeIv;
    private LinearLayout qaLl;
    private TextView qaTv;
    private ImageView qaIv;
    private LinearLayout myLl;
    private TextView myTv;
    private ImageView myIv;

    /**
     * Fragment currently shown in home_frame; it is null until the first tab selection, which lets
     * FragmentSelect add and show the first fragment.
     */
    private Fragment currentFragment;
    /**
     * Tab fragments in the fixed order home, Q&A, my; onClick reads this list at indexes 0, 1 and
     * 2, so the order must stay the same.
     */
    private List<Fragment> fragments;
    /**
     * Selected tab index from 0 to 2, saved across recreation and checked by onBackPressed.
     */
    private int mCurrentIndex;
    private HomeFragment homeFragment;
    private QAFragment qaFragment;
    private MyFragment myFragment;

    private TDialog mAgreementDialog;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the tab index so setFragment can reselect the same tab after the activity is
        // recreated.
        outState.putInt("mCurrentIndex", mCurrentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {
        homeFrame = findViewById(R.id.home_frame);
        homeLl = findViewById(R.id.home_ll);
        homeTv = findViewById(R.id.home_tv);
        homeIv = findViewById(R.id.home_iv);

        qaLl = findViewById(R.id.qa_ll);
        qaTv = findViewById(R.id.qa_tv);
        qaIv = findViewById(R.id.qa_iv);

        myLl = findViewById(R.id.my_ll);
        myTv = findViewById(R.id.my_tv);
        myIv = findViewById(R.id.my_iv);

        showAgreementDialog();
    }



    @Override
    public void initListener() {
        homeLl.setOnClickListener(this);
        qaLl.setOnClickListener(this);
        myLl.setOnClickListener(this);

        // setFragment ends by calling onClick, so the tab views found in initView must already be
        // assigned when this runs.
        setFragment();

    }

    private void setFragment() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // Clearing keeps the list at exactly three entries even if this runs more than once.
        fragments.clear();
        // After recreation the FragmentManager may still hold the old fragments under their
        // class-name tags, the same tags FragmentSelect adds them with, so they are looked up
        // instead of duplicated; any that are missing are created fresh.
        if (mSavedInstanceState != null) {
            LogX.d(TAG,"restart===>mSavedInstanceState != null ");
            //如果被回收了之后的处理
            //更新当前显示的fragment角标
            mCurrentIndex = mSavedInstanceState.getInt("mCurrentIndex");
            //隐藏之前显示的fragment
            //1.获取fragment管理器
            FragmentManager fragmentManager = getSupportFragmentManager();
            //2.通过管理器查找需要还原的fragment
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
            qaFragment = (QAFragment) fragmentManager.findFragmentByTag(QAFragment.class.getName());
            myFragment = (MyFragment) fragmentManager.findFragmentByTag(MyFragment.class.getName());
            //3.通过开启事务对fragment进行还原
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (homeFragment==null){
                homeFragment = new HomeFragment();
            }
            if (qaFragment==null) {
                qaFragment = new QAFragment();
            }
            if (myFragment==null) {
                myFragment = new MyFragment();
            }
            // All three are hidden in one transaction so no restored fragment stays visible; the
            // onClick at the end then shows only the saved tab, because currentFragment is still
            // null here.
            transaction.hide(qaFragment);
            transaction.hide(myFragment);
            transaction.hide(homeFragment);
            transaction.commit();
        } else {
            homeFragment = new HomeFragment();
            qaFragment = new QAFragment();
            myFragment = new MyFragment();
            mCurrentIndex = 0;//默认选中精选
        }

        fragments.add(homeFragment);
        fragments.add(qaFragment);
        fragments.add(myFragment);

        // Maps the index to its tab view: 1 selects Q&A, 2 selects my and anything else selects
        // home, so a restored index of 2 reselects the my tab.
        onClick(mCurrentIndex == 1 ? qaLl : mCurrentIndex == 2 ? myLl : homeLl);
    }

    @Override
    public void setUpDagger() {
        DaggerHomeComponent.builder()
                .homeModules(new HomeModules(this))
                .build()
                .Inject(this);
    }

    private void showAgreementDialog() {
        // The dialog is built only while the stored agreement status is false.
        boolean agreementStatus = SPUtils.getSPUtils().getAgreementStatus();
        if (!agreementStatus){
            mAgreementDialog = new TDialog.Builder(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_agreement)
                    .setScreenWidthAspect(this, 0.8f)
                    .setScreenHeightAspect(this, 0.3f)
                    .setGravity(Gravity.CENTER)
                    .setTag("agreement")
                    .setDimAmount(0.6f)
                    .setCancelableOutside(false)
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            // The spanned text reacts to taps only because its TextView gets
                            // LinkMovementMethod below, and the highlight color is set transparent
                            // so a tap shows no colored background.
                            SpannableStringBuilder spannable = new SpannableStringBuilder(getResources().getString(R.string.agreement_content));
                            // The whole text is set to 14; the true flag makes that size in dip
                            // rather than pixels.
                            spannable.setSpan(new AbsoluteSizeSpan(14, true), 0, getResources().getString(R.string.agreement_content).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            //可点击的软件使用协议
                            ClickableSpan spanSkit = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    Intent intentSkit = new Intent(HomeActivity.this, WebActivity.class);
                                    intentSkit.putExtra("web_type",WebActivity.USER_AGREEMENT);//网页类型
                                    intentSkit.putExtra("URL", IPConfig.PROTOCOL);
                                    startActivity(intentSkit);
                                }
                            };
                            //可点击的软件使用协议的设置
                            spannable.setSpan(spanSkit, 15, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new UnderlineSpan(){
                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    ds.setColor(Color.parseColor("#3296FA"));
                                    // Turns off the underline, so the span only changes the link
                                    // color.
                                    ds.setUnderlineText(false);
                                }
                            }, 15, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((TextView)viewHolder.getView(R.id.agreement_tv_content)).setMovementMethod(LinkMovementMethod.getInstance());
                            ((TextView)viewHolder.getView(R.id.agreement_tv_content)).setText(spannable);
                            ((TextView)viewHolder.getView(R.id.agreement_tv_content)).setHighlightColor(Color.parseColor("#00000000"));
                        }
                    })
                    .addOnClickListener(R.id.agreement_tv_cancle, R.id.agreement_tv_sure)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.agreement_tv_cancle:
                                    // Declining ends the whole process, so the app cannot be used
                                    // without consent.
                                    System.exit(0);
                                    break;
                                case R.id.agreement_tv_sure:
                                    // Accepting stores the status, so the dialog is not built
                                    // again on later launches.
                                    SPUtils.getSPUtils().setAgreementStatus(true);
                                    tDialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Returning false leaves key events unhandled here; because the dialog
                            // is not cancelable, back still does not close it.
                            return false;
                        }
                    })
                    .create()
                    .show();
            // Together with setCancelableOutside(false), this keeps the dialog open until one of
            // its two buttons is pressed.
            mAgreementDialog.setCancelable(false);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onClick(View v) {
        // Each case follows the same order: reset every tab's style, record the index, show that
        // tab's fragment, then highlight the tab; the index must match the fragment's position in
        // fragments.
        switch (v.getId()) {
            case R.id.home_ll:
                clearSelect();
                mCurrentIndex = 0;
                FragmentSelect(fragments.get(0));
                homeTv.setTextColor(Color.parseColor("#FF3296FA"));
                homeIv.setImageResource(R.mipmap.home);
                break;
            case R.id.qa_ll:
                clearSelect();
                mCurrentIndex = 1;
                FragmentSelect(fragments.get(1));
                qaTv.setTextColor(Color.parseColor("#FF3296FA"));
                qaIv.setImageResource(R.mipmap.q_a_select);
                break;
            case R.id.my_ll:
                clearSelect();
                mCurrentIndex = 2;
                FragmentSelect(fragments.get(2));
                myTv.setTextColor(Color.parseColor("#FF3296FA"));
                myIv.setImageResource(R.mipmap.my_select);
                break;

        }
    }

    /**
     * Puts all three tabs in the grey, unselected state so that only the tab styled afterwards
     * looks selected.
     */
    private void clearSelect() {
        homeTv.setTextColor(Color.parseColor("#FF9C9C9C"));
        homeIv.setImageResource(R.mipmap.home_unselect);
        qaTv.setTextColor(Color.parseColor("#FF9C9C9C"));
        qaIv.setImageResource(R.mipmap.q_a);
        myTv.setTextColor(Color.parseColor("#FF9C9C9C"));
        myIv.setImageResource(R.mipmap.my);
    }

    private void FragmentSelect(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Selecting the tab that is already shown commits nothing.
        if (currentFragment != fragment) {
            //如果现在显示的fragment不为空，并且已经添加，那么就将其隐藏
            if (currentFragment != null && currentFragment.isAdded()) {
                fragmentTransaction.hide(currentFragment);
            }
            //判断fragment是否已经被添加过，若没有添加则添加到容器中
            if (!fragment.isAdded()) {
                // The class name used as the tag is what setFragment searches for after
                // recreation, so the two must stay in step.
                fragmentTransaction.add(R.id.home_frame, fragment, fragment.getClass().getName());
            }
            //显示新的fragment
            fragmentTransaction.show(fragment);
            fragmentTransaction.commit();
            currentFragment = fragment;
        }
    }

    /**
     * Shows the home fragment from the existing fragment list and marks the home tab as selected.
     */
    public void goHome(){
        onClick(homeLl);
    }

    @Override
    public void onBackPressed() {
        // On the home tab, back first closes the home fragment's tag popup if it is showing;
        // normal back handling runs only when it is not, or on the other tabs.
        if (mCurrentIndex==0&&homeFragment!=null){
            if (homeFragment.isTagWinShow()){
                homeFragment.getTabPopupWin().dismiss();
            }else {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }
    }
}
