/*
 * Shows one expert's details and lets the parent put a question to that expert. initData reads the
 * expert id, name and type from the intent, shows the name at once and, when a network is
 * available, asks the presenter for the detail. professorDetailSuccess then fills photo, title,
 * online state, solved count, tag chips and the rich-text profile, or signs the user out on code
 * 10013. The tag list and adapter made in initView are reused by showExpert, which refills that
 * same list.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerExpertDetailComponent;
import com.lordenor.teachparent.di.modules.ExpertDetailModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.qa.adapter.ExpertTagAdapter;
import com.lordenor.teachparent.ui.qa.contract.ExpertDetailConstract;
import com.lordenor.teachparent.ui.qa.entity.ExpertBean;
import com.lordenor.teachparent.ui.qa.entity.ExpertEntity;
import com.lordenor.teachparent.ui.qa.presenter.ExpertDetailPresenter;
import com.lordenor.teachparent.utils.RichTextUtils;
import com.lordenor.teachparent.utils.SPUtils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 专家详情. Reads "expertId" (int), "expertName" and "type". Opened from the all-experts picker
 * (type 3, for result) the ask button returns the expert to the caller; otherwise it opens
 * AskActivity with this expert already chosen.
 */
public class ExpertDetailActivity extends BaseActivity<ExpertDetailPresenter> implements ExpertDetailConstract.ExpertDetailIView, View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.expert_icon)
    ImageView expertIcon;
    @BindView(R.id.expert_name)
    TextView expertNameTv;
    @BindView(R.id.expert_title)
    TextView expertTitle;
    @BindView(R.id.online_tv)
    TextView onlineTv;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.expert_tag_rv)
    RecyclerView expertTagRv;
    @BindView(R.id.profile)
    TextView profile;
    @BindView(R.id.ask)
    TextView ask;

    /**
     * Result code ExpertListActivity forwards to its caller.
     */
    private final int EXPERT_DETAIL = 109;

    /**
     * Defaults to 0 when the extra is missing. It serves as both the detail request key and the id
     * handed on by the ask button.
     */
    private int expertId;
    /**
     * Starts as the intent's name and is replaced by the server's name when that is non-empty, so
     * the ask button always passes the latest known name.
     */
    private String expertName;
    private int type;
    /**
     * Backing list shared with tagAdapter. It is cleared and refilled in place, so the adapter
     * never needs a new list.
     */
    private List<String> tags;
    private ExpertTagAdapter tagAdapter;

    @Override
    public int layoutId() {
        return R.layout.activity_expert_detail;
    }

    @Override
    public void initView() {
        // RichText needs its cache directory set before the profile is rendered; onDestroy
        // releases what was rendered for this activity.
        RichText.initCacheDir(this);
        title.setText("专家详情");
        // Tags are laid out as chips in rows from the start edge, wrapping onto a new row when one
        // is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        expertTagRv.setLayoutManager(flexboxLayoutManager);
        tags = new ArrayList<>();
        tagAdapter = new ExpertTagAdapter(tags);
        expertTagRv.setAdapter(tagAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        expertId = getIntent().getIntExtra("expertId", 0);
        expertName = getIntent().getStringExtra("expertName");
        type = getIntent().getIntExtra("type", 0);
        // The intent's name appears before the detail request returns. With no extra it is null,
        // which TextView shows as empty text.
        expertNameTv.setText(expertName);
        // Only the picker mode relabels the button; otherwise the layout's own text stays.
        if (isPicking()) {
            ask.setText("选择TA");
        }
        // Without a network no request is made, and the screen keeps only the intent's name.
        if (isNetworkAvailable()) {
            Presenter.professorDetail(expertId);
        }
    }

    /**
     * True when a picker (ExpertListActivity in ALL mode) waits for this screen's result.
     * QASearchDialog also passes type 3 but starts without a result, so it asks directly.
     */
    private boolean isPicking() {
        // getCallingActivity is non-null only for a start made with startActivityForResult, so a
        // type-3 start without a result takes the ask path.
        return type == ExpertListActivity.ALL && getCallingActivity() != null;
    }

    @Override
    public void setUpDagger() {
        DaggerExpertDetailComponent.builder()
                .expertDetailModules(new ExpertDetailModules(this))
                .build()
                .Inject(this);
    }

    @OnClick({R.id.back, R.id.ask})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ask:
                // Picker mode returns the same three extras that AskActivity receives, under
                // result code EXPERT_DETAIL (109), and closes this screen.
                if (isPicking()) {
                    Intent data = new Intent();
                    data.putExtra("expertSelected", true);
                    data.putExtra("expertId", expertId);
                    data.putExtra("expertName", expertName);
                    setResult(EXPERT_DETAIL, data);
                    finish();
                } else {
                    // This screen stays on the back stack, so returning from AskActivity lands
                    // here again.
                    Intent intent = new Intent(this, AskActivity.class);
                    intent.putExtra("expertSelected", true);
                    intent.putExtra("expertId", expertId);
                    intent.putExtra("expertName", expertName);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void professorDetailSuccess(ExpertEntity entity) {
        // The response code picks the outcome: 20000 shows the expert, 10013 signs the user out,
        // and any other code only toasts the server's message.
        switch (entity.getCode()) {
            case 20000:
                ExpertBean bean = entity.getData();
                // A success without data leaves the intent's name and the layout defaults in
                // place.
                if (bean != null) {
                    showExpert(bean);
                }
                break;
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                // The stored token is cleared first. HomeActivity with CLEAR_TOP then removes
                // anything above an existing home screen, LoginActivity opens on top of it, and
                // this screen finishes.
                SPUtils.getSPUtils().setToken("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivities(new Intent[]{intent, new Intent(this, LoginActivity.class)});
                finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    private void showExpert(ExpertBean bean) {
        // An empty server name keeps the name that came with the intent.
        if (!TextUtils.isEmpty(bean.getProfessorName())) {
            expertName = bean.getProfessorName();
        }
        expertNameTv.setText(expertName);
        expertTitle.setText(bean.getTitle());
        // The photo is cropped to a circle, and expert_ic shows while it loads.
        Glide.with(this)
                .load(bean.getPhoto())
                .circleCrop()
                .placeholder(R.mipmap.expert_ic)
                .into(expertIcon);
        onlineTv.setText(bean.isOnline() ? "在线" : "离线");
        // For a resolveCount of 12 the text reads "已解决12名家长的问题".
        count.setText("已解决" + bean.getResolveCount() + "名家长的问题");
        // Majors arrive comma-separated; none hides the tag list.
        tags.clear();
        if (!TextUtils.isEmpty(bean.getMajors())) {
            // split drops trailing empty pieces. "a,b," gives two tags, while "a,,b" gives three,
            // the middle one empty.
            tags.addAll(Arrays.asList(bean.getMajors().split(",")));
        }
        tagAdapter.notifyDataSetChanged();
        // With no majors the tag list is hidden rather than left as an empty box.
        expertTagRv.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
        // An empty profile leaves the profile view as the layout set it; otherwise RichTextUtils
        // renders the rich text into it.
        if (!TextUtils.isEmpty(bean.getProfile())) {
            RichTextUtils.getRichTextUtils().setRichText(bean.getProfile(), this, profile);
        }
    }

    @Override
    public void professorDetailError(String message) {
        // A failed request is only logged; the screen keeps whatever it already shows.
        LogX.e(TAG, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the rich text rendered for this activity, matching the cache setup in initView.
        RichText.clear(this);
    }
}
