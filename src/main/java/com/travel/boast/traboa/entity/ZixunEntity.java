/*
 * Title, content and image record that LitePal can persist via LitePalSupport;
 * DatabaseHelper.loadZixunList builds one per row of the zixunentity table through the setters.
 */
package com.travel.boast.traboa.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class ZixunEntity extends LitePalSupport {

    private String title;

    private String content;

    private String image;

    public ZixunEntity() {
        // Mask 7 sets bits 1, 2 and 4, so title, content and image all become "" instead of null.
        this(null, null, null, 7, null);
    }

    public ZixunEntity(String title, String content, String image) {
        this.title = title;
        this.content = content;
        this.image = image;
    }

    public ZixunEntity(String title, String content, String image, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : image);
    }

    /**
     * Setters throw on null, so a NULL cell read from the database stops the load at the first
     * such row.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final String getImage() {
        return this.image;
    }
}
