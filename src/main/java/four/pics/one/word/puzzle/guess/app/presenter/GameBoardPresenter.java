/*
 * Runs one level of a word-guessing board. It loads the word and its saved hint state, builds a
 * shuffled pool of the answer's letters plus random decoys, and tracks which tile fills which
 * answer cell. It also scores a complete answer and pays coins for it. setWord must run first,
 * because it creates the stores and loads the word that every other method reads. refresh then
 * builds the cells and tiles and reapplies any hints already bought. The view is reached through
 * the holder's provider cast to GameView, and SoundEffect values serve as command tags that open
 * levels, spend coins on the two hints or close the screen.
 */
package four.pics.one.word.puzzle.guess.app.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import four.pics.one.word.puzzle.guess.R;
import four.pics.one.word.puzzle.guess.app.view.GameView;
import four.pics.one.word.puzzle.guess.app.ui.GameActivity;
import four.pics.one.word.puzzle.guess.base.holder.ProviderHolder;
import four.pics.one.word.puzzle.guess.controller.GameProgress;
import four.pics.one.word.puzzle.guess.controller.SdkDataManager;
import four.pics.one.word.puzzle.guess.controller.VibrationPlayer;
import four.pics.one.word.puzzle.guess.database.CoinsDao;
import four.pics.one.word.puzzle.guess.database.HelpsDao;
import four.pics.one.word.puzzle.guess.database.WordsDao;
import four.pics.one.word.puzzle.guess.model.AdSettings;
import four.pics.one.word.puzzle.guess.model.LevelInfo;
import four.pics.one.word.puzzle.guess.util.DebugLog;
import four.pics.one.word.puzzle.guess.util.SoundEffect;
import four.pics.one.word.puzzle.guess.widget.FeedbackDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class GameBoardPresenter extends ProviderHolder {

    /**
     * Tile pool, where each entry is a map holding the letter under letterKey and "is_real" set to
     * "1" for an answer letter or "0" for a decoy; its list indices are the tile positions used by
     * the view and by answerEntries.
     */
    List letterTiles = new ArrayList();
    final String letterKey = "letter";
    final String spaceKey = "space";
    final String letterPositionKey = "letter_position";
    final String spacePositionKey = "space_position";

    /**
     * Key for every store read and write for this level.
     */
    String wordKey;
    /**
     * Set to 1 after a full match and to 0 after a counted miss, then passed to handleResult.
     */
    int solved;
    int nextWordId;
    /**
     * Number of spaces in the answer; those cells never get entries, so checkAnswer adds this
     * count to the size of answerEntries.
     */
    int spaceCount;
    int coinReward;
    /**
     * Score from 100 down to 20, lowered by earlier misses; saveCoins stores it and addCoins turns
     * it into coins.
     */
    int points;

    WordsDao levelStore;
    CoinsDao coinCounter;
    GameProgress hintCounter;
    LevelInfo wordInfo;
    AdSettings wordState;
    HelpsDao wordStore;

    /**
     * Both arrays hold the full answer including spaces, indexed by answer cell; wordChars comes
     * from setLetters and answerChars from buildTiles.
     */
    char[] wordChars;
    char[] answerChars;

    /**
     * Each entry maps letter_position (tile index) to space_position (answer cell) for a placed
     * letter, so removeLetter can return the tile and checkAnswer can tell when every cell is
     * filled.
     */
    ArrayList answerEntries;
    ArrayList spaceTiles;
    HashMap letterTile;
    HashMap answerEntry;
    HashMap spaceTile;

    VibrationPlayer dataHelper;

    public GameBoardPresenter(GameView view) {
        super(view);
    }

    /**
     * On 1, it records the completion with its points, stores the points, pays coins and then asks
     * the store for the next word id. An id of 0 shows the error dialog; any other id is saved as
     * the checkpoint and the solved answer is shown. Any other result only animates the wrong
     * answer.
     */
    private void handleResult(int result) {
        if (result == 1) {
            levelStore.markCompleted(wordKey, points);
            saveCoins();
            addCoins();
            nextWordId = levelStore.getNextWebId();
            if (nextWordId == 0) {
                ((GameView) provider).showErrorDialog();
            } else {
                hintCounter.setCheckpoint(String.valueOf(nextWordId));
                ((GameView) provider).showMessage(wordInfo.getLevelName());
            }
        } else {
            ((GameView) provider).animateWrongAnswer();
        }
    }

    /**
     * Shows the rating dialog when the completed count is exactly 5 and again at exactly 10.
     * Storing the count as the rate lifts it to the threshold, so the same dialog does not return
     * on the next refresh.
     */
    private void checkUnlock() {
        if (hintCounter.getRate() < 5 && levelStore.getCompletedNumber() == 5) {
            ((GameView) provider).showStarDialog();
            hintCounter.setRate(levelStore.getCompletedNumber());
        } else if (hintCounter.getRate() < 10 && levelStore.getCompletedNumber() == 10) {
            ((GameView) provider).showStarDialog();
            hintCounter.setRate(levelStore.getCompletedNumber());
        }
    }

    /**
     * AdPriority 1 means the decoy-removal hint was used and AdWeight 1 means the letter hint was
     * used. The lamp button is reselected only when the stored position is not "1000", which
     * autoFillLetter treats as no revealed position.
     */
    private void loadWordState() {
        wordState = wordStore.getHelp(wordKey);
        if (wordState != null) {
            if (wordState.getAdPriority() == 1) {
                ((GameView) provider).selectBombButton();
            }
            if (wordState.getAdWeight() == 1) {
                if (!wordInfo.getLevelImage().equals("1000")) {
                    ((GameView) provider).selectLampButton();
                }
            }
        }
    }

    public void refresh() {
        ((GameView) provider).showCellHint(wordInfo.getLevelGroup(), wordInfo.getLevelTime());
        ((GameView) provider).setTitleText("Level " + levelStore.getCompletedNumber());
        ((GameView) provider).setCoinCount(coinCounter.getAvailableCoins());
        // The order matters: markWrongLetters and autoFillLetter index letterTiles, which
        // buildTiles rebuilds, and autoFillLetter also reads wordChars and appends to the fresh
        // answerEntries.
        loadWordState();
        setLetters(wordInfo.getLevelName());
        buildTiles(wordInfo.getLevelName());
        markWrongLetters();
        autoFillLetter();
        checkUnlock();
    }

    /**
     * Adds to the stored total rather than replacing it.
     */
    public void setCoins(int number) {
        coinCounter.addTotalCoins(number);
    }

    /**
     * Acts only on a cell showing "?". It pairs the first real tile with the matching letter with
     * this cell and animates that tile, then writes the letter in yellow. The position is saved
     * both to the store and to the cached wordInfo, so removeLetter will not clear it and
     * autoFillLetter restores it on the next refresh.
     */
    public void revealLetter(int position, TextView answerCell) {
        if (answerCell.getText().equals("?")) {
            ((GameView) provider).selectLampButton();
            for (int i = 0; i < letterTiles.size(); i++) {
                String targetLetter = String.valueOf(wordChars[position]).toUpperCase();
                if (((String) ((HashMap) letterTiles.get(i)).get(letterKey)).toUpperCase().equals(targetLetter)
                        && ((HashMap) letterTiles.get(i)).get("is_real").equals("1")) {
                    answerEntry = new HashMap();
                    answerEntry.put(letterPositionKey, String.valueOf(i));
                    answerEntry.put(spacePositionKey, String.valueOf(position));
                    answerEntries.add(answerEntry);
                    ((GameView) provider).animateLetterAt(i);
                    break;
                }
            }
            answerCell.setText(String.valueOf(wordChars[position]).toUpperCase());
            answerCell.setTextColor(Color.YELLOW);
            levelStore.setLetters(wordKey, String.valueOf(position));
            wordInfo.setLevelImage(String.valueOf(position));
            ((GameView) provider).clearQuestionMarks();
            ((GameView) provider).collectAnswer();
        }
    }

    /**
     * Writes the tapped tile's letter into the first visible cell that is empty or shows "?", and
     * records the pairing. Example: with cells "A", "", "" the letter goes to cell 1. If no cell
     * qualifies, nothing changes.
     */
    public void fillLetter(int letterIndex, TextView[] answerCells) {
        for (int i = 0; i < answerCells.length; i++) {
            TextView cell = answerCells[i];
            if (cell.getVisibility() != View.INVISIBLE
                    && (cell.getText().equals("") || cell.getText().equals("?"))) {
                cell.setText(((String) ((HashMap) letterTiles.get(letterIndex)).get(letterKey)).toUpperCase());
                answerEntry = new HashMap();
                answerEntry.put(letterPositionKey, String.valueOf(letterIndex));
                answerEntry.put(spacePositionKey, String.valueOf(i));
                answerEntries.add(answerEntry);
                ((GameView) provider).collectAnswer();
                break;
            }
        }
    }

    /**
     * ERROR closes the screen, RIGHT hides cell 4 and LIKE opens the feedback dialog; other values
     * do nothing.
     */
    public void handleAction(SoundEffect command) {
        switch (command) {
            case ERROR:
                ((GameView) provider).getActivity().finish();
                break;
            case RIGHT:
                ((GameView) provider).hideCell(4);
                break;
            case LIKE:
                new FeedbackDialog(((GameView) provider).getActivity()).show();
                break;
        }
    }

    /**
     * Must run before any other method: it builds the stores from the view's context and caches
     * the word info and hint state for this key.
     */
    public void setWord(String word) {
        wordKey = word;
        dataHelper = new VibrationPlayer(((GameView) provider).getContext());
        levelStore = new WordsDao(((GameView) provider).getContext());
        wordStore = new HelpsDao(((GameView) provider).getContext());
        coinCounter = new CoinsDao(((GameView) provider).getContext());
        wordInfo = levelStore.getWord(wordKey);
        wordState = wordStore.getHelp(wordKey);
        hintCounter = new GameProgress(((GameView) provider).getContext());
    }

    public void removeLetter(TextView[] answerCells, int position) {
        TextView cell = answerCells[position];
        // Skip empty cells and the cell filled by the letter hint
        if (wordInfo.getLevelImage() != null && (cell.getText().equals("") || position == Integer.valueOf(wordInfo.getLevelImage()))) {
            return;
        }
        // Finds the entry placed in this cell, shows its tile again and drops the entry, so
        // checkAnswer's count falls by one.
        for (int i = 0; i < answerEntries.size(); i++) {
            if (((HashMap) answerEntries.get(i)).get(spacePositionKey).equals(String.valueOf(position))) {
                int letterIndex = Integer.parseInt((String) ((HashMap) answerEntries.get(i)).get(letterPositionKey));
                ((GameView) provider).showLetterAt(letterIndex);
                cell.setText("");
                answerEntries.remove(i);
                break;
            }
        }
        // Every cell's background is set back to the same drawable, whether or not a letter was
        // removed.
        for (TextView cell2 : answerCells) {
            cell2.setBackgroundResource(R.drawable.dh);
        }
    }

    /**
     * Runs only when every non-space cell has an entry. It compares the cells in order, and at the
     * first mismatch it raises the stored miss count and stops. Reaching the last index means
     * every cell matched, so points come from the miss count. Example: two earlier misses give
     * stars 2, which means 60 points and 1 coin.
     */
    public void checkAnswer(String[] letters) {
        DebugLog.log("checkIfFinal" + answerEntries.size());
        if (wordInfo.getLevelName().length() == answerEntries.size() + spaceCount) {
            for (int i = 0; i < letters.length; i++) {
                if (letters[i].equals(String.valueOf(answerChars[i]).toUpperCase())) {
                    if (i == wordInfo.getLevelName().length() - 1) {
                        // Each earlier wrong attempt lowers the score
                        points = 0;
                        switch (wordInfo.getLevelStars()) {
                            case 0:
                                points = 100;
                                break;
                            case 1:
                                points = 80;
                                break;
                            case 2:
                                points = 60;
                                break;
                            case 3:
                                points = 40;
                                break;
                            case 4:
                                points = 20;
                                break;
                        }
                        solved = 1;
                    }
                } else {
                    // The miss count stops at 4, so further misses leave the score at 20.
                    if (wordInfo.getLevelStars() < 4) {
                        wordInfo.setLevelStars(wordInfo.getLevelStars() + 1);
                        levelStore.setTries(wordKey, wordInfo.getLevelStars());
                        solved = 0;
                    }
                    break;
                }
            }
            handleResult(solved);
        }
    }

    public int getLevel() {
        return levelStore.getCompletedNumber();
    }

    /**
     * Passes the chosen image stage to the view along with the level's group and time values.
     */
    public void showStage(int stage) {
        ((GameView) provider).showLetterImage(stage, wordInfo.getLevelGroup(), wordInfo.getLevelTime());
    }

    /**
     * RIGHT opens the next level, then signals an ad when the completed count is a multiple of the
     * SDK's ad number; for example, an ad number of 5 with 10 completed triggers it. BONG and
     * LETTER each charge 15 coins before applying their hint, then refresh the coin display.
     */
    public void handleCommand(SoundEffect command) {
        switch (command) {
            case RIGHT:
                openNextLevel();
                if (levelStore.getCompletedNumber() % SdkDataManager.getInstance().getAdNum() == 0) {
                    ((GameView) provider).onAdReady();
                }
                break;
            case LIKE:
                openNextLevel();
                break;
            case BONG:
                coinCounter.addUsedCoins("15");
                resetLetters();
                ((GameView) provider).setCoinCount(coinCounter.getAvailableCoins());
                break;
            case LETTER:
                coinCounter.addUsedCoins("15");
                resetWord();
                ((GameView) provider).setCoinCount(coinCounter.getAvailableCoins());
                break;
            case FREE:
                ((GameView) provider).hideCell(1);
                break;
            case STAR:
                new FeedbackDialog(((GameView) provider).getActivity()).show();
                break;
            case ADVANCE_BONG:
                ((GameView) provider).hideCell(2);
                break;
            case ADVANCE_LETTER:
                ((GameView) provider).hideCell(3);
                break;
        }
    }

    /**
     * Builds one space tile per character and sizes the answer cells to the full length, spaces
     * included.
     */
    public void setLetters(String answer) {
        wordChars = answer.toCharArray();
        spaceTiles = new ArrayList();
        for (int c = 0; c < answer.length(); c++) {
            spaceTile = new HashMap();
            spaceTile.put(spaceKey, Character.toString(answer.charAt(c)));
            spaceTiles.add(spaceTile);
        }
        ((GameView) provider).setAnswerCount(answer.length());
        // A space's cell holds the space, so no tile fills it and checkAnswer matches it.
        for (int c = answer.indexOf(' '); c >= 0; c = answer.indexOf(' ', c + 1)) {
            ((GameView) provider).setAnswerLetter(c, " ");
        }
    }

    /**
     * Reads fresh from the store rather than the cached field, so it reflects hint writes.
     */
    public AdSettings getWordState() {
        return wordStore.getHelp(wordKey);
    }

    /**
     * Reloads from the store, so it includes saved tries and the revealed position.
     */
    public LevelInfo getWordInfo() {
        return levelStore.getWord(wordKey);
    }

    /**
     * Decoys are drawn from the R.string.af string resource. Example: "ICE CREAM" gives spaceCount
     * 1 and 8 real tiles, padded to 12 with 4 decoys; a 14-letter word gets 18 tiles. An empty
     * answer yields no tiles at all. After shuffling, answerEntries is replaced, since old entries
     * point at old tile indices.
     */
    public void buildTiles(String answer) {
        String letters = ((GameView) provider).getActivity().getResources().getString(R.string.af);
        spaceCount = answer.length() - answer.replace(" ", "").length();
        answerChars = answer.toCharArray();
        answer = answer.replace(" ", "");
        letterTiles.clear();
        int c = 0;
        while (c < answer.length()) {
            letterTile = new HashMap();
            letterTile.put(letterKey, Character.toString(answer.charAt(c)));
            letterTile.put("is_real", "1");
            letterTiles.add(letterTile);
            // Padding is added only after the last real tile, so the decoy count is letterCount
            // minus the letter count.
            if (c == answer.length() - 1) {
                // Pad with random decoy letters: 12 tiles in all, or 4 extra for long words
                int letterCount = answer.length() < 12 ? 12 : answer.length() + 4;
                for (int i = answer.length(); i < letterCount; i++) {
                    int randomIndex = new Random().nextInt(letters.length());
                    letterTile = new HashMap();
                    letterTile.put(letterKey, Character.toString(letters.charAt(randomIndex)));
                    letterTile.put("is_real", "0");
                    letterTiles.add(letterTile);
                }
            }
            c++;
        }
        Collections.shuffle(letterTiles);
        answerEntries = new ArrayList();
        ((GameView) provider).setWords(letterTiles);
    }

    /**
     * Type 1 asks about the decoy-removal hint and type 2 about the letter hint; any other type,
     * or no saved state, gives false. It reads the cached wordState.
     */
    public boolean hasHint(int type) {
        boolean available = false;
        if (wordState != null) {
            if (type == 1) {
                if (wordState.getAdPriority() == 1) {
                    available = true;
                }
            } else if (type == 2) {
                if (wordState.getAdWeight() == 1) {
                    available = true;
                }
            }
        }
        return available;
    }

    /**
     * Stores the level's points, not coins.
     */
    public void saveCoins() {
        levelStore.setPoints(wordKey, points);
    }

    public int getCoins() {
        return coinCounter.getAvailableCoins();
    }

    /**
     * nextWordId is set only by handleResult on a solve, so before that the "wordId" extra is "0".
     * Starts a new game screen and finishes this one.
     */
    public void openNextLevel() {
        Intent intent = new Intent(((GameView) provider).getActivity(), GameActivity.class);
        intent.putExtra("wordId", String.valueOf(nextWordId));
        ((GameView) provider).getActivity().startActivity(intent);
        ((GameView) provider).getActivity().finish();
    }

    /**
     * Marks the letter hint used and reloads the state so hasHint(2) sees it. The view then marks
     * cells with "?", and the letter appears only when a marked cell is tapped, through
     * revealLetter.
     */
    public void resetWord() {
        wordStore.markLetterUsed(wordKey);
        wordState = wordStore.getHelp(wordKey);
        ((GameView) provider).markQuestionMarks();
    }

    /**
     * Reapplies a revealed letter on refresh, and returns when the hint is unused or the stored
     * position is "1000". It writes the letter and pairs the first matching real tile with the
     * cell so the count includes it; unlike revealLetter, it does not animate the tile.
     */
    public void autoFillLetter() {
        if (!hasHint(2)) {
            return;
        }
        if (wordInfo.getLevelImage().equals("1000")) {
            return;
        }
        int position = Integer.parseInt(wordInfo.getLevelImage());
        ((GameView) provider).setAnswerLetter(position, String.valueOf(wordChars[position]).toUpperCase());
        for (int i = 0; i < letterTiles.size(); i++) {
            String targetLetter = String.valueOf(wordChars[position]).toUpperCase();
            if (((String) ((HashMap) letterTiles.get(i)).get(letterKey)).toUpperCase().equals(targetLetter)
                    && ((HashMap) letterTiles.get(i)).get("is_real").equals("1")) {
                answerEntry = new HashMap();
                answerEntry.put(letterPositionKey, String.valueOf(i));
                answerEntry.put(spacePositionKey, String.valueOf(position));
                answerEntries.add(answerEntry);
                return;
            }
        }
    }

    /**
     * Marks the decoy-removal hint used, reloads the state and gives the view the index of every
     * decoy tile. answerEntries is emptied, so checkAnswer's count starts from zero.
     */
    public void resetLetters() {
        wordStore.markHidden(wordKey);
        wordState = wordStore.getHelp(wordKey);
        ((GameView) provider).selectBombButton();
        List wrongIndices = new ArrayList();
        for (int i = 0; i < letterTiles.size(); i++) {
            if (((HashMap) letterTiles.get(i)).get("is_real").equals("0")) {
                wrongIndices.add(i);
            }
        }
        answerEntries.clear();
        ((GameView) provider).resetBoard(wrongIndices);
    }

    /**
     * When the decoy-removal hint was used, it animates each decoy tile again after the tiles are
     * rebuilt.
     */
    public void markWrongLetters() {
        if (!hasHint(1)) {
            return;
        }
        for (int i = 0; i < letterTiles.size(); i++) {
            if (((HashMap) letterTiles.get(i)).get("is_real").equals("0")) {
                ((GameView) provider).animateLetterAt(i);
            }
        }
    }

    public void hint() {
        autoFillLetter();
    }

    public ArrayList getAnswerEntries() {
        return answerEntries;
    }

    public int getSpaceCount() {
        return spaceCount;
    }

    /**
     * 100 points earn 2 coins, 20 to 80 earn 1, and 0 earns none.
     */
    public void addCoins() {
        coinReward = 0;
        if (points == 100) {
            coinReward = 2;
        } else if (points > 0 && points < 100) {
            coinReward = 1;
        }
        coinCounter.addTotalCoins(coinReward);
    }

    /**
     * Only RIGHT closes the screen.
     */
    public void back(SoundEffect command) {
        switch (command) {
            case RIGHT:
                ((GameView) provider).getActivity().finish();
                break;
        }
    }
}
