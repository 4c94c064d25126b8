/*
 * Builds a full-screen dialog with two wrapping tag lists: the tags already chosen and the tags
 * still available. setData and setAllTabs fill the shared lists, and filterTabs drops from the
 * available list any tag whose id is already chosen. Both adapters are created when the dialog
 * binds its view and hold the same list objects the builder changes, so every change is followed
 * by notifyDataSetChanged. The edit button first turns on edit mode, in which taps move tags
 * between the lists; a second tap hands the chosen list to the completion listener and dismisses
 * the dialog.
 */
package com.lordenor.teachparent.utils.tag;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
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
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class QATagDialogBuilder extends TDialog.Builder {

    /**
     * Both lists are handed to the adapters by reference, so they are only changed in place
     * (clear, addAll, add, remove), never reassigned; a new list would leave the adapters showing
     * old data.
     */
    private List<TabBean> allTabs;
    private List<TabBean> selectedTabs;
    private SelectTagComplete completeListener;
    private RecyclerView selectedRv;
    private RecyclerView allRv;
    private TextView edit;
    private TagAdapter allTagAdapter;
    private TagAdapter selectTagAdapter;
    /**
     * Edit mode flag; the item click handlers move tags only while it is true.
     */
    private boolean editable = false;
    private Context context;

    /**
     * Loading overlay; it is hidden by setAllTabs, and view clicks are ignored while it is
     * visible.
     */
    private LinearLayout loadingLl;

    /**
     * init runs here, so the layout, size and listeners are set before create is called.
     */
    public QATagDialogBuilder(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
        allTabs = new ArrayList<>();
        selectedTabs = new ArrayList<>();
        init();
    }

    /**
     * Returns to view mode; the views and adapters are null until the dialog binds, hence the
     * checks.
     */
    public void initialView() {
        editable = false;
        if (edit != null) {
            edit.setText("编辑");
        }
        if (selectTagAdapter != null) {
            selectTagAdapter.setEditable(editable);
            selectTagAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A null argument leaves that list unchanged, but filtering still runs on the current
     * contents.
     */
    public void setData(List<TabBean> selectList, List<TabBean> allList) {
        if (selectList != null) {
            selectedTabs.clear();
            selectedTabs.addAll(selectList);
            if (selectTagAdapter != null) {
                selectTagAdapter.notifyDataSetChanged();
            }
        }
        if (allList != null) {
            allTabs.clear();
            allTabs.addAll(allList);
        }
        filterTabs();
    }

    /**
     * Hides the loading overlay even when null is passed, so the dialog never stays stuck loading.
     */
    public void setAllTabs(List<TabBean> tabBeans) {
        if (tabBeans != null) {
            allTabs.clear();
            allTabs.addAll(tabBeans);
            filterTabs();
        }
        if (loadingLl != null) {
            loadingLl.setVisibility(View.GONE);
        }
    }

    /**
     * Example: chosen ids {3, 7} and available tags with ids {1, 3, 5} leave available {1, 5}; if
     * either list is empty nothing is removed.
     */
    private void filterTabs() {
        List<Integer> appoint = new ArrayList<>();
        for (TabBean tabBean : selectedTabs) {
            appoint.add(tabBean.getId());
        }
        List<TabBean> delete = new ArrayList<>();
        if (allTabs.size() > 0 && appoint.size() > 0) {
            for (TabBean tabBean : allTabs) {
                if (appoint.contains(tabBean.getId())) {
                    delete.add(tabBean);
                }
            }
            if (delete.size() > 0) {
                allTabs.removeAll(delete);
            }
        }
        if (allTagAdapter != null) {
            allTagAdapter.notifyDataSetChanged();
        }
    }

    public void init() {
        setScreenWidthAspect(context, 1f);
        setScreenHeightAspect(context, 1f);
        setLayoutRes(R.layout.dialog_qa_tag);
        setGravity(Gravity.CENTER);
        setDimAmount(0.66f);
        setCancelableOutside(false);
        // Runs when the dialog view is bound; until then every adapter and view field is null.
        setOnBindViewListener(new OnBindViewListener() {
            @Override
            public void bindView(BindViewHolder bindViewHolder) {
                loadingLl = bindViewHolder.getView(R.id.loading_ll);
                selectedRv = bindViewHolder.getView(R.id.selected_tag_rv);
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                selectedRv.setLayoutManager(flexboxLayoutManager);
                // The chosen-tags adapter starts with the current edit flag, so a rebind keeps the
                // mode.
                selectTagAdapter = new TagAdapter(editable, selectedTabs);
                selectedRv.setAdapter(selectTagAdapter);

                allRv = bindViewHolder.getView(R.id.tag_rv);
                FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(context);
                flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
                allRv.setLayoutManager(flexboxLayoutManager1);
                // The available-tags adapter is never put in edit mode; moving tags out of it is
                // gated by the builder's own flag.
                allTagAdapter = new TagAdapter(false, allTabs);
                allRv.setAdapter(allTagAdapter);
                edit = bindViewHolder.getView(R.id.edit_tv);

                allTagAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.tag && editable) {
                            // At most four tags can be chosen: with four chosen, a tap only shows
                            // a toast.
                            if (selectedTabs.size() >= 4) {
                                ToastUtils.showShort("最多选择4个");
                            } else {
                                // The tag is copied before it is removed, because position indexes
                                // allTabs.
                                selectedTabs.add(allTabs.get(position));
                                selectTagAdapter.notifyDataSetChanged();
                                allTabs.remove(position);
                                allTagAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });


                selectTagAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.cancel && editable) {
                            // Same order as above: copy by position, then remove from the chosen
                            // list.
                            allTabs.add(selectedTabs.get(position));
                            allTagAdapter.notifyDataSetChanged();
                            selectedTabs.remove(position);
                            selectTagAdapter.notifyDataSetChanged();
                        }
                    }
                });

            }
        });
        // Registers the edit and cancel views so their clicks reach onViewClick.
        addOnClickListener(R.id.edit_tv, R.id.cancel);
        setOnViewClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                // Clicks are dropped while data is still loading; loadingLl is set at bind time,
                // before any click can arrive.
                if (loadingLl.getVisibility() == View.VISIBLE) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.cancel:
                        tDialog.dismiss();
                        break;
                    case R.id.edit_tv:
                        // The first tap switches to edit mode and marks the chosen adapter as
                        // mine.
                        if (!editable) {
                            edit.setText("完成");
                            editable = true;
                            if (selectTagAdapter != null) {
                                selectTagAdapter.setEditable(editable);
                                selectTagAdapter.setMine(true);
                                selectTagAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Finishing needs at least one chosen tag; otherwise a toast is shown
                            // and the dialog stays open.
                            if (selectedTabs.size() == 0) {
                                ToastUtils.showShort("至少选择1个");
                                return;
                            }
                            selectTagAdapter.setEditable(false);
                            if (completeListener != null) {
                                // The listener receives the live selectedTabs list that the
                                // builder keeps changing, not a copy.
                                completeListener.onSelectTagComplete(selectedTabs);
                            }
                            tDialog.dismiss();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public TDialog create() {
        return super.create();
    }

    public void setCompleteListener(SelectTagComplete completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * Callback that receives the chosen tags when the user finishes editing.
     */
    public interface SelectTagComplete {
        void onSelectTagComplete(List<TabBean> list);
    }
}
