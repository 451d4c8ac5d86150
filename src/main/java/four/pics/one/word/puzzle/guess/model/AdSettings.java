/*
 * Mutable holder for one ad's settings: type, position, width, height, count, priority and weight,
 * all plain ints that stay 0 until set. All seven have setters, but only priority and weight have
 * getters. The other five can be read only from within this package, through the package-private
 * fields.
 */
package four.pics.one.word.puzzle.guess.model;

public class AdSettings {
    int adType;
    int adPosition;
    int adWidth;
    int adHeight;
    int adCount;
    int adPriority;
    int adWeight;

    public int getAdPriority() {
        return adPriority;
    }

    public int getAdWeight() {
        return adWeight;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    public void setAdPriority(int adPriority) {
        this.adPriority = adPriority;
    }

    public void setAdWeight(int adWeight) {
        this.adWeight = adWeight;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }
}
