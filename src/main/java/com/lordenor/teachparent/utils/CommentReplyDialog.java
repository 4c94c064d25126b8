/*
 * Shows a bottom sheet of replies under one parent comment and sends every network action through
 * a LoadDataListener that the caller supplies. The caller sets the article, the parent comment and
 * the listener, then calls showDialog, which builds the sheet and asks the listener for page 1.
 * The public Success and Error methods take the results back: they stop the refresh spinners,
 * update the list or hide the loading overlay. Replies are typed in a second input window that
 * opens from a bubble menu, and a successful post refreshes the list. The reply list, the page
 * counter and the reply target are fields shared by the view callbacks and those result methods.
 */
package com.lordenor.teachparent.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.adapter.CommentSecondAdapter;
import com.lordenor.teachparent.ui.home.entity.CommentBean;
import com.lordenor.teachparent.ui.home.entity.CommentBody;
import com.lordenor.teachparent.ui.home.entity.CommentEntity;
import com.lordenor.teachparent.ui.qa.activity.ReportActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyDialog {
    /**
     * Backing list for the reply adapter. After construction it is only cleared and refilled in
     * place, each time followed by an adapter notify call, and it is never reassigned.
     */
    private ArrayList<CommentBean> commentBeans;
    private CommentBean parentBean;
    /**
     * Id of the comment whose replies are listed. It goes with every page request and is also the
     * id that the delete button removes.
     */
    private int parentId = 0;
    private long parentUserId = 0;
    private int commentCount = 0;
    private CommentSecondAdapter commentAdapter;
    private SmartRefreshLayout srl;
    private TextView replayCount;
    /**
     * Next page to request. It is reset to 1 on show and on pull-to-refresh, and it moves forward
     * only after a response that leaves the list non-empty.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private Context context;
    /**
     * Overlay shown while a delete or add request is pending. It is assigned during binding, so it
     * stays null until the sheet has been bound, which is why most uses check for null.
     */
    private LinearLayout loadingLl;
    /**
     * These hold the target of the next reply. They are copied from parentId/parentUserId each
     * time a menu opens or the dialog is shown.
     */
    private int currentParentId = 0;
    private long currentParentUserId = 0;
    private TDialog tDialog;
    private TDialog.Builder builder;
    private BubbleDialog bubbleDialog;
    private RecyclerView commentRv;
    private LinearLayout addAnswerLl;
    private FragmentManager fragmentManager;
    private TDialog addCommentDialog;
    private int articleId;
    /**
     * Row index that is removed on delete success. The range check there makes a negative value a
     * no-op.
     */
    private int deletePos = -1;

    private LoadDataListener listener;

    /**
     * Requests the dialog triggers but does not perform itself. The public Success and Error
     * methods below are the matching entry points for their results.
     */
    public interface LoadDataListener {
        void getArticleCommentPage(int articleId, int parentId, int pageNo, int pageSize);

        void deleteArticleComment(Integer id);

        void addArticleComment(CommentBody commentBody);
    }

    /**
     * The builder is made at once, so setOnDismissListener has a builder to act on even before the
     * first showDialog.
     */
    public CommentReplyDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.commentBeans = new ArrayList<>();
        initView();
    }

    /**
     * Replaces the contents in place, and null just clears the list. Before the sheet is bound the
     * adapter is null, so only the data changes.
     */
    public void setCommentBeans(List<CommentBean> list) {
        commentBeans.clear();
        if (list != null) {
            commentBeans.addAll(list);
        }
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    public void setParentBean(CommentBean commentBean) {
        this.parentBean = commentBean;
    }

    /**
     * Only configures the builder. Views are wired later by bindDialogView whenever a dialog
     * created from it binds its layout, and only the cancel view is handled as a click that
     * dismisses it.
     */
    private void initView() {
        builder = new TDialog.Builder(fragmentManager)
                .setScreenWidthAspect(context, 1.0f)
                .setLayoutRes(R.layout.dialog_second_comment)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.56f)
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        bindDialogView(viewHolder);
                    }
                })
                .addOnClickListener(R.id.cancel)
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        int id = view.getId();
                        if (id == R.id.cancel) {
                            tDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Fills the header from parentBean when one is set, then wires the controls. It reassigns
     * commentAdapter, srl, replayCount and loadingLl, so the result methods act on the views of
     * the most recent binding.
     */
    private void bindDialogView(final BindViewHolder viewHolder) {
        if (parentBean != null) {
            Glide.with(context).load(parentBean.getUserPhoto()).circleCrop().placeholder(R.drawable.ic_icon)
                    .into((ImageView) viewHolder.getView(R.id.icon));
            viewHolder.setText(R.id.comment_per_name, TextUtils.isEmpty(parentBean.getUserName()) ? "" : parentBean.getUserName());
            if (TextUtils.isEmpty(parentBean.getTitles())) {
                viewHolder.setGone(R.id.comment_per_title, true);
            } else {
                viewHolder.setGone(R.id.comment_per_title, false);
                viewHolder.setText(R.id.comment_per_title, parentBean.getTitles());
            }
            viewHolder.setText(R.id.comment_content, parentBean.getContent());
            viewHolder.setText(R.id.comment_time, parentBean.getCreateTime());
        }

        loadingLl = viewHolder.getView(R.id.loading_ll);

        // The header menu sets the parent comment itself as the target for both reply and report.
        viewHolder.getView(R.id.more_iv).setOnClickListener(v -> {
            currentParentId = parentId;
            currentParentUserId = parentUserId;
            showMoreWin(viewHolder.getView(R.id.more_iv), parentId);
        });

        // Deletes the parent comment, not a row. The overlay stays up until
        // deleteArticleCommentSuccess or deleteArticleCommentError hides it.
        viewHolder.getView(R.id.cancel_comment).setOnClickListener(v -> {
            if (listener != null) {
                if (loadingLl != null) {
                    loadingLl.setVisibility(View.VISIBLE);
                }
                listener.deleteArticleComment(parentId);
            }
        });

        replayCount = viewHolder.getView(R.id.replay_count);
        // Shows the count given to setCommentCount until a page response replaces it with the
        // server total.
        replayCount.setText(commentCount + "条回复");

        srl = viewHolder.getView(R.id.comment_srl);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (listener != null) {
                    // Refresh restarts at page 1, so the success handler clears the old rows
                    // before appending.
                    pageNo = 1;
                    listener.getArticleCommentPage(articleId, parentId, pageNo, pageSize);
                } else {
                    // With no listener, nothing would call finishRefresh later, so the spinner is
                    // stopped here.
                    srl.finishRefresh();
                }
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (listener != null) {
                    // Load more reuses pageNo, which the success handler has already moved past
                    // the last page it loaded.
                    listener.getArticleCommentPage(articleId, parentId, pageNo, pageSize);
                } else {
                    srl.finishLoadMore();
                }
            }
        });

        commentRv = viewHolder.getView(R.id.comment_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        commentRv.setLayoutManager(layoutManager);
        commentAdapter = new CommentSecondAdapter(commentBeans);
        commentRv.setAdapter(commentAdapter);

        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                // The row menu replies under the parent comment, and reports the tapped row.
                if (id == R.id.reply_more_iv) {
                    currentParentId = parentId;
                    currentParentUserId = parentUserId;
                    showMoreWin(view, commentBeans.get(position).getId());
                }
            }
        });
    }

    /**
     * Each call creates a new TDialog from the shared builder and resets the reply target to the
     * parent, so a target picked from an earlier row menu does not carry over. Page 1 is requested
     * right after show; without a listener the list keeps whatever setCommentBeans put in it.
     */
    public void showDialog() {
        if (builder == null) {
            initView();
        }
        tDialog = builder.create();
        currentParentId = parentId;
        currentParentUserId = parentUserId;
        tDialog.show();
        if (listener != null) {
            pageNo = 1;
            listener.getArticleCommentPage(articleId, parentId, pageNo, pageSize);
        }
    }

    public boolean isVisible() {
        if (tDialog == null) {
            return false;
        }
        return tDialog.isVisible();
    }

    public void dismiss() {
        if (tDialog == null) {
            return;
        }
        tDialog.dismiss();
    }

    /**
     * Stores the listener on the builder that showDialog creates dialogs from, and does nothing if
     * there is no builder.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (builder == null) {
            return;
        }
        builder.setOnDismissListener(onDismissListener);
    }

    /**
     * Opens a new input window on each call and keeps it in addCommentDialog so that
     * addArticleCommentSuccess can close it. While loadingLl is visible, touches on the input,
     * cancel and release clicks, and key events are all consumed, so a pending post cannot be
     * edited, resent or closed.
     */
    private void showAddCommentWin() {
        addCommentDialog = new TDialog.Builder(fragmentManager)
                .setScreenWidthAspect(context, 1.0f)
                .setLayoutRes(R.layout.win_add_comment)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.1f)
                .setCancelableOutside(false)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(final BindViewHolder viewHolder) {
                        EditText inputView = viewHolder.getView(R.id.input_comment);
                        inputView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                // Returning true consumes the touch, which blocks focus and
                                // editing while a request is pending.
                                return loadingLl.getVisibility() == View.VISIBLE;
                            }
                        });
                    }
                })
                .addOnClickListener(R.id.cancel, R.id.release)
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (loadingLl != null && loadingLl.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        int id = view.getId();
                        if (id == R.id.cancel) {
                            tDialog.dismiss();
                        } else if (id == R.id.release) {
                            EditText inputView = viewHolder.getView(R.id.input_comment);
                            // The trimmed text must be non-empty. Input made only of whitespace
                            // gets a toast and is not sent.
                            String content = inputView.getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.showShort("请输入评论");
                                return;
                            }
                            if (listener != null) {
                                if (loadingLl != null) {
                                    loadingLl.setVisibility(View.VISIBLE);
                                }
                                // The keyboard is hidden before sending, but the window stays open
                                // until addArticleCommentSuccess dismisses it.
                                InputMethodManager methodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                methodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                                // The target comes from currentParentId and currentParentUserId,
                                // copied by the menu that opened this window. The arguments go in
                                // the order article, parent user, text, parent id.
                                listener.addArticleComment(new CommentBody(articleId, currentParentUserId, content, currentParentId));
                            }
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
                        // Key events are consumed while a submit is pending; otherwise returning
                        // false keeps default handling, so Back still closes the window.
                        return loadingLl != null && loadingLl.getVisibility() == View.VISIBLE;
                    }
                })
                .create();
        addCommentDialog.show();
    }

    /**
     * The delete item of this layout is relabelled as report and opens ReportActivity with
     * reportId; the reply item opens the input window.
     */
    private void showMoreWin(View view, int reportId) {
        // Each call inflates a new layout and bubble. bubbleDialog keeps only the latest one,
        // which addArticleCommentSuccess closes.
        View contentView = LayoutInflater.from(context).inflate(R.layout.win_qa_delete, null);
        TextView deleteTv = contentView.findViewById(R.id.delete_tv);
        deleteTv.setText("举报");

        TextView replyTv = contentView.findViewById(R.id.reply_tv);
        replyTv.setOnClickListener(v -> {
            showAddCommentWin();
        });

        deleteTv.setOnClickListener(v -> {
            Intent intent = new Intent(context, ReportActivity.class);
            intent.putExtra("contentId", reportId);
            intent.putExtra("contentType", 1);
            context.startActivity(intent);
        });

        bubbleDialog = new BubbleDialog(context)
                .setBubbleContentView(contentView)
                .setClickedView(view)
                .setBubbleLayout((BubbleLayout) LayoutInflater.from(context).inflate(R.layout.bubble_layout, null))
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setOffsetY(-8)
                .setTransParentBackground();

        bubbleDialog.show();
    }

    /**
     * Stops both spinners whatever started the request, then applies the page. For example, with
     * pageSize 10, show asks for page 1; a response with 10 records clears the list, appends them
     * and sets pageNo to 2, and load more then asks for page 2 and appends. If data or records is
     * null, the list and pageNo stay unchanged.
     */
    public void getArticleCommentPageSuccess(CommentEntity commentEntity) {
        if (srl != null) {
            srl.finishRefresh();
            srl.finishLoadMore();
        }
        if (commentEntity.getData() != null) {
            replayCount.setText(commentEntity.getData().getTotal() + "条回复");
            if (commentEntity.getData().getRecords() != null) {
                // Page 1 means a fresh load, so the old rows are dropped first.
                if (pageNo == 1) {
                    commentBeans.clear();
                }
                commentBeans.addAll(commentEntity.getData().getRecords());
                commentAdapter.notifyDataSetChanged();
                // pageNo moves forward whenever the list is non-empty, even when this page brought
                // no records.
                if (commentBeans.size() > 0) {
                    pageNo++;
                }
            }
        }
    }

    /**
     * Only stops the spinners. The list, pageNo and the message are left as they are.
     */
    public void getArticleCommentPageError(String msg) {
        if (srl != null) {
            srl.finishRefresh();
            srl.finishLoadMore();
        }
    }

    /**
     * Hides the overlay, then removes the row at deletePos only when it is a valid index.
     */
    public void deleteArticleCommentSuccess(ObjectBaseResult baseResult) {
        if (loadingLl != null) {
            loadingLl.setVisibility(View.GONE);
        }
        if (deletePos >= 0 && deletePos < commentBeans.size()) {
            commentBeans.remove(deletePos);
            commentAdapter.notifyItemRemoved(deletePos);
        }
    }

    public void deleteArticleCommentError(String msg) {
        if (loadingLl != null) {
            loadingLl.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the input window and the bubble menu and hides the overlay. autoRefresh then starts a
     * refresh whose listener asks for page 1 again, so the list is rebuilt.
     */
    public void addArticleCommentSuccess(ObjectBaseResult newId) {
        if (addCommentDialog != null) {
            addCommentDialog.dismiss();
        }
        if (loadingLl != null) {
            loadingLl.setVisibility(View.GONE);
        }
        if (bubbleDialog != null) {
            bubbleDialog.dismiss();
        }
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    /**
     * Only hides the overlay. The input window stays open with its text, so the post can be sent
     * again.
     */
    public void addArticleCommentError(String msg) {
        if (loadingLl != null) {
            loadingLl.setVisibility(View.GONE);
        }
    }

    /**
     * These setters only store values, which take effect on the next showDialog, refresh or bind,
     * so they belong before showDialog.
     */
    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParentUserId(long parentUserId) {
        this.parentUserId = parentUserId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setListener(LoadDataListener listener) {
        this.listener = listener;
    }
}
