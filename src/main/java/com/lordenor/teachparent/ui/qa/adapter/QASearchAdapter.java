/*
 * Lists question search results, drawing each title and body through KeyWordTextView so that
 * matches of the current keyword are coloured.
 */
package com.lordenor.teachparent.ui.qa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.qa.entity.QuestionBean;
import com.lordenor.teachparent.utils.KeyWordTextView;

import java.util.List;

public class QASearchAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    /**
     * Starts empty, not null. setKeyword only stores the value, so rows already bound keep their
     * old highlighting until the list is refreshed.
     */
    private String keyword = "";

    public QASearchAdapter(List<QuestionBean> data) {
        super(R.layout.item_qa_search, data);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        KeyWordTextView title = helper.getView(R.id.qa_title);
        title.setSpecifiedTextsColor(item.getTitle(), keyword);
        KeyWordTextView content = helper.getView(R.id.qa_detail);
        content.setSpecifiedTextsColor(item.getContent(), keyword);
    }
}
