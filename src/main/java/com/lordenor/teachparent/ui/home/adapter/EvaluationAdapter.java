/*
 * Binds each evaluation to a row showing its title, end time, participant count and join status.
 * Joined items show the see-detail button and hide the join button, and other items do the
 * reverse. The host therefore receives only one of the two child-click ids from any row.
 */
package com.lordenor.teachparent.ui.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.entity.EvaluationBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class EvaluationAdapter extends BaseQuickAdapter<EvaluationBean, BaseViewHolder> {
    public EvaluationAdapter(@Nullable List<EvaluationBean> data) {
        super(R.layout.item_evaluation, data);
        addChildClickViewIds(R.id.join_bt, R.id.see_detail);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, EvaluationBean item) {
        holder.setText(R.id.eve_title, item.getTitle());
        holder.setText(R.id.end_time, item.getEndTime());
        if (item.isJoin()) {
            holder.setText(R.id.join_status, "已参与");
            holder.setGone(R.id.join_bt,true);
            holder.setGone(R.id.see_detail,false);
        } else {
            holder.setText(R.id.join_status, "未参与");
            holder.setGone(R.id.join_bt,false);
            holder.setGone(R.id.see_detail,true);
        }
        // The count is converted to a String so it is set as text rather than read as a string
        // resource id.
        holder.setText(R.id.join_count, String.valueOf(item.getJoinCont()));
    }
}
