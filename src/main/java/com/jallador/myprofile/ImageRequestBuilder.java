package com.jallador.myprofile;

import android.content.Context;
import android.widget.ImageView;

/**
 * Each method with a readable name forwards to the parent and returns this, so chained calls keep
 * this type.
 */
public class ImageRequestBuilder<ModelType> extends hb<ModelType, me, ov, nt> {

    ImageRequestBuilder(Context context, Class<ModelType> modelClass,
                        qk<ModelType, me, ov, nt> loadProvider,
                        he glide, pz requestManager, pr requestTracker) {
        super(context, modelClass, loadProvider, nt.class, glide, requestManager, requestTracker);
        // Cross-fade is set for every request built through this class.
        crossFade();
    }

    public ImageRequestBuilder<ModelType> centerCrop() {
        // Passes a one-element array through transformations(), the same route fitCenter() takes.
        return transformations(new ik[]{c.c()});
    }

    public ImageRequestBuilder<ModelType> placeholder(int resourceId) {
        super.b(resourceId);
        return this;
    }

    public ImageRequestBuilder<ModelType> override(int i, int i2) {
        super.b(i, i2);
        return this;
    }

    public ImageRequestBuilder<ModelType> listener(if_<me> requestListener) {
        super.b(requestListener);
        return this;
    }

    public ImageRequestBuilder<ModelType> cacheStrategy(ig diskCacheStrategy) {
        super.b(diskCacheStrategy);
        return this;
    }

    public ImageRequestBuilder<ModelType> thumbnail(ii<me, ov> thumbnailRequestBuilder) {
        super.b(thumbnailRequestBuilder);
        return this;
    }

    public ImageRequestBuilder<ModelType> transform(jb bitmapResourceTransformation) {
        super.b(bitmapResourceTransformation);
        return this;
    }

    public ImageRequestBuilder<ModelType> load(ModelType modelType) {
        super.b(modelType);
        return this;
    }

    public ImageRequestBuilder<ModelType> skipMemoryCache(boolean b) {
        super.b(b);
        return this;
    }

    public ImageRequestBuilder<ModelType> transformations(ik<ov>... transformations) {
        super.b(transformations);
        return this;
    }

    @Override
    public rn<nt> a(ImageView imageView) {
        return super.a(imageView);
    }

    public ImageRequestBuilder<ModelType> fitCenter() {
        return transformations(new ik[]{c.d()});
    }

    /**
     * These overrides send calls made through the parent type into the named methods. Behaviour
     * added there then applies to both routes.
     */
    @Override
    public hb b(int resourceId) {
        return placeholder(resourceId);
    }

    @Override
    public hb b(int i, int i2) {
        return override(i, i2);
    }

    @Override
    public hb b(if_ requestListener) {
        return listener(requestListener);
    }

    @Override
    public hb b(ig diskCacheStrategy) {
        return cacheStrategy(diskCacheStrategy);
    }

    @Override
    public hb b(ii thumbnailRequestBuilder) {
        return thumbnail(thumbnailRequestBuilder);
    }

    @Override
    public hb b(jb bitmapResourceTransformation) {
        return transform(bitmapResourceTransformation);
    }

    @Override
    public hb b(Object modelType) {
        // Unchecked cast, so a model of the wrong type fails only where it is used.
        return load((ModelType) modelType);
    }

    @Override
    public hb b(boolean b) {
        return skipMemoryCache(b);
    }

    @Override
    public hb b(ik[] transformations) {
        return transformations(transformations);
    }

    public final ImageRequestBuilder<ModelType> crossFade() {
        super.a(new qs());
        return this;
    }

    /**
     * clone(), g() and cloneBuilder() all end in the same cast of super.g().
     */
    @Override
    public Object clone() {
        return cloneBuilder();
    }

    public ImageRequestBuilder<ModelType> cloneBuilder() {
        return (ImageRequestBuilder<ModelType>) super.g();
    }

    @Override
    void e() {
        fitCenter();
    }

    @Override
    void f() {
        centerCrop();
    }

    @Override
    public hb g() {
        return cloneBuilder();
    }
}
