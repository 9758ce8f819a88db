/*
 * Playback speeds, quarter to double, in rising order after UNKNOWN.
 */
package app.playback;

public enum PlaybackRate {


  UNKNOWN,


  RATE_0_25,


  RATE_0_5,


  RATE_0_75,


  RATE_1,


  RATE_1_25,


  RATE_1_5,


  RATE_1_75,


  RATE_2
  
}
