package com.lordenor.teachparent.utils.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lordenor.teachparent.R;
import com.lordenor.teachparent.ui.home.entity.TabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picker of the article tags shown as tabs: my tags on top, the other tags below.
 * "编辑" starts editing: a tap on another tag adds it to mine, the badge on one of mine moves it
 * back. "完成" hands my tags to the listener and closes; it needs at least one tag.
 */
public class TabPopupWin extends PopupWindow {

    private final List<TabBean> myTabs = new ArrayList<>();
    private final List<TabBean> allTabs = new ArrayList<>();
    private final TagAdapter myTagAdapter;
    private final TagAdapter allTagAdapter;
    private final TextView edit;
    private boolean editable = false;
    private SelectTagComplete completeListener;

    public TabPopupWin(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.tab_popup_win, null, false),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        View contentView = getContentView();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not focusable: Back reaches the screen, which closes this window first.
        setTouchable(true);

        RecyclerView myRv = contentView.findViewById(R.id.my_tag_rv);
        myRv.setLayoutManager(flexLayoutManager(context));
        myTagAdapter = new TagAdapter(editable, myTabs);
        myTagAdapter.setMine(true);
        myRv.setAdapter(myTagAdapter);

        RecyclerView allRv = contentView.findViewById(R.id.all_tag_rv);
        allRv.setLayoutManager(flexLayoutManager(context));
        allTagAdapter = new TagAdapter(false, allTabs);
        allRv.setAdapter(allTagAdapter);

        edit = contentView.findViewById(R.id.edit_tv);

        allTagAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tag && editable && position < allTabs.size()) {
                    myTabs.add(allTabs.remove(position));
                    myTagAdapter.notifyDataSetChanged();
                    allTagAdapter.notifyDataSetChanged();
                }
            }
        });
        myTagAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cancel && editable && position < myTabs.size()) {
                    allTabs.add(myTabs.remove(position));
                    myTagAdapter.notifyDataSetChanged();
                    allTagAdapter.notifyDataSetChanged();
                }
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editable) {
                    editable = true;
                    edit.setText("完成");
                    myTagAdapter.setEditable(true);
                    myTagAdapter.notifyDataSetChanged();
                } else {
                    if (myTabs.size() == 0) {
                        ToastUtils.showShort("至少选择1个");
                        return;
                    }
                    initialView();
                    if (completeListener != null) {
                        // A copy, so later edits in this window do not change what was handed out.
                        completeListener.onSelectTagComplete(new ArrayList<>(myTabs));
                    }
                    dismiss();
                }
            }
        });
        contentView.findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private FlexboxLayoutManager flexLayoutManager(Context context) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        return manager;
    }

    /**
     * Leaves edit mode, e.g. before the window is shown again.
     */
    public void initialView() {
        editable = false;
        edit.setText("编辑");
        myTagAdapter.setEditable(false);
        myTagAdapter.notifyDataSetChanged();
    }

    /**
     * A null list leaves that list as it was. Tags already mine are left out of the others.
     */
    public void setData(List<TabBean> myList, List<TabBean> allList) {
        if (myList != null) {
            myTabs.clear();
            myTabs.addAll(myList);
            myTagAdapter.notifyDataSetChanged();
        }
        if (allList != null) {
            allTabs.clear();
            allTabs.addAll(allList);
        }
        filterTabs();
    }

    /**
     * The full tag list from the server, minus the tags already mine. Null changes nothing.
     */
    public void setAllTabs(List<TabBean> tabBeans) {
        if (tabBeans != null) {
            allTabs.clear();
            allTabs.addAll(tabBeans);
            filterTabs();
        }
    }

    /**
     * Drops from the other tags each one whose id is among my tags.
     */
    private void filterTabs() {
        List<Integer> myIds = new ArrayList<>();
        for (TabBean tabBean : myTabs) {
            myIds.add(tabBean.getId());
        }
        List<TabBean> delete = new ArrayList<>();
        for (TabBean tabBean : allTabs) {
            if (myIds.contains(tabBean.getId())) {
                delete.add(tabBean);
            }
        }
        allTabs.removeAll(delete);
        allTagAdapter.notifyDataSetChanged();
    }

    public void setCompleteListener(SelectTagComplete completeListener) {
        this.completeListener = completeListener;
    }

    public interface SelectTagComplete {
        void onSelectTagComplete(List<TabBean> list);
    }
}
