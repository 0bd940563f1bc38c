package androidx.databinding;

/**
 * Looked up by name by DataBindingUtil; hands the layouts on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The only mapper added; every layout lookup goes through it.
        addMapper(new com.lhzjxf.yqhhb.DataBinderMapperImpl());
    }
}
