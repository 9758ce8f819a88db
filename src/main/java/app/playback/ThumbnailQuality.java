/*
 * Thumbnail quality levels, small through high resolution, plus UNKNOWN and DEFAULT.
 */
package app.playback;

public enum ThumbnailQuality {


  UNKNOWN,


  SMALL,


  MEDIUM,


  LARGE,


  HD720,


  HD1080,


  HIGH_RES,


  DEFAULT
  
}
