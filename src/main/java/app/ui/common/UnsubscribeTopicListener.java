package app.ui.common;

import app.ui.base.AppUtils;

import p0.d.a.c.l.d;
import p0.d.a.c.l.i;

/**
 * Completion listener that logs the task's n() value under the owner's tag.
 */
public final class UnsubscribeTopicListener implements d {
    public final LoginNavigator owner;

    public UnsubscribeTopicListener(LoginNavigator loginNavigator) {
        this.owner = loginNavigator;
    }

    @Override
    public final void a(i task) {
        // This only logs; nothing here retries or reports a failed task.
        AppUtils.log(AppUtils.getTag(this.owner) + "Firebase unsubscribe to topic via-tv-ott-android - " + task.n());
    }
}
