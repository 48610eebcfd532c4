package androidx.databinding;

/** What the data binding compiler generates for the app: the app's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.elrovik.ringtones.DataBinderMapperImpl());
    }
}
