/*
 * Player lifecycle states; declaration order fixes each constant's ordinal value.
 */
package app.playback;

public enum PlayerState {


  UNKNOWN,


  UNSTARTED,


  ENDED,


  PLAYING,


  PAUSED,


  BUFFERING,


  VIDEO_CUED
  
}
