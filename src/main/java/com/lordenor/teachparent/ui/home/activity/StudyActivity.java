/*
 * Study hub screen with a back button and three entries, which open the evaluation Q&A list, the
 * class list and the live list. initData stores the allTagJson intent extra, and onClick passes it
 * on only to the class list. onClick maps each clicked view id to exactly one destination.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.base.BaseActivity;

public class StudyActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private ImageView back;
    private LinearLayout qA,classDetail,liveDetail;
    /**
     * Raw JSON string forwarded unchanged; null when the extra was not supplied.
     */
    private String allTagJson;

    @Override
    public void setUpDagger(){
    }

    @Override
    public int layoutId(){
        return R.layout.activity_study;
    }

    @Override
    public void initView(){
        title = (TextView) findViewById(R.id.title);
        title.setText("学习");
        back = (ImageView) findViewById(R.id.back);
        qA = (LinearLayout) findViewById(R.id.evaluation_q_a_ll);
        classDetail = (LinearLayout) findViewById(R.id.class_detail);
        liveDetail = findViewById(R.id.live_detail);
    }

    @Override
    public void initListener(){
        back.setOnClickListener(this);
        qA.setOnClickListener(this);
        classDetail.setOnClickListener(this);
        liveDetail.setOnClickListener(this);
    }

    @Override
    public void initData(){
        allTagJson = getIntent().getStringExtra("allTagJson");
    }

    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.evaluation_q_a_ll:
                startActivity(new Intent(this, EvaluationListActivity.class));
                break;
            case R.id.class_detail:
                // Only the class list receives allTagJson, under the same extra key it arrived
                // with.
                Intent intent = new Intent(this, ClassListActivity.class);
                intent.putExtra("allTagJson",allTagJson);
                startActivity(intent);
                break;
            case R.id.live_detail:
                // The live list is opened with the int extra source set to 1.
                startActivity(new Intent(this, LiveListActivity.class).putExtra("source",1));
                break;
        }
    }
}
