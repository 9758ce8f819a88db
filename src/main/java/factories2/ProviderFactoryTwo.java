/*
 * Creates PollingViewModel instances from a view provider and a data manager provider. get reads
 * both, in that order, on each call and passes the values to newInstance, which calls the view
 * model's constructor; create wraps this class's constructor with the same argument order.
 */
package factories2;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

public final class ProviderFactoryTwo implements Provider {
    public final Provider<BaseView> viewProvider;

    public final Provider<DataManager> dataManagerProvider;

    public ProviderFactoryTwo(Provider<BaseView> provider, Provider<DataManager> provider2) {
        this.viewProvider = provider;
        dataManagerProvider = provider2;
    }

    public static ProviderFactoryTwo create(Provider<BaseView> provider, Provider<DataManager> provider2) {
        return new ProviderFactoryTwo(provider, provider2);
    }

    public static PollingViewModel newInstance(BaseView baseView, DataManager dataManager) {
        return new PollingViewModel(baseView, dataManager);
    }

    @Override
    public PollingViewModel get() {
        return newInstance(viewProvider.get(), dataManagerProvider.get());
    }
}
