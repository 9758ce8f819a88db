/*
 * Writes the given presenter straight into the chapter selection fragment's injected presenter
 * field.
 */
package quarivex;

public abstract class ChapterSelectionMembersInjector implements
        dagger.MembersInjector<ChapterSelectionFragment> {

  public static void injectPresenter(ChapterSelectionFragment instance,
			ChaptersPresenter presenter) {
        instance.presenter = presenter;
  }
}
