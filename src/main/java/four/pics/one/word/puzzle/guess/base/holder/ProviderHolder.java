/*
 * Base for classes that keep an ActivityProvider of type T, passed in through the constructor.
 */
package four.pics.one.word.puzzle.guess.base.holder;

import four.pics.one.word.puzzle.guess.base.ActivityProvider;

public abstract class ProviderHolder<T extends ActivityProvider> {
    protected T provider;

    public ProviderHolder(T provider) {
        this.provider = provider;
    }

}
