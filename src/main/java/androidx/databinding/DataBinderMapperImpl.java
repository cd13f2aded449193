package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name. It hands each layout lookup to the app's
 * mapper; the runtime library's collectDependencies adds the adapters' mapper after it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bravalio.school.DataBinderMapperImpl());
  }
}
