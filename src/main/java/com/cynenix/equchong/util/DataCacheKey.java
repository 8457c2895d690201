package com.cynenix.equchong.util;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** Glide's disk-cache key of a source (its address) and a signature, to find a cached image. */
public class DataCacheKey implements Key {
    private final Key sourceKey;
    private final Key signature;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        return 31 * sourceKey.hashCode() + signature.hashCode();
    }
}
