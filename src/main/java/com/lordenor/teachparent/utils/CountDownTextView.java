/*
 * A text view that counts down by posting messages to a Handler bound to the creating thread's
 * looper. start loads the full duration and sends a tick at once; each tick shows the remaining
 * seconds, subtracts one interval and posts itself again after that interval until the time
 * reaches zero. At zero it restores the hint text, makes the view clickable again when
 * canClickable allows it, and calls the finish listener. A click, stop, reset or detaching from
 * the window removes pending ticks.
 */
package com.lordenor.teachparent.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lordenor.teachparent.R;

public class CountDownTextView extends AppCompatTextView {
    public interface CountDownFinishListener {
        void onCountDownFinish();
    }
    private String mHintText = "重新发送";
    private String mCountDownTextPrefix = "重新发送 (";
    private String mCountDownTextSuffix = "s)";

    private long mLastMillis;
    private long mCountDownMillis = 1000 * 60;
    private int mIntervalMillis = 1000;

    private final int MSG_WHAT_START = 10010;
    private int usableColorId = R.color.blue_96;
    private int unusableColorId = R.color.blue_96;
    private boolean canClickable = true;
    private CountDownFinishListener countDownFinishListener;
    // Ticks once per interval until the remaining time runs out
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_WHAT_START) {
                // For example, with the defaults of 60000 and 1000, the ticks show 60, 59 and so
                // on down to 1. The tick after the one that shows 1 finds zero and shows the hint,
                // about 60 seconds after start.
                if (mLastMillis > 0) {
                    setCountDown(false);
                    mLastMillis -= mIntervalMillis;
                    mHandler.sendEmptyMessageDelayed(MSG_WHAT_START, mIntervalMillis);
                } else {
                    setCountDown(true);
                    if (countDownFinishListener != null) {
                        countDownFinishListener.onCountDownFinish();
                    }
                }
            }
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * true shows the hint in the usable colour and false shows the remaining seconds in the
     * unusable colour. Clickability is changed only when canClickable is set. An empty suffix
     * makes the text DateUtils' format of the seconds instead of prefix, seconds and suffix.
     */
    public void setCountDown(boolean isCountDown) {
        if (isCountDown) {
            if (canClickable) {
                if (!isClickable()) {
                    setClickable(isCountDown);
                }
            }
            setTextColor(getResources().getColor(usableColorId));
            setText(mHintText);
        } else {
            if (canClickable) {
                if (isClickable()) {
                    setClickable(isCountDown);
                }
            }
            setTextColor(getResources().getColor(unusableColorId));
            if (!TextUtils.isEmpty(mCountDownTextSuffix)) {
                setText(mCountDownTextPrefix + mLastMillis / 1000 + mCountDownTextSuffix);
            } else {
                setText(DateUtils.getInstance().timeFormat(mLastMillis / 1000));
            }
        }
    }

    public void setHintText(String mHintText) {
        this.mHintText = mHintText;
    }

    public void setCountDownTextPrefix(String mTimingText) {
        this.mCountDownTextPrefix = mTimingText;
    }

    public void setCountDownTextSuffix(String mTimingTextSuffix) {
        this.mCountDownTextSuffix = mTimingTextSuffix;
    }

    public void setCountDownFinishListener(CountDownFinishListener listener) {
        this.countDownFinishListener = listener;
    }

    public void setCanClickable(boolean canClickable) {
        this.canClickable = canClickable;
        // Turning this off also clears clickability now. Turning it on does not restore
        // clickability until a countdown next finishes.
        if (!canClickable) {
            setClickable(canClickable);
        }
    }

    public void setCountDownColor(int usableId, int unusableId){
        this.usableColorId = usableId;
        this.unusableColorId = unusableId;

    }

    public void setCountDownMillis(long mFutureMillis) {
        this.mCountDownMillis = mFutureMillis;
    }

    /**
     * The message is sent without delay, so the first value shows right away.
     */
    public void start() {
        mLastMillis = mCountDownMillis;
        mHandler.sendEmptyMessage(MSG_WHAT_START);
    }

    public void stop() {
        mHandler.removeMessages(MSG_WHAT_START);
    }

    /**
     * Unlike start, this removes queued ticks first, so only one chain of ticks runs.
     */
    public void reset() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_WHAT_START);
            mLastMillis = mCountDownMillis;
            mHandler.sendEmptyMessage(MSG_WHAT_START);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        if (onClickListener == null) {
            super.setOnClickListener(null);
            return;
        }
        super.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mHandler.removeMessages(MSG_WHAT_START);
                onClickListener.onClick(v);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeMessages(MSG_WHAT_START);
        }
    }

    /**
     * Clears queued ticks and drops the handler. reset and onDetachedFromWindow check for null
     * after this.
     */
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_WHAT_START);
            mHandler = null;
        }
    }

}
