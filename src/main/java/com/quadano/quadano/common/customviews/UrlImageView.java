/*
 * An image view that downloads a bitmap from a URL and shows it. setUrl stores the address and
 * calls loadImage. loadImage gets the image service from the injected client, maps the response
 * body to a decoded bitmap and subscribes. The result, or null on error, is posted through a
 * Handler to setImageBitmap. A CompositeSubscription holds the current download; it is cleared
 * before each new load and unsubscribed on detach, so a removed view receives no late callbacks.
 */
package com.quadano.quadano.common.customviews;

import a7.ImageApi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import g4.AppContainer;
import g4.AppLogger;

import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import y6.ApiClient;

public class UrlImageView extends AppCompatImageView
{
    private static final String TAG = UrlImageView.class.getSimpleName();

    private String url;
    /**
     * Set to null on detach; loadImage creates a fresh one when it is needed again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    /**
     * Injected in the constructor; loadImage uses it for both the service lookup and the request
     * setup.
     */
    ApiClient client;

    private void loadImage() {
        final ImageApi api = client.getService(ImageApi.class);
        // A null service or a null or empty URL cancels any running download and clears the image
        // instead.
        if (api != null && !TextUtils.isEmpty(url)) {

            AppLogger.debug(TAG, "loadImage bitmap download START " + url);

            Subscription subscription = client.prepareRequest(api.downloadImage(url))
                    .map(new Func1<ResponseBody, Bitmap>() {
                        @Override
                        public Bitmap call(ResponseBody responseBody) {

                            // The body is closed in finally whether decoding succeeds or throws;
                            // decodeStream returns null for data it cannot decode, and onNext then
                            // shows an empty view.
                            if(responseBody != null) {

                                AppLogger.debug(TAG, "responseBody != null");
                                InputStream inputStream = responseBody.byteStream();
                                try {
                                    return BitmapFactory.decodeStream(inputStream);
                                } finally {
                                    responseBody.close();
                                }

                            }

                            AppLogger.debug(TAG, "responseBody == null");
                            return null;
                        }
                    })
                    .subscribe(new Subscriber<Bitmap>() {
                        @Override
                        public void onCompleted() {
                            AppLogger.debug(TAG, "loadImage bitmap download onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.debug(TAG, "loadImage bitmap download onError = " + e.getMessage());
                            updateBitmap(UrlImageView.this, null);
                        }

                        @Override
                        public void onNext(Bitmap response) {
                            AppLogger.debug(TAG, "loadImage bitmap download onNext = " + response);
                            updateBitmap(UrlImageView.this, response);

                        }
                    });
            // the container is dropped on detach; a reused view needs a new one
            if (subscriptions == null) {
                subscriptions = new CompositeSubscription();
            }
            // Each setUrl replaces the earlier download's subscription with its own.
            subscriptions.clear();
            subscriptions.add(subscription);
        } else {
            if (subscriptions != null) {
                subscriptions.clear();
            }
            setBitmap(null);
        }
    }

    private void injectDependencies() {
        AppContainer.getComponent().inject(this);
    }

    private void setBitmap(final Bitmap bitmap) {
        // new Handler() binds to the looper of the calling thread, so this must run on a thread
        // that has one; posting defers setImageBitmap to that thread's message queue.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                UrlImageView.this.setImageBitmap(bitmap);
            }
        });
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        AppLogger.debug(TAG, "onDetachedFromWindow()");

        if (subscriptions != null) {
            // An unsubscribed CompositeSubscription also unsubscribes anything added to it later,
            // which is why it is nulled here and not reused.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    public void setUrl(String url) {
        this.url = url;
        Log.i(TAG,"setUrl= " +url);
        loadImage();
    }

    /**
     * Static bridge through which the anonymous subscriber reaches setBitmap on the outer view.
     */
    static void updateBitmap(UrlImageView uiv, Bitmap bitmap) {
        uiv.setBitmap(bitmap);
    }
}
