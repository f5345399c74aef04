/*
 * Record of four strings (title, content, image, desString) that LitePal can persist through its
 * LitePalSupport parent; DatabaseHelper fills one per row of the gonglueentity table. Constructors
 * store their arguments without null checks, while every setter rejects null, so only construction
 * can leave a field null.
 */
package com.travel.boast.traboa.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class GonglueEntity extends LitePalSupport {

    private String title;

    private String content;

    private String image;

    private String desString;

    public GonglueEntity() {
        // Mask 15 is binary 1111, so all four bits are set and every field becomes an empty
        // string; the null arguments are never stored.
        this(null, null, null, null, 15, null);
    }

    public GonglueEntity(String title, String content,String desString, String image) {
        this.title = title;
        this.content = content;
        this.desString = desString;
        this.image = image;
    }

    public GonglueEntity(String title, String content,String desString, String image,
                         int mask, DefaultConstructorMarker marker) {
        // Each set bit swaps its argument for "": bit 1 title, 2 content, 4 desString, 8 image;
        // for mask 5 only title and desString become empty.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : desString
                , (mask & 8) != 0 ? "" : image);
    }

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

    public final void setDesString(String desString) {
        Intrinsics.checkNotNullParameter(desString, "<set-?>");
        this.desString = desString;
    }

    public final String getDesString() {
        return this.desString;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final String getImage() {
        return this.image;
    }
}
