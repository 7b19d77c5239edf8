package com.assaabloy.seos.access.domain;

import java.util.List;

/** An application (ADF) to create: the objects its management request carries. */
public final class Adf {
    private final List<WritableSeosObject> objects;

    public Adf(List<WritableSeosObject> objects) {
        this.objects = objects;
    }

    public List<WritableSeosObject> objects() {
        return objects;
    }
}
