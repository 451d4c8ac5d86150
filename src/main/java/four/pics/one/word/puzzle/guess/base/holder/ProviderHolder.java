package four.pics.one.word.puzzle.guess.base.holder;

import four.pics.one.word.puzzle.guess.base.ActivityProvider;

/**
 * Keeps the provider passed at construction so subclasses can reach context and activity.
 */
public abstract class ProviderHolder {
    protected ActivityProvider provider;

    public ProviderHolder(ActivityProvider provider) {
        this.provider = provider;
    }

}
