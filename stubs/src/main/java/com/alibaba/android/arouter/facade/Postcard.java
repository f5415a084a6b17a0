// Stand-in for ARouter's Postcard (see launcher/ARouter): a path with the extras to start it with.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    public final String path;
    public final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    /**
     * Only string and boolean setters exist here; ARouter's Postcard has many more typed ones.
     */
    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }
}
