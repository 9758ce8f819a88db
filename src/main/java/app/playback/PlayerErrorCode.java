/*
 * Player error kinds; UNKNOWN is first, so its ordinal is zero.
 */
package app.playback;

public enum PlayerErrorCode {


  UNKNOWN,


  INVALID_PARAMETER_IN_REQUEST,


  HTML_5_PLAYER,


  VIDEO_NOT_FOUND,


  VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER,


  REQUEST_MISSING_HTTP_REFERER
  
}
