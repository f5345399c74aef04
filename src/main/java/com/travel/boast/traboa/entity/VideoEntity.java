/*
 * Holder for a video's title, image and path strings; it has no LitePalSupport parent, so
 * LitePal's save methods are not available on it. Setters refuse null, constructors do not.
 */
package com.travel.boast.traboa.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEntity {

    private String title;

    private String image;

    private String path;

    public VideoEntity() {
        // Mask 7 is binary 111, so all three fields start as empty strings.
        this(null, null, null, 7, null);
    }

    public VideoEntity(String title, String image, String path) {
        this.title = title;
        this.image = image;
        this.path = path;
    }

    public VideoEntity(String title, String image, String path, int mask, DefaultConstructorMarker marker) {
        // Bit 1 blanks title, bit 2 image, bit 4 path; mask 2 keeps title and path but sets image
        // to "".
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : image, (mask & 4) != 0 ? "" : path);
    }

    public final String getImage() {
        return this.image;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
