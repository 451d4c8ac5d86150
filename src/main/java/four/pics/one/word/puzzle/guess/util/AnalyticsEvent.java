/*
 * Analytics event names; EventTracker sends each constant's name() string as the event name, so
 * renaming a constant changes the reported event.
 */
package four.pics.one.word.puzzle.guess.util;

public enum AnalyticsEvent {
    game,
    ads_close_window_show,
    ads_close_window_click,
    ads_game_show,
    ads_game_click,
    ads_video_show,
    ads_video_click
}
