/*
 * Runs the question-and-answer tab, which holds a search box, a scrolling bulletin, a cover for
 * the latest activity, shortcut entries to other screens and a paged expert list that supports
 * pull-to-refresh. Requests go through the injected Presenter, and results come back through the
 * QAIView callbacks. Those callbacks fill the shared fields bulletins, detailBean and expertBeans
 * and then update the views. The list only loads when the stored profile flag is set and, in
 * onResume, a token is also stored; otherwise a clickable prompt leading to PerfectInfoActivity
 * takes its place. onResume reloads everything with pageNo reset to 1, and each successful page
 * moves pageNo on for the next load-more.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerQAComponent;
import com.lordenor.teachparent.di.modules.QAModules;
import com.lordenor.teachparent.ui.base.BaseFragment;
import com.lordenor.teachparent.ui.defaultweb.WebActivity;
import com.lordenor.teachparent.ui.home.activity.ActivityDetailActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.entity.ActivityDetailBean;
import com.lordenor.teachparent.ui.home.entity.ActivityHallEntity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.login.activity.PerfectInfoActivity;
import com.lordenor.teachparent.ui.qa.adapter.QAExpertAdapter;
import com.lordenor.teachparent.ui.qa.contract.QAConstract;
import com.lordenor.teachparent.ui.qa.entity.ExpertBean;
import com.lordenor.teachparent.ui.qa.entity.ExpertListEntity;
import com.lordenor.teachparent.ui.qa.entity.QAScrollBean;
import com.lordenor.teachparent.ui.qa.entity.QAScrollEntity;
import com.lordenor.teachparent.ui.qa.entity.QASearchEntity;
import com.lordenor.teachparent.ui.qa.presenter.QAPresenter;
import com.lordenor.teachparent.utils.QASearchDialog;
import com.lordenor.teachparent.utils.SPUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答页面
 */
public class QAFragment extends BaseFragment<QAPresenter> implements QAConstract.QAIView, View.OnClickListener {
    /**
     * Bulletin items for the marquee; the whole list is replaced on each successful scroll
     * response.
     */
    private List<QAScrollBean> bulletins;

    @BindView(R.id.qa_search)
    EditText qaSearch;
    @BindView(R.id.qa_cover)
    RoundedImageView qaCover;
    @BindView(R.id.qa_bulletin)
    MarqueeView bulletin;
    @BindView(R.id.expert_srl)
    SmartRefreshLayout expertSrl;
    @BindView(R.id.expert_rv)
    RecyclerView expertRv;
    @BindView(R.id.perfect_info_qa)
    TextView perfectInfo;
    /**
     * Latest activity from getActivityLatestSuccess; it stays null until a successful response
     * carries data, and the cover click does nothing while it is null or its url is empty.
     */
    private ActivityDetailBean detailBean;
    /**
     * Expert rows handed to the adapter at construction; professorPageSuccess clears or appends to
     * it, and item clicks index into it by position.
     */
    private List<ExpertBean> expertBeans;
    private QAExpertAdapter adapter;
    /**
     * pageNo is the next page to request, starting at 1; pageSize is the number of rows asked for
     * per request.
     */
    private int pageNo = 1, pageSize = 10;
    /**
     * Search dialog, created anew on every IME search action; results are only written into it
     * while it is visible.
     */
    private QASearchDialog dialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_q_a, container, false);
    }

    @Override
    public void initView(View rootView) {
        bulletins = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,
                false);
        expertRv.setLayoutManager(manager);
        expertBeans = new ArrayList<>();
        adapter = new QAExpertAdapter(expertBeans);
        expertRv.setAdapter(adapter);
        // Must come after the adapter is created, because initListener sets the adapter's item
        // click listener.
        initListener();
    }

    @Override
    public void initData() {
        // Only reveals the list; onResume does the hiding when the flag is unset, and it also
        // checks for a stored token.
        if (SPUtils.getSPUtils().getPerfectInfo()) {
            expertSrl.setVisibility(View.VISIBLE);
            perfectInfo.setVisibility(View.GONE);
        }
    }

    public void initListener() {
        SpannableStringBuilder style = new SpannableStringBuilder(getResources().getString(R.string
                .qa_perfect_info));
        // Characters at indexes 2 through 5 of the prompt string become a link to
        // PerfectInfoActivity.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivity(), PerfectInfoActivity.class);
                startActivity(intent);
            }
        }, 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Overrides the draw state over the same range to recolor the text and switch its
        // underline off.
        style.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#3296FA"));
                ds.setUnderlineText(false);
            }
        }, 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan above receives no taps.
        perfectInfo.setMovementMethod(LinkMovementMethod.getInstance());
        perfectInfo.setText(style);
        // Fully transparent highlight, so tapping the link leaves no background flash.
        perfectInfo.setHighlightColor(Color.parseColor("#00000000"));
        expertSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 1 of experts, the bulletin with 10 items requested, and the
                // latest activity; because pageNo is 1, professorPageSuccess replaces the old
                // rows.
                if (isNetworkAvailable()) {
                    pageNo = 1;
                    Presenter.professorPage(SPUtils.getSPUtils().getCommunityId(), SPUtils.getSPUtils().getSchoolId(), pageNo, pageSize);
                    Presenter.getScroll(10);
                    Presenter.getActivityLatest();
                } else {
                    // Offline, the refresh indicator is stopped here, because no response callback
                    // will come to end it.
                    expertSrl.finishRefresh();
                }
            }
        });
        expertSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isNetworkAvailable()) {
                    // pageNo already points past the last loaded page, since professorPageSuccess
                    // increments it; after page 1 succeeds it is 2, so this asks for page 2.
                    Presenter.professorPage(SPUtils.getSPUtils().getCommunityId(), SPUtils.getSPUtils().getSchoolId(), pageNo, pageSize);
                } else {
                    expertSrl.finishLoadMore();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), ExpertDetailActivity.class);
                // Position indexes expertBeans directly, and the professor id and name are passed
                // along with type 4.
                intent.putExtra("expertId", expertBeans.get(position).getProfessorId());
                intent.putExtra("expertName", expertBeans.get(position).getProfessorName());
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
        qaSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning false for other actions leaves
                // them to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dialog = new QASearchDialog(getContext(), getFragmentManager());
                    // The dialog gets the trimmed text, while the request further down sends the
                    // untrimmed text.
                    dialog.setSearchText(qaSearch.getText().toString().trim());
                    dialog.getBuilder().setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Back dismisses the dialog and empties the search box; returning
                            // false leaves the key event unconsumed.
                            if (KeyEvent.KEYCODE_BACK == keyCode) {
                                dialog.dismiss();
                                qaSearch.setText("");
                            }
                            return false;
                        }
                    });
                    dialog.setListener(new QASearchDialog.SearchQuestionAndProfessor() {
                        @Override
                        public void searchQuestionAndProfessor(String content) {
                            // Searches typed inside the dialog use the same presenter call, and
                            // their results arrive in searchQuestionAndProfessorSuccess; offline
                            // queries are silently dropped.
                            if (isNetworkAvailable()) {
                                Presenter.searchQuestionAndProfessor(content);
                            }
                        }

                        @Override
                        public void clearSearch() {
                            // Empties and unfocuses the search box, then hides the soft keyboard
                            // using the box's window token.
                            qaSearch.setText("");
                            qaSearch.clearFocus();
                            //隐藏键盘
                            InputMethodManager imm = (InputMethodManager) getActivity()
                                    .getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(qaSearch.getWindowToken(), 0);
                        }
                    });
                    // The dialog is shown before the request is sent, because
                    // searchQuestionAndProfessorSuccess ignores results unless the dialog is
                    // visible.
                    dialog.showDialog();
                    if (isNetworkAvailable()) {
                        Presenter.searchQuestionAndProfessor(qaSearch.getText().toString());
                    }
                    // Returning true marks the search action as consumed.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from PerfectInfoActivity or another screen reloads
        // the data; it needs both the profile flag and a non-empty token.
        if (SPUtils.getSPUtils().getPerfectInfo() && !TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
            //完善了资料的用户请求数据
            expertSrl.setVisibility(View.VISIBLE);
            perfectInfo.setVisibility(View.GONE);
            if (isNetworkAvailable()) {
                showDialog();
                Presenter.getScroll(10);
                Presenter.getActivityLatest();
                // pageNo is reset before professorPage so that the response replaces the list
                // instead of appending to it.
                pageNo = 1;
                Presenter.professorPage(SPUtils.getSPUtils().getCommunityId(), SPUtils.getSPUtils().getSchoolId(), pageNo, pageSize);
            }
        } else {
            //未完善资料则显示完善资料界面
            expertSrl.setVisibility(View.GONE);
            perfectInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUpDagger() {
        // Builds the component with a module that wraps this view and injects the Presenter used
        // by every request in this class.
        DaggerQAComponent.builder()
                .qAModules(new QAModules(this))
                .build()
                .Inject(this);
    }

    @OnClick({R.id.qa_community_ll, R.id.qa_school_ll, R.id.qa_profession_ll, R.id.qa_cover,
            R.id.ask_ll, R.id.my_question_ll, R.id.special_service_ll})
    @Override
    public void onClick(@NonNull View v) {
        // Each case opens a screen; the two expert-list entries differ only in their type extra, 0
        // and 1.
        switch (v.getId()) {
            //社区专家
            case R.id.qa_community_ll:
                Intent communityIntent = new Intent(getContext(), ExpertListActivity.class);
                communityIntent.putExtra("type", 0);
                startActivity(communityIntent);
                break;
            //校内专家
            case R.id.qa_school_ll:
                Intent schoolIntent = new Intent(getContext(), ExpertListActivity.class);
                schoolIntent.putExtra("type", 1);
                startActivity(schoolIntent);
                break;
            //系统专家
            case R.id.qa_profession_ll:
                startActivity(new Intent(getContext(), ProfessionExpertActivity.class));
                break;
            //我要提问
            case R.id.ask_ll:
                Intent intent = new Intent(getActivity(), AskActivity.class);
                intent.putExtra("expertSelected", false);
                startActivity(intent);
                break;
            //我的提问
            case R.id.my_question_ll:
                startActivity(new Intent(getActivity(), MyQuestionActivity.class));
                break;
            //点击封面图
            case R.id.qa_cover:
                // Opening the activity needs both a loaded activity and a non-empty url, although
                // only the id is passed on.
                if (detailBean == null || TextUtils.isEmpty(detailBean.getUrl())) {
                    break;
                }
                Intent cooverIntent = new Intent(getActivity(), ActivityDetailActivity.class);
                cooverIntent.putExtra("id", detailBean.getId());
                startActivity(cooverIntent);
                break;
            //平台特色服务
            case R.id.special_service_ll:
                Intent serviceIntent = new Intent(getActivity(), WebActivity.class);
                // Opens the web screen in its special-service mode with a fixed address.
                serviceIntent.putExtra("web_type", WebActivity.SPECIAL_SERVICE);
                serviceIntent.putExtra("URL", "https://media.example/images/671617009803_.pic_hd1.jpg");
                startActivity(serviceIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void getScrollSuccess(QAScrollEntity qaScrollEntity) {
        // Code 20000 is treated as success, 10013 starts the re-login steps, and any other code
        // just shows the server message.
        switch (qaScrollEntity.getCode()) {
            case 20000:
                // When data is null, the previous bulletins and marquee stay as they were.
                if (qaScrollEntity.getData() != null) {
                    bulletins.clear();
                    bulletins.addAll(qaScrollEntity.getData());
                    bulletin.startWithList(bulletins);
                }
                break;
            // Clears the stored token and starts HomeActivity with CLEAR_TOP plus LoginActivity on
            // top in a single call, so going back from login lands on home; the host activity is
            // then finished.
            case 10013:
                ToastUtils.showShort(qaScrollEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent homeIntent = new Intent(getContext(), HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{homeIntent, loginIntent});
                getActivity().finish();
                break;
            default:
                ToastUtils.showShort(qaScrollEntity.getMessage());
                break;

        }
    }

    @Override
    public void getScrollError(String error) {
        LogX.e(TAG, error);
    }

    @Override
    public void searchQuestionAndProfessorSuccess(QASearchEntity qaSearchEntity) {
        switch (qaSearchEntity.getCode()) {
            case 20000:
                if (qaSearchEntity.getData() == null) {
                    break;
                }
                // Results are discarded when the dialog was never created or is no longer visible,
                // for example after back dismissed it.
                if (dialog != null && dialog.isVisible()) {
                    // Questions and professors are set independently, so a response that carries
                    // only one of them leaves the other part of the dialog unchanged.
                    if (qaSearchEntity.getData().getQuestion() != null) {
                        dialog.setQABeans(qaSearchEntity.getData().getQuestion());
                    }
                    if (qaSearchEntity.getData().getProfessor() != null) {
                        dialog.setExperts(qaSearchEntity.getData().getProfessor());
                    }
                }
                break;
            case 10013:
                ToastUtils.showShort(qaSearchEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent homeIntent = new Intent(getContext(), HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{homeIntent, loginIntent});
                getActivity().finish();
                break;
            default:
                ToastUtils.showShort(qaSearchEntity.getMessage());
                break;

        }
    }

    @Override
    public void searchQuestionAndProfessorError(String error) {
        LogX.e(TAG, error);
    }

    @Override
    public void getActivityLatestSuccess(ActivityHallEntity activityHallEntity) {
        switch (activityHallEntity.getCode()) {
            case 20000:
                if (activityHallEntity.getData() != null) {
                    detailBean = activityHallEntity.getData();
                    // The cover is only shown for a non-empty cover url, and gray_bg is displayed
                    // while Glide loads the image.
                    if (!TextUtils.isEmpty(activityHallEntity.getData().getCover())) {
                        qaCover.setVisibility(View.VISIBLE);
                        Glide.with(this).load(activityHallEntity.getData().getCover()).placeholder
                                (R.drawable.gray_bg).into(qaCover);
                    } else {
                        qaCover.setVisibility(View.GONE);
                    }
                } else {
                    qaCover.setVisibility(View.GONE);
                }
                break;
            case 10013:
                ToastUtils.showShort(activityHallEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent homeIntent = new Intent(getContext(), HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                getActivity().startActivities(new Intent[]{homeIntent, loginIntent});
                getActivity().finish();
                break;
            default:
                // Any other code hides the cover without a toast, unlike the other callbacks.
                qaCover.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void getActivityLatestError(String error) {
        LogX.e(TAG, error);
        // A failed request hides the cover, which also makes it unclickable.
        qaCover.setVisibility(View.GONE);
    }

    @Override
    public void professorPageSuccess(ExpertListEntity expertListEntity) {
        // Both indicators are ended first so that the gesture that triggered the request stops,
        // whatever the response code.
        expertSrl.finishRefresh();
        expertSrl.finishLoadMore();
        switch (expertListEntity.getCode()) {
            case 20000:
                if (expertListEntity.getData() != null && expertListEntity.getData().getData() != null) {
                    // Page 1 replaces the list and later pages append. For example, a refresh at
                    // pageNo 1 that returns 10 rows leaves 10 in the list and pageNo at 2; a
                    // load-more then appends page 2's rows and pageNo becomes 3.
                    if (pageNo == 1) {
                        expertBeans.clear();
                    }
                    expertBeans.addAll(expertListEntity.getData().getData());
                    adapter.notifyDataSetChanged();
                    // pageNo only advances while the accumulated list is non-empty, so an empty
                    // first page keeps it at 1 and shows the empty layout.
                    if (expertBeans.size() == 0) {
                        //暂无数据
                        adapter.setEmptyView(R.layout.data_empty);
                    } else {
                        pageNo++;
                    }
                }
                break;
            // Here 10013 does not go to login; it clears the token and swaps the list for the
            // profile prompt.
            case 10013:
                ToastUtils.showShort(expertListEntity.getMessage());
                SPUtils.getSPUtils().setToken("");
                expertSrl.setVisibility(View.GONE);
                perfectInfo.setVisibility(View.VISIBLE);
                break;
            default:
                ToastUtils.showShort(expertListEntity.getMessage());
                break;

        }
    }

    @Override
    public void professorPageError(String error) {
        LogX.e(TAG, error);
        // Ends both indicators so that a failed refresh or load-more stops spinning.
        expertSrl.finishLoadMore();
        expertSrl.finishRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee only flips while the fragment is started; onStop stops it again.
        bulletin.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        bulletin.stopFlipping();
    }

}
