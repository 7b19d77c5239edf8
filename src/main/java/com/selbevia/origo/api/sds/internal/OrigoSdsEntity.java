package com.selbevia.origo.api.sds.internal;

/**
 * One row of the secured data store: a page of content under a key.
 */
public final class OrigoSdsEntity {
    public final String key;
    public final long pageId;
    public final int type;
    public final String content;

    public OrigoSdsEntity(String key, long pageId, int type, String content) {
        this.key = key;
        this.pageId = pageId;
        this.type = type;
        this.content = content;
    }
}
