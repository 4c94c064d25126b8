/*
 * Shows an about screen. initView fills in the title and the app's current version name, and
 * initListener sends clicks on the protocol text and the back icon to onClick. A protocol click
 * opens WebActivity with the agreement type and the protocol URL as extras, while back closes the
 * screen. The bound views must be set before initView and initListener run.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.defaultweb.WebActivity;
import com.lordenor.teachparent.utils.UtilsTools;

/**
 * <pre>
 *     desc  : 关于的界面
 * </pre>
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.version_code)
    TextView versionCode;
    @BindView(R.id.about_protocol)
    TextView aboutProtocol;

    @Override
    public void initView() {
        title.setText("关于");
        versionCode.setText(UtilsTools.getUtilsTools().getCurrentVersionName(this)+"");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        aboutProtocol.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void setUpDagger() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_about;
    }

    /**
     * Only the two ids registered in initListener are handled; any other clicked view falls
     * through with no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.about_protocol:
                Intent intent =new Intent(AboutActivity.this, WebActivity.class);
                // The intent carries both extras under the keys web_type and URL, so the receiving
                // screen must read those same keys.
                intent.putExtra("web_type",WebActivity.USER_AGREEMENT);
                intent.putExtra("URL", IPConfig.PROTOCOL);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
