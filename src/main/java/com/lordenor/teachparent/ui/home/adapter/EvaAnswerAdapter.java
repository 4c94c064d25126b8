/*
 * Fills every answer row of item_eva_answer with the same fixed avatar placeholder, name, date and
 * text, whatever EvaluationBody it is given. The list therefore shows one identical row for each
 * element of its data.
 */
package com.lordenor.teachparent.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.entity.EvaluationBody;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class EvaAnswerAdapter extends BaseQuickAdapter<EvaluationBody, BaseViewHolder> {
    public EvaAnswerAdapter(@Nullable List<EvaluationBody> data) {
        super(R.layout.item_eva_answer, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, EvaluationBody item) {
        // With an empty model, the avatar shows the girl_icon placeholder cropped to a circle.
        Glide.with(holder.itemView.getContext()).load(""
        ).circleCrop()
                .placeholder(R.mipmap.girl_icon).into((ImageView) holder.getView(R.id.answer_per_icon));
        holder.setText(R.id.name,"相见欢");
        holder.setText(R.id.time,"09-23");
        holder.setText(R.id.answer_content,"辘轳金井梧桐晚，几树惊秋。" +
                "昼雨新愁，百尺虾须在玉钩。" +
                "琼窗春断双蛾皱，回首边头。" +
                "欲寄鳞游，九曲寒波不溯流。");
    }
}
