/*
 * Room row type for the favourite table, keyed by id, with nine more columns of post data. Only
 * palette and videoUrl are mutable after construction, through their setters; every other field is
 * final. Every string argument is checked non-null, matching the NOT NULL columns the database
 * creates.
 */
package com.raltarex.buzz.data.post;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Favourite user posts table.
 */
@Entity(tableName = "favourite")
public final class FavouritePost {
    /**
     * Primary key of the table, so no two rows can share an id.
     */
    @PrimaryKey
    @NonNull
    public final String id;
    public final String name;
    public final String title;
    public final String thumbnailUrl;
    public final String url;
    public final boolean isVideo;
    public final String permalink;
    /**
     * Stored as INTEGER; the defaulting constructor substitutes 1 for it.
     */
    public int palette;
    public String videoUrl;
    public final String domain;

    public final String getDomain() {
        return this.domain;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPalette() {
        return this.palette;
    }

    public final String getPermalink() {
        return this.permalink;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final boolean isVideo() {
        return this.isVideo;
    }

    public final void setPalette(int palette) {
        this.palette = palette;
    }

    public final void setVideoUrl(String videoUrl) {
        // Throws on null, so videoUrl can be replaced but never cleared to null.
        Intrinsics.checkParameterIsNotNull(videoUrl, "<set-?>");
        this.videoUrl = videoUrl;
    }

    /**
     * Eight string parameters are checked before any field is assigned, so a null throws and no
     * object is produced; isVideo and palette are primitives and need no check.
     */
    public FavouritePost(String id, String name, String title, String thumbnailUrl, String url, boolean isVideo, String permalink, int palette, String videoUrl, String domain) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(permalink, "permalink");
        Intrinsics.checkParameterIsNotNull(videoUrl, "videoUrl");
        Intrinsics.checkParameterIsNotNull(domain, "domain");
        this.id = id;
        this.name = name;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.url = url;
        this.isVideo = isVideo;
        this.permalink = permalink;
        this.palette = palette;
        this.videoUrl = videoUrl;
        this.domain = domain;
    }

    /**
     * Only bit 128 of mask is read: when set, palette becomes 1; otherwise the passed palette is
     * kept. Example: mask 128 with palette 7 gives 1; mask 0 with palette 7 gives 7. marker is not
     * used.
     */
    public FavouritePost(String id, String name, String title, String thumbnailUrl, String url, boolean isVideo, String permalink, int palette, String videoUrl, String domain, int mask, DefaultConstructorMarker marker) {
        this(id, name, title, thumbnailUrl, url, isVideo, permalink, (mask & 128) != 0 ? 1 : palette, videoUrl, domain);
    }
}
