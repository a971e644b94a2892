/*
 * Gives Glide's RequestOptions a subclass whose overridden builder methods all return
 * GlideRequestOptions, so chained calls keep the subclass type. Each method calls the
 * RequestOptions method of the same name and casts its result, and none adds behavior of its own.
 * The casts hold because Glide's builder methods return either this object or, when autoClone is
 * on and the options are locked, a copy made through clone, which keeps the runtime class.
 * applyOptions is a second name for apply.
 */
package glideoptions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Declared final, so no further subclass can change these narrowed return types.
 */
public final class GlideRequestOptions extends RequestOptions {
    @Override
    @NonNull
    public final GlideRequestOptions apply(@NonNull BaseRequestOptions<?> baseRequestOptions) {
        // Merges the options set on the argument into this one: values the argument has set
        // replace ours, and the others are kept.
        return (GlideRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    @NonNull
    public final GlideRequestOptions autoClone() {
        // Also locks the options. After this, a change first clones and then changes the copy, so
        // a shared instance stays as it was. Callers must keep using the returned object.
        return (GlideRequestOptions) super.autoClone();
    }

    @NonNull
    public final GlideRequestOptions applyOptions(@NonNull BaseRequestOptions<?> baseRequestOptions) {
        // Same call as apply, but not an override, so it is reachable under a name of its own.
        return (GlideRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    @NonNull
    public final GlideRequestOptions centerCrop() {
        // Unlike the optional variants, this transform is required: a load whose resource type has
        // no registered transformation fails instead of skipping it.
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    @NonNull
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    @NonNull
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public final GlideRequestOptions clone() {
        // The copy comes back unlocked with autoClone off, so it can be changed freely without
        // touching this instance.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @NonNull
    public final GlideRequestOptions decode(@NonNull Class cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    @NonNull
    public final GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    public final GlideRequestOptions dontTransform() {
        // Drops every transformation set so far, including those added by calls such as centerCrop
        // or fitCenter.
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    @NonNull
    public final GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @NonNull
    public final GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions) super.encodeFormat(compressFormat);
    }

    @Override
    @NonNull
    public final GlideRequestOptions encodeQuality(int i) {
        // Compression quality for the bitmaps Glide encodes, used together with encodeFormat.
        return (GlideRequestOptions) super.encodeQuality(i);
    }

    @Override
    @NonNull
    public final GlideRequestOptions error(Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    @NonNull
    public final GlideRequestOptions fallback(Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @Override
    @NonNull
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    @NonNull
    public final GlideRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    @Override
    @NonNull
    public final GlideRequestOptions frame(long j) {
        // Time in microseconds of the video frame to decode.
        return (GlideRequestOptions) super.frame(j);
    }

    @Override
    @NonNull
    public final GlideRequestOptions lock() {
        // After lock, any further change throws unless autoClone is on; with autoClone, the change
        // goes to a copy instead.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    @NonNull
    public final GlideRequestOptions onlyRetrieveFromCache(boolean z) {
        // With true, a load that misses the caches fails instead of fetching from the source.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(z);
    }

    @Override
    @NonNull
    public final GlideRequestOptions optionalCenterCrop() {
        // Optional variants apply only to resource types that have a registered transformation and
        // silently skip the rest.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    public final GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    public final GlideRequestOptions override(int i) {
        // Sets width and height to the same value, so override(200) equals override(200, 200).
        return (GlideRequestOptions) super.override(i);
    }

    @Override
    @NonNull
    public final GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    public final GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @NonNull
    public final GlideRequestOptions set(@NonNull Option option, @NonNull Object obj) {
        return (GlideRequestOptions) super.set(option, obj);
    }

    @Override
    @NonNull
    public final GlideRequestOptions signature(@NonNull Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    @NonNull
    public final GlideRequestOptions sizeMultiplier(float f) {
        // Scales the target size. Glide rejects values outside 0 to 1; for example, 0.5 loads a
        // 400x300 target at 200x150.
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    @NonNull
    public final GlideRequestOptions skipMemoryCache(boolean z) {
        return (GlideRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    @NonNull
    public final GlideRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    @NonNull
    public final GlideRequestOptions timeout(int i) {
        // Timeout in milliseconds for the remote loaders that read this option.
        return (GlideRequestOptions) super.timeout(i);
    }

    @Override
    @NonNull
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformationArr) {
        // Deprecated in favor of transform with several arguments, which gives the same result.
        return (GlideRequestOptions) super.transforms(transformationArr);
    }

    @Override
    @NonNull
    public final GlideRequestOptions useAnimationPool(boolean z) {
        return (GlideRequestOptions) super.useAnimationPool(z);
    }

    @Override
    @NonNull
    public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(z);
    }

    @Override
    @NonNull
    public final GlideRequestOptions error(int i) {
        // Resource-id form of error(Drawable). Glide keeps only one of the two, so setting one
        // clears the other.
        return (GlideRequestOptions) super.error(i);
    }

    @Override
    @NonNull
    public final GlideRequestOptions fallback(int i) {
        return (GlideRequestOptions) super.fallback(i);
    }

    @Override
    @NonNull
    public final GlideRequestOptions optionalTransform(@NonNull Class cls, @NonNull Transformation transformation) {
        return (GlideRequestOptions) super.optionalTransform(cls, transformation);
    }

    @Override
    @NonNull
    public final GlideRequestOptions override(int i, int i2) {
        // Width first, then height, both in pixels.
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    @NonNull
    public final GlideRequestOptions placeholder(int i) {
        return (GlideRequestOptions) super.placeholder(i);
    }

    @Override
    @SafeVarargs
    @NonNull
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformationArr) {
        // Several transformations are applied in the given order as one combined transformation.
        return (GlideRequestOptions) super.transform(transformationArr);
    }

    @Override
    @NonNull
    public final GlideRequestOptions transform(@NonNull Class cls, @NonNull Transformation transformation) {
        // Registers a required transformation for this one resource class only.
        return (GlideRequestOptions) super.transform(cls, transformation);
    }
}
