// Stand-in for ARouter: arouter-api is served, but it finds routes only through tables that its
// build plugin generates. This one finds the manifest activity whose @Route path matches, starts it
// with the extras, and inject fills @Autowired fields from the starting intent's extras.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;
    private final Map<String, Class<?>> routes = new HashMap<>();

    public static void init(Application app) {
        application = app;
        INSTANCE.routes.clear();
    }

    /**
     * This stub returns its instance even before init has run, unlike ARouter, whose getInstance
     * throws an InitException until init has been called.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Object navigation(Context context, Postcard postcard) {
        Context from = context == null ? application : context;
        Class<?> activity = find(postcard.path);
        if (activity == null) {
            Log.w("ARouter", "There is no route matched the path [" + postcard.path + "]");
            return null;
        }
        Intent intent = new Intent(from, activity).putExtras(postcard.extras);
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
        return null;
    }

    private synchronized Class<?> find(String path) {
        if (routes.isEmpty()) {
            try {
                ActivityInfo[] activities = application.getPackageManager()
                        .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                for (ActivityInfo info : activities) {
                    try {
                        Class<?> cls = Class.forName(info.name);
                        Route route = cls.getAnnotation(Route.class);
                        if (route != null) routes.put(route.path(), cls);
                    } catch (ClassNotFoundException | LinkageError ignored) {
                        // a manifest entry whose class is not in this build
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("ARouter", "cannot read the manifest", e);
            }
        }
        return routes.get(path);
    }

    public void inject(Object target) {
        // Targets that are not activities, fragments among them, are left untouched in this stub,
        // unlike ARouter, which also fills a fragment's fields from its arguments.
        if (!(target instanceof Activity)) return;
        Bundle extras = ((Activity) target).getIntent().getExtras();
        if (extras == null) return;
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                Autowired autowired = field.getAnnotation(Autowired.class);
                if (autowired == null) continue;
                String key = autowired.name().isEmpty() ? field.getName() : autowired.name();
                if (!extras.containsKey(key)) continue;
                try {
                    field.setAccessible(true);
                    field.set(target, extras.get(key));
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    Log.e("ARouter", "cannot inject " + key, e);
                }
            }
        }
    }
}
