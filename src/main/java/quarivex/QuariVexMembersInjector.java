package quarivex;

public abstract class QuariVexMembersInjector implements
        dagger.MembersInjector<QuariVexFragment> {

  public static void injectPresenter(QuariVexFragment instance,
			ChaptersPresenter presenter) {
        // Direct field write; it must run before onCreateView calls attachView on the presenter.
        instance.presenter = presenter;
  }
}
