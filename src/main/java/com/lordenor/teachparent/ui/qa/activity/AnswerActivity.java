/*
 * Shows one question with its tags, attached media and a paged list of replies, and lets the user
 * change the expert, add a follow-up, report or delete a reply, or re-edit a closed question.
 * initView builds the three lists and their adapters, initListener wires clicks and load-more, and
 * initData asks the presenter for the question and page 1 of replies. Results come back through
 * the AnswerIView callbacks, which store the question in qaBean, redraw through updateView, and
 * grow answerBeans page by page using pageNo. Server callbacks treat code 10013 by clearing the
 * token and sending the user to login; other screens report back through onActivityResult using
 * request codes held as fields.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerAnswerComponent;
import com.lordenor.teachparent.di.modules.AnswerModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.adapter.ArticleTagAdapter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.qa.adapter.QAAnswerAdapter;
import com.lordenor.teachparent.ui.qa.adapter.QAPicAdapter;
import com.lordenor.teachparent.ui.qa.contract.AnswerConstract;
import com.lordenor.teachparent.ui.qa.entity.AnswerBean;
import com.lordenor.teachparent.ui.qa.entity.AnswerEntity;
import com.lordenor.teachparent.ui.qa.entity.MyQAEntity;
import com.lordenor.teachparent.ui.qa.entity.QABean;
import com.lordenor.teachparent.ui.qa.entity.ReplyBody;
import com.lordenor.teachparent.ui.qa.entity.ResourcesBean;
import com.lordenor.teachparent.ui.qa.presenter.AnswerPresenter;
import com.lordenor.teachparent.utils.GlideEngine;
import com.lordenor.teachparent.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnswerActivity extends BaseActivity<AnswerPresenter> implements AnswerConstract.AnswerIView, View.OnClickListener, QAAnswerAdapter.PreviewListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.answer_status)
    TextView answerStatus;
    @BindView(R.id.expert_name)
    TextView expertNameTV;
    @BindView(R.id.answer_srl)
    SmartRefreshLayout answerSrl;
    @BindView(R.id.answer_title)
    TextView answerTitle;
    @BindView(R.id.answer_detail)
    TextView answerDetail;
    @BindView(R.id.expert_detail)
    TextView expertDetail;
    @BindView(R.id.qa_label_rv)
    RecyclerView qaLabelRv;
    @BindView(R.id.ask_pic_rv)
    RecyclerView askRv;
    @BindView(R.id.answer_pic_rv)
    RecyclerView answerRv;
    @BindView(R.id.add_qa_ll)
    LinearLayout addQaLl;
    @BindView(R.id.unanswer_ll)
    LinearLayout unAnswerLl;
    @BindView(R.id.expert_name_unanswer)
    TextView expertNameUnAnswer;
    @BindView(R.id.report_close)
    TextView reportClose;
    @BindView(R.id.ask_q_ll)
    LinearLayout askQLl;
    @BindView(R.id.answer_q_ll)
    LinearLayout answerQLl;

    /**
     * Starts empty so the labels built in updateViewByAnswerStatus still read sensibly before a
     * question loads; it is then replaced by the loaded professor name or by the name chosen on
     * the expert list screen.
     */
    private String expertName = "";
    private int expertId;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult: choosing a new
     * expert, reporting a reply, and re-editing the question.
     */
    private final int CHANGE_EXPERT = 113;
    private final int REPORT = 114;
    private final int RE_EDIT = 115;

    /**
     * Held so replySuccess can dismiss the follow-up input once the server accepts the reply.
     */
    private TDialog addCommentDialog;

    /**
     * The most recent report/delete popup; a new one replaces it on every showMoreWin call, so the
     * callbacks only ever dismiss the latest.
     */
    private BubbleDialog bubbleDialog;

    private ArticleTagAdapter tagAdapter;
    private List<String> tagList;
    private QAPicAdapter askAdapter;
    private List<ResourcesBean> askResources;
    private QAAnswerAdapter answerAdapter;
    private List<AnswerBean> answerBeans;

    /**
     * Next page of replies to request; when it is 1 the next response replaces the list instead of
     * appending to it. pageSize stays fixed at 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int questionId;
    /**
     * Null until questionDetailSuccess or questionByIdSuccess stores a result; touch filtering,
     * the reply request and the status checks all read it.
     */
    private QABean qaBean;

    @Override
    public int layoutId() {
        return R.layout.activity_answer;
    }

    @Override
    public void initView() {
        title.setText("问题详情");
        // Tags flow left to right and wrap onto new lines, so a long tag list grows downward
        // instead of scrolling sideways.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        // 设置FlexDirection,实现子控件水平/垂直方向摆放
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //主轴方向是否可以换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        // 设置对齐方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        qaLabelRv.setLayoutManager(layoutManager);
        // The adapters keep these list instances, so later updates must clear and refill them in
        // place and then notify, never assign new lists; initListener also relies on these
        // adapters already existing.
        tagList = new ArrayList<>();
        tagAdapter = new ArticleTagAdapter(tagList);
        qaLabelRv.setAdapter(tagAdapter);

        // Question media shows in a three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        askRv.setLayoutManager(gridLayoutManager);
        askResources = new ArrayList<>();
        askAdapter = new QAPicAdapter(askResources);
        askRv.setAdapter(askAdapter);

        // Replies are only paged forward by pulling up; pull-to-refresh is off, and full reloads
        // happen by setting pageNo to 1 in the reply, delete and report handlers.
        answerSrl.setEnableRefresh(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        answerRv.setLayoutManager(linearLayoutManager);
        answerBeans = new ArrayList<>();
        answerAdapter = new QAAnswerAdapter(answerBeans);
        answerRv.setAdapter(answerAdapter);
    }

    @Override
    public void initListener() {
        // Makes part of the closed-question notice tappable. Both spans cover characters 15 up to
        // 19 (exclusive) of the re_edit string, so changing that string resource means updating
        // these offsets.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(getResources().getString(R.string.re_edit));
        //点击跳转重新编辑
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AnswerActivity.this, AskActivity.class);
                // The current question travels as JSON under oldAskInfo, with reEdit set, and the
                // outcome returns under RE_EDIT.
                intent.putExtra("oldAskInfo",new Gson().toJson(qaBean));
                intent.putExtra("reEdit",true);
                startActivityForResult(intent, RE_EDIT);

            }
        }, 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体颜色并去掉下划线
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FF43A0CB"));
                ds.setUnderlineText(false);
            }
        }, 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the fully
        // transparent highlight colour hides the pressed-state background.
        reportClose.setMovementMethod(LinkMovementMethod.getInstance());
        reportClose.setText(spannableString);
        reportClose.setHighlightColor(Color.parseColor("#00000000"));
        answerSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a network the load-more spinner stops at once; otherwise it is stopped
                // in getGuardianReplyPageSuccess or getGuardianReplyPageError.
                if (isNetworkAvailable()) {
                    Presenter.getGuardianReplyPage(questionId, pageNo, pageSize);
                } else {
                    answerSrl.finishLoadMore();
                }
            }
        });
        askAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Type "3" opens the URL in the video player; every other type is previewed as a
                // one-item image list starting at index 0.
                if ("3".equals(askResources.get(position).getType())) {
                    LogX.d(TAG, "video path:" + askResources.get(position).getUrl());
                    PictureSelector.create(AnswerActivity.this).externalPictureVideo(askResources.get(position).getUrl());
                } else {
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(askResources.get(position).getUrl());
                    localMedia.setMimeType("image");
                    localMediaList.add(localMedia);
                    // The picture library's image engine is a static setting, so it is assigned
                    // before each preview.
                    PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine();
                    PictureSelector.create(AnswerActivity.this).externalPicturePreview(0, localMediaList, 0);
                }
            }
        });
        answerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the more icon in a reply row opens the report/delete popup; other child
                // clicks are ignored.
                if (view.getId() == R.id.more_iv) {
                    showMoreWin(view, position);
                }
            }
        });

        // Media taps inside a reply row come back through OnPreview.
        answerAdapter.setListener(this);
    }

    @Override
    public void initData() {
        // Defaults to 0 when the caller sends no questionId.
        questionId = getIntent().getIntExtra("questionId", 0);
        getIntent().getIntExtra("status", 0);
        // loadData is cleared again by the question detail success and error callbacks.
        loadData = true;
        // The question and the first reply page are requested together; their callbacks fill
        // separate views, so either may arrive first. Without a network nothing is requested.
        if (isNetworkAvailable()) {
            Presenter.questionDetail(questionId);
            Presenter.getGuardianReplyPage(questionId, pageNo, pageSize);
        }
    }

    @Override
    public void setUpDagger() {
        // Injection fills the Presenter field that every network call here goes through.
        DaggerAnswerComponent.builder()
                .answerModules(new AnswerModules(this))
                .build()
                .Inject(this);
    }

    private void updateView() {
        if (qaBean != null) {
            answerTitle.setText(qaBean.getTitle());
            answerDetail.setText(qaBean.getContent());
            // Tag names arrive as one comma-separated string, so "a,b" becomes two chips; null or
            // empty hides the tag list.
            if (TextUtils.isEmpty(qaBean.getTagNames())) {
                qaLabelRv.setVisibility(View.GONE);
            } else {
                String tag[] = qaBean.getTagNames().split(",");
                // A value made only of commas, such as ",", splits to an empty array and also
                // hides the list.
                if (tag.length > 0) {
                    qaLabelRv.setVisibility(View.VISIBLE);
                    tagList.clear();
                    tagList.addAll(Arrays.asList(tag));
                    tagAdapter.notifyDataSetChanged();
                } else {
                    qaLabelRv.setVisibility(View.GONE);
                }
            }
            // A null resource list leaves whatever media was shown before.
            if (qaBean.getResources() != null) {
                askResources.clear();
                askResources.addAll(qaBean.getResources());
                askAdapter.notifyDataSetChanged();
            }
            // Any status other than 0, 1 or 2 leaves the answer and report views as they were.
            if (qaBean.getStatus() == 0) {//待回复
                updateViewByAnswerStatus(false);
            } else if (qaBean.getStatus() == 1) {//已回复
                updateViewByAnswerStatus(true);
            } else if (qaBean.getStatus() == 2) {//已关闭
                updateViewByAnswerStatus(false);
                // A closed question shows the pending layout plus the greyed re-edit notice, and
                // dispatchTouchEvent then limits presses to that notice.
                updateViewByReport(true);
            }
        }
    }

    @OnClick({R.id.change_expert, R.id.back, R.id.add_qa_ll})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_expert:
                // This and the follow-up action are blocked only when a loaded question has status
                // 3; before the question loads both are allowed.
                if (qaBean == null || qaBean.getStatus() != 3) {
                    Intent intent = new Intent(this, ExpertListActivity.class);
                    intent.putExtra("type", 3);
                    // The chosen expert comes back in onActivityResult under CHANGE_EXPERT.
                    startActivityForResult(intent, CHANGE_EXPERT);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.add_qa_ll:
                if (qaBean == null || qaBean.getStatus() != 3) {
                    showAddCommentWin();
                }
                break;
        }
    }

    @Override
    public void questionDetailSuccess(MyQAEntity databean) {
        // Cleared before the code is checked, so the flag drops for every response code.
        loadData = false;
        switch (databean.getCode()) {
            case 20000://成功
                if (databean.getData() != null) {
                    qaBean = databean.getData();
                    expertName = qaBean.getProfessorName();
                    updateView();
                }
                break;
            case 10013://登录失效
                ToastUtils.showShort(databean.getMessage());
                // The token is blanked, then HomeActivity is started with CLEAR_TOP and
                // LoginActivity on top of it, so leaving login lands on home; this screen
                // finishes. The other callbacks handle 10013 the same way.
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(databean.getMessage());
        }

    }

    @Override
    public void questionDetailError(String msg) {
        LogX.e(TAG, msg);
        loadData = false;
    }

    /**
     * Handled exactly like questionDetailSuccess: the question is stored, the professor name
     * copied and the views redrawn.
     */
    @Override
    public void questionByIdSuccess(MyQAEntity databean) {
        loadData = false;
        switch (databean.getCode()) {
            case 20000://成功
                if (databean.getData() != null) {
                    qaBean = databean.getData();
                    expertName = qaBean.getProfessorName();
                    updateView();
                }
                break;
            case 10013://登录失效
                ToastUtils.showShort(databean.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(databean.getMessage());
        }
    }

    @Override
    public void questionByIdError(String msg) {
        LogX.e(TAG, msg);
        loadData = false;
    }

    @Override
    public void changeProfessorSuccess(ObjectBaseResult databean) {
        switch (databean.getCode()) {
            case 20000://成功
                ToastUtils.showShort("更换专家成功");
                // The question is not fetched again; the layout is redrawn with the name stored in
                // onActivityResult, showing the answered layout for any loaded status except 0 and
                // the pending layout when no question is loaded.
                updateViewByAnswerStatus(qaBean != null && qaBean.getStatus() != 0);
                break;
            case 10013://登录失效
                ToastUtils.showShort(databean.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(databean.getMessage());
        }
    }

    @Override
    public void changeProfessorError(String msg) {
        LogX.e(TAG, msg);
    }

    @Override
    public void getGuardianReplyPageSuccess(AnswerEntity databean) {
        // The spinner stops before the code is checked, so it never keeps spinning on a failed or
        // rejected page.
        answerSrl.finishLoadMore();
        switch (databean.getCode()) {
            case 20000://成功
                if (databean.getData() != null && databean.getData().getRecords() != null) {
                    // Page 1 replaces the list and later pages append. For example, 10 records on
                    // page 1 move pageNo to 2, and the next pull requests page 2.
                    if (pageNo == 1) {
                        answerBeans.clear();
                    }
                    answerBeans.addAll(databean.getData().getRecords());
                    answerAdapter.notifyDataSetChanged();
                    // pageNo advances whenever the combined list holds any reply, so an empty
                    // first page leaves it at 1.
                    if (answerBeans.size() != 0) {
                        pageNo++;
                    }
                }
                break;
            case 10013://登录失效
                ToastUtils.showShort(databean.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(databean.getMessage());
        }
    }

    @Override
    public void getGuardianReplyPageError(String msg) {
        LogX.e(TAG, msg);
        answerSrl.finishLoadMore();
    }

    @Override
    public void replySuccess(ObjectBaseResult databean) {
        switch (databean.getCode()) {
            case 20000://成功
                // The input closes only on an accepted reply; on other codes it stays open with
                // its text.
                if (addCommentDialog != null && addCommentDialog.isVisible()) {
                    addCommentDialog.dismiss();
                }
                if (isNetworkAvailable()) {
                    // Going back to page 1 makes the next page response clear and reload the list,
                    // so the new reply appears.
                    pageNo = 1;
                    showDialog();
                    Presenter.getGuardianReplyPage(questionId, pageNo, pageSize);
                }
                break;
            case 10013://登录失效
                ToastUtils.showShort(databean.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(databean.getMessage());
        }
    }

    @Override
    public void replyError(String msg) {
        LogX.e(TAG, msg);
    }

    @Override
    public void deleteReplySuccess(ObjectBaseResult databean) {
        switch (databean.getCode()) {
            case 20000://成功
                // After a delete the list reloads from page 1 the same way, so the removed reply
                // disappears.
                if (bubbleDialog != null && bubbleDialog.isShowing()) {
                    bubbleDialog.dismiss();
                }
                if (isNetworkAvailable()) {
                    pageNo = 1;
                    showDialog();
                    Presenter.getGuardianReplyPage(questionId, pageNo, pageSize);
                }
                break;
            case 10013://登录失效
                ToastUtils.showShort(databean.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(databean.getMessage());
                // On a rejected delete the popup is also closed, as it is on a network error.
                if (bubbleDialog != null && bubbleDialog.isShowing()) {
                    bubbleDialog.dismiss();
                }
        }
    }

    @Override
    public void deleteReplyError(String msg) {
        LogX.e(TAG, msg);
        if (bubbleDialog != null && bubbleDialog.isShowing()) {
            bubbleDialog.dismiss();
        }
    }

    /**
     * Grey backgrounds plus the re-edit notice mark a closed question; false restores white
     * backgrounds and hides the notice.
     */
    private void updateViewByReport(boolean show) {
        if (show) {
            answerQLl.setBackground(getDrawable(R.color.gray_fa));
            askQLl.setBackground(getDrawable(R.color.gray_fa));
            reportClose.setVisibility(View.VISIBLE);
        } else {
            answerQLl.setBackground(getDrawable(android.R.color.white));
            askQLl.setBackground(getDrawable(android.R.color.white));
            reportClose.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the reply list, its heading and the follow-up button; false hides them and shows
     * the not-yet-answered block. Both label texts are built from expertName.
     */
    private void updateViewByAnswerStatus(boolean answer) {
        if (answer) {//已回复
            answerStatus.setText("已回复");
            expertNameTV.setText(expertName + "专家的回复");
            unAnswerLl.setVisibility(View.GONE);
            expertNameTV.setVisibility(View.VISIBLE);
            answerRv.setVisibility(View.VISIBLE);
            addQaLl.setVisibility(View.VISIBLE);
        } else {//待回复
            answerStatus.setText("待回复");
            expertNameUnAnswer.setText(expertName + "专家尚未回复");
            unAnswerLl.setVisibility(View.VISIBLE);
            expertNameTV.setVisibility(View.GONE);
            answerRv.setVisibility(View.GONE);
            addQaLl.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a bubble anchored below the tapped more icon with report and delete actions. pos
     * indexes answerBeans at the moment an action is tapped, so the list should not be reloaded
     * while the bubble is open.
     */
    private void showMoreWin(View view, int pos) {
        View viewItem = LayoutInflater.from(this).inflate(R.layout.win_qa_delete, null);
        TextView reportTV = viewItem.findViewById(R.id.delete_tv);
        reportTV.setText("举报");
        reportTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reply whose status name equals the pending-review text cannot be reported;
                // that text is shown as a toast and the bubble closes.
                if ("待审核".equals(answerBeans.get(pos).getStatusName())) {
                    ToastUtils.showShort("待审核");
                    if (bubbleDialog != null && bubbleDialog.isShowing()) {
                        bubbleDialog.dismiss();
                    }
                } else {
                    Intent intent = new Intent(AnswerActivity.this, ReportActivity.class);
                    intent.putExtra("contentId", answerBeans.get(pos).getId());
                    // The reply id goes with contentType 3, and a successful report comes back
                    // under REPORT.
                    intent.putExtra("contentType", 3);
                    startActivityForResult(intent, REPORT);
                    if (bubbleDialog != null && bubbleDialog.isShowing()) {
                        bubbleDialog.dismiss();
                    }
                }

            }
        });
        TextView deleteTV = viewItem.findViewById(R.id.reply_tv);
        deleteTV.setText("删除");
        deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bubble stays open until deleteReplySuccess or deleteReplyError closes it;
                // without a network the tap does nothing.
                if (isNetworkAvailable()) {
                    Presenter.deleteReply(answerBeans.get(pos).getId());
                }
            }
        });
        bubbleDialog = new BubbleDialog(this)
                .setBubbleContentView(viewItem)
                .setClickedView(view)
                .setBubbleLayout((BubbleLayout) LayoutInflater.from(this).inflate(R.layout.bubble_layout, null))
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setOffsetY(-8)
                .setTransParentBackground();
        bubbleDialog.show();
    }

    private void showAddCommentWin() {
        // A full-width bottom sheet that cannot be closed by tapping outside; it closes through
        // cancel or through replySuccess.
        addCommentDialog = new TDialog.Builder(getSupportFragmentManager())
                .setScreenWidthAspect(this, 1.0f)
                .setLayoutRes(R.layout.win_add_comment)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.1f)
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        EditText input = viewHolder.getView(R.id.input_comment);
                        input.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // While the loading view is up, touches on the input are consumed
                                // so the text cannot be edited mid-request.
                                if (isLoadingViewShowing() == true) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });
                    }
                })
                .addOnClickListener(R.id.cancel, R.id.release)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Both buttons are ignored while loading, which keeps a second reply from
                        // being sent during a request.
                        if (isLoadingViewShowing() == true) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.release:
                                EditText input = viewHolder.getView(R.id.input_comment);
                                String inputContent = input.getText().toString().trim();
                                // Empty or whitespace-only input shows a toast and keeps the
                                // dialog open.
                                if (TextUtils.isEmpty(inputContent)) {
                                    ToastUtils.showShort("请添加问题");
                                    return;
                                }
                                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                                // The reply needs the loaded question for the professor's user id;
                                // before it loads the tap only hides the keyboard.
                                if (isNetworkAvailable() && qaBean != null) {
                                    Presenter.reply(new ReplyBody(inputContent, questionId, qaBean.getProfessorUserId()));
                                }
                                break;
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Any key while loading, back included, closes this whole screen and
                        // consumes the key; otherwise the dialog handles the key normally.
                        if (isLoadingViewShowing() == true) {
                            finish();
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .create();
        addCommentDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHANGE_EXPERT:
                // expertName is stored before the server confirms the change, and
                // changeProfessorSuccess then shows it.
                if (data != null && data.getBooleanExtra("expertSelected", false)) {
                    expertName = data.getStringExtra("expertName");
                    expertId = data.getIntExtra("expertId", 0);
                    if (isNetworkAvailable()) {
                        Presenter.changeProfessor(expertId, questionId);
                    }
                }
                break;
            case REPORT://举报成功之后，刷新回复列表
                if (data != null && data.getBooleanExtra("reported", false)) {//从第一页重新加载
                    // The reload starts again from page 1, without calling showDialog.
                    if (isNetworkAvailable()) {
                        pageNo = 1;
                        Presenter.getGuardianReplyPage(questionId, pageNo, pageSize);
                    }
                }
                break;
            case RE_EDIT://二次编辑后通知上一页状态已变化并返回
                if (data != null && data.getBooleanExtra("re_edit", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("status_change", true);
                    // The caller receives result code 116 with status_change set to true, and this
                    // screen closes.
                    setResult(116, intent);
                    finish();
                }
        }
    }

    @Override
    public void OnPreview(List<ResourcesBean> resources, int pos) {
        // A null list is ignored; pos must lie inside the list. Type "3" plays as video, other
        // types open as a one-image preview, the same rule the question media grid uses.
        if (resources == null) {
            return;
        }
        if ("3".equals(resources.get(pos).getType())) {
            LogX.d(TAG, "video path:" + resources.get(pos).getUrl());
            PictureSelector.create(AnswerActivity.this).externalPictureVideo(resources.get(pos).getUrl());
        } else {
            List<LocalMedia> localMediaList = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(resources.get(pos).getUrl());
            localMedia.setMimeType("image");
            localMediaList.add(localMedia);
            PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine();
            PictureSelector.create(AnswerActivity.this).externalPicturePreview(0, localMediaList, 0);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered; other events of a gesture go straight to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (qaBean != null && qaBean.getStatus() == 2) {//问题状态为已关闭时，只可以点击重新编辑
                int[] localtion = new int[2];
                reportClose.getLocationOnScreen(localtion);//获取编辑的坐标
                int mLeft = localtion[0];//X
                int mTop = localtion[1];//Y
                // For a closed question, a press left of, right of or below reportClose is
                // consumed and reaches no view. For example, with reportClose at x 40 and width
                // 300, presses at x 20 or x 350 are swallowed, while x 100 above its bottom edge
                // passes through.
                if (ev.getX() < mLeft || ev.getX() > mLeft + reportClose.getWidth() || ev.getY() > mTop + reportClose.getHeight()) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
