/*
 * Shows one course's details. initData reads the course id from the launching Intent, asks the
 * presenter for the course and logs a visit, and getCourseByIdSuccess then fills in the header,
 * the join state, the chapter list and a collapsible rich-text profile. Chapters are parsed from a
 * JSON string into catalogs, a list the CatalogAdapter shares, and playPos tracks which chapter is
 * loaded in the video player. Tapping a chapter or finishing a video moves playback through
 * catalogs, and each finished chapter is reported to the presenter as learned. Every presenter
 * callback that returns code 10013 clears the stored token and reopens login above the home
 * screen.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.di.component.DaggerCourseDetailComponent;
import com.lordenor.teachparent.di.modules.CourseDetailModules;
import com.lordenor.teachparent.ui.base.BaseActivity;
import com.lordenor.teachparent.ui.home.adapter.CatalogAdapter;
import com.lordenor.teachparent.ui.home.contract.CourseDetailConstract;
import com.lordenor.teachparent.ui.home.entity.ChapterBean;
import com.lordenor.teachparent.ui.home.entity.ClassBean;
import com.lordenor.teachparent.ui.home.entity.ClassEntity;
import com.lordenor.teachparent.ui.home.entity.LearnedChapterBody;
import com.lordenor.teachparent.ui.home.presenter.CourseDetailPresenter;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.JZMediaIjk;
import com.lordenor.teachparent.utils.MyJzvdStd;
import com.lordenor.teachparent.utils.RichTextUtils;
import com.lordenor.teachparent.utils.SPUtils;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends BaseActivity<CourseDetailPresenter> implements CourseDetailConstract.CourseDetailIView, View.OnClickListener, MyJzvdStd.PlayListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.jzvd)
    MyJzvdStd jzvdStd;
    @BindView(R.id.no_jzvd)
    TextView noJzvd;
    @BindView(R.id.course_title)
    TextView courseTitle;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.author_title)
    TextView authorTitle;
    @BindView(R.id.study_count)
    TextView studyCount;
    @BindView(R.id.view_all_ll)
    LinearLayout viewAll;
    @BindView(R.id.ellipsize_ll)
    LinearLayout ellipsizeLl;
    @BindView(R.id.course_rv)
    RecyclerView courseRv;
    @BindView(R.id.add_course)
    TextView addCourse;
    @BindView(R.id.has_add_course_ll)
    LinearLayout hasAddCourseLl;
    @BindView(R.id.rich_tv)
    TextView richTv;
    @BindView(R.id.course_nsv)
    NestedScrollView sv;

    /**
     * Course id from the launching Intent extra "courseId"; it is 0 when the extra is absent, and
     * it is sent unchanged with every presenter request.
     */
    private int courseId = 0;

    /**
     * Course from the last successful load; null until then, which is why joinCourseSuccess checks
     * it before updating the learner count.
     */
    private ClassBean classBean;

    /**
     * The same list instance the adapter displays, so it is only cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<ChapterBean> catalogs;

    /**
     * Index in catalogs of the chapter being played. It is -1 until a chapter is tapped or the
     * first chapter is loaded, and while it is -1 a finished video records no chapter as learned.
     */
    private int playPos = -1;

    /**
     * Created in initView, so initView must run before initListener registers the item click
     * listener on it.
     */
    private CatalogAdapter adapter;

    @Override
    public void initView() {
        RichText.initCacheDir(this);//配置图片保存地址
        title.setText("课程详情");
        // Registers this activity as the player's listener, which is how onStateAutoComplete gets
        // called.
        jzvdStd.setPlayListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        courseRv.setLayoutManager(manager);
        // The list is created before the adapter so that both hold the same instance.
        catalogs = new ArrayList<>();
        adapter = new CatalogAdapter(catalogs);
        courseRv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        viewAll.setOnClickListener(this);
        ellipsizeLl.setOnClickListener(this);
        addCourse.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped index is stored before loading so that onStateAutoComplete advances
                // from this chapter.
                playPos = position;
                updateJZVideo(catalogs.get(position));
                // Scrolls back to the top so the player is on screen.
                sv.scrollTo(0, 0);
                // updateJZVideo shows the player only when the chapter has a URL, so a chapter
                // without one leaves the placeholder and nothing starts.
                if (jzvdStd.getVisibility() == View.VISIBLE)
                    jzvdStd.startVideo();
            }
        });
    }

    @Override
    public void initData() {
        courseId = getIntent().getIntExtra("courseId", 0);
        // Stays true until one of the getCourseById callbacks clears it; while it is true, the
        // expand and join taps are ignored.
        loadData = true;
        if (isNetworkAvailable()) {
            Presenter.getCourseById(courseId);
            //记录访问日志
            Presenter.saveVisitLog(courseId, 2);
        }
    }

    @Override
    public void setUpDagger() {
        // Builds the component with a module that holds this view and injects this activity, which
        // is what sets Presenter.
        DaggerCourseDetailComponent.builder().courseDetailModules(new CourseDetailModules(this)).build().Inject(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ellipsize_ll:
                // Collapse: hide this control, fix the text at six line heights (for example, a 40
                // px line gives 240 px), and show the expand control again.
                ellipsizeLl.setVisibility(View.GONE);
                //获取行高
                int lineHeight = RichTextUtils.getRichTextUtils().measureText(richTv.getPaint());
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) richTv.getLayoutParams();
                params.height = lineHeight * 6;
                richTv.setLayoutParams(params);
                viewAll.setVisibility(View.VISIBLE);
                break;
            case R.id.view_all_ll:
                // Ignored until the course has loaded, because the profile is not set yet.
                if (loadData)
                    return;
                // Expand: wrap-content lets the text take its full height, and the collapse
                // control replaces the expand one.
                viewAll.setVisibility(View.GONE);
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) richTv.getLayoutParams();
                params1.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                richTv.setLayoutParams(params1);
                ellipsizeLl.setVisibility(View.VISIBLE);
                break;
            case R.id.add_course:
                if (loadData)
                    return;
                // The button switches to the joined state before the request returns; the default
                // branch of joinCourseSuccess and joinCourseError switch it back. Without a
                // network, the tap does nothing.
                if (isNetworkAvailable()) {
                    addCourse.setVisibility(View.GONE);
                    hasAddCourseLl.setVisibility(View.VISIBLE);
                    Presenter.joinCourse(courseId);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, for example to leave full screen; the activity
        // closes only when Jzvd.backPress returns false.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player whenever the activity leaves the foreground, so playback stops and
        // is not resumed on return.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void getCourseByIdSuccess(ClassEntity entity) {
        // Cleared before the code check, so the buttons work again even when the server returns an
        // error code.
        loadData = false;
        hideDialog();
        switch (entity.getCode()) {
            case 20000:
                classBean = entity.data;
                if (classBean != null) {
                    courseTitle.setText(classBean.getName());
                    authorName.setText(classBean.getTeacherName());
                    authorTitle.setText(classBean.getTeacherTitle());
                    studyCount.setText(classBean.getWatchCount() + "父母已学");
                    if (classBean.isLearn()) {
                        hasAddCourseLl.setVisibility(View.VISIBLE);
                        addCourse.setVisibility(View.GONE);
                    } else {
                        hasAddCourseLl.setVisibility(View.GONE);
                        addCourse.setVisibility(View.VISIBLE);
                    }
                    // Chapters arrive as a JSON string. A null or empty string clears the list,
                    // while a parse that yields null leaves the previous chapters in place.
                    if (!TextUtils.isEmpty(classBean.getChapters())) {
                        List<ChapterBean> beanList = new Gson().fromJson(classBean.getChapters(), new TypeToken<List<ChapterBean>>() {
                        }.getType());
                        if (beanList != null) {
                            catalogs.clear();
                            catalogs.addAll(beanList);
                        }
                    } else {
                        catalogs.clear();
                    }
                    // A single notify covers both branches, because catalogs was changed in place.
                    adapter.notifyDataSetChanged();
                    // The first chapter is loaded into the player but not started, and playPos
                    // is set to 0.
                    if (catalogs.size() > 0) {
                        playPos = 0;
                        updateJZVideo(catalogs.get(0));
                    }
                    //获取行高
                    int lineHeight = RichTextUtils.getRichTextUtils().measureText(richTv.getPaint());
                    // The ellipsize result picks the layout: true fixes the height at six lines
                    // and shows the expand control, while false wraps the content and hides that
                    // control.
                    boolean isEllipsize = RichTextUtils.getRichTextUtils().ellipsize(richTv, 6, classBean.getProfile());
                    LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) richTv.getLayoutParams();
                    if (isEllipsize) {
                        ps.height = lineHeight * 6;
                        viewAll.setVisibility(View.VISIBLE);
                    } else {
                        ps.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        viewAll.setVisibility(View.GONE);
                    }
                    richTv.setLayoutParams(ps);
                    RichTextUtils.getRichTextUtils().setRichText(classBean.getProfile(), this, richTv);
                }
                break;
            // This code ends the session. The token is cleared, and two activities are started
            // together, home with CLEAR_TOP and login on top of it, so going back from login lands
            // on home; this activity then finishes. The other three success callbacks repeat these
            // steps.
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent mainIntent = new Intent(this, HomeActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivities(new Intent[]{mainIntent, loginIntent});
                finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void getCourseByIdError(String msg) {
        // A failed load is only logged; the page stays unfilled, but taps are allowed again.
        LogX.e(TAG, msg);
        loadData = false;
        hideDialog();
    }

    @Override
    public void joinCourseSuccess(BaseResult entity) {
        switch (entity.getCode()) {
            case 20000:
                // The shown count is raised by one locally instead of reloading the course; if
                // getWatchCount returns a number, the addition runs before the string
                // concatenation, so 41 shows as 42.
                if (classBean != null)
                    studyCount.setText(classBean.getWatchCount() + 1 + "父母已学");
                break;
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent mainIntent = new Intent(this, HomeActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivities(new Intent[]{mainIntent, loginIntent});
                finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                // Undoes the early switch to the joined state made in onClick.
                addCourse.setVisibility(View.VISIBLE);
                hasAddCourseLl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void joinCourseError(String msg) {
        LogX.e(TAG, msg);
        ToastUtils.showShort(msg);
        // Restores the join button, as the default branch above does.
        addCourse.setVisibility(View.VISIBLE);
        hasAddCourseLl.setVisibility(View.GONE);
    }

    @Override
    public void addLearnedChapterSuccess(ObjectBaseResult entity) {
        switch (entity.getCode()) {
            // A successful learned-chapter report needs no UI change.
            case 20000:

                break;
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent mainIntent = new Intent(this, HomeActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivities(new Intent[]{mainIntent, loginIntent});
                finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void addLearnedChapterError(String msg) {
        // A failed learned-chapter report is only logged and is not retried.
        LogX.e(TAG, msg);
    }

    @Override
    public void saveVisitLogSuccess(ObjectBaseResult entity) {
        switch (entity.getCode()) {
            case 20000:

                break;
            case 10013:
                ToastUtils.showShort(entity.getMessage());
                SPUtils.getSPUtils().setToken("");
                Intent mainIntent = new Intent(this, HomeActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivities(new Intent[]{mainIntent, loginIntent});
                finish();
                break;
            default:
                ToastUtils.showShort(entity.getMessage());
                break;
        }
    }

    @Override
    public void saveVisitLogError(String msg) {
        // A failed visit log is only logged.
        LogX.e(TAG, msg);
    }

    /**
     * Loads a chapter's video into the player without starting it; callers decide whether to call
     * startVideo. A null chapter or an empty annexUrl hides the player and shows the no-video text
     * instead.
     */
    private void updateJZVideo(ChapterBean chapterBean) {
        if (chapterBean != null && !TextUtils.isEmpty(chapterBean.getAnnexUrl())) {
            noJzvd.setVisibility(View.GONE);
            jzvdStd.setVisibility(View.VISIBLE);
            // The chapter's annexName becomes the player title, in normal screen mode, with
            // JZMediaIjk as the media class.
            jzvdStd.setUp(chapterBean.getAnnexUrl(), chapterBean.getAnnexName(), Jzvd.SCREEN_NORMAL, JZMediaIjk.class);
        } else {
            noJzvd.setVisibility(View.VISIBLE);
            jzvdStd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStateAutoComplete() {
        if (playPos >= 0 && playPos < catalogs.size()) {
            if (isNetworkAvailable()) {
                if (catalogs.get(playPos) != null)
                    Presenter.addLearnedChapter(new LearnedChapterBody(catalogs.get(playPos).getChapterName(), courseId));
            }
        }
        playPos++;
        if (playPos >= 0 && playPos < catalogs.size()) {
            updateJZVideo(catalogs.get(playPos));
            if (jzvdStd.getVisibility() == View.VISIBLE)
                jzvdStd.startVideo();
        } else
            playPos--;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //对于支持全局复用的图片加载框架，需要手动释放防止内存泄漏，清除后需要再次设置以便下次加载
        RichText.clear(this);
    }
}
