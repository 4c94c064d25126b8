/*
 * Plays one video full screen: initData takes the path extra and, if it is not empty, sets it on
 * the bound player with an empty second argument and starts playback at once.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.text.TextUtils;

import butterknife.BindView;

import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.utils.FullScreenJzvdStd;

/**
 * 视频播放页面
 */
public class VideoActivity extends BaseActivity {
    /**
     * Filled by VideoActivity_ViewBinding, which must run before initData uses it.
     */
    @BindView(R.id.jzvd)
    FullScreenJzvdStd jzvd;
    private String path;
    @Override
    public int layoutId(){return R.layout.activity_video;}

    @Override
    public void setUpDagger(){
    }

    @Override
    public void initView(){

    }

    @Override
    public void initListener(){
    }

    @Override
    public void initData(){
        path = getIntent().getStringExtra("path");
        // A null or empty path leaves the player set up with nothing to play.
        if(!TextUtils.isEmpty(path)){
            jzvd.setUp(path, "");
            jzvd.startVideo();
        }
    }
}
