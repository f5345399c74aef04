/*
 * Serializable note record of title, content, timeString and a long id, persistable through its
 * LitePalSupport parent. The four-argument constructor stores whatever it is given, including
 * null, while the string setters throw on null, so only construction can leave a field null.
 */
package com.travel.boast.traboa.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public final class NoteEntity extends LitePalSupport implements Serializable {

    private String title;

    private String content;

    private long id;

    private String timeString;

    public NoteEntity() {
        // Mask 15 sets all four bits, giving three empty strings and an id of 0.
        this(null, null, null, 0L, 15, null);
    }

    public NoteEntity(String title, String content, String timeString, long id) {
        this.title = title;
        this.content = content;
        this.timeString = timeString;
        this.id = id;
    }

    public NoteEntity(String title, String content, String timeString, long id,
                      int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 replace title, content and timeString with "", and bit 8 replaces id
        // with 0L; for mask 8 the strings pass through and only id resets.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : timeString, (mask & 8) != 0 ? 0L : id);
    }

    public final String getContent() {
        return this.content;
    }

    public final long getId() {
        return this.id;
    }

    public final String getTimeString() {
        return this.timeString;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTimeString(String timeString) {
        Intrinsics.checkNotNullParameter(timeString, "<set-?>");
        this.timeString = timeString;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
