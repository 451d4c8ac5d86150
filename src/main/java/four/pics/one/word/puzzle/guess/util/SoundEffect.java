/*
 * Fifteen sound effect names with no fields; each constant carries only its name and ordinal, so
 * reordering the constants changes their ordinals.
 */
package four.pics.one.word.puzzle.guess.util;

public enum SoundEffect {

    RIGHT,
    ERROR,
    BONG,
    LETTER,
    ADVANCE,
    LIKE,
    EXIT,
    FREE,
    SETTING,
    COMPLETE,
    RESET_GO,
    RESET,
    STAR,
    ADVANCE_BONG,
    ADVANCE_LETTER
}
