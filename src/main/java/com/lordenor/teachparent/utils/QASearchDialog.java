/*
 * Builds a full-screen TDialog that shows question and expert search results, with separate
 * full-screen dialogs that list all results. The caller sets a keyword and listener, then calls
 * showDialog. Pressing search sends the text to the listener, and results come back through
 * setQABeans and setExperts. Those methods keep up to three items in the preview lists and the
 * full set in the "all" lists. View fields are bound only when TDialog runs its bind callback, so
 * they stay null until the first show. Emptying the search box dismisses the dialog and calls
 * clearSearch.
 */
package com.lordenor.teachparent.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.qa.activity.AnswerActivity;
import com.lordenor.teachparent.ui.qa.activity.ExpertDetailActivity;
import com.lordenor.teachparent.ui.qa.adapter.QASearchAdapter;
import com.lordenor.teachparent.ui.qa.adapter.QASearchExpertAdapter;
import com.lordenor.teachparent.ui.qa.entity.ExpertBean;
import com.lordenor.teachparent.ui.qa.entity.QuestionBean;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class QASearchDialog {
    /**
     * Created once by the constructor and reused by every showDialog call, each of which builds a
     * new TDialog from it.
     */
    private TDialog.Builder builder;
    /**
     * Most recently shown dialog, null before the first showDialog; the text watcher and isVisible
     * read it.
     */
    private TDialog tDialog;

    /**
     * Set in the bind callback and null until the dialog has been shown.
     */
    private EditText searchEdit;
    private TextView allQA;
    private RecyclerView qaRv;
    /**
     * qaBeans backs the preview adapter and holds at most three items; allQaBeans holds every
     * result for the all-questions dialog. Both instances live as long as this object and are
     * cleared and refilled in place, because the adapters keep references to them.
     */
    private List<QuestionBean> qaBeans, allQaBeans;
    private QASearchAdapter qaAdapter;

    private TextView allExpert;
    private RecyclerView expertRv;
    /**
     * Same preview/full split as the question lists, for experts.
     */
    private List<ExpertBean> expertBeans, allExpertBeans;
    private QASearchExpertAdapter expertAdapter;
    private Context context;

    public SearchQuestionAndProfessor listener;
    /**
     * Filled in the search box on bind and passed to every adapter. It is replaced by the trimmed
     * text when the user searches.
     */
    private String keyword;

    private FragmentManager fragmentManager;

    public QASearchDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;

        // Lists are created before initView so the bind callback never hands an adapter a null
        // list.
        qaBeans = new ArrayList<>();
        allQaBeans = new ArrayList<>();
        expertBeans = new ArrayList<>();
        allExpertBeans = new ArrayList<>();
        initView();
    }

    /**
     * Only affects views bound afterwards; an already visible search box and adapters are not
     * updated.
     */
    public void setSearchText(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Example: 5 beans leaves experts 0 to 2 in the preview and all 5 in the full list, and shows
     * the "all" link. Null or empty input empties both lists and hides the link.
     */
    public void setExperts(List<ExpertBean> beans) {
        expertBeans.clear();
        allExpertBeans.clear();
        if (beans != null) {
            if (beans.size() > 3) {
                expertBeans.addAll(beans.subList(0, 3));
            } else {
                expertBeans.addAll(beans);
            }
            allExpertBeans.addAll(beans);
        }
        if (expertBeans.size() == 0) {
            // Before the first bind allExpert is null and the layout's own visibility stays in
            // effect.
            if (allExpert != null) {
                allExpert.setVisibility(View.GONE);
            }
        } else {
            if (allExpert != null) {
                allExpert.setVisibility(View.VISIBLE);
            }
        }
        // Only the preview adapter needs a refresh; the all-experts dialog builds a new adapter
        // over allExpertBeans each time it opens.
        if (expertAdapter != null) {
            expertAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same preview-of-three rule as setExperts, applied to questions.
     */
    public void setQABeans(List<QuestionBean> beans) {
        qaBeans.clear();
        allQaBeans.clear();
        if (beans != null) {
            if (beans.size() > 3) {
                qaBeans.addAll(beans.subList(0, 3));
            } else {
                qaBeans.addAll(beans);
            }
            allQaBeans.addAll(beans);
        }
        if (qaBeans.size() == 0) {
            if (allQA != null) {
                allQA.setVisibility(View.GONE);
            }
        } else {
            if (allQA != null) {
                allQA.setVisibility(View.VISIBLE);
            }
        }
        if (qaAdapter != null) {
            qaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the shared builder, so changes made to it apply to later showDialog calls.
     */
    public TDialog.Builder getBuilder() {
        return builder;
    }

    private void initView() {
        // The dialog covers the whole screen with light dimming and does not close on outside
        // touches. The bind callback runs for each created dialog, so it rebinds the view fields
        // and makes fresh adapters over the same lists.
        builder = new TDialog.Builder(fragmentManager)
                .setScreenWidthAspect(context, 1.0f)
                .setScreenHeightAspect(context, 1.0f)
                .setLayoutRes(R.layout.dialog_qa_search)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.1f)
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        searchEdit = viewHolder.getView(R.id.qa_search);
                        // The keyword is filled in before the text watcher is added, so this
                        // setText does not trigger the dismiss logic.
                        if (!TextUtils.isEmpty(keyword)) {
                            searchEdit.setText(keyword);
                        }
                        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                    // Without a listener, a search does nothing, and even the
                                    // keyword is left unchanged.
                                    if (listener != null) {
                                        // Adapters get the trimmed text, but the listener gets the
                                        // raw text: typing " math " gives "math" to the adapters
                                        // and " math " to the listener.
                                        keyword = searchEdit.getText().toString().trim();
                                        qaAdapter.setKeyword(keyword);
                                        expertAdapter.setKeyword(keyword);
                                        listener.searchQuestionAndProfessor(searchEdit.getText().toString());
                                    }
                                }
                                // Returning false leaves the default editor-action handling in
                                // place.
                                return false;
                            }
                        });
                        searchEdit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Emptying the box, by typing or by a setText call, closes the
                                // dialog, hides the keyboard and calls clearSearch. If the dialog
                                // is not visible, nothing happens.
                                if (searchEdit == null || searchEdit.getText().length() == 0) {
                                    if (tDialog != null && tDialog.isVisible()) {
                                        tDialog.dismiss();
                                        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                                        if (listener != null) {
                                            listener.clearSearch();
                                        }
                                    }
                                }
                            }
                        });

                        qaRv = viewHolder.getView(R.id.qa_rv);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        qaRv.setLayoutManager(layoutManager);
                        // The adapter wraps qaBeans itself, which is why setQABeans refills that
                        // same list and notifies.
                        qaAdapter = new QASearchAdapter(qaBeans);
                        qaAdapter.setKeyword(keyword);
                        qaRv.setAdapter(qaAdapter);
                        qaAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Intent intent = new Intent(context, AnswerActivity.class);
                                // The position indexes qaBeans, the same list the preview shows.
                                intent.putExtra("questionId", qaBeans.get(position).getId());
                                intent.putExtra("status",qaBeans.get(position).getStatus());
                                context.startActivity(intent);
                            }
                        });
                        expertRv = viewHolder.getView(R.id.expert_rv);
                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        expertRv.setLayoutManager(layoutManager2);
                        expertAdapter = new QASearchExpertAdapter(expertBeans);
                        expertAdapter.setKeyword(keyword);
                        expertRv.setAdapter(expertAdapter);
                        expertAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Intent intent = new Intent(context, ExpertDetailActivity.class);
                                // Sends the expert id and name together with a fixed type value of
                                // 3.
                                intent.putExtra("expertId", expertBeans.get(position).getProfessorId());
                                intent.putExtra("expertName", expertBeans.get(position).getProfessorName());
                                intent.putExtra("type", 3);
                                context.startActivity(intent);
                            }
                        });
                        // The "all" links are found last. A setter called before this point skips
                        // their visibility update.
                        allQA = viewHolder.getView(R.id.all_qa);
                        allExpert = viewHolder.getView(R.id.all_expert);
                    }
                })
                .addOnClickListener(R.id.all_qa, R.id.all_expert)
                .setOnViewClickListener(new OnViewClickListener() {             //设置dialog的点击事件
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        int id = view.getId();
                        switch (id) {
                            case R.id.all_qa:
                                showAllQuestionWin();
                                break;
                            case R.id.all_expert:
                                showAllExpertWin();
                                break;
                        }
                    }
                });

    }

    /**
     * builder is already set by the constructor; the null check rebuilds it only if it was lost.
     * Each call replaces tDialog with a new instance.
     */
    public void showDialog() {
        if (builder == null) {
            initView();
        }
        tDialog = builder.create();

        tDialog.show();
    }

    /**
     * Returns false before the first showDialog.
     */
    public boolean isVisible() {
        if (tDialog != null) {
            return tDialog.isVisible();
        }
        return false;
    }

    public SearchQuestionAndProfessor getListener() {
        return listener;
    }

    public void setListener(SearchQuestionAndProfessor listener) {
        this.listener = listener;
    }

    /**
     * Callback contract: searchQuestionAndProfessor receives the submitted text, and clearSearch
     * runs when the box is emptied while the dialog is visible.
     */
    public interface SearchQuestionAndProfessor {
        void searchQuestionAndProfessor(String text);

        void clearSearch();
    }

    /**
     * Opens a second full-screen dialog over the search dialog. Its adapter is built on bind over
     * allQaBeans, so it shows the results stored when it opens. The back button closes only this
     * dialog.
     */
    private void showAllQuestionWin() {

        new TDialog.Builder(fragmentManager)
                .setScreenWidthAspect(context, 1.0f)
                .setScreenHeightAspect(context, 1.0f)
                .setLayoutRes(R.layout.activity_search_question)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.1f)
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(final BindViewHolder viewHolder) {
                        ((TextView) viewHolder.getView(R.id.title)).setText("专家咨询");
                        RecyclerView recyclerView = viewHolder.getView(R.id.all_qa_rv);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        final QASearchAdapter adapter = new QASearchAdapter(allQaBeans);
                        adapter.setKeyword(keyword);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Intent intent = new Intent(context, AnswerActivity.class);
                                // The position indexes allQaBeans, since this list shows every
                                // result and not just the preview.
                                intent.putExtra("questionId", allQaBeans.get(position).getId());
                                intent.putExtra("status", allQaBeans.get(position).getStatus());
                                context.startActivity(intent);
                            }
                        });
                    }
                })
                .addOnClickListener(R.id.back)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        int id = view.getId();
                        if (id == R.id.back) {
                            tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Same layout and flow as showAllQuestionWin, but listing allExpertBeans and opening expert
     * details.
     */
    private void showAllExpertWin() {
        new TDialog.Builder(fragmentManager)
                .setScreenWidthAspect(context, 1.0f)
                .setScreenHeightAspect(context, 1.0f)
                .setLayoutRes(R.layout.activity_search_expert)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.1f)
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(final BindViewHolder viewHolder) {
                        ((TextView) viewHolder.getView(R.id.title)).setText("专家");
                        RecyclerView recyclerView = viewHolder.getView(R.id.all_expert_rv);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        QASearchExpertAdapter adapter = new QASearchExpertAdapter(allExpertBeans);
                        adapter.setKeyword(keyword);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Intent intent = new Intent(context, ExpertDetailActivity.class);
                                // Sends the same extras as the preview list, read from
                                // allExpertBeans.
                                intent.putExtra("expertId", allExpertBeans.get(position).getProfessorId());
                                intent.putExtra("expertName", allExpertBeans.get(position).getProfessorName());
                                intent.putExtra("type", 3);
                                context.startActivity(intent);
                            }
                        });
                    }
                })
                .addOnClickListener(R.id.back)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        int id = view.getId();
                        if (id == R.id.back) {
                            // Only the "all" dialog passed to this callback is dismissed; the
                            // search dialog stays open.
                            tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }
}
