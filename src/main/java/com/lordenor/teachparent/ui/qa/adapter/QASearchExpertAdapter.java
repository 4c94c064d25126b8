/*
 * Lists expert search results as one highlighted line per expert: the name, then a full-width
 * colon and the profile text returned by RichTextUtils.cutFirstTagRichText.
 */
package com.lordenor.teachparent.ui.qa.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.qa.entity.ExpertBean;
import com.lordenor.teachparent.utils.KeyWordTextView;
import com.lordenor.teachparent.utils.RichTextUtils;

import java.util.List;

public class QASearchExpertAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {
    private String keyword = "";

    public QASearchExpertAdapter(List<ExpertBean> data) {
        super(R.layout.item_qa_expert_search, data);
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertBean item) {
        KeyWordTextView view = helper.getView(R.id.expert_info);
        String name = item.getProfessorName();
        String professorContent = RichTextUtils.getRichTextUtils().cutFirstTagRichText(item.getProfile());
        // TextUtils.isEmpty treats null and "" alike, so an expert with no usable profile text
        // shows the bare name rather than the name with a dangling colon.
        if (TextUtils.isEmpty(professorContent)) {
            view.setSpecifiedTextsColor(name, keyword);
        } else {
            view.setSpecifiedTextsColor(name + "：" + professorContent, keyword);
        }
    }
}
