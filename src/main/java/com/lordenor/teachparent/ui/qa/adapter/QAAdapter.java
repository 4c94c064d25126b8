/*
 * Shows QABean question cards: title, time, content, a reply-status label, comma-separated tags in
 * a wrapping flex list, and attached resources in a three-column grid. Every bind creates a new
 * layout manager and nested adapter for the tag list and the picture list. Touches on those nested
 * lists are passed to the card itself, so taps on them still reach the card's item handling. The
 * more_iv button is registered as a child click.
 */
package com.lordenor.teachparent.ui.qa.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.adapter.ArticleTagAdapter;
import com.lordenor.teachparent.ui.qa.entity.QABean;
import com.lordenor.teachparent.ui.qa.entity.ResourcesBean;

import java.util.Arrays;
import java.util.List;

public class QAAdapter extends BaseQuickAdapter<QABean, BaseViewHolder> {
    private ImageClickListener listener;

    public QAAdapter(List<QABean> data) {
        super(R.layout.item_q_a, data);
        // Clicks on more_iv go to the base adapter's child-click listener instead of the row
        // click.
        addChildClickViewIds(R.id.more_iv);
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, QABean bean) {
        // An empty or null title shows the placeholder "标题" (title).
        helper.setText(R.id.q_a_title, TextUtils.isEmpty(bean.getTitle()) ? "标题" : bean.getTitle());
        helper.setText(R.id.q_a_time, bean.getCreateTime());
        helper.setText(R.id.problem_description, bean.getContent());
        // Status 1 shows the replied label in grey, and status 0 shows the awaiting-reply label in
        // blue. Any other status hides the label and shows the reported view. Every branch sets
        // both views, so recycled rows do not keep stale state.
        if (bean.getStatus() == 1) {
            //已回复
            helper.setGone(R.id.qa_status, false);
            helper.setGone(R.id.reported, true);
            helper.setText(R.id.qa_status, "已回复");
            helper.setTextColor(R.id.qa_status, Color.parseColor("#FF666666"));

        } else if (bean.getStatus() == 0) {
            //待回复
            helper.setGone(R.id.qa_status, false);
            helper.setGone(R.id.reported, true);
            helper.setText(R.id.qa_status, "待回复");
            helper.setTextColor(R.id.qa_status, Color.parseColor("#FF3296FA"));

        } else {
            //其他状态
            helper.setGone(R.id.qa_status, true);
            helper.setGone(R.id.reported, false);
        }
        RecyclerView qaLabelRv = helper.getView(R.id.qa_label_rv);
        if (TextUtils.isEmpty(bean.getTagNames())) {
            qaLabelRv.setVisibility(View.GONE);
        } else {
            // Example: "math,reading" gives two tags. The input "," gives an empty array, because
            // split drops trailing empty strings, so the list is hidden.
            String[] tags = bean.getTagNames().split(",");
            if (tags.length > 0) {
                qaLabelRv.setVisibility(View.VISIBLE);
                List<String> tagsList = Arrays.asList(tags);
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(helper.itemView.getContext());
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                qaLabelRv.setLayoutManager(flexboxLayoutManager);
                ArticleTagAdapter tagAdapter = new ArticleTagAdapter(tagsList);
                qaLabelRv.setAdapter(tagAdapter);
                // The nested list would otherwise consume the touch. Passing it to the card view
                // lets a tap on a tag still count as a tap on the card.
                qaLabelRv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return helper.itemView.onTouchEvent(event);
                    }
                });
            } else {
                qaLabelRv.setVisibility(View.GONE);
            }
        }
        RecyclerView picRv = helper.getView(R.id.q_a_pic_rv);
        if (bean.getResources() != null && bean.getResources().size() > 0) {
            picRv.setVisibility(View.VISIBLE);
            // Resources are laid out three per row in a vertical grid, each shown by a new
            // QAPicAdapter.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(helper.itemView.getContext(), 3);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            picRv.setLayoutManager(gridLayoutManager);
            picRv.setAdapter(new QAPicAdapter(bean.getResources()));
        } else {
            picRv.setVisibility(View.GONE);
        }
        // This is set even when the picture list is hidden, so recycled rows always pass touches
        // to the card.
        picRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.itemView.onTouchEvent(event);
            }
        });
    }

    public interface ImageClickListener {
        void onItemClick(ResourcesBean resourcesBean);
    }
}
