/*
 * Declares the page and entity storage operations in the Kotlin coroutine calling form, where each
 * result is delivered through the trailing Continuation and the Object return carries it. Lookups
 * complete with a string or a list of strings, and writes complete with Unit.
 */
package com.selbevia.origo.api.sds.internal;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SdsDao {

    public abstract Object findPage(String key, Continuation<? super String> $completion);

    public abstract Object loadPagesByType(int type, String afterKey, Continuation<? super List<String>> $completion);

    public abstract Object loadPagesByKey(String afterKey, Continuation<? super List<String>> $completion);

    public abstract Object loadPages(String key, Continuation<? super List<String>> $completion);

    public abstract Object insertPages(List<String> pages, Continuation<? super Unit> $completion);

    public abstract Object insertEntities(OrigoSdsEntity[] entities, Continuation<? super Unit> $completion);

    /**
     * pageId comes before key here, while InsertPageCallable's constructor takes key first.
     */
    public abstract Object insertPage(long pageId, String key, String content, Continuation<? super Unit> $completion);

    /**
     * The page id is an int here but a long in insertPage.
     */
    public abstract Object updatePage(int pageId, String key, Continuation<? super Unit> $completion);

    public abstract Object deletePage(String key, Continuation<? super Unit> $completion);

    public abstract Object deletePagesByType(int type, String key, Continuation<? super Unit> $completion);
}
