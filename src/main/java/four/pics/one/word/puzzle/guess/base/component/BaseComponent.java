/*
 * Empty abstract base type that declares no members or behavior.
 */
package four.pics.one.word.puzzle.guess.base.component;

public abstract class BaseComponent {
}
