// Stand-in for the TDialog library (com.timmy.tdialog), not served by any registry: only the members this app calls.
package com.timmy.tdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

/**
 * A DialogFragment that shows a layout resource. Its settings are copied from a Builder by
 * create(); show() adds it to the Builder's FragmentManager under the Builder's tag.
 */
public class TDialog extends DialogFragment {

    /** The settings a Builder collects; create() hands each dialog its own copy. */
    private static final class Settings implements Cloneable {
        FragmentManager fragmentManager;
        int layoutRes;
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int gravity = Gravity.CENTER;
        float dimAmount = 0.2f;
        boolean cancelableOutside = true;
        String tag = "TDialog";
        OnBindViewListener onBindViewListener;
        int[] clickIds = new int[0];
        OnViewClickListener onViewClickListener;
        DialogInterface.OnKeyListener onKeyListener;
        DialogInterface.OnDismissListener onDismissListener;

        @Override
        protected Settings clone() {
            try {
                return (Settings) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private Settings settings = new Settings();

    public TDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without a Builder (e.g. after recreation): nothing to show.
        if (settings.layoutRes == 0) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(settings.cancelableOutside);
        if (settings.onKeyListener != null) {
            dialog.setOnKeyListener(settings.onKeyListener);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (settings.layoutRes == 0) {
            return null;
        }
        View view = inflater.inflate(settings.layoutRes, container, false);
        final BindViewHolder holder = new BindViewHolder(view);
        if (settings.onViewClickListener != null) {
            for (int id : settings.clickIds) {
                View clickView = view.findViewById(id);
                if (clickView != null) {
                    clickView.setOnClickListener(v -> settings.onViewClickListener.onViewClick(holder, v, TDialog.this));
                }
            }
        }
        if (settings.onBindViewListener != null) {
            settings.onBindViewListener.bindView(holder);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = settings.width;
        params.height = settings.height;
        params.gravity = settings.gravity;
        params.dimAmount = settings.dimAmount;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (settings.onDismissListener != null) {
            settings.onDismissListener.onDismiss(dialog);
        }
    }

    /** Adds this dialog to the Builder's FragmentManager; a dialog already added stays as it is. */
    public TDialog show() {
        if (!isAdded() && settings.fragmentManager != null) {
            settings.fragmentManager.beginTransaction().add(this, settings.tag).commitAllowingStateLoss();
        }
        return this;
    }

    /** Closes the dialog, also after the host saved its state; a dialog not added is left alone. */
    @Override
    public void dismiss() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** Collects the settings of a TDialog; each create() makes a new TDialog from the current ones. */
    public static class Builder {

        private final Settings settings = new Settings();

        public Builder(FragmentManager fragmentManager) {
            settings.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            settings.layoutRes = layoutRes;
            return this;
        }

        /** Width as a share of the screen width, e.g. 0.8f for 80%. */
        public Builder setScreenWidthAspect(Context context, float widthAspect) {
            settings.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthAspect);
            return this;
        }

        /** Height as a share of the screen height. */
        public Builder setScreenHeightAspect(Context context, float heightAspect) {
            settings.height = (int) (context.getResources().getDisplayMetrics().heightPixels * heightAspect);
            return this;
        }

        public Builder setGravity(int gravity) {
            settings.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            settings.dimAmount = dimAmount;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            settings.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setTag(String tag) {
            settings.tag = tag;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            settings.onBindViewListener = listener;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            settings.clickIds = ids;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            settings.onViewClickListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener keyListener) {
            settings.onKeyListener = keyListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            settings.onDismissListener = dismissListener;
            return this;
        }

        public TDialog create() {
            TDialog dialog = new TDialog();
            dialog.settings = settings.clone();
            return dialog;
        }
    }
}
