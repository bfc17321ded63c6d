/*
 * Receives the result of LoginNavigator's topic unsubscribe. The owner is held only to tag the log
 * line, and a failed task is logged as false with nothing else done.
 */
package app.ui.common;

import app.ui.base.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener that logs the task's isSuccessful() value under the owner's tag.
 */
public final class UnsubscribeTopicListener implements OnCompleteListener {
    public final LoginNavigator owner;

    public UnsubscribeTopicListener(LoginNavigator loginNavigator) {
        this.owner = loginNavigator;
    }

    @Override
    public final void onComplete(Task task) {
        AppUtils.log(AppUtils.getTag(this.owner) + "Firebase unsubscribe to topic via-tv-ott-android - " + task.isSuccessful());
    }
}
