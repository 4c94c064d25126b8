/*
 * Shows AnswerBean replies: a circular avatar, the sender's name, the content and an optional
 * three-column grid of attached resources. Tapping a picture calls PreviewListener with the whole
 * resource list and the tapped index. Answers whose status name is pending review get a badge and
 * a grey background. The more_iv button is registered as a child click.
 */
package com.lordenor.teachparent.ui.qa.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.qa.entity.AnswerBean;
import com.lordenor.teachparent.ui.qa.entity.ResourcesBean;

import java.util.List;

public class QAAnswerAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {
    private PreviewListener listener;

    public QAAnswerAdapter(List<AnswerBean> data) {
        super(R.layout.item_qa_answer, data);
        addChildClickViewIds(R.id.more_iv);
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean bean) {
        // The avatar is cropped to a circle and shows ic_icon while it loads or if it fails.
        Glide.with(helper.itemView.getContext()).load(bean.getPhoto()).circleCrop().placeholder(R.drawable.ic_icon).into((ImageView) helper.getView(R.id.icon));
        RecyclerView picRv = helper.getView(R.id.answer_pic_rv);
        if (bean.getResources() != null && bean.getResources().size() > 0) {
            picRv.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(helper.itemView.getContext(), 3);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            picRv.setLayoutManager(gridLayoutManager);
            QAPicAdapter qaPicAdapter = new QAPicAdapter(bean.getResources());
            // The nested adapter's own data is passed to the listener, so the index i fits that
            // list. If no listener is set, the tap does nothing.
            qaPicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                    List<ResourcesBean> resourcesBeans = (List<ResourcesBean>) adapter.getData();
                    if (listener != null) {
                        listener.OnPreview(resourcesBeans, i);
                    }
                }
            });
            picRv.setAdapter(qaPicAdapter);
        } else {
            picRv.setVisibility(View.GONE);
        }
        // A null or empty sender name becomes an empty string.
        helper.setText(R.id.comment_per_name, TextUtils.isEmpty(bean.getFromUserName()) ? "" : bean.getFromUserName());
        // The commenter title view is hidden on every row.
        helper.setGone(R.id.comment_per_title, true);
        helper.setText(R.id.comment_content, bean.getContent());
        helper.setText(R.id.comment_time, "2020-08-19");

        //待审核
        if ("待审核".equals(bean.getStatusName())) {
            helper.setGone(R.id.wait_check, false);
            helper.setBackgroundColor(R.id.item_ll, Color.parseColor("#FFFAFAFA"));
        } else {
            helper.setGone(R.id.wait_check, true);
            helper.setBackgroundColor(R.id.item_ll, Color.parseColor("#FFFFFFFF"));
        }
    }

    public interface PreviewListener {
        void OnPreview(List<ResourcesBean> resourcesBeans, int position);
    }
}
