package androidx.databinding;

/**
 * Written by the data-binding compiler in a normal build: DataBindingUtil loads this class by name
 * and asks it for every binding. It hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalvario.wama.DataBinderMapperImpl());
    }
}
