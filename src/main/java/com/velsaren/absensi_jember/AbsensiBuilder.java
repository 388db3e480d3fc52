/*
 * Builds an explicit Intent from the stored Context and the activity class most recently passed to
 * setActivity, which returns the builder for chaining.
 */
package com.velsaren.absensi_jember;

import android.content.Context;
import android.content.Intent;

public class AbsensiBuilder {
    private final Context context;
    private Class<?> activityClass;

    public AbsensiBuilder(Context context) {
        this.context = context;
    }

    public AbsensiBuilder setActivity(Class<?> activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    public Intent getIntent() {
        return new Intent(context, activityClass);
    }
}
