package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by name. It hands every layout on to the app's mapper,
 * and through that mapper's dependencies to the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorrivex.golive.DataBinderMapperImpl());
  }
}
