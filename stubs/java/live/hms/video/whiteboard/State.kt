// Stand-in for the 100ms video SDK (live.hms.video), which is not served: whether a whiteboard
// (src/main/java/live/hms/video/whiteboard) is open.
package live.hms.video.whiteboard

enum class State { Started, Stopped }
