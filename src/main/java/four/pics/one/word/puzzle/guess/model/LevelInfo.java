/*
 * Plain data record for one puzzle level: id, name, image, stars, coins, order, time, step, group
 * and answer. Values arrive through setters and keep Java defaults, 0 or null, until set. Id,
 * coins, step and answer have setters but no getters, so code outside the class can write them but
 * not read them back. Name, image, order, stars, time and group can be both set and read.
 */
package four.pics.one.word.puzzle.guess.model;

public class LevelInfo {
    private int levelId;// ID
    private String levelName;//名字
    private String levelImage;// 图片
    private int levelStars;
    private int levelCoins;
    private int levelOrder;
    private int levelTime;
    private int levelStep;
    private int levelGroup;
    private String levelAnswer;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelStars(int levelStars) {
        this.levelStars = levelStars;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public int getLevelOrder() {
        return levelOrder;
    }

    public void setLevelOrder(int levelOrder) {
        this.levelOrder = levelOrder;
    }

    public int getLevelStars() {
        return levelStars;
    }

    public void setLevelCoins(int levelCoins) {
        this.levelCoins = levelCoins;
    }

    public void setLevelAnswer(String levelAnswer) {
        this.levelAnswer = levelAnswer;
    }

    public int getLevelTime() {
        return levelTime;
    }

    public void setLevelTime(int levelTime) {
        this.levelTime = levelTime;
    }

    public int getLevelGroup() {
        return levelGroup;
    }

    public void setLevelStep(int levelStep) {
        this.levelStep = levelStep;
    }

    public void setLevelGroup(int levelGroup) {
        this.levelGroup = levelGroup;
    }
}
