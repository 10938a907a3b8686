package androidx.databinding;

/** The app-wide mapper that DataBindingUtil loads by name; it delegates to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.vellara.driver.DataBinderMapperImpl());
    }
}
