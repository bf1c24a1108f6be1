/*
 * Stand-in for the in-house image loader (com.zomato.zimageloader), which no registry serves; loading is handed
 * on to Glide. Only the loading calls the app makes.
 */
package com.zomato.zimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public final class ZImageLoader {
    private ZImageLoader() {
    }

    /** Told when a load starts, completes with its bitmap, or fails. */
    public interface ImageLoadingListener {
        default void onLoadingStarted(View view) {
        }

        void onLoadingComplete(View view, Bitmap bitmap);

        default void onLoadingFailed(View view, Exception exception, List<Throwable> errors) {
        }
    }

    public static Context context;
    public static e_2 communicator;

    /** Starts the loader with the app, which also receives load failures. */
    public static <T extends Context & e_2> void z(T app) {
        context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        communicator = app;
    }

    /** Loads [url] into [view]; [listener] may be null. */
    public static void o(ImageView view, String url, ImageLoadingListener listener) {
        loadImage(view, url, listener);
    }

    public static void loadImage(ImageView view, String url, ImageLoadingListener listener) {
        if (view == null) return;
        into(view, Glide.with(view).asBitmap().load(url), listener);
    }

    /** The partner screens' form: loads [url] into [view] as above; they pass a mode and leave the options null. */
    public static void loadImage(ImageView view, String url, int mode, Object options, Object transformation, ImageLoadingListener listener) {
        loadImage(view, url, listener);
    }

    /** Loads [url] into [view] over [placeholder], showing [progress] (may be null) until the load ends. */
    public static void p(ImageView view, android.widget.ProgressBar progress, String url, android.graphics.drawable.Drawable placeholder, ImageLoadingListener listener) {
        if (view == null) return;
        if (progress != null) progress.setVisibility(View.VISIBLE);
        into(view, Glide.with(view).asBitmap().load(url).placeholder(placeholder), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(View v) {
                if (listener != null) listener.onLoadingStarted(v);
            }

            @Override
            public void onLoadingComplete(View v, Bitmap bitmap) {
                if (progress != null) progress.setVisibility(View.GONE);
                if (listener != null) listener.onLoadingComplete(v, bitmap);
            }

            @Override
            public void onLoadingFailed(View v, Exception e, List<Throwable> errors) {
                if (progress != null) progress.setVisibility(View.GONE);
                if (listener != null) listener.onLoadingFailed(v, e, errors);
            }
        });
    }

    /** The partner screens' short form of loadImage: a mode and options, loaded as above. */
    public static void m(ImageView view, String url, int mode, Object options) {
        o(view, url, null);
    }

    public static void m(ImageView view, String url) {
        loadImage(view, url, null);
    }

    /** Loads [url] into [view], showing [placeholder] meanwhile and [error] when the load fails. */
    public static void l(ImageView view, String url, int placeholder, int error) {
        if (view == null) return;
        into(view, Glide.with(view).asBitmap().load(url).placeholder(placeholder).error(error), null);
    }

    private static void into(ImageView view, RequestBuilder<Bitmap> request, ImageLoadingListener listener) {
        if (listener != null) listener.onLoadingStarted(view);
        request.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (communicator != null) communicator.logAndPrintException(e);
                if (listener != null) listener.onLoadingFailed(view, e, e != null ? e.getRootCauses() : null);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) listener.onLoadingComplete(view, resource);
                return false;
            }
        }).into(view);
    }
}
