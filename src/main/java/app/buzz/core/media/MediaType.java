/*
 * The three media kinds DOWNLOAD, WALLPAPER and VIDEO, with ordinals in that order.
 */
package app.buzz.core.media;

public enum MediaType {
  DOWNLOAD, WALLPAPER, VIDEO
}
