// Stand-in for the forked PictureSelector library's AnswerTimeoutCallback (com.yalantis.ucrop.callback), not served by any registry.
package com.yalantis.ucrop.callback;

/** The two buttons of the window PictureSelector.showTimeoutWin shows when the answer time is up. */
public interface AnswerTimeoutCallback {

    void onCancelClick();

    void onConfirmClick();
}
