package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the data-binding compiler generates this class into each app
 * to join the app's own mapper (and those of its modules).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new co.valmera.app.DataBinderMapperImpl());
    }
}
