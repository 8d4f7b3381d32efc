package com.jallador.myprofile;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class StreamImageRequestBuilder<ModelType> extends ImageRequestBuilder<ModelType> {
    private final mj<ModelType, InputStream> streamLoader;
    private final mj<ModelType, ParcelFileDescriptor> fileDescriptorLoader;
    private final hm modelOptions;

    StreamImageRequestBuilder(Class<ModelType> modelType,
                              mj<ModelType, InputStream> streamLoader,
                              mj<ModelType, ParcelFileDescriptor> parcelLoader,
                              Context context,
                              he glide,
                              pz requestManager,
                              pr requestTracker,
                              hm modelOptions) {
        super(context, modelType,
                buildLoadProvider(glide, streamLoader, parcelLoader, ov.class, nt.class, null),
                glide, requestManager, requestTracker);
        // The loaders and options are kept alongside the provider built from them.
        this.streamLoader = streamLoader;
        this.fileDescriptorLoader = parcelLoader;
        this.modelOptions = modelOptions;
    }

    /**
     * Returns null when neither loader is given. A transcoder that is passed in is used as is;
     * otherwise one is looked up for the two classes. The constructor always passes null, so the
     * lookup always runs.
     */
    private static <A, Z, R> qj<A, me, Z, R> buildLoadProvider(he glide, mj<A, InputStream> streamLoader, mj<A, ParcelFileDescriptor> fileDescriptorLoader, Class<Z> transcodedClass, Class<R> transcodeClass, pg<Z, R> bitmapResourceTranscoder) {
        if (streamLoader == null && fileDescriptorLoader == null) {
            return null;
        }
        pg transcoder = bitmapResourceTranscoder != null ? bitmapResourceTranscoder : glide.a(transcodedClass, transcodeClass);
        qg sourceEncoder = glide.b(me.class, transcodedClass);
        mc loader = new mc<>(streamLoader, fileDescriptorLoader);
        return new qj<>(loader, transcoder, sourceEncoder);
    }

}
