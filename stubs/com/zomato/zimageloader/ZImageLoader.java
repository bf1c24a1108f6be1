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
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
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

    /** How a loaded image comes in: faded in over [crossFadeDuration] ms (0: at once). */
    public static final class Config {
        public final int crossFadeDuration;

        public Config(int crossFadeDuration) {
            this.crossFadeDuration = crossFadeDuration;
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

    /** Loads [url] into [view] over [placeholder] as [config] says, showing [progress] (may be null) until the load ends. */
    public static void loadImageWithPlaceholder(ImageView view, android.widget.ProgressBar progress, String url, android.graphics.drawable.Drawable placeholder, Config config) {
        if (view == null) return;
        if (config == null || config.crossFadeDuration <= 0) {
            p(view, progress, url, placeholder, null);
            return;
        }
        if (progress != null) progress.setVisibility(View.VISIBLE);
        into(view, withConfig(Glide.with(view).asBitmap().load(url).placeholder(placeholder), config), new ImageLoadingListener() {
            @Override
            public void onLoadingComplete(View v, Bitmap bitmap) {
                if (progress != null) progress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(View v, Exception e, List<Throwable> errors) {
                if (progress != null) progress.setVisibility(View.GONE);
            }
        });
    }

    /** The search rows' form of loadImageWithPlaceholder. */
    public static void load(ImageView view, android.widget.ProgressBar progress, String url, android.graphics.drawable.Drawable placeholder, Config config) {
        loadImageWithPlaceholder(view, progress, url, placeholder, config);
    }

    /**
     * Loads [url] into [view] as [config] says, showing [placeholder] meanwhile, [error] when the load fails and
     * [progress] (may be null) until the load ends. The mode and the last flag are not used by this stand-in.
     */
    public static void load(ImageView view, android.widget.ProgressBar progress, String url, int mode, Config config, int placeholder, int error, ImageLoadingListener listener, boolean flag) {
        if (view == null) return;
        if (progress != null) progress.setVisibility(View.VISIBLE);
        into(view, withConfig(Glide.with(view).asBitmap().load(url).placeholder(placeholder).error(error), config), hidingProgress(progress, listener));
    }

    /** Fetches [url] into the image cache ahead of its showing (the mode and scale type are not used); [listener] may be null. */
    public static void preload(String url, int mode, ImageView.ScaleType scaleType, ImageLoadingListener listener) {
        if (context == null || url == null) return;
        Glide.with(context).load(url).preload();
    }

    /** loadBitmap for a caller that hands its own context (the loader's application context is used). */
    public static void loadBitmap(Context caller, String url, int mode, int width, int height, ImageLoadingListener listener, Config config) {
        loadBitmap(url, mode, width, height, listener, config);
    }

    /** Loads [url] as a bitmap of [width] x [height] px (the mode and config are not used) and hands it to [listener]. */
    public static void loadBitmap(String url, int mode, int width, int height, ImageLoadingListener listener, Config config) {
        if (context == null || url == null) return;
        if (listener != null) listener.onLoadingStarted(null);
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>(width > 0 ? width : Target.SIZE_ORIGINAL, height > 0 ? height : Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (listener != null) listener.onLoadingComplete(null, resource);
            }

            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                if (listener != null) listener.onLoadingFailed(null, null, null);
            }

            @Override
            public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
            }
        });
    }

    private static RequestBuilder<Bitmap> withConfig(RequestBuilder<Bitmap> request, Config config) {
        if (config == null || config.crossFadeDuration <= 0) return request;
        return request.transition(BitmapTransitionOptions.withCrossFade(config.crossFadeDuration));
    }

    /** The partner screens' form: loads [url] into [view] as above; they pass a mode and leave the options null. */
    public static void loadImage(ImageView view, String url, int mode, Object options, Object transformation, ImageLoadingListener listener) {
        loadImage(view, url, listener);
    }

    /** Loads [url] into [view] over [placeholder], showing [progress] (may be null) until the load ends. */
    public static void p(ImageView view, android.widget.ProgressBar progress, String url, android.graphics.drawable.Drawable placeholder, ImageLoadingListener listener) {
        if (view == null) return;
        if (progress != null) progress.setVisibility(View.VISIBLE);
        into(view, Glide.with(view).asBitmap().load(url).placeholder(placeholder), hidingProgress(progress, listener));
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

    /** Hands [listener] (may be null) each event, hiding [progress] (may be null) when the load ends. */
    private static ImageLoadingListener hidingProgress(android.widget.ProgressBar progress, ImageLoadingListener listener) {
        return new ImageLoadingListener() {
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
        };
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
