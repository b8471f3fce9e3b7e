package app.update;

import app.ui.BaseActivity;

import ja.k_2;

public final class ActivityHolder {
    public final BaseActivity activity;

    public ActivityHolder(BaseActivity baseActivity) {
        k_2.f("activity", baseActivity);
        this.activity = baseActivity;
    }
}
