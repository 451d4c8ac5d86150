/*
 * Drives the puzzle screen under Robolectric against a freshly installed database, checking how
 * tiles fill answer cells, how right and wrong answers score, how the bomb and lamp hints spend
 * coins and persist per word, how coins are labelled, and when rate or finish prompts appear. Each
 * test seeds rows through the DAO fields or raw SQL, then calls open to start the activity for one
 * word id. It interacts through the click, type and press helpers, each of which idles the main
 * looper so posted work lands before the assertions. The coin figures follow from a fresh install
 * holding 75 available coins.
 */
package four.pics.one.word.puzzle.guess.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import four.pics.one.word.puzzle.guess.FreshInstall;
import four.pics.one.word.puzzle.guess.R;
import four.pics.one.word.puzzle.guess.controller.AudioSettings;
import four.pics.one.word.puzzle.guess.controller.GameProgress;
import four.pics.one.word.puzzle.guess.database.CoinsDao;
import four.pics.one.word.puzzle.guess.database.DatabaseHelper;
import four.pics.one.word.puzzle.guess.database.HelpsDao;
import four.pics.one.word.puzzle.guess.database.WordsDao;
import four.pics.one.word.puzzle.guess.widget.AnswerDialog;
import four.pics.one.word.puzzle.guess.widget.FeedbackDialog;
import four.pics.one.word.puzzle.guess.widget.RewardDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The same Application is passed to the DAOs, the database helper and the started intents, so
     * state written by a test is what the activity reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private WordsDao words;
    private CoinsDao coins;
    private HelpsDao helps;
    private GameActivity g;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a freshly installed database, and tearDown resets it so no test
        // sees another's progress or coins.
        FreshInstall.install(app);
        words = new WordsDao(app);
        coins = new CoinsDao(app);
        helps = new HelpsDao(app);
    }

    @After
    public void tearDown() {
        FreshInstall.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call builds a new activity and replaces g, so views found earlier belong to the old
     * screen; idling afterwards lets the board and any prompt posted during setup appear.
     */
    private void open(String wordId) {
        g = Robolectric.buildActivity(GameActivity.class, new Intent(app, GameActivity.class).putExtra("wordId", wordId)).setup().get();
        idle();
    }

    /**
     * Lets a test put the words table into states the DAOs do not offer, such as marking every
     * other word completed.
     */
    private void sql(String sql, Object... args) {
        DatabaseHelper.getInstance(app).execSql(sql, args);
    }

    /**
     * Reads the stored score straight from the words table; it assumes the row exists, since
     * moveToFirst's result is not checked.
     */
    private int points(String wordId) {
        android.database.Cursor c = DatabaseHelper.getInstance(app).rawQuery("SELECT wo_points FROM words WHERE _woid = ?", new String[] {wordId});
        c.moveToFirst();
        int points = c.getInt(0);
        c.close();
        return points;
    }

    private void click(View v) {
        v.performClick();
        idle();
    }

    private void click(int id) {
        click(g.findViewById(id));
    }

    /**
     * Returns the most recently created dialog in the process, which may still be one from an
     * earlier activity or already dismissed, so callers check isShowing where that matters.
     */
    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private void press(int id) {
        click(dialog().findViewById(id));
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the latest dialog is still showing, then returns its message text.
     */
    private String message() {
        assertTrue(dialog().isShowing());
        return text(dialog().getWindow().getDecorView(), R.id.fc);
    }

    private String coinLabel() {
        return text(g.getWindow().getDecorView(), R.id.f9);
    }

    /**
     * Cells come back in reading order, all of the upper row first and then the lower row, so
     * index 3 of ICE CREAM is the space cell.
     */
    private TextView[] cells() {
        ViewGroup up = g.findViewById(R.id.d0), down = g.findViewById(R.id.d1);
        TextView[] cells = new TextView[up.getChildCount() + down.getChildCount()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = (TextView) (i < up.getChildCount() ? up.getChildAt(i) : down.getChildAt(i - up.getChildCount()));
        }
        return cells;
    }

    /**
     * Every cell is followed by '|', so empty cells stay visible in the result: five cells holding
     * only W and A read "W|A||||".
     */
    private String answer() {
        StringBuilder b = new StringBuilder();
        for (TextView c : cells()) b.append(c.getText()).append('|');
        return b.toString();
    }

    private ViewGroup tiles() {
        return g.findViewById(R.id.dt);
    }

    /** Sorted letters of the tiles, visible ones only or all. */
    private String tileLetters(boolean visibleOnly) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < tiles().getChildCount(); i++) {
            View t = tiles().getChildAt(i);
            if (!visibleOnly || t.getVisibility() == View.VISIBLE) b.append(text(t, R.id.fa));
        }
        char[] c = b.toString().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /**
     * Multiset check: each letter of the word, with spaces removed, must match a distinct
     * remaining tile letter, so repeated letters like the two C's and two E's of ICECREAM need two
     * tiles each.
     */
    private static boolean containsAll(String tiles, String word) {
        StringBuilder left = new StringBuilder(tiles);
        for (char c : word.replace(" ", "").toCharArray()) {
            int at = left.indexOf(String.valueOf(c));
            if (at < 0) return false;
            left.deleteCharAt(at);
        }
        return true;
    }

    /**
     * Only visible tiles count, because a used tile is made invisible and its letter must not be
     * picked twice; a missing letter fails the test at once.
     */
    private View tile(char letter) {
        for (int i = 0; i < tiles().getChildCount(); i++) {
            View t = tiles().getChildAt(i);
            if (t.getVisibility() == View.VISIBLE && text(t, R.id.fa).equals(String.valueOf(letter))) return t;
        }
        throw new AssertionError("no tile " + letter);
    }

    private void type(String letters) {
        for (char c : letters.toCharArray()) click(tile(c).findViewById(R.id.fa));
    }

    /**
     * Joins the letters shown in the answer dialog's two rows without separators, so a two-word
     * answer keeps its space cell as " ".
     */
    private String dialogWord() {
        StringBuilder b = new StringBuilder();
        for (int row : new int[] {R.id.d0, R.id.d1}) {
            ViewGroup r = dialog().findViewById(row);
            for (int i = 0; i < r.getChildCount(); i++) b.append(((TextView) r.getChildAt(i)).getText());
        }
        return b.toString();
    }

    /**
     * Consumes the next started-activity intent, checks it targets the puzzle screen with the
     * given word id, and expects the current screen to be finishing.
     */
    private void assertOpened(String wordId) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(wordId, next.getStringExtra("wordId"));
        assertTrue(g.isFinishing());
    }

    @Test
    public void boardShowsLevelCoinsPicturesCellsAndTiles() throws Exception {
        // With two words completed the board shows "Level 3", and adding 5 to the starting 75
        // coins gives the label "80".
        words.markCompleted("252", 100);
        words.markCompleted("253", 100);
        coins.addTotalCoins(5);
        open("256");
        assertEquals("Level 3", text(g.findViewById(android.R.id.content), R.id.fb));
        assertEquals("80", coinLabel());
        int size = (int) g.getResources().getDimension(R.dimen.ci);
        for (int id : new int[] {R.id.c_, R.id.cb, R.id.ca, R.id.c9}) {
            ImageView pic = g.findViewById(id);
            // Pictures load off the main thread, so this polls for up to ten seconds, sleeping 10
            // ms and idling the looper each round until a drawable is set.
            for (long end = System.currentTimeMillis() + 10000; pic.getDrawable() == null && System.currentTimeMillis() < end; idle()) {
                Thread.sleep(10);
            }
            assertEquals(size, ((BitmapDrawable) pic.getDrawable()).getBitmap().getWidth());
        }
        // ICE CREAM takes nine cells: six in the upper row and three in the lower.
        assertEquals(6, ((ViewGroup) g.findViewById(R.id.d0)).getChildCount());
        assertEquals(3, ((ViewGroup) g.findViewById(R.id.d1)).getChildCount());
        assertEquals(12, tiles().getChildCount());
        assertTrue(tileLetters(false), containsAll(tileLetters(false), "ICECREAM"));
        // Refreshing must rebuild the tiles and both rows rather than add to them, so the counts
        // must stay 12, 6 and 3.
        g.presenter.refresh();
        idle();
        assertEquals("the board is rebuilt, not appended to", "12 6 3", tiles().getChildCount() + " "
                + ((ViewGroup) g.findViewById(R.id.d0)).getChildCount() + " " + ((ViewGroup) g.findViewById(R.id.d1)).getChildCount());
    }

    @Test
    public void tileFillsFirstFreeCellAndWrongAnswerTurnsRedVibratesAndCountsATry() {
        open("251");
        // A used tile becomes INVISIBLE rather than GONE, so the tiles after it keep their places.
        View w = tile('W');
        click(w.findViewById(R.id.fa));
        assertEquals(View.INVISIBLE, w.getVisibility());
        type("A");
        assertEquals("W|A||||", answer());
        // Tapping a filled cell clears it and makes its tile visible again; the next letter then
        // goes to the first free cell, which is why R lands in cell 0.
        click(cells()[0]);
        assertEquals("|A||||", answer());
        assertEquals(View.VISIBLE, w.getVisibility());
        // Filling all five cells with "RATEW" is wrong, so every cell gets the ct background, the
        // vibrator runs 500 ms and the stored try count becomes 1.
        type("RETW");
        assertEquals("R|A|E|T|W|", answer());
        for (TextView c : cells()) assertEquals(R.drawable.ct, shadowOf(c.getBackground()).getCreatedFromResId());
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(1, words.getWord("251").getLevelStars());
    }

    @Test
    public void rightAnswerShowsWordScoresMovesCheckpointAndNextOpensIt() {
        open("251");
        // The right answer stores 100 points, raises the coins from 75 to 77 and moves the
        // checkpoint to 252 before the next button is pressed.
        type("WATER");
        assertTrue(dialog() instanceof AnswerDialog && dialog().isShowing());
        assertEquals("WATER", dialogWord());
        assertEquals(1, words.getWord("251").getLevelOrder());
        assertEquals(100, points("251"));
        assertEquals(77, coins.getAvailableCoins());
        assertEquals("252", new GameProgress(app).getCheckpoint());
        press(R.id.cc);
        assertOpened("252");
    }

    @Test
    public void tappingAPictureEnlargesItAndTappingTheEnlargedOneHidesIt() {
        open("251");
        View big = g.findViewById(R.id.c8);
        assertEquals(View.GONE, big.getVisibility());
        click(R.id.cb);
        assertEquals(View.VISIBLE, big.getVisibility());
        click(big);
        assertEquals(View.GONE, big.getVisibility());
    }

    @Test
    public void bombSpendsFifteenHidesDecoysAndIsRememberedForTheWord() {
        open("251");
        // The bomb confirm costs 15 coins (75 to 60), leaves only the answer's letters visible and
        // disables the button; reopening the word must keep that state without charging again.
        click(R.id.cd);
        assertEquals(app.getString(R.string.bu), message());
        press(R.id.cc);
        assertEquals(60, coins.getAvailableCoins());
        assertEquals("60", coinLabel());
        assertEquals("AERTW", tileLetters(true));
        assertFalse(g.findViewById(R.id.cd).isEnabled());
        assertEquals(1, helps.getHelp("251").getAdPriority());
        open("251");
        assertEquals("AERTW", tileLetters(true));
        assertFalse(g.findViewById(R.id.cd).isEnabled());
    }

    @Test
    public void lampSpendsFifteenMarksCellsAndRevealsTappedLetterInYellow() {
        open("251");
        // Confirming the lamp costs 15 coins and marks every letter cell with "?"; tapping cell 2
        // fills in T in opaque yellow and uses up one of the 12 tiles, leaving 11 visible.
        click(R.id.c2);
        assertEquals(app.getString(R.string.bw), message());
        press(R.id.cc);
        assertEquals(60, coins.getAvailableCoins());
        assertEquals("?|?|?|?|?|", answer());
        click(cells()[2]);
        assertEquals("||T|||", answer());
        assertEquals(0xFFFFFF00, cells()[2].getCurrentTextColor());
        assertEquals(11, tileLetters(true).length());
        assertFalse(g.findViewById(R.id.c2).isEnabled());
        // The revealed cell index is stored as "2", and reopening restores the same letter, color
        // and disabled button.
        assertEquals("2", words.getWord("251").getLevelImage());
        assertEquals(1, helps.getHelp("251").getAdWeight());
        open("251");
        assertEquals("||T|||", answer());
        assertEquals(0xFFFFFF00, cells()[2].getCurrentTextColor());
        assertEquals(11, tileLetters(true).length());
        assertFalse(g.findViewById(R.id.c2).isEnabled());
    }

    @Test
    public void withTooFewCoinsAWatchedVideoRunsTheHint() {
        // Using 70 of the 75 coins leaves 5, below the 15 a hint costs, so each hint offers the c3
        // video prompt instead, and confirming it applies the hint without changing the coins.
        coins.addUsedCoins("70");
        open("251");
        click(R.id.c2);
        assertEquals(app.getString(R.string.c3), message());
        press(R.id.cc);
        assertEquals("?|?|?|?|?|", answer());
        assertEquals(1, helps.getHelp("251").getAdWeight());
        click(R.id.cd);
        assertEquals(app.getString(R.string.c3), message());
        press(R.id.cc);
        assertEquals(5, coins.getAvailableCoins());
        assertEquals("AERTW", tileLetters(true));
    }

    @Test
    public void coinsButtonOffersAVideoThatGivesFifteenCoins() {
        open("251");
        // The reward dialog shows the current 75 coins; its video button adds 15, giving 90 both
        // stored and on the label.
        click(R.id.f9);
        Dialog d = dialog();
        assertTrue(d instanceof RewardDialog && d.isShowing());
        assertEquals("75", text(d.getWindow().getDecorView(), R.id.f9));
        assertEquals(app.getString(R.string.ct), text(d.getWindow().getDecorView(), R.id.fi));
        press(R.id.c3);
        assertEquals(90, coins.getAvailableCoins());
        assertEquals("90", coinLabel());
    }

    @Test
    public void answerDialogVideoGivesFifteenCoinsThenTheNextLevel() {
        open("251");
        // After a right answer (77 coins) the answer dialog's video adds 15 to reach 92 and then
        // opens word 252.
        type("WATER");
        press(R.id.c3);
        assertEquals(92, coins.getAvailableCoins());
        assertOpened("252");
    }

    @Test
    public void levelFiveAsksForARatingAndConfirmOpensTheRatingDialog() {
        // With four words completed, opening the next one is level 5, which shows the bx rating
        // prompt on its own.
        for (String id : new String[] {"252", "253", "254", "255"}) words.markCompleted(id, 100);
        open("256");
        assertEquals(app.getString(R.string.bx), message());
        press(R.id.cc);
        assertTrue(dialog() instanceof FeedbackDialog && dialog().isShowing());
    }

    @Test
    public void solvingTheLastWordShowsFinishedDialogWhoseLeftButtonLeaves() {
        // Every word except 262 is marked completed, so solving it leaves nothing to play and
        // shows the bm finished message instead of the answer dialog.
        sql("UPDATE words SET wo_completed = 1 WHERE _woid <> ?", 262);
        open("262");
        type("WINTER");
        assertEquals(app.getString(R.string.bm), message());
        press(R.id.cg);
        assertTrue(g.isFinishing());
    }

    @Test
    public void soundButtonFlipsStoredFlagAndBackFinishes() {
        open("251");
        View sound = g.findViewById(R.id.cj);
        assertTrue(sound.isSelected());
        click(sound);
        assertFalse(sound.isSelected());
        assertFalse(new AudioSettings(app).isSoundEnabled());
        click(sound);
        assertTrue(sound.isSelected());
        assertTrue(new AudioSettings(app).isSoundEnabled());
        // The back control is found as the first child of the level label's parent.
        click(((ViewGroup) g.findViewById(R.id.fb).getParent()).getChildAt(0));
        assertTrue(g.isFinishing());
    }

    @Test
    public void pointsFollowTriesCappedAtFourAndNonPerfectSolvesEarnOneCoin() {
        // Expected scores for one to four stored tries; each of these solves is not perfect and
        // adds one coin.
        int[] points = {80, 60, 40, 20};
        for (int tries = 1; tries <= 4; tries++) {
            words.resetWords();
            words.setTries("251", tries);
            int before = coins.getAvailableCoins();
            open("251");
            // On the fourth pass a wrong answer raises the tries to 5, the cells are cleared by
            // tapping each, and the score must still be 20, the four-try value.
            if (tries == 4) {
                type("RETAW");
                assertEquals(4, words.getWord("251").getLevelStars());
                for (TextView c : cells()) click(c);
            }
            type("WATER");
            assertEquals(points[tries - 1], points("251"));
            assertEquals(before + 1, coins.getAvailableCoins());
        }
    }

    @Test
    public void decoysPadToTwelveTilesOrLengthPlusFour() {
        open("251");
        // WATER has 5 letters and is padded to 12 tiles; THUNDERSTORMS has 13, so it gets 13 + 4 =
        // 17 tiles, all its letters among them.
        assertEquals(12, tiles().getChildCount());
        sql("INSERT INTO words (_woid, wo_name, wo_order, wo_web_id) VALUES (?, ?, ?, ?)", 300, "THUNDERSTORMS", 13, 251);
        open("300");
        assertEquals(17, tiles().getChildCount());
        assertTrue(containsAll(tileLetters(false), "THUNDERSTORMS"));
    }

    @Test
    public void ratePromptShowsAtLevelsFiveAndTenOnly() {
        // Each level is set up by completing the ids below 251 + level - 1, then opening 262; the
        // prompt shows on the first visit at 5 and at 10, not on the repeat visit at 5.
        int[] levels = {4, 5, 5, 9, 10, 11};
        boolean[] shown = {false, true, false, false, true, false};
        for (int i = 0; i < levels.length; i++) {
            // Dismissing the previous prompt first keeps a stale dialog from counting as shown.
            if (dialog() != null) dialog().dismiss();
            sql("UPDATE words SET wo_completed = _woid < ?", 251 + levels[i] - 1);
            open("262");
            assertEquals("level " + levels[i], shown[i], dialog() != null && dialog().isShowing());
        }
        // After the prompt at level 10 the stored rate level is 10.
        assertEquals(10, new GameProgress(app).getRate());
    }

    @Test
    public void coinLabelShowsThousandsWithOneTruncatedDecimal() {
        // 924 + 75 = 999 still prints in full; the video's 15 makes 1014, shown as "1.0k", and
        // adding 276 gives 1290, shown as "1.2k", so the decimal is cut off rather than rounded to
        // 1.3k.
        coins.addTotalCoins(924);
        open("251");
        assertEquals("999", coinLabel());
        click(R.id.f9);
        press(R.id.c3);
        assertEquals("1.0k", coinLabel());
        coins.addTotalCoins(276);
        open("251");
        assertEquals("1.2k", coinLabel());
    }

    @Test
    public void hintsStayPaidAcrossVisitsAndARevealedLetterStaysPut() {
        // The lamp is paid for once; on the next visit its button is still enabled, but tapping it
        // brings up no new dialog, only the "?" marks again.
        open("251");
        click(R.id.c2);
        press(R.id.cc);
        open("251");
        assertTrue(g.findViewById(R.id.c2).isEnabled());
        Dialog prompt = dialog();
        click(R.id.c2);
        assertSame(prompt, dialog());
        assertEquals("?|?|?|?|?|", answer());
        // Cell 0 is revealed as W, then the bomb costs 15, so the two hints take 75 - 15 - 15 =
        // 45.
        click(cells()[0]);
        click(R.id.cd);
        press(R.id.cc);
        assertEquals("W|||||", answer());
        assertEquals(45, coins.getAvailableCoins());
        open("251");
        assertEquals("W|||||", answer());
        assertEquals("AERT", tileLetters(true));
        assertFalse(g.findViewById(R.id.c2).isEnabled() || g.findViewById(R.id.cd).isEnabled());
        // A revealed letter is fixed: tapping its cell leaves W in place, and after the bomb only
        // AERT stay visible for typing the rest.
        click(cells()[0]);
        assertEquals("W|||||", answer());
        type("ATER");
        assertTrue(dialog() instanceof AnswerDialog && dialog().isShowing());
        assertEquals(1, words.getWord("251").getLevelOrder());
    }

    @Test
    public void twoWordAnswerKeepsItsSpaceThroughAFullRowAndTheBombAndCanBeSolved() {
        open("256");
        // The space between ICE and CREAM is a fixed cell: typing skips it, so the eight letters
        // fill cells 0-2 and 4-8.
        assertEquals(" ", cells()[3].getText().toString());
        type("MAERCECI");
        assertEquals("M|A|E| |R|C|E|C|I|", answer());
        String decoys = tileLetters(true);
        // With every cell full, tapping a decoy changes neither the tiles nor the cells.
        type(decoys.substring(0, 1));
        assertEquals(decoys, tileLetters(true));
        assertEquals("M|A|E| |R|C|E|C|I|", answer());
        click(cells()[0]);
        assertEquals(decoys.length() + 1, tileLetters(true).length());
        // The bomb on a partly filled board empties every letter cell while keeping the space
        // cell.
        click(R.id.cd);
        press(R.id.cc);
        assertEquals("||| ||||||", answer());
        type("ICECREAM");
        assertEquals("I|C|E| |C|R|E|A|M|", answer());
        assertTrue(dialog() instanceof AnswerDialog && dialog().isShowing());
        assertEquals("ICE CREAM", dialogWord());
        assertEquals(1, words.getWord("256").getLevelOrder());
    }
}
