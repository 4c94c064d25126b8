/*
 * Binds article rows with cover, title, read count and up to four tag chips, which a nested
 * ArticleTagAdapter shows in a wrapping flexbox row. The constructor flag picks one of two item
 * layouts. Tapping any tag opens FindDetailActivity for that row's article through the context
 * given by setContext, so setContext must be called before tags are clicked.
 */
package com.lordenor.teachparent.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.activity.FindDetailActivity;
import com.lordenor.teachparent.ui.home.entity.ArticleBean;
import com.lordenor.teachparent.utils.RichTextUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {

    /**
     * Set only through setContext and used only to start the detail screen from tag clicks.
     */
    private Context context;

    public ArticleAdapter(List<ArticleBean> list, boolean isArticle) {
        super(isArticle ? R.layout.item_article : R.layout.item_article_activity, list);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable ArticleBean item) {
        Glide.with(helper.itemView.getContext())
                .load(item.getCover())
                .centerCrop()
                .placeholder(R.drawable.gray_tv_bg)
                .into((RoundedImageView) helper.getView(R.id.article_icon));
        helper.setText(R.id.article_title, item.getTitle());
        RichTextUtils.getRichTextUtils().cutFirstTagRichText(item.getContent());
        // The article_detail view is hidden on every row.
        helper.setGone(R.id.article_detail, true);
        // Tag names arrive as one comma-separated string, and an empty string clears the tag list.
        if (!TextUtils.isEmpty(item.getArticleTagNames())) {
            // split drops trailing empty entries, so "a,b," yields two names, while "a,,b" yields
            // three, one of them empty.
            String[] nameArray = item.getArticleTagNames().split(",");
            if (nameArray != null) {
                List<String> nameList = Arrays.asList(nameArray);
                List<String> showNameList;
                // Example: "a,b,c,d,e" gives five names, and only the first four become chips.
                if (nameList.size() > 4) {
                    showNameList = nameList.subList(0, 4);
                }else {
                    showNameList = nameList;
                }
                RecyclerView articleTagRv = (RecyclerView) helper.getView(R.id.article_tag_rv);
                // A fresh layout manager and tag adapter are built on each bind, because the
                // nested list is recycled along with its row.
                FlexboxLayoutManager manager = new FlexboxLayoutManager(helper.itemView.getContext());
                manager.setFlexDirection(FlexDirection.ROW);
                manager.setFlexWrap(FlexWrap.WRAP);
                manager.setJustifyContent(JustifyContent.FLEX_START);
                articleTagRv.setLayoutManager(manager);
                ArticleTagAdapter articleTagAdapter = new ArticleTagAdapter(showNameList);
                articleTagRv.setAdapter(articleTagAdapter);
                articleTagAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // Every chip opens the same article; the clicked position and tag are not
                        // used.
                        Intent intent = new Intent(context, FindDetailActivity.class);
                        intent.putExtra("articleId",item.getId());
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            ((RecyclerView) helper.getView(R.id.article_tag_rv)).setAdapter(null);
        }
        // Example: a read count of 12 shows "12人已阅读".
        helper.setText(R.id.read_count, item.getReadCount() + "人已阅读");
    }
}
