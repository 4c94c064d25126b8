// Stand-in for the TDialog library (com.timmy.tdialog), not served by any registry: only the members this app calls.
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

/** Called each time a TDialog has inflated its layout, so the caller can fill the views. */
public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
